// Part of the stand-in API server: what the screens the host starts directly call. The cart (kept
// per user in the store; an order may name cart rows in place of class-rooms), the invitations a user
// has made (seed/invites.json), the book store's goods (seed/goods.json), the user's study log and
// study time (from the study records CourseRoutes keeps and the exam attempts ExamRoutes keeps), the
// teachers of a subject by fans and those the user follows, a course's chapters, the sections of
// the sync volumes, and the subjects under a subject.
package com.fendetec.ypsk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fendetec.ypsk.server.Refusal.refused;

final class UnreachedRoutes {

    private UnreachedRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // ---- the cart: rows {cart_id, user_id, classroom_id}, oldest first ----

        // CartListBean: the user's rows with their class-rooms; one the user has bought since is disabled
        server.get("/mv1/cart", call -> {
            JsonObject user = store.user(call);
            List<JsonElement> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject row : cart(store, user)) {
                    JsonObject room = Store.byId(store.list("classrooms"), row.get("classroom_id").getAsString());
                    JsonObject shown = new JsonObject();
                    for (String key : new String[]{"name", "img", "valid_day", "class_hour", "now_price", "price"}) shown.add(key, room.get(key));
                    shown.addProperty("disabled", store.owns(user, room.get("id").getAsString()));
                    JsonObject item = new JsonObject();
                    item.add("cart_id", row.get("cart_id"));
                    item.add("classRoom", shown);
                    found.add(item);
                }
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // A class-room goes into the cart once; one the user owns is refused.
        server.post("/mv1/cart/add-cart", call -> {
            JsonObject user = store.user(call);
            JsonObject room = Store.byId(store.list("classrooms"), call.param("classroom_id"));
            if (room == null) throw refused("课程不存在");
            if (store.owns(user, room.get("id").getAsString())) throw refused("您已购买过该课程");
            synchronized (store) {
                for (JsonObject row : cart(store, user)) {
                    if (row.get("classroom_id").equals(room.get("id"))) return new StandInServer.Said("已在购物车中", null);
                }
                JsonArray rows = store.records("cart");
                int id = 0;
                for (JsonElement e : rows) id = Math.max(id, e.getAsJsonObject().get("cart_id").getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("cart_id", String.valueOf(id + 1));
                row.add("user_id", user.get("user_id"));
                row.add("classroom_id", room.get("id"));
                rows.add(row);
            }
            return new StandInServer.Said("加入购物车成功", null);
        });

        // Drops the user's rows named in cart_id_list (ids joined with commas).
        server.post("/mv1/cart/del", call -> {
            JsonObject user = store.user(call);
            synchronized (store) {
                List<JsonObject> gone = new ArrayList<>();
                for (String id : call.param("cart_id_list").split(",")) {
                    JsonObject row = cartRow(store, user, id.trim());
                    if (row == null) throw refused("购物车中没有该课程");
                    gone.add(row);
                }
                for (JsonObject row : gone) store.records("cart").remove(row);
            }
            return new StandInServer.Said("删除成功", null);
        });

        // ---- invitations ----

        // InvitationBean: the users this user has invited, newest first
        server.get("/mv1/user/invite-code", call -> {
            JsonObject user = store.user(call);
            List<JsonElement> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject invite : invites(store, user)) {
                    JsonObject invitee = null;
                    for (JsonElement e : store.list("users")) {
                        if (e.getAsJsonObject().get("user_id").equals(invite.get("invitee_id"))) invitee = e.getAsJsonObject();
                    }
                    JsonObject shown = new JsonObject();
                    shown.add("nickname", invitee.get("nickname"));
                    shown.add("avatar", invitee.get("avatar"));
                    JsonObject item = new JsonObject();
                    item.add("inviteeUser", shown);
                    item.add("invite_type", invite.get("invite_type"));
                    item.add("created_at", invite.get("created_at"));
                    found.add(0, item);
                }
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // InviteTotalBean: the coins the invitations earned and how many invitees registered
        server.get("/mv1/user/invite-total", call -> {
            JsonObject user = store.user(call);
            int coins = 0;
            int registered = 0;
            synchronized (store) {
                for (JsonObject invite : invites(store, user)) {
                    coins += invite.get("coin").getAsInt();
                    if (invite.get("invite_type").getAsString().equals("0")) registered++;
                }
            }
            JsonObject total = new JsonObject();
            total.addProperty("coin_total", coins);
            total.addProperty("invite_sign_total", registered);
            return total;
        });

        // GoodsBean: the book store's goods of the subject and the subjects under it
        server.get("/mv1/class-room/goods", call -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : store.records("goods")) {
                if (store.isUnder(e.getAsJsonObject().get("subject_id").getAsString(), call.param("subject_id"))) found.add(e);
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // ---- study log and study time ----

        // LearningRecordBean: the lessons the user studied, newest first, those of learn_date (yyyy-MM-dd) when it is sent
        server.get("/mv1/user/course-log", call -> {
            JsonObject user = store.user(call);
            List<JsonElement> found = new ArrayList<>();
            for (JsonObject r : studied(store, user)) {
                if (!r.get("time").getAsString().startsWith(call.param("learn_date"))) continue;
                JsonObject room = Store.byId(store.list("classrooms"), r.get("classroom_id").getAsString());
                JsonObject item = new JsonObject();
                item.add("name", lessonName(room, r.get("item_id")));
                item.add("img", room.get("img"));
                item.add("time", r.get("time"));
                found.add(item);
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // LearningTimeBean: the class-rooms the user studied, by the last time, newest first
        server.get("/mv1/user/learn-list", call -> {
            JsonObject user = store.user(call);
            Map<String, JsonObject> rooms = new LinkedHashMap<>();
            for (JsonObject r : studied(store, user)) {
                String id = r.get("classroom_id").getAsString();
                if (rooms.containsKey(id)) continue;
                JsonObject item = new JsonObject();
                item.add("name", Store.byId(store.list("classrooms"), id).get("name"));
                item.add("last_time", r.get("time"));
                rooms.put(id, item);
            }
            return Store.page(new ArrayList<>(rooms.values()), call.intParam("page", 1), call.intParam("limit", 10));
        });

        // LearningTotalBean: seconds spent in lessons (the study records) and in papers (the attempts' cost_time)
        server.get("/mv1/user/learn-total", call -> {
            JsonObject user = store.user(call);
            double course = 0;
            for (JsonObject r : studied(store, user)) course += r.get("chapter_time").getAsDouble();
            long exam = 0;
            synchronized (store) {
                for (JsonElement e : store.seed("practice").getAsJsonObject().getAsJsonArray("logs")) {
                    JsonObject log = e.getAsJsonObject();
                    if (log.get("user_id").getAsString().equals(user.get("user_id").getAsString())) exam += log.get("cost_time").getAsLong();
                }
            }
            JsonObject total = new JsonObject();
            total.addProperty("course_total", String.valueOf(Math.round(course)));
            total.addProperty("exam_total", String.valueOf(exam));
            return total;
        });

        // ---- teachers ----

        // RankingTeacherBean: the subject's teachers, most fans first
        server.get("/mv1/teacher/new-list", call -> teachers(store, call, null));

        // RankingTeacherBean: the subject's teachers the user follows
        server.get("/mv1/user/favorite-teacher", call -> teachers(store, call, store.user(call)));

        // ChaptersBean: a course's chapters with their lessons (without the video addresses)
        server.get("/mv1/course", call -> {
            JsonObject room = Store.byId(store.list("classrooms"), call.param("classroom_id"));
            if (room == null) throw refused("课程不存在");
            for (JsonElement c : room.getAsJsonArray("course")) {
                JsonObject course = c.getAsJsonObject();
                if (!course.get("id").getAsString().equals(call.param("course_id"))) continue;
                JsonArray chapters = new JsonArray();
                for (JsonElement e : course.getAsJsonArray("chapter")) {
                    JsonObject chapter = e.getAsJsonObject().deepCopy();
                    chapter.add("course_name", course.get("name"));
                    chapter.add("course_img", room.get("img"));
                    for (JsonElement lesson : chapter.getAsJsonArray("list")) {
                        lesson.getAsJsonObject().remove("url");
                        lesson.getAsJsonObject().add("course_name", course.get("name"));
                        lesson.getAsJsonObject().add("course_img", room.get("img"));
                    }
                    chapters.add(chapter);
                }
                JsonObject answer = new JsonObject();
                answer.add("chapter", chapters);
                return answer;
            }
            throw refused("课程不存在");
        });
    }

    /** SubjectListBean: the subjects one level under parentId, as [{id, name}] (DefaultRoutes' /mv1/subject with parent_id). */
    static JsonArray subjectsUnder(JsonArray level, String parentId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : level) {
            JsonObject subject = e.getAsJsonObject();
            JsonArray below = subject.has("list") ? subject.getAsJsonArray("list") : new JsonArray();
            if (subject.get("id").getAsString().equals(parentId)) {
                for (JsonElement child : below) {
                    JsonObject item = new JsonObject();
                    item.add("id", child.getAsJsonObject().get("id"));
                    item.add("name", child.getAsJsonObject().get("name"));
                    found.add(item);
                }
                return found;
            }
            found = subjectsUnder(below, parentId);
            if (found.size() > 0) return found;
        }
        return found;
    }

    /** The class-room of the user's cart row cartId; null for no such row of the user's (OrderRoutes' goods_list may name rows). */
    static JsonObject cartRoom(Store store, JsonObject user, String cartId) {
        JsonObject row = cartRow(store, user, cartId);
        return row == null ? null : Store.byId(store.list("classrooms"), row.get("classroom_id").getAsString());
    }

    /**
     * What MineCourseActivity reads of a bought class-room beside CourseRoutes' fields: the days left
     * of valid_day since the paid order that holds it (all of them when no order does), the first
     * course (none for a class-room without courses), and the course of the lesson studied last.
     */
    static void curriculum(Store store, JsonObject user, JsonObject room, List<JsonObject> records, JsonObject into) {
        for (String key : new String[]{"img", "class_hour", "number", "subject_id"}) into.add(key, room.get(key));
        long days = room.get("valid_day").getAsLong();
        for (JsonElement e : store.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.get("user_id").getAsString().equals(user.get("user_id").getAsString()) || !order.get("paid_status").getAsString().equals("paid")) continue;
            for (JsonElement line : order.getAsJsonArray("goods_list")) {
                if (line.getAsJsonObject().get("classroom_id").getAsString().equals(room.get("id").getAsString())) {
                    LocalDate paid = LocalDateTime.parse(order.get("paid_at").getAsString(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toLocalDate();
                    days = Math.max(0, room.get("valid_day").getAsLong() - ChronoUnit.DAYS.between(paid, LocalDate.now()));
                }
            }
        }
        into.addProperty("remaining_days", days);
        JsonArray courses = room.getAsJsonArray("course");
        if (courses.size() > 0) into.add("first_course_id", courses.get(0).getAsJsonObject().get("id"));
        JsonArray logCourse = new JsonArray();
        if (!records.isEmpty()) {
            JsonObject last = new JsonObject();
            last.add("course_id", records.get(records.size() - 1).get("course_id"));
            logCourse.add(last);
        }
        into.add("logCourse", logCourse);
    }

    private static List<JsonObject> cart(Store store, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.records("cart")) {
            if (e.getAsJsonObject().get("user_id").equals(user.get("user_id"))) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private static JsonObject cartRow(Store store, JsonObject user, String cartId) {
        for (JsonObject row : cart(store, user)) {
            if (row.get("cart_id").getAsString().equals(cartId)) return row;
        }
        return null;
    }

    /** The user's invitations, oldest first. */
    private static List<JsonObject> invites(Store store, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.records("invites")) {
            if (e.getAsJsonObject().get("inviter_id").equals(user.get("user_id"))) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /** The user's study records in every class-room, newest first. */
    private static List<JsonObject> studied(Store store, JsonObject user) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : store.list("classrooms")) records.addAll(store.studyRecords(user, e.getAsJsonObject().get("id").getAsString()));
        records.sort(Comparator.comparing((JsonObject r) -> r.get("time").getAsString()).reversed());
        return records;
    }

    private static JsonElement lessonName(JsonObject room, JsonElement itemId) {
        for (JsonElement course : room.getAsJsonArray("course")) {
            for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapter")) {
                for (JsonElement lesson : chapter.getAsJsonObject().getAsJsonArray("list")) {
                    if (lesson.getAsJsonObject().get("id").equals(itemId)) return lesson.getAsJsonObject().get("name");
                }
            }
        }
        return null;
    }

    /** One page of the teachers of subject_id (or of a subject under it), most fans first; only those user follows when user is given. */
    private static JsonObject teachers(Store store, Call call, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list("teachers")) {
                JsonObject teacher = e.getAsJsonObject();
                if (user != null && !store.follows(user).contains(teacher.get("id").getAsString())) continue;
                for (JsonElement subject : teacher.getAsJsonArray("subject_ids")) {
                    if (store.isUnder(subject.getAsString(), call.param("subject_id"))) {
                        JsonObject item = new JsonObject();
                        for (String key : new String[]{"id", "name", "desc", "img", "fans_num"}) item.add(key, teacher.get(key));
                        found.add(item);
                        break;
                    }
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject t) -> t.get("fans_num").getAsInt()).reversed());
        return Store.page(new ArrayList<>(found), call.intParam("page", 1), call.intParam("limit", 10));
    }
}
