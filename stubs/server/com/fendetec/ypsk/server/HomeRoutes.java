// Part of the stand-in API server: what the home page lists: banners (seed/adverts.json), the
// courses on sale and the public trial classes of a subject (seed/classrooms.json, with their
// teachers from seed/teachers.json), also those a teacher teaches in.
package com.fendetec.ypsk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // AdvertiseBean: list of {name, img, url, content}
        server.get("/mv1/advertise", call -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : store.list("adverts")) {
                JsonObject ad = e.getAsJsonObject();
                if (matches(call, "category_id", ad) && matches(call, "advertise_type", ad)) found.add(ad);
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // LessonBean / CurriculumBean: the courses (classroom_type 1) and course packages (2) under
        // the subject, or those of the classroom_type asked for; question packages (with exam_ids) are
        // not courses, nor are live classes (with live); of one year (seed "year") when asked
        server.get("/mv1/class-room", call -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : store.list("classrooms")) {
                JsonObject room = e.getAsJsonObject();
                if (!room.has("exam_ids") && !room.has("live") && matches(call, "classroom_type", room) && matches(call, "year", room)
                        && inSubject(store, call, room) && taughtBy(call, room)) {
                    found.add(listed(store, room));
                }
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // YearBean: the years of the courses under the subject, newest first
        server.get("/mv1/class-room/years", call -> {
            TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
            for (JsonElement e : store.list("classrooms")) {
                JsonObject room = e.getAsJsonObject();
                if (room.has("year") && inSubject(store, call, room)) years.add(room.get("year").getAsString());
            }
            return new ArrayList<>(years);
        });

        // TryLessonBean / AuditionCourseBean: the public classes (is_public 1 unless asked otherwise) under the subject,
        // with their lessons
        server.get("/mv1/class-room/audition", call -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : store.list("classrooms")) {
                JsonObject room = e.getAsJsonObject();
                if (!room.has("live") && (call.param("is_public").isEmpty() ? "1" : call.param("is_public")).equals(room.get("is_public").getAsString())
                        && inSubject(store, call, room) && taughtBy(call, room)) {
                    JsonObject item = listed(store, room);
                    item.add("course", room.get("course"));
                    found.add(item);
                }
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });
    }

    /** A class-room as the lists show it: its own fields less the lessons, subject {name}, teacher [{name, img}]. */
    static JsonObject listed(Store store, JsonObject room) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "img", "intro", "classroom_type", "class_hour", "valid_day",
                "number", "now_price", "price", "is_public", "tag"}) {
            item.add(key, room.get(key));
        }
        item.add("subject", store.subject(room.get("subject_id").getAsString()));
        item.add("teacher", teachers(store, room));
        return item;
    }

    static JsonArray teachers(Store store, JsonObject room) {
        JsonArray teachers = new JsonArray();
        for (JsonElement id : room.getAsJsonArray("teacher_ids")) {
            teachers.add(Store.byId(store.list("teachers"), id.getAsString()));
        }
        return teachers;
    }

    private static boolean inSubject(Store store, Call call, JsonObject room) {
        String subject = call.param("subject_id");
        return subject.isEmpty() || store.isUnder(room.get("subject_id").getAsString(), subject);
    }

    /** Whether the teacher the call gives (teacher_id) teaches in the class-room, or the call gives none. */
    private static boolean taughtBy(Call call, JsonObject room) {
        return call.param("teacher_id").isEmpty() || room.getAsJsonArray("teacher_ids").contains(new JsonPrimitive(call.param("teacher_id")));
    }

    /** Whether item has the value the call gives for key, or the call gives none. */
    private static boolean matches(Call call, String key, JsonObject item) {
        return call.param(key).isEmpty() || call.param(key).equals(item.get(key).getAsString());
    }
}
