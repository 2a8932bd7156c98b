// Part of the stand-in API server: a class-room's page and its lessons (seed/classrooms.json): the
// details with the catalogue (lessons without their video addresses), a lesson's video, which a
// free lesson gives anyone and any other lesson only the users who bought the class-room, the
// buy status, the user's class-rooms, where the user stopped in each lesson, and the class-room's
// teachers with follow and unfollow (seed/teachers.json).
package com.fendetec.ypsk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.fendetec.ypsk.server.Refusal.refused;

final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // CourseDetailsBean (PartCourseDetailsBean when the course list is empty)
        server.get("/mv1/class-room/view", call -> {
            synchronized (store) {
                JsonObject room = classroom(store, call.param("id"));
                JsonObject view = HomeRoutes.listed(store, room);
                view.add("desc", room.get("desc"));
                JsonArray courses = room.getAsJsonArray("course").deepCopy();
                for (JsonElement course : courses) {
                    for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapter")) {
                        for (JsonElement lesson : chapter.getAsJsonObject().getAsJsonArray("list")) {
                            lesson.getAsJsonObject().remove("url");
                        }
                    }
                }
                view.add("course", courses);
                return view;
            }
        });

        // VideoBean: {name, video}
        server.get("/mv1/course/chapter", call -> {
            JsonObject lesson = watchable(store, call);
            JsonObject video = new JsonObject();
            video.add("name", lesson.get("name"));
            video.add("video", lesson.get("url"));
            return video;
        });

        // BuyStatusBean: {buy_status: 1 bought, 0 not}
        server.get("/mv1/class-room/buy-status", call -> {
            JsonObject user = store.user(call);
            JsonObject status = new JsonObject();
            status.addProperty("buy_status", store.owns(user, classroom(store, call.param("classroom_id")).get("id").getAsString()) ? 1 : 0);
            return status;
        });

        // LessonsRecordBean: the class-rooms the user bought (live classes and question packages aside), with how far the user has got
        server.get("/mv1/user/class-room", call -> {
            JsonObject user = store.user(call);
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : store.list("classrooms")) {
                JsonObject room = e.getAsJsonObject();
                String id = room.get("id").getAsString();
                if (!store.owns(user, id) || room.has("live") || room.has("exam_ids")) continue;
                List<JsonObject> records = store.studyRecords(user, id);
                double total = 0;
                for (JsonObject r : records) total += r.get("chapter_time").getAsDouble();
                int lessons = 0;
                for (JsonElement course : room.getAsJsonArray("course")) {
                    for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapter")) {
                        lessons += chapter.getAsJsonObject().getAsJsonArray("list").size();
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("classroom_id", id);
                item.add("classroom_name", room.get("name"));
                item.addProperty("last_time", records.isEmpty() ? "" : records.get(records.size() - 1).get("time").getAsString());
                item.addProperty("total_time", total);
                item.addProperty("log_num", records.size());
                item.addProperty("total_num", String.valueOf(lessons));
                item.add("subject", store.subject(room.get("subject_id").getAsString()));
                item.add("teacher", HomeRoutes.teachers(store, room));
                UnreachedRoutes.curriculum(store, user, room, records, item);
                found.add(item);
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // Keeps where the user stopped in a lesson (duration, in seconds).
        server.post("/mv1/course/record", call -> {
            JsonObject user = store.user(call);
            JsonObject lesson = watchable(store, call);
            double seconds;
            try {
                seconds = Double.parseDouble(call.param("duration"));
            } catch (NumberFormatException e) {
                seconds = -1;
            }
            if (!(seconds >= 0)) throw refused("学习时长错误");
            store.saveStudyRecord(user, lesson, seconds, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            return null;
        });

        // VideoProgressBean: {chapter_time} of the lesson, or no data before a first record
        server.get("/mv1/course/record", call -> {
            JsonObject user = store.user(call);
            JsonObject lesson = lesson(store, call);
            for (JsonObject r : store.studyRecords(user, lesson.get("classroom_id").getAsString())) {
                if (r.get("item_id").equals(lesson.get("id"))) {
                    JsonObject progress = new JsonObject();
                    progress.add("chapter_time", r.get("chapter_time"));
                    return progress;
                }
            }
            return null;
        });

        // VideoRecordBean: [{item_id, chapter_time}] of the class-room's lessons the user has begun
        server.get("/mv1/course/record-list", call -> {
            JsonObject user = store.user(call);
            JsonArray list = new JsonArray();
            for (JsonObject r : store.studyRecords(user, classroom(store, call.param("classroom_id")).get("id").getAsString())) {
                JsonObject item = new JsonObject();
                item.add("item_id", r.get("item_id"));
                item.add("chapter_time", r.get("chapter_time"));
                list.add(item);
            }
            return list;
        });

        // LastWatchVideoBean: the lesson of the class-room the user watched last, or no data
        server.get("/mv1/class-room/last-record", call -> {
            JsonObject user = store.user(call);
            List<JsonObject> records = store.studyRecords(user, classroom(store, call.param("classroom_id")).get("id").getAsString());
            if (records.isEmpty()) return null;
            JsonObject last = records.get(records.size() - 1).deepCopy();
            last.remove("chapter_time");
            last.remove("time");
            return last;
        });

        // CourseTeacherBean: the class-room's teachers
        server.get("/mv1/class-room/teachers", call -> HomeRoutes.teachers(store, classroom(store, call.param("classroom_id"))));

        // FollowStatusBean: [{followed_id}] of the teachers named (ids joined with commas) the user follows
        server.get("/mv1/teacher/follow-status", call -> {
            JsonObject user = store.user(call);
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (String id : call.param("followed_id").split(",")) {
                    if (store.follows(user).contains(id.trim())) {
                        JsonObject item = new JsonObject();
                        item.addProperty("followed_id", id.trim());
                        list.add(item);
                    }
                }
            }
            return list;
        });

        // handle 1 follows the teacher, 0 stops following; the teacher's fans_num follows suit.
        server.post("/mv1/teacher/follow", call -> {
            JsonObject user = store.user(call);
            JsonObject teacher = Store.byId(store.list("teachers"), call.param("followed_id"));
            if (teacher == null) throw refused("讲师不存在");
            String handle = call.param("handle");
            if (!handle.equals("1") && !handle.equals("0")) throw refused("操作类型错误");
            synchronized (store) {
                Set<String> followed = store.follows(user);
                String id = teacher.get("id").getAsString();
                boolean changed = handle.equals("1") ? followed.add(id) : followed.remove(id);
                if (changed) teacher.addProperty("fans_num", teacher.get("fans_num").getAsInt() + (handle.equals("1") ? 1 : -1));
            }
            return new StandInServer.Said(handle.equals("1") ? "关注成功" : "已取消关注", null);
        });
    }

    private static JsonObject classroom(Store store, String id) throws Refusal {
        JsonObject room = Store.byId(store.list("classrooms"), id);
        if (room == null) throw refused("课程不存在");
        return room;
    }

    /** The lesson the call names by classroom_id, course_id, chapter_id and item_id. */
    private static JsonObject lesson(Store store, Call call) throws Refusal {
        JsonObject room = classroom(store, call.param("classroom_id"));
        for (JsonElement course : room.getAsJsonArray("course")) {
            for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapter")) {
                for (JsonElement e : chapter.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject lesson = e.getAsJsonObject();
                    if (lesson.get("id").getAsString().equals(call.param("item_id"))
                            && lesson.get("course_id").getAsString().equals(call.param("course_id"))
                            && lesson.get("parent_id").getAsString().equals(call.param("chapter_id"))) {
                        return lesson;
                    }
                }
            }
        }
        throw refused("课时不存在");
    }

    /** The lesson the call names, when the caller may watch it: a free one, or one of a class-room the user bought. */
    private static JsonObject watchable(Store store, Call call) throws Refusal {
        JsonObject lesson = lesson(store, call);
        if (!lesson.get("is_free").getAsString().equals("1") && !store.owns(store.user(call), lesson.get("classroom_id").getAsString())) {
            throw refused("请先购买课程");
        }
        return lesson;
    }
}
