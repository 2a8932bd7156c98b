// Part of the stand-in API server: what the older five-tab main screen reaches: single banners by id
// (seed/adverts.json), news categories, articles with their views and the exam calendar
// (seed/articles.json), the daily sign-in that adds points, the search over articles, courses,
// question packages, teachers and textbooks (seed/books.json), and a teacher's page.
package com.fendetec.ypsk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.fendetec.ypsk.server.Refusal.refused;

final class OldTabRoutes {

    /** Points a day's sign-in adds. */
    static final int SIGN_IN_COINS = 5;

    private OldTabRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // SingleBannerBean: [{img, url, content}] of the adverts named (ids joined with commas)
        server.get("/mv1/advertise/view", call -> {
            JsonArray found = new JsonArray();
            for (String id : call.param("advertise_ids").split(",")) {
                JsonObject ad = Store.byId(store.list("adverts"), id.trim());
                if (ad != null) found.add(ad);
            }
            return found;
        });

        // NewTypeBean: [{id, name}] of the news categories
        server.get("/mv1/article-category/column", call -> news(store).get("categories"));

        // NewsListBean: the articles under the subject (of the category asked for), newest first
        server.get("/mv1/article", call -> {
            List<JsonElement> found = new ArrayList<>();
            synchronized (store) {
                for (JsonElement e : news(store).getAsJsonArray("articles")) {
                    JsonObject article = e.getAsJsonObject();
                    if ((call.param("category_id").isEmpty() || call.param("category_id").equals(article.get("category_id").getAsString()))
                            && inSubject(store, call, article.get("subject_id").getAsString())) {
                        found.add(listed(article, "id", "category_id", "name", "short_name", "img", "created_at", "view_count"));
                    }
                }
            }
            found.sort((a, b) -> b.getAsJsonObject().get("created_at").getAsString().compareTo(a.getAsJsonObject().get("created_at").getAsString()));
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // NewsDetailsBean: the article, read once more (its view_count goes up)
        server.get("/mv1/article/view", call -> {
            synchronized (store) {
                JsonObject article = article(store, call.param("id"));
                article.addProperty("view_count", String.valueOf(article.get("view_count").getAsInt() + 1));
                return listed(article, "id", "name", "short_name", "img", "created_at", "view_count", "content");
            }
        });

        // ArticleStatusBean: {up, down}, the ids of the users who liked and disliked the article
        server.get("/mv1/article/status", call -> {
            synchronized (store) {
                JsonObject article = article(store, call.param("article_id"));
                JsonObject status = new JsonObject();
                status.add("up", article.has("up") ? article.get("up") : new JsonArray());
                status.add("down", article.has("down") ? article.get("down") : new JsonArray());
                return status;
            }
        });

        // CalendarDetailsBean: {list: [{infoList: [{name, content, url}]}]}, the calendars of the
        // subject's exam (the top subject the one asked for lies under)
        server.get("/mv1/calendar-ex", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : news(store).getAsJsonArray("calendar")) {
                JsonObject calendar = e.getAsJsonObject();
                String subject = call.param("subject_id");
                if (subject.isEmpty() || store.isUnder(subject, calendar.get("subject_id").getAsString())) {
                    list.add(listed(calendar, "infoList"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });

        // SignStatusBean: {sign_status: 1 signed in today, 0 not}
        server.get("/mv1/user-sign/status", call -> {
            JsonObject user = store.user(call);
            JsonObject status = new JsonObject();
            status.addProperty("sign_status", signedToday(store, user) ? 1 : 0);
            return status;
        });

        // SignBean: {coin_num}, the points the day's sign-in added to the user's virtual_coin; once a day
        server.post("/mv1/user-sign", call -> {
            JsonObject user = store.user(call);
            synchronized (store) {
                if (signedToday(store, user)) throw refused("今天已经签到过了");
                JsonObject sign = new JsonObject();
                sign.add("user_id", user.get("user_id"));
                sign.addProperty("date", LocalDate.now().toString());
                sign.addProperty("coin_num", SIGN_IN_COINS);
                store.records("signs").add(sign);
                user.addProperty("virtual_coin", String.valueOf(user.get("virtual_coin").getAsInt() + SIGN_IN_COINS));
                JsonObject added = new JsonObject();
                added.addProperty("coin_num", SIGN_IN_COINS);
                return added;
            }
        });

        // Search{Article,Course,Exam,Teacher}Bean: {<type>_list: {list, pagination}}; GoodsBean:
        // {list, pagination}. The items under the subject whose name holds the keyword.
        server.get("/mv1/default/search", call -> {
            String type = call.param("type");
            String keyword = call.param("keyword").toLowerCase(Locale.ROOT);
            List<JsonElement> found = new ArrayList<>();
            synchronized (store) {
                switch (type) {
                    case "article":
                        for (JsonElement e : news(store).getAsJsonArray("articles")) {
                            JsonObject article = e.getAsJsonObject();
                            if (named(article, keyword) && inSubject(store, call, article.get("subject_id").getAsString())) {
                                found.add(listed(article, "id", "name", "img", "created_at"));
                            }
                        }
                        break;
                    case "course":
                    case "exam":
                        for (JsonElement e : store.list("classrooms")) {
                            JsonObject room = e.getAsJsonObject();
                            if (room.has("live") || room.has("exam_ids") != type.equals("exam") || !named(room, keyword)
                                    || !inSubject(store, call, room.get("subject_id").getAsString())) {
                                continue;
                            }
                            JsonObject item = listed(room, "id", "subject_id", "name", "now_price");
                            JsonArray tags = new JsonArray();
                            for (JsonElement tag : room.getAsJsonArray("tag")) tags.add(tag.getAsJsonObject().get("tag_name"));
                            item.add("tag", tags);
                            if (type.equals("course")) {
                                item.add("subject", store.subject(room.get("subject_id").getAsString()));
                                item.add("teacher", HomeRoutes.teachers(store, room));
                            }
                            found.add(item);
                        }
                        break;
                    case "teacher":
                        for (JsonElement e : store.list("teachers")) {
                            JsonObject teacher = e.getAsJsonObject();
                            if (named(teacher, keyword) && teaches(store, call, teacher)) {
                                found.add(listed(teacher, "id", "name", "desc", "img"));
                            }
                        }
                        break;
                    case "goods":
                        for (JsonElement e : store.list("goods")) {
                            JsonObject book = e.getAsJsonObject();
                            if (named(book, keyword) && inSubject(store, call, book.get("subject_id").getAsString())) {
                                found.add(listed(book, "id", "name", "img", "number", "now_price", "tag"));
                            }
                        }
                        break;
                    default:
                        throw refused("搜索类型错误");
                }
            }
            JsonObject page = Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
            if (type.equals("goods")) return page;
            JsonObject data = new JsonObject();
            data.add(type + "_list", page);
            return data;
        });

        // TeacherDetailsBean: the teacher with fans_num and subjectList [{name}]
        server.get("/mv1/teacher/new-view", call -> {
            JsonObject teacher = Store.byId(store.list("teachers"), call.param("teacher_id"));
            if (teacher == null) throw refused("讲师不存在");
            synchronized (store) {
                JsonObject view = listed(teacher, "id", "name", "social_title", "img", "desc", "fans_num");
                JsonArray subjects = new JsonArray();
                for (JsonElement id : teacher.getAsJsonArray("subject_ids")) subjects.add(store.subject(id.getAsString()));
                view.add("subjectList", subjects);
                return view;
            }
        });
    }

    private static JsonObject news(Store store) {
        return store.seed("articles").getAsJsonObject();
    }

    private static JsonObject article(Store store, String id) throws Refusal {
        JsonObject article = Store.byId(news(store).getAsJsonArray("articles"), id);
        if (article == null) throw refused("资讯不存在");
        return article;
    }

    private static boolean signedToday(Store store, JsonObject user) {
        synchronized (store) {
            for (JsonElement e : store.records("signs")) {
                JsonObject sign = e.getAsJsonObject();
                if (sign.get("user_id").equals(user.get("user_id")) && sign.get("date").getAsString().equals(LocalDate.now().toString())) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A copy of the item's fields named. */
    private static JsonObject listed(JsonObject item, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) copy.add(key, item.get(key) == null ? null : item.get(key).deepCopy());
        return copy;
    }

    private static boolean named(JsonObject item, String keyword) {
        return item.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword);
    }

    /** Whether the item's subject and the one the call gives lie on one branch, or the call gives none. */
    private static boolean inSubject(Store store, Call call, String subject) {
        String asked = call.param("subject_id");
        return asked.isEmpty() || store.isUnder(subject, asked) || store.isUnder(asked, subject);
    }

    /** Whether the teacher teaches a subject on the branch of the one the call gives. */
    private static boolean teaches(Store store, Call call, JsonObject teacher) {
        for (JsonElement id : teacher.getAsJsonArray("subject_ids")) {
            if (inSubject(store, call, id.getAsString())) return true;
        }
        return false;
    }
}
