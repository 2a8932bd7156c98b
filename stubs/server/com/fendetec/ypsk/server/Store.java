// Part of the stand-in API server: its state, in memory. It starts from the JSON files in seed/
// (field names as the app's beans have them, ids shared across files) and then keeps what the
// requests change: users, their tokens, the SMS codes sent, the class-rooms each user has bought,
// the teachers they follow and where they stopped in each lesson.
package com.fendetec.ypsk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    private static final String[] SEEDS = {"site", "users", "subjects", "teachers", "classrooms", "adverts",
            "sections", "papers", "articles", "faqs", "regions", "addresses", "orders", "goods",
            "invites", "practice", "plans", "coins"};

    private final Map<String, JsonElement> seed = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> wechatCodes = new HashMap<>();
    private final Map<Integer, String> bindings = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Set<String>> bought = new HashMap<>();
    private final Map<String, Boolean> trades = new HashMap<>();

    static Store seeded() {
        Store store = new Store();
        for (String name : SEEDS) {
            try (InputStream in = Store.class.getResourceAsStream("seed/" + name + ".json")) {
                if (in == null) throw new IllegalStateException("seed/" + name + ".json is not on the class path");
                store.seed.put(name, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return store;
    }

    /** A seed file as it is held now (routes may change it, under the store's lock). */
    public JsonElement seed(String name) {
        return seed.get(name);
    }

    /** A seed file that holds a list. */
    public JsonArray list(String name) {
        return seed.get(name).getAsJsonArray();
    }

    /** The item of list whose "id" is id, or null. */
    public static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- subjects: the tree of subjects.json, three levels ----

    /** The subject at any level whose id is id, as {id, name}, or null. */
    public JsonObject subject(String id) {
        JsonObject found = findSubject(list("subjects"), id);
        if (found == null) return null;
        JsonObject subject = new JsonObject();
        subject.addProperty("id", found.get("id").getAsString());
        subject.addProperty("name", found.get("name").getAsString());
        return subject;
    }

    /** Whether subject id is ancestor or lies under it in the tree. */
    public boolean isUnder(String id, String ancestor) {
        JsonObject top = findSubject(list("subjects"), ancestor);
        return top != null && (top.get("id").getAsString().equals(id) || findSubject(top.getAsJsonArray("list"), id) != null);
    }

    private static JsonObject findSubject(JsonArray level, String id) {
        if (level == null) return null;
        for (JsonElement e : level) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("id").getAsString().equals(id)) return s;
            JsonObject below = findSubject(s.getAsJsonArray("list"), id);
            if (below != null) return below;
        }
        return null;
    }

    /** One page of items as the app's list beans read it: {list, pagination}. page counts from 1. */
    public static JsonObject page(List<JsonElement> items, int page, int limit) {
        int pageCount = Math.max(1, (items.size() + limit - 1) / limit);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(items.size(), page * limit); i++) list.add(items.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("pageSize", limit);
        pagination.addProperty("pageCount", pageCount);
        pagination.addProperty("totalCount", items.size());
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("pagination", pagination);
        return answer;
    }

    // ---- users, tokens and SMS codes ----

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user whose token the call carries; a missing or stale token is refused with 401. */
    public synchronized JsonObject user(Call call) throws Refusal {
        JsonObject user = userOf(call.token);
        if (user == null) throw new Refusal(StandInServer.NOT_LOGGED_IN, "请先登录");
        return user;
    }

    /** The user signed in with token, or null. */
    public synchronized JsonObject userOf(String token) {
        String userId = tokens.get(token);
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    public synchronized JsonObject addUser(String phone, String password) {
        int id = 0;
        for (JsonElement e : list("users")) id = Math.max(id, e.getAsJsonObject().get("user_id").getAsInt());
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id + 1);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", "学员" + phone.substring(phone.length() - 4));
        user.addProperty("realname", "");
        user.addProperty("avatar", "");
        user.addProperty("sex", "0");
        user.addProperty("virtual_coin", "0");
        user.addProperty("subject_id", "");
        list("users").add(user);
        return user;
    }

    /** A new token for user. */
    public synchronized String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("user_id").getAsString());
        return token;
    }

    public synchronized void signOut(String token) {
        tokens.remove(token);
    }

    /**
     * Makes a six-digit code for phone and purpose ("login", "register", "forget", "other") and "sends" it.
     * It never starts with 0: the register screen sends the code as a number.
     */
    public synchronized String sendCode(String phone, String type) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone + "/" + type, code);
        System.out.println("[stand-in server] SMS to " + phone + " (" + type + "): " + code);
        return code;
    }

    /** The code last sent to phone for type, or null. */
    public synchronized String sentCode(String phone, String type) {
        return smsCodes.get(phone + "/" + type);
    }

    /** Whether code is the one sent to phone for type; a right code is used up. */
    public synchronized boolean useCode(String phone, String type, String code) {
        String key = phone + "/" + type;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    /** Drops user and every token signed in as it. */
    public synchronized void removeUser(JsonObject user) {
        list("users").remove(user);
        tokens.values().removeIf(id -> id.equals(user.get("user_id").getAsString()));
    }

    // ---- WeChat sign-in and uploaded files ----

    /** WeChat's part: a one-time code for the WeChat account openId, as WeChat hands it to the app. */
    public synchronized String wechatCode(String openId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        wechatCodes.put(code, openId);
        return code;
    }

    /** The WeChat account code was made for, or null; the code is used up. */
    public synchronized String useWechatCode(String code) {
        return wechatCodes.remove(code);
    }

    /** The user whose "wechat" is openId, or null. */
    public synchronized JsonObject userByWechat(String openId) {
        for (JsonElement e : list("users")) {
            JsonElement bound = e.getAsJsonObject().get("wechat");
            if (bound != null && bound.getAsString().equals(openId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The number (bind_flag) that stands for a WeChat account waiting for a phone. */
    public synchronized int awaitBinding(String openId) {
        for (Map.Entry<Integer, String> e : bindings.entrySet()) {
            if (e.getValue().equals(openId)) return e.getKey();
        }
        bindings.put(bindings.size() + 1, openId);
        return bindings.size();
    }

    /** The WeChat account waiting under flag, or null. */
    public synchronized String awaitingBinding(int flag) {
        return bindings.get(flag);
    }

    /** Keeps bytes to be served at path. */
    public synchronized void saveFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The bytes saved at path, or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    // ---- orders: what each user has bought, and the payment provider's side of each trade ----

    /** Whether the user owns class-room classroomId (a paid order holds it). */
    public synchronized boolean owns(JsonObject user, String classroomId) {
        Set<String> ids = bought.get(user.get("user_id").getAsString());
        return ids != null && ids.contains(classroomId);
    }

    /** Gives the user the class-rooms of a paid order. */
    public synchronized void grant(JsonObject user, Iterable<String> classroomIds) {
        Set<String> ids = bought.computeIfAbsent(user.get("user_id").getAsString(), k -> new HashSet<>());
        for (String id : classroomIds) ids.add(id);
    }

    /** WeChat's or Alipay's record of a trade the app is about to pay: opened unpaid. */
    public synchronized void openTrade(String outTradeNo) {
        trades.putIfAbsent(outTradeNo, false);
    }

    /** Whether the provider holds trade outTradeNo as paid. */
    public synchronized boolean tradePaid(String outTradeNo) {
        return Boolean.TRUE.equals(trades.get(outTradeNo));
    }

    /**
     * The payer's side at WeChat or Alipay, which only a test plays: the opened trade outTradeNo is
     * paid. The server itself never calls this; an order turns paid only when wx-return or
     * app-return finds its trade paid here.
     */
    public synchronized boolean payTrade(String outTradeNo) {
        if (!trades.containsKey(outTradeNo)) return false;
        trades.put(outTradeNo, true);
        return true;
    }

    // ---- records the requests add ----

    /** The records kept under name (feedbacks, applications…), an empty list until the first is added. */
    public synchronized JsonArray records(String name) {
        return seed.computeIfAbsent(name, n -> new JsonArray()).getAsJsonArray();
    }

    // ---- teachers followed and study records (per user) ----

    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, List<JsonObject>> studyRecords = new HashMap<>();

    /** The ids of the teachers user follows (the set itself, to change under the store's lock). */
    public synchronized Set<String> follows(JsonObject user) {
        return follows.computeIfAbsent(user.get("user_id").getAsString(), k -> new LinkedHashSet<>());
    }

    /** Keeps where user stopped in lesson (seconds); the newest record comes last. */
    public synchronized void saveStudyRecord(JsonObject user, JsonObject lesson, double seconds, String time) {
        List<JsonObject> records = studyRecords.computeIfAbsent(user.get("user_id").getAsString(), k -> new ArrayList<>());
        records.removeIf(r -> r.get("item_id").equals(lesson.get("id")));
        JsonObject record = new JsonObject();
        record.add("classroom_id", lesson.get("classroom_id"));
        record.add("course_id", lesson.get("course_id"));
        record.add("chapter_id", lesson.get("parent_id"));
        record.add("item_id", lesson.get("id"));
        record.addProperty("chapter_time", seconds);
        record.addProperty("time", time);
        records.add(record);
    }

    /** user's study records in the class-room, oldest first. */
    public synchronized List<JsonObject> studyRecords(JsonObject user, String classroomId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : studyRecords.getOrDefault(user.get("user_id").getAsString(), new ArrayList<>())) {
            if (r.get("classroom_id").getAsString().equals(classroomId)) found.add(r);
        }
        return found;
    }
}
