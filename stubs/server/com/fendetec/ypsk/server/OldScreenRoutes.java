// Part of the stand-in API server: what the older program's Mine screens reach: the user's study
// plans (seed/plans.json, each tied to a course, extra_type 0, or a question package, 1, by its
// class-room id), the points ledger (seed/coins.json, with the day's sign-ins the "signs" records
// hold), the sync sections as the older question bank lists them, and the question packages the
// user bought.
package com.fendetec.ypsk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.fendetec.ypsk.server.Refusal.refused;

final class OldScreenRoutes {

    private OldScreenRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // PlanBean: the user's plans, of the day date when one is sent, soonest first
        server.get("/mv1/user-plan", call -> {
            JsonObject user = store.user(call);
            String date = call.param("date");
            List<JsonElement> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject plan : plans(store, user)) {
                    if (date.isEmpty() || plan.get("exec_date").getAsString().equals(date)) found.add(shown(store, plan));
                }
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // A new plan: its day, time, remark and the course or package it is for
        server.post("/mv1/user-plan", call -> {
            JsonObject user = store.user(call);
            String type = call.param("extra_type");
            JsonObject room = Store.byId(store.list("classrooms"), call.param("extra_id"));
            if (room == null || !(type.equals("0") ? !room.has("exam_ids") : type.equals("1") && room.has("exam_ids"))) {
                throw refused("请选择需要关联的课程");
            }
            if (!call.param("exec_date").matches("\\d{4}-\\d{2}-\\d{2}")) throw refused("请选择日期");
            if (!call.param("exec_time").matches("\\d{2}:\\d{2}")) throw refused("请选择时间");
            JsonObject plan = new JsonObject();
            synchronized (store) {
                int id = 0;
                for (JsonElement e : store.list("plans")) id = Math.max(id, e.getAsJsonObject().get("plan_id").getAsInt());
                plan.addProperty("plan_id", String.valueOf(id + 1));
                plan.add("user_id", user.get("user_id"));
                for (String key : new String[]{"exec_date", "exec_time", "remark", "extra_type", "extra_id"}) plan.addProperty(key, call.param(key));
                store.list("plans").add(plan);
            }
            JsonObject data = new JsonObject();
            data.add("plan_id", plan.get("plan_id"));
            return data;
        });

        // Deletes the user's plans named in plan_ids ("5,9,"); ids of no plan of the user are passed over
        server.get("/mv1/user-plan/batch-delete", call -> {
            JsonObject user = store.user(call);
            List<String> ids = Arrays.asList(call.param("plan_ids").split(","));
            synchronized (store) {
                JsonArray plans = store.list("plans");
                for (int i = plans.size() - 1; i >= 0; i--) {
                    JsonObject plan = plans.get(i).getAsJsonObject();
                    if (plan.get("user_id").equals(user.get("user_id")) && ids.contains(plan.get("plan_id").getAsString())) plans.remove(i);
                }
            }
            return null;
        });

        // PlanDetailsBean: /mv1/user-plan/{plan_id}, one of the user's plans
        server.prefix("/mv1/user-plan/", call -> {
            JsonObject user = store.user(call);
            String id = call.path.substring("/mv1/user-plan/".length());
            synchronized (store) {
                for (JsonObject plan : plans(store, user)) {
                    if (plan.get("plan_id").getAsString().equals(id)) return shown(store, plan);
                }
            }
            throw refused("计划不存在");
        });

        // IntegralBean: the user's points ledger, newest first: seeded entries and daily sign-ins
        server.get("/mv1/user/virtual-coin", call -> {
            JsonObject user = store.user(call);
            List<JsonObject> entries = new ArrayList<>();
            synchronized (store) {
                for (JsonElement e : store.list("coins")) {
                    if (e.getAsJsonObject().get("user_id").equals(user.get("user_id"))) entries.add(e.getAsJsonObject());
                }
                for (JsonElement e : store.records("signs")) {
                    JsonObject sign = e.getAsJsonObject();
                    if (!sign.get("user_id").equals(user.get("user_id"))) continue;
                    JsonObject entry = new JsonObject();
                    entry.addProperty("remark", "每日签到");
                    entry.addProperty("num", sign.get("coin_num").getAsString());
                    entry.addProperty("created_at", sign.get("date").getAsString() + " 00:00:00");
                    entries.add(entry);
                }
            }
            entries.sort(Comparator.comparing((JsonObject e) -> e.get("created_at").getAsString()).reversed());
            List<JsonElement> found = new ArrayList<>();
            for (JsonObject e : entries) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"remark", "num", "created_at"}) item.add(key, e.get(key));
                found.add(item);
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // SectionBean: the sync sections (seed/sections.json, of the volumes under the subject) as
        // the older bank lists them for papers of type 4; section/view gives each one's papers
        server.get("/mv1/section", call -> {
            String subject = call.param("subject_id");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : store.list("sections")) {
                JsonObject volume = e.getAsJsonObject();
                if (!subject.isEmpty() && !store.isUnder(volume.get("subject_id").getAsString(), subject)) continue;
                for (JsonElement section : volume.getAsJsonArray("list")) {
                    JsonObject item = new JsonObject();
                    item.add("id", section.getAsJsonObject().get("id"));
                    item.add("name", section.getAsJsonObject().get("name"));
                    found.add(item);
                }
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // MyQuestionBankBean: the question packages the user bought, under the subject (or the
        // subject under a package's own), with their first paper
        server.get("/mv1/user/class-room-exam", call -> {
            JsonObject user = store.user(call);
            String subject = call.param("subject_id");
            JsonObject bank = store.seed("papers").getAsJsonObject();
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : store.list("classrooms")) {
                JsonObject room = e.getAsJsonObject();
                String own = room.get("subject_id").getAsString();
                if (!room.has("exam_ids") || !store.owns(user, ExamRoutes.id(room))
                        || !(subject.isEmpty() || store.isUnder(own, subject) || store.isUnder(subject, own))) {
                    continue;
                }
                List<JsonObject> papers = ExamRoutes.packagePapers(store, ExamRoutes.id(room));
                int questions = 0;
                for (JsonObject paper : papers) questions += ExamRoutes.listed(bank, paper).get("count_questions").getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("classroom_id", ExamRoutes.id(room));
                item.add("classroom_name", room.get("name"));
                item.addProperty("subject_id", own);
                item.addProperty("first_exam_id", papers.isEmpty() ? "" : ExamRoutes.id(papers.get(0)));
                item.addProperty("exam_num", papers.size());
                item.addProperty("question_num", questions);
                found.add(item);
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });
    }

    /** user's plans, soonest first. */
    private static List<JsonObject> plans(Store store, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("plans")) {
            if (e.getAsJsonObject().get("user_id").equals(user.get("user_id"))) found.add(e.getAsJsonObject());
        }
        found.sort(Comparator.comparing((JsonObject p) -> p.get("exec_date").getAsString() + " " + p.get("exec_time").getAsString()));
        return found;
    }

    /** A plan as PlanBean and PlanDetailsBean read it, with classRoom {name} of its course or package. */
    private static JsonObject shown(Store store, JsonObject plan) {
        JsonObject item = plan.deepCopy();
        item.remove("user_id");
        JsonObject room = Store.byId(store.list("classrooms"), plan.get("extra_id").getAsString());
        JsonObject classRoom = new JsonObject();
        classRoom.add("name", room == null ? null : room.get("name"));
        item.add("classRoom", classRoom);
        return item;
    }
}
