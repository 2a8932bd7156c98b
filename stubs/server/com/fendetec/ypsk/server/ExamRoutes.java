// Part of the stand-in API server: the question bank. Paper types and papers (seed/papers.json),
// sync sections (seed/sections.json), and each user's practice (seed/practice.json): attempts with
// their answers, scored here against the papers' keys, favourite questions, error reports on
// questions, and the upload token for their pictures (uploaded to Qiniu's stand-in, Qiniu.java).
package com.fendetec.ypsk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static com.fendetec.ypsk.server.Refusal.refused;

final class ExamRoutes {

    /** The question groups of a paper or of a material, with the title_type each has in answers. */
    private static final String[][] GROUPS = {{"single", "1"}, {"multiple", "2"}, {"judge", "3"}, {"fillin", "4"}, {"short", "6"}};
    private static final String MATERIAL = "5";
    private static final String SHORT = "6";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One question a user answers: a plain one (sub "0") or a sub-question of a material. */
    private static final class Question {
        final String questionId;
        final String subId;
        final String titleType;
        final String subTitleType;
        final JsonObject json;

        Question(String questionId, String subId, String titleType, String subTitleType, JsonObject json) {
            this.questionId = questionId;
            this.subId = subId;
            this.titleType = titleType;
            this.subTitleType = subTitleType;
            this.json = json;
        }

        /** The type that decides how the answer is scored. */
        String type() {
            return titleType.equals(MATERIAL) ? subTitleType : titleType;
        }
    }

    private ExamRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();
        JsonObject bank = store.seed("papers").getAsJsonObject();
        JsonObject practice = store.seed("practice").getAsJsonObject();

        // TypeListBean: the paper types, those of a package's papers when classroom_id is sent
        server.get("/mv1/exam/types", call -> {
            List<String> inPackage = new ArrayList<>();
            for (JsonObject paper : packagePapers(store, call.param("classroom_id"))) inPackage.add(paper.get("type_id").getAsString());
            JsonArray types = new JsonArray();
            for (JsonElement e : bank.getAsJsonArray("types")) {
                JsonObject type = e.getAsJsonObject();
                if ((call.param("is_vip").isEmpty() || call.param("is_vip").equals(type.get("is_vip").getAsString()))
                        && (call.param("classroom_id").isEmpty() || inPackage.contains(type.get("id").getAsString()))) {
                    types.add(type);
                }
            }
            return types;
        });

        // YearBean: the years of the papers under the subject, newest first
        server.get("/mv1/exam/years", call -> {
            List<String> years = new ArrayList<>();
            for (JsonObject paper : papers(bank)) {
                String year = paper.get("year").getAsString();
                if (inSubject(store, call, paper) && !years.contains(year)) years.add(year);
            }
            years.sort(Comparator.reverseOrder());
            return years;
        });

        // ExaminationPaperBean: the papers of a type under the subject (of a package when
        // classroom_id is sent), newest year first
        server.get("/mv1/exam", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject paper : call.param("classroom_id").isEmpty() ? papers(bank) : packagePapers(store, call.param("classroom_id"))) {
                if (inSubject(store, call, paper) && matches(call, "type_id", paper) && matches(call, "year", paper)) found.add(paper);
            }
            found.sort(Comparator.comparing((JsonObject p) -> p.get("year").getAsString()).reversed());
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject paper : found) items.add(listed(bank, paper));
            return Store.page(items, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // PaperTitleBean: the paper with its questions and keys
        server.get("/mv1/question", call -> paper(bank, call.param("exam_id")));

        // AnswerBean: the attempt to answer in; enforce 1 starts a new one, 0 goes on with the
        // last unfinished one
        server.get("/mv1/exam/answer", call -> {
            JsonObject user = store.user(call);
            JsonObject paper = paper(bank, call.param("exam_id"));
            synchronized (store) {
                JsonObject log = null;
                if (call.param("enforce").equals("0")) {
                    for (JsonObject l : logs(practice, user)) {
                        if (l.get("exam_id").getAsString().equals(id(paper)) && l.get("status").getAsString().equals("0")) log = l;
                    }
                }
                if (log == null) {
                    log = new JsonObject();
                    log.addProperty("id", String.valueOf(practice.getAsJsonArray("logs").size() + 1));
                    log.addProperty("user_id", id(user, "user_id"));
                    log.addProperty("exam_id", id(paper));
                    log.addProperty("classroom_id", call.param("classroom_id"));
                    log.addProperty("status", "0");
                    log.addProperty("cost_time", "0");
                    log.addProperty("start_time", LocalDateTime.now().format(TIME));
                    log.addProperty("end_time", "");
                    log.add("answers", new JsonArray());
                    practice.getAsJsonArray("logs").add(log);
                }
                JsonObject answer = new JsonObject();
                answer.add("id", log.get("id"));
                answer.add("exam_id", log.get("exam_id"));
                return answer;
            }
        });

        // AnswerSheetTimeBean: the attempt's state and the seconds spent on it so far
        server.get("/mv1/exam/log-exam", call -> {
            JsonObject log = log(practice, store.user(call), call.param("log_exam_id"));
            JsonObject time = new JsonObject();
            time.add("status", log.get("status"));
            time.add("cost_time", log.get("cost_time"));
            return time;
        });

        server.post("/mv1/exam/log-exam", call -> {
            JsonObject log = log(practice, store.user(call), call.param("log_exam_id"));
            int seconds = call.intParam("cost_time", -1);
            if (seconds < 0) throw refused("用时错误");
            synchronized (store) {
                log.addProperty("cost_time", String.valueOf(seconds));
            }
            return null;
        });

        // One answer of an unfinished attempt; an empty answer takes it back
        server.post("/mv1/exam/question", call -> {
            JsonObject log = log(practice, store.user(call), call.param("log_exam_id"));
            if (!log.get("status").getAsString().equals("0")) throw refused("试卷已提交");
            String subId = call.param("sub_question_id").isEmpty() ? "0" : call.param("sub_question_id");
            Question question = question(paper(bank, log.get("exam_id").getAsString()), call.param("question_id"), subId);
            if (question == null) throw refused("题目不存在");
            synchronized (store) {
                JsonArray answers = log.getAsJsonArray("answers");
                JsonObject old = answerTo(answers, question);
                if (old != null) answers.remove(old);
                if (!call.param("answer").isEmpty()) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("question_id", question.questionId);
                    answer.addProperty("sub_question_id", question.subId);
                    answer.addProperty("user_answer", call.param("answer"));
                    answers.add(answer);
                }
            }
            return null;
        });

        // HistoryAnswerBean: the attempt's answers with the type of each question
        server.get("/mv1/question/history", call -> {
            JsonObject log = log(practice, store.user(call), call.param("log_exam_id"));
            JsonArray history = new JsonArray();
            synchronized (store) {
                for (Question q : questions(paper(bank, log.get("exam_id").getAsString()))) {
                    JsonObject answer = answerTo(log.getAsJsonArray("answers"), q);
                    if (answer == null) continue;
                    JsonObject row = answer.deepCopy();
                    row.addProperty("title_type", q.titleType);
                    row.addProperty("sub_title_type", q.titleType.equals(MATERIAL) ? q.subTitleType : "0");
                    history.add(row);
                }
            }
            return history;
        });

        // Hands the attempt in: it is scored from its answers and can no longer change
        server.post("/mv1/exam/submit", call -> {
            JsonObject log = log(practice, store.user(call), call.param("log_exam_id"));
            synchronized (store) {
                if (!log.get("status").getAsString().equals("0")) throw refused("试卷已提交");
                log.addProperty("status", "1");
                log.addProperty("end_time", LocalDateTime.now().format(TIME));
                log.addProperty("cost_time", String.valueOf(Math.max(0, call.intParam("cost_time", 0))));
                return total(bank, log);
            }
        });

        // PracticeReportBean: the attempt's score and its counts by question type
        server.get("/mv1/exam/total", call -> {
            JsonObject log = log(practice, store.user(call), call.param("log_exam_id"));
            synchronized (store) {
                return total(bank, log);
            }
        });

        // AllCollectTopicBean: which of the questions item_ids the user keeps as favourites
        server.get("/mv1/favorite", call -> {
            JsonObject user = store.user(call);
            List<String> ids = Arrays.asList(call.param("item_ids").split(","));
            JsonArray found = new JsonArray();
            synchronized (store) {
                for (JsonObject favorite : favorites(practice, user, call.param("item_type"))) {
                    if (ids.contains(favorite.get("item_id").getAsString())) {
                        JsonObject item = new JsonObject();
                        item.add("item_id", favorite.get("item_id"));
                        found.add(item);
                    }
                }
            }
            return found;
        });

        // handle 1 keeps the item as a favourite, 0 lets it go
        server.post("/mv1/favorite", call -> {
            JsonObject user = store.user(call);
            String type = call.param("item_type");
            String itemId = call.param("item_id");
            if (type.equals("1") && paperOf(bank, itemId) == null) throw refused("题目不存在");
            if (!call.param("handle").equals("0") && !call.param("handle").equals("1")) throw refused("操作错误");
            synchronized (store) {
                for (JsonObject favorite : favorites(practice, user, type)) {
                    if (favorite.get("item_id").getAsString().equals(itemId)) practice.getAsJsonArray("favorites").remove(favorite);
                }
                if (call.param("handle").equals("1")) {
                    JsonObject favorite = new JsonObject();
                    favorite.addProperty("user_id", id(user, "user_id"));
                    favorite.addProperty("item_type", type);
                    favorite.addProperty("item_id", itemId);
                    favorite.addProperty("created_at", LocalDateTime.now().format(TIME));
                    practice.getAsJsonArray("favorites").add(favorite);
                }
            }
            JsonObject state = new JsonObject();
            state.addProperty("handle", call.param("handle"));
            return state;
        });

        // RecentLogExamData: the score of the user's last handed-in attempt at each paper
        // (nothing for a visitor who is not signed in)
        server.get("/mv1/user/recent-log-exam", call -> {
            JsonArray scores = new JsonArray();
            JsonObject user = store.userOf(call.token);
            if (user == null) return scores;
            List<String> ids = Arrays.asList(call.param("exam_ids").split(","));
            synchronized (store) {
                Map<String, JsonObject> last = new LinkedHashMap<>();
                for (JsonObject log : logs(practice, user)) {
                    if (log.get("status").getAsString().equals("1") && ids.contains(log.get("exam_id").getAsString())) {
                        last.put(log.get("exam_id").getAsString(), log);
                    }
                }
                for (JsonObject log : last.values()) {
                    JsonObject total = total(bank, log);
                    JsonObject score = new JsonObject();
                    score.add("exam_id", log.get("exam_id"));
                    score.add("final_score", total.get("final_score"));
                    score.add("total_score", total.get("total_score"));
                    scores.add(score);
                }
            }
            return scores;
        });

        // TakeNotesBean / SubjectRecordBean: the user's attempts, newest first (of the papers named with key_word when it is sent)
        server.get("/mv1/user/log-exam", call -> {
            JsonObject user = store.user(call);
            List<JsonElement> items = new ArrayList<>();
            synchronized (store) {
                for (JsonObject log : newestFirst(logs(practice, user))) {
                    JsonObject paper = paper(bank, log.get("exam_id").getAsString());
                    if (!inSubject(store, call, paper) || !matches(call, "type_id", paper) || !matches(call, "status", log)
                            || !paper.get("name").getAsString().contains(call.param("key_word"))) continue;
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "exam_id", "classroom_id", "start_time", "end_time", "cost_time", "status"}) {
                        item.add(key, log.get(key));
                    }
                    item.addProperty("answered_count", log.getAsJsonArray("answers").size());
                    item.add("exam", listed(bank, paper));
                    items.add(item);
                }
            }
            return Store.page(items, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // WrongTopicBean: the handed-in attempts with wrong answers, by paper name
        server.get("/mv1/user/wrong-exam", call -> {
            JsonObject user = store.user(call);
            List<JsonElement> items = new ArrayList<>();
            synchronized (store) {
                for (JsonObject log : newestFirst(logs(practice, user))) {
                    JsonObject paper = paper(bank, log.get("exam_id").getAsString());
                    int wrong = 0;
                    for (Question q : questions(paper)) {
                        if ("wrong".equals(mark(q, answerTo(log.getAsJsonArray("answers"), q)))) wrong++;
                    }
                    if (wrong == 0 || !log.get("status").getAsString().equals("1")
                            || !paper.get("name").getAsString().contains(call.param("key_word"))) {
                        continue;
                    }
                    JsonObject exam = listed(bank, paper);
                    exam.addProperty("wrong_questions", wrong);
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "exam_id", "start_time"}) item.add(key, log.get(key));
                    item.add("exam", exam);
                    items.add(item);
                }
            }
            return Store.page(items, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // PaperTitleBean: the paper cut down to the questions the attempt got wrong
        server.get("/mv1/user/wrong-exam-list", call -> {
            JsonObject log = log(practice, store.user(call), call.param("log_exam_id"));
            synchronized (store) {
                return cut(paper(bank, log.get("exam_id").getAsString()),
                        q -> "wrong".equals(mark(q, answerTo(log.getAsJsonArray("answers"), q))));
            }
        });

        // CollectingBean: the papers holding the user's favourite questions, last kept first
        server.get("/mv1/user/favorite-exam", call -> {
            JsonObject user = store.user(call);
            Map<String, JsonObject> byPaper = new LinkedHashMap<>();
            synchronized (store) {
                for (JsonObject favorite : favorites(practice, user, "1")) {
                    JsonObject paper = paperOf(bank, favorite.get("item_id").getAsString());
                    if (paper == null || !paper.get("name").getAsString().contains(call.param("key_word"))) continue;
                    JsonObject item = byPaper.get(id(paper));
                    if (item == null) {
                        item = new JsonObject();
                        item.addProperty("exam_id", id(paper));
                        item.add("exam_name", paper.get("name"));
                        item.add("type_name", typeName(bank, paper));
                        item.addProperty("favorite_total", 0);
                        item.addProperty("created_at", "");
                        byPaper.put(id(paper), item);
                    }
                    item.addProperty("favorite_total", item.get("favorite_total").getAsInt() + 1);
                    if (favorite.get("created_at").getAsString().compareTo(item.get("created_at").getAsString()) > 0) {
                        item.add("created_at", favorite.get("created_at"));
                    }
                }
            }
            List<JsonElement> items = new ArrayList<>(byPaper.values());
            items.sort(Comparator.comparing((JsonElement e) -> e.getAsJsonObject().get("created_at").getAsString()).reversed());
            return Store.page(items, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // PaperTitleBean: the paper cut down to the user's favourite questions
        server.get("/mv1/user/favorite-exam-list", call -> {
            JsonObject user = store.user(call);
            List<String> kept = new ArrayList<>();
            synchronized (store) {
                for (JsonObject favorite : favorites(practice, user, "1")) kept.add(favorite.get("item_id").getAsString());
            }
            return cut(paper(bank, call.param("exam_id")), q -> kept.contains(q.json.get("id").getAsString()));
        });

        // SyncTestBean / SectionBean: the volumes of sync sections under the subject, or the
        // sections of volume parent_id
        server.get("/mv1/section/volume", call -> {
            String parent = call.param("parent_id").isEmpty() ? "0" : call.param("parent_id");
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : store.list("sections")) {
                JsonObject volume = e.getAsJsonObject();
                if (parent.equals("0") && inSubject(store, call, volume)) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "name", "join_num"}) item.add(key, volume.get(key));
                    items.add(item);
                } else if (parent.equals(id(volume))) {
                    for (JsonElement section : volume.getAsJsonArray("list")) {
                        JsonObject item = new JsonObject();
                        item.add("id", section.getAsJsonObject().get("id"));
                        item.add("name", section.getAsJsonObject().get("name"));
                        items.add(item);
                    }
                }
            }
            return Store.page(items, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // SectionBean.ListDataBean list: the papers of one section
        server.get("/mv1/section/view", call -> {
            for (JsonElement volume : store.list("sections")) {
                for (JsonElement e : volume.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject section = e.getAsJsonObject();
                    if (!id(section).equals(call.param("section_id"))) continue;
                    JsonArray papers = new JsonArray();
                    for (JsonElement examId : section.getAsJsonArray("exam_ids")) papers.add(listed(bank, paper(bank, examId.getAsString())));
                    return papers;
                }
            }
            throw refused("章节不存在");
        });

        // ExamTypeBean: the reasons a question can be reported for
        server.get("/mv1/feed-back/exam-type", call -> practice.getAsJsonArray("feedback_types"));

        // An error report on a question (AddExamBean as JSON): reasons, text, picture keys
        server.post("/mv1/feed-back/add-exam", call -> {
            JsonObject user = store.user(call);
            JsonObject report = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject() : new JsonObject();
            JsonObject paper = paper(bank, call.param("exam_id"));
            if (paperOf(bank, call.param("question_id")) != paper && !hasMaterial(paper, call.param("question_id"))) {
                throw refused("题目不存在");
            }
            JsonArray reasons = report.has("feedback_type") ? report.getAsJsonArray("feedback_type") : new JsonArray();
            if (reasons.size() == 0) throw refused("请选择反馈原因");
            for (JsonElement reason : reasons) {
                if (Store.byId(practice.getAsJsonArray("feedback_types"), reason.getAsString()) == null) throw refused("反馈原因不存在");
            }
            synchronized (store) {
                JsonObject feedback = report.deepCopy();
                feedback.addProperty("user_id", id(user, "user_id"));
                feedback.addProperty("created_at", LocalDateTime.now().format(TIME));
                practice.getAsJsonArray("feedbacks").add(feedback);
            }
            return new StandInServer.Said("提交成功", null);
        });

        // QiNiuTokenBean: a name for the picture (its extension is added by the app) and an upload
        // token for Qiniu (see Qiniu)
        server.get("/mv1/default/qiniu-token", call -> {
            store.user(call);
            JsonObject token = new JsonObject();
            token.addProperty("key", "exam-feedback/" + UUID.randomUUID().toString().replace("-", "") + ".");
            token.addProperty("upload_token", Qiniu.uploadToken());
            return token;
        });
        Qiniu.register(server);
    }

    // ---- papers and their questions ----

    private static List<JsonObject> papers(JsonObject bank) {
        List<JsonObject> papers = new ArrayList<>();
        for (JsonElement e : bank.getAsJsonArray("papers")) papers.add(e.getAsJsonObject());
        return papers;
    }

    private static JsonObject paper(JsonObject bank, String id) throws Refusal {
        for (JsonObject paper : papers(bank)) {
            if (id(paper).equals(id)) return paper;
        }
        throw refused("试卷不存在");
    }

    /** The papers of question package classroom_id (seed/classrooms.json exam_ids); none for "". */
    static List<JsonObject> packagePapers(Store store, String classroomId) throws Refusal {
        List<JsonObject> papers = new ArrayList<>();
        if (classroomId.isEmpty()) return papers;
        JsonObject room = Store.byId(store.list("classrooms"), classroomId);
        if (room == null || !room.has("exam_ids")) throw refused("题库不存在");
        for (JsonElement id : room.getAsJsonArray("exam_ids")) papers.add(paper(store.seed("papers").getAsJsonObject(), id.getAsString()));
        return papers;
    }

    /** The paper that holds plain question id, or null. */
    private static JsonObject paperOf(JsonObject bank, String id) {
        for (JsonObject paper : papers(bank)) {
            for (Question q : questions(paper)) {
                if (!q.titleType.equals(MATERIAL) && q.questionId.equals(id)) return paper;
            }
        }
        return null;
    }

    private static boolean hasMaterial(JsonObject paper, String id) {
        for (Question q : questions(paper)) {
            if (q.titleType.equals(MATERIAL) && q.questionId.equals(id)) return true;
        }
        return false;
    }

    /** The paper as the lists show it: {id, name, time, year, type_id, type_name, count_questions}. */
    static JsonObject listed(JsonObject bank, JsonObject paper) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "time", "year", "type_id"}) item.add(key, paper.get(key));
        item.add("type_name", typeName(bank, paper));
        item.addProperty("count_questions", String.valueOf(questions(paper).size()));
        return item;
    }

    private static JsonElement typeName(JsonObject bank, JsonObject paper) {
        JsonObject type = Store.byId(bank.getAsJsonArray("types"), paper.get("type_id").getAsString());
        return type == null ? null : type.get("name");
    }

    /** Every question to answer in paper: the plain groups in order, then each material's sub-questions. */
    private static List<Question> questions(JsonObject paper) {
        List<Question> questions = new ArrayList<>();
        for (String[] group : GROUPS) {
            for (JsonObject q : group(paper, group[0])) questions.add(new Question(id(q), "0", group[1], "0", q));
        }
        for (JsonObject material : group(paper, "material")) {
            for (String[] group : GROUPS) {
                for (JsonObject q : group(material, group[0])) questions.add(new Question(id(material), id(q), MATERIAL, group[1], q));
            }
        }
        return questions;
    }

    private static List<JsonObject> group(JsonObject holder, String name) {
        List<JsonObject> list = new ArrayList<>();
        if (holder.has(name)) {
            for (JsonElement e : holder.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static Question question(JsonObject paper, String questionId, String subId) {
        for (Question q : questions(paper)) {
            if (q.questionId.equals(questionId) && q.subId.equals(subId)) return q;
        }
        return null;
    }

    /** A copy of paper with the questions keep accepts; a material with none of them left goes. */
    private static JsonObject cut(JsonObject paper, Predicate<Question> keep) {
        JsonObject copy = paper.deepCopy();
        for (String[] group : GROUPS) copy.remove(group[0]);
        copy.remove("material");
        JsonObject materials = new JsonObject();
        for (Question q : questions(paper)) {
            if (!keep.test(q)) continue;
            JsonObject holder = copy;
            String groupName = groupName(q.type());
            if (q.titleType.equals(MATERIAL)) {
                holder = materials.has(q.questionId) ? materials.getAsJsonObject(q.questionId) : null;
                if (holder == null) {
                    holder = group(paper, "material").stream().filter(m -> id(m).equals(q.questionId)).findFirst().get().deepCopy();
                    for (String[] group : GROUPS) holder.remove(group[0]);
                    materials.add(q.questionId, holder);
                    if (!copy.has("material")) copy.add("material", new JsonArray());
                    copy.getAsJsonArray("material").add(holder);
                }
            }
            if (!holder.has(groupName)) holder.add(groupName, new JsonArray());
            holder.getAsJsonArray(groupName).add(q.json);
        }
        return copy;
    }

    private static String groupName(String type) {
        for (String[] group : GROUPS) {
            if (group[1].equals(type)) return group[0];
        }
        throw new IllegalArgumentException(type);
    }

    // ---- attempts and their scores ----

    private static List<JsonObject> logs(JsonObject practice, JsonObject user) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement e : practice.getAsJsonArray("logs")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(id(user, "user_id"))) logs.add(e.getAsJsonObject());
        }
        return logs;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> logs) {
        logs.sort(Comparator.comparing((JsonObject l) -> l.get("id").getAsInt()).reversed());
        return logs;
    }

    /** The user's attempt log_exam_id; another user's is refused as unknown. */
    private static JsonObject log(JsonObject practice, JsonObject user, String id) throws Refusal {
        for (JsonObject log : logs(practice, user)) {
            if (id(log).equals(id)) return log;
        }
        throw refused("答题记录不存在");
    }

    private static JsonObject answerTo(JsonArray answers, Question q) {
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("question_id").getAsString().equals(q.questionId) && a.get("sub_question_id").getAsString().equals(q.subId)) return a;
        }
        return null;
    }

    /**
     * "right" or "wrong" against the key (choices and judgements by their letters or 1/0, a
     * multiple choice in any order, a fill-in word for word), "open" for a short answer, which
     * is not marked here, or null when not answered.
     */
    private static String mark(Question q, JsonObject answer) {
        if (answer == null) return null;
        if (q.type().equals(SHORT)) return "open";
        String given = answer.get("user_answer").getAsString().trim();
        String key = q.json.get("answer").getAsString().trim();
        if (q.type().equals("2")) {
            given = sortedLetters(given);
            key = sortedLetters(key);
        }
        return given.equalsIgnoreCase(key) ? "right" : "wrong";
    }

    private static String sortedLetters(String choice) {
        char[] letters = choice.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(letters);
        return new String(letters);
    }

    /** PracticeReportBean's data: the score of right answers out of all, and counts by title_type. */
    private static JsonObject total(JsonObject bank, JsonObject log) throws Refusal {
        JsonObject paper = paper(bank, log.get("exam_id").getAsString());
        BigDecimal score = BigDecimal.ZERO;
        BigDecimal full = BigDecimal.ZERO;
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Question q : questions(paper)) {
            BigDecimal worth = new BigDecimal(q.json.get("score").getAsString());
            full = full.add(worth);
            String mark = mark(q, answerTo(log.getAsJsonArray("answers"), q));
            int[] count = counts.computeIfAbsent(q.titleType, t -> new int[4]);
            count[0]++;
            if (mark != null) count[1]++;
            if ("right".equals(mark)) {
                count[2]++;
                score = score.add(worth);
            }
            if ("wrong".equals(mark)) count[3]++;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject type = new JsonObject();
            type.addProperty("title_type", e.getKey());
            type.addProperty("question_count", e.getValue()[0]);
            type.addProperty("answer_count", e.getValue()[1]);
            type.addProperty("right_answer_count", e.getValue()[2]);
            type.addProperty("wrong_answer_count", e.getValue()[3]);
            list.add(type);
        }
        JsonObject total = new JsonObject();
        total.addProperty("exam_id", paper.get("id").getAsInt());
        total.add("log_exam_id", log.get("id"));
        total.add("exam_name", paper.get("name"));
        total.addProperty("final_score", score.stripTrailingZeros().toPlainString());
        total.addProperty("total_score", full.stripTrailingZeros().toPlainString());
        total.addProperty("cost_time", log.get("cost_time").getAsInt());
        total.add("start_time", log.get("start_time"));
        total.add("end_time", log.get("end_time"));
        total.add("list", list);
        return total;
    }

    private static List<JsonObject> favorites(JsonObject practice, JsonObject user, String type) {
        List<JsonObject> favorites = new ArrayList<>();
        for (JsonElement e : practice.getAsJsonArray("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").getAsString().equals(id(user, "user_id")) && f.get("item_type").getAsString().equals(type)) favorites.add(f);
        }
        return favorites;
    }

    // ---- small helpers ----

    static String id(JsonObject item) {
        return id(item, "id");
    }

    private static String id(JsonObject item, String key) {
        return item.get(key).getAsString();
    }

    /** Whether the item's subject lies under the subject the call gives, or the call gives none. */
    private static boolean inSubject(Store store, Call call, JsonObject item) {
        String subject = call.param("subject_id");
        return subject.isEmpty() || store.isUnder(item.get("subject_id").getAsString(), subject);
    }

    private static boolean matches(Call call, String key, JsonObject item) {
        return call.param(key).isEmpty() || call.param(key).equals(item.get(key).getAsString());
    }
}
