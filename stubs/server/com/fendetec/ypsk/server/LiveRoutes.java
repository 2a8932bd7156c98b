// Part of the stand-in API server: live classes, the class-rooms of seed/classrooms.json that hold
// "live" (their sessions) and "rooms" (each teacher's chat channel, the frequency_no): the lists
// (by subject, free or paid, by teacher), today's sessions, the user's live classes, a class's
// details, and a session's play addresses, which a paid class gives only the users who bought it.
// A session's time in the seed may be counted from the server's start ("now-30m", "now+1d+90m":
// minutes, hours, days). The streams: /media/live/ID.flv while session ID is on air, and
// /media/live/ID.mp4, its replay, once it has ended, if it has one.
package com.fendetec.ypsk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.fendetec.ypsk.server.Refusal.refused;

final class LiveRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([mhd])");
    private static final String STREAMS = Media.PREFIX + "live/";

    private LiveRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();
        LocalDateTime started = LocalDateTime.now();
        for (JsonObject room : lives(store)) {
            for (JsonElement e : room.getAsJsonArray("live")) {
                JsonObject session = e.getAsJsonObject();
                for (String key : new String[]{"start_time", "end_time"}) {
                    session.addProperty(key, time(session.get(key).getAsString(), started));
                }
            }
        }

        // LiveListBean: a page of the live classes under the subject, of the teacher, free (is_free 1)
        // or paid (0); asked without a page, TeacherLiveStatusBean: whether the teacher is on air
        server.get("/mv1/class-room/live", call -> {
            if (call.param("page").isEmpty()) {
                JsonObject status = new JsonObject();
                status.addProperty("live_status", false);
                for (JsonObject room : lives(store)) {
                    for (JsonElement e : room.getAsJsonArray("live")) {
                        JsonObject session = e.getAsJsonObject();
                        if (session.get("teacher_id").getAsString().equals(call.param("teacher_id")) && onAir(session)) {
                            status.addProperty("live_status", true);
                        }
                    }
                }
                return status;
            }
            List<JsonElement> found = new ArrayList<>();
            for (JsonObject room : lives(store)) {
                if (inSubject(store, call, room) && (call.param("is_free").isEmpty() || call.param("is_free").equals(room.get("is_free").getAsString()))
                        && (call.param("teacher_id").isEmpty() || room.getAsJsonArray("teacher_ids").contains(new JsonPrimitive(call.param("teacher_id"))))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "name", "img", "number", "tag"}) item.add(key, room.get(key));
                    span(room, item);
                    found.add(item);
                }
            }
            return Store.page(found, call.intParam("page", 1), 10);
        });

        // LiveDetailBean: the class, its sessions as of now, its teachers with their chat channels
        server.get("/mv1/class-room/live-detail", call -> {
            synchronized (store) {
                JsonObject room = live(store, call.param("id"));
                JsonObject detail = new JsonObject();
                for (String key : new String[]{"name", "img", "desc", "is_free", "number", "now_price", "price", "tag"}) detail.add(key, room.get(key));
                span(room, detail);
                JsonArray sessions = new JsonArray();
                for (JsonElement e : room.getAsJsonArray("live")) sessions.add(session(store, e.getAsJsonObject()));
                detail.add("live", sessions);
                JsonArray teachers = new JsonArray();
                for (JsonElement t : HomeRoutes.teachers(store, room)) {
                    JsonObject teacher = t.getAsJsonObject().deepCopy();
                    teacher.add("frequency_no", room.getAsJsonObject("rooms").get(teacher.get("id").getAsString()));
                    teachers.add(teacher);
                }
                detail.add("teacherLive", teachers);
                return detail;
            }
        });

        // ToDayLiveBean: the sessions under the subject that are on today (date_type today), else all, by start
        server.get("/mv1/live-course", call -> {
            List<JsonElement> found = new ArrayList<>();
            LocalDateTime dayStart = LocalDate.now().atStartOfDay();
            for (JsonObject room : lives(store)) {
                if (!inSubject(store, call, room)) continue;
                for (JsonElement e : room.getAsJsonArray("live")) {
                    JsonObject session = e.getAsJsonObject();
                    if (call.param("date_type").equals("today") && (at(session, "end_time").isBefore(dayStart)
                            || !at(session, "start_time").isBefore(dayStart.plusDays(1)))) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.add("live_id", session.get("live_id"));
                    item.add("classroom_id", room.get("id"));
                    item.add("live_name", session.get("live_name"));
                    item.add("teacher_name", Store.byId(store.list("teachers"), session.get("teacher_id").getAsString()).get("name"));
                    item.add("min_time", session.get("start_time"));
                    item.add("max_time", session.get("end_time"));
                    item.addProperty("current_time", LocalDateTime.now().format(TIME));
                    item.add("is_free", room.get("is_free"));
                    item.addProperty("number", room.get("number").getAsInt());
                    found.add(item);
                }
            }
            found.sort((a, b) -> a.getAsJsonObject().get("min_time").getAsString().compareTo(b.getAsJsonObject().get("min_time").getAsString()));
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // LiveUrlBean: the session's chat channel, its stream while on air (live_status 1) and its
        // replay after; a paid class's addresses only for a user who bought it (is_buy 1)
        server.get("/mv1/live-course/play-url", call -> {
            JsonObject user = store.user(call);
            JsonObject room = live(store, call.param("classroom_id"));
            JsonObject session = null;
            for (JsonElement e : room.getAsJsonArray("live")) {
                if (e.getAsJsonObject().get("live_id").getAsString().equals(call.param("live_id"))) session = e.getAsJsonObject();
            }
            if (session == null) throw refused("直播不存在");
            boolean may = room.get("is_free").getAsString().equals("1") || store.owns(user, room.get("id").getAsString());
            String id = session.get("live_id").getAsString();
            JsonObject play = new JsonObject();
            play.add("frequency_no", room.getAsJsonObject("rooms").get(session.get("teacher_id").getAsString()));
            play.addProperty("play_flv_url", may && onAir(session) ? STREAMS + id + ".flv" : "");
            play.addProperty("play_back_url", may && replay(session) ? STREAMS + id + ".mp4" : "");
            play.add("online_num", session.get("online_num"));
            play.addProperty("live_status", onAir(session) ? 1 : 0);
            play.addProperty("is_buy", store.owns(user, room.get("id").getAsString()) ? 1 : 0);
            return play;
        });

        // MyLiveBean: the live classes under the subject the user bought
        server.get("/mv1/user/class-room-live", call -> {
            JsonObject user = store.user(call);
            List<JsonElement> found = new ArrayList<>();
            for (JsonObject room : lives(store)) {
                if (!store.owns(user, room.get("id").getAsString()) || !inSubject(store, call, room)) continue;
                JsonObject item = new JsonObject();
                item.add("classroom_id", room.get("id"));
                item.add("classroom_name", room.get("name"));
                item.add("img", room.get("img"));
                span(room, item);
                item.remove("max_time");
                item.addProperty("virtual_buy_count", room.get("number").getAsInt());
                found.add(item);
            }
            return Store.page(found, call.intParam("page", 1), 10);
        });

        // The streams: an FLV header while the session is on air; its replay, an MP4 as long as the session
        server.prefix(STREAMS, call -> {
            String name = call.path.substring(STREAMS.length());
            JsonObject session = null;
            for (JsonObject room : lives(store)) {
                for (JsonElement e : room.getAsJsonArray("live")) {
                    if (name.startsWith(e.getAsJsonObject().get("live_id").getAsString() + ".")) session = e.getAsJsonObject();
                }
            }
            if (session != null && name.endsWith(".flv") && onAir(session)) {
                return new StandInServer.Bytes("video/x-flv", new byte[]{'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0});
            }
            if (session != null && name.endsWith(".mp4") && replay(session)) {
                return new StandInServer.Bytes("video/mp4", Media.mp4(Duration.between(at(session, "start_time"), at(session, "end_time")).toMillis()));
            }
            throw new Refusal(404, "no such stream: " + call.path);
        });
    }

    /** The live classes: the class-rooms with sessions. */
    private static List<JsonObject> lives(Store store) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("classrooms")) {
            if (e.getAsJsonObject().has("live")) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private static JsonObject live(Store store, String id) throws Refusal {
        JsonObject room = Store.byId(store.list("classrooms"), id);
        if (room == null || !room.has("live")) throw refused("直播课不存在");
        return room;
    }

    /** A session as the details list it: its teacher's name and the server's time added. */
    private static JsonObject session(Store store, JsonObject session) {
        JsonObject item = session.deepCopy();
        item.remove("online_num");
        item.add("teacher_name", Store.byId(store.list("teachers"), session.get("teacher_id").getAsString()).get("name"));
        item.addProperty("current_time", LocalDateTime.now().format(TIME));
        return item;
    }

    /** Puts into item the class's min_time and max_time: its first session's start, its last one's end. */
    private static void span(JsonObject room, JsonObject item) {
        JsonArray sessions = room.getAsJsonArray("live");
        item.add("min_time", sessions.get(0).getAsJsonObject().get("start_time"));
        item.add("max_time", sessions.get(sessions.size() - 1).getAsJsonObject().get("end_time"));
    }

    private static boolean onAir(JsonObject session) {
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(at(session, "start_time")) && !now.isAfter(at(session, "end_time"));
    }

    private static boolean replay(JsonObject session) {
        return LocalDateTime.now().isAfter(at(session, "end_time")) && session.get("is_playback").getAsString().equals("1");
    }

    private static LocalDateTime at(JsonObject session, String key) {
        return LocalDateTime.parse(session.get(key).getAsString(), TIME);
    }

    /** A seed time: as it is, or "now" and its offsets counted from started. */
    private static String time(String text, LocalDateTime started) {
        if (!text.startsWith("now")) return text;
        LocalDateTime time = started;
        Matcher m = OFFSET.matcher(text);
        while (m.find()) {
            long n = Long.parseLong(m.group(1));
            time = m.group(2).equals("m") ? time.plusMinutes(n) : m.group(2).equals("h") ? time.plusHours(n) : time.plusDays(n);
        }
        return time.withNano(0).format(TIME);
    }

    private static boolean inSubject(Store store, Call call, JsonObject room) {
        String subject = call.param("subject_id");
        return subject.isEmpty() || store.isUnder(room.get("subject_id").getAsString(), subject);
    }
}
