// Part of the stand-in API server: what the Mine tab and the settings reach: the courses a user owns
// with the lessons watched in each (seed/learning.json), the help pages
// (seed/faqs.json: question types and questions), uploaded files (kept and served under
// /media/upload/), feedback and teacher applications (the Store's "feedbacks" and "applications").
package com.fendetec.ypsk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.fendetec.ypsk.server.Refusal.refused;

final class MineRoutes {

    private static final String UPLOADS = Media.PREFIX + "upload/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MineRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();
        JsonObject faqs = store.seed("faqs").getAsJsonObject();

        // QuestionTypeBean: [{id, name}]
        server.get("/mv1/problem/question-type", call -> faqs.get("types"));

        // QuestionListBean: the questions of a type (problem_type_id), or with is_quick_access 1 the
        // quick-access ones of every type
        server.get("/mv1/problem/frequently-asked-question", call -> {
            boolean quick = call.param("is_quick_access").equals("1");
            String type = call.param("problem_type_id");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : faqs.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (quick ? q.get("is_quick_access").getAsString().equals("1")
                        : type.isEmpty() || q.get("type_id").getAsString().equals(type)) {
                    found.add(q);
                }
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // UploadBean: {url} of the kept file
        server.post("/mv1/file/upload", call -> {
            Call.Upload file = call.files.get("file");
            if (file == null || file.bytes.length == 0) throw refused("请选择要上传的文件");
            String path;
            synchronized (store) {
                path = UPLOADS + (store.records("uploads").size() + 1) + "-" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                store.records("uploads").add(path);
                store.saveFile(path, file.bytes);
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", path);
            return data;
        });
        // Registered after Media's "/media/": the longer prefix is looked up last and wins.
        server.prefix(UPLOADS, call -> {
            byte[] bytes = store.file(call.path);
            if (bytes == null) throw new Refusal(404, "no such file: " + call.path);
            return new StandInServer.Bytes("application/octet-stream", bytes);
        });

        // JSON {phone, feedback_content, feedback_img_url: [{img}]}; each picture must be an upload
        server.post("/mv1/feed-back/add", call -> {
            String content = call.param("feedback_content");
            if (content.isEmpty()) throw refused("请输入问题描述");
            JsonArray imgs = new JsonArray();
            JsonElement given = call.json == null ? null : call.json.getAsJsonObject().get("feedback_img_url");
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    String img = e.getAsJsonObject().get("img").getAsString();
                    String path = img.contains(UPLOADS) ? img.substring(img.indexOf(UPLOADS)) : img;
                    if (store.file(path) == null) throw refused("图片不存在，请重新上传");
                    imgs.add(path);
                }
            }
            JsonObject user = store.userOf(call.token);
            synchronized (store) {
                JsonArray feedbacks = store.records("feedbacks");
                JsonObject feedback = new JsonObject();
                feedback.addProperty("id", feedbacks.size() + 1);
                feedback.add("user_id", user == null ? null : user.get("user_id"));
                feedback.addProperty("phone", call.param("phone"));
                feedback.addProperty("feedback_content", content);
                feedback.add("feedback_img_url", imgs);
                feedback.addProperty("create_time", LocalDateTime.now().format(TIME));
                feedbacks.add(feedback);
            }
            return new StandInServer.Said("反馈提交成功", null);
        });

        // ApplyTeacherBean reads the message only; one application a phone
        server.post("/mv1/teacher/apply", call -> {
            String phone = call.param("phone");
            if (!phone.matches("1\\d{10}")) throw refused("请输入正确的手机号码");
            if (store.subject(call.param("subject_id")) == null) throw refused("科目不存在");
            JsonObject application = new JsonObject();
            for (String field : Arrays.asList("name", "phone", "subject_id", "education", "graduate_school",
                    "graduation_major", "work_unit")) {
                if (call.param(field).isEmpty()) throw refused("请填写完整的申请信息");
                application.addProperty(field, call.param(field));
            }
            synchronized (store) {
                JsonArray applications = store.records("applications");
                for (JsonElement e : applications) {
                    if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) throw refused("该手机号已提交过申请，请等待审核");
                }
                application.addProperty("status", "pending");
                applications.add(application);
            }
            return new StandInServer.Said("申请已提交，请等待审核", null);
        });
    }
}
