// Part of the stand-in API server: question packages, the class-rooms of classroom_type 2 in
// seed/classrooms.json, each holding papers of seed/papers.json (exam_ids). Their papers, types and
// favourites are served by ExamRoutes; buying one goes through OrderRoutes like a course, and
// CourseRoutes' buy-status tells whether the user owns it.
package com.fendetec.ypsk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.fendetec.ypsk.server.Refusal.refused;

final class PackageRoutes {

    private PackageRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();
        JsonObject bank = store.seed("papers").getAsJsonObject();

        // InformationBean: the packages for the subject: those of the subject, of a subject under
        // it, or of a subject above it (a package for a whole subject serves each of its parts)
        server.get("/mv1/class-room/exam", call -> {
            String subject = call.param("subject_id");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : store.list("classrooms")) {
                JsonObject room = e.getAsJsonObject();
                String own = room.get("subject_id").getAsString();
                if (!room.get("classroom_type").getAsString().equals("2")
                        || !(subject.isEmpty() || store.isUnder(own, subject) || store.isUnder(subject, own))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "subject_id", "name", "now_price", "price", "tag"}) item.add(key, room.get(key));
                List<JsonObject> papers = ExamRoutes.packagePapers(store, ExamRoutes.id(room));
                int questions = 0;
                for (JsonObject paper : papers) questions += ExamRoutes.listed(bank, paper).get("count_questions").getAsInt();
                item.addProperty("exam_num", String.valueOf(papers.size()));
                item.addProperty("question_num", String.valueOf(questions));
                found.add(item);
            }
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // QuestionBankDetailsBean: the package's name, number of papers and prices
        server.get("/mv1/class-room/exam-detail", call -> {
            List<JsonObject> papers = ExamRoutes.packagePapers(store, call.param("id"));
            if (papers.isEmpty()) throw refused("题库不存在");
            JsonObject room = Store.byId(store.list("classrooms"), call.param("id"));
            JsonObject detail = new JsonObject();
            detail.add("name", room.get("name"));
            detail.addProperty("exam_num", papers.size());
            detail.add("price", room.get("price"));
            detail.add("now_price", room.get("now_price"));
            return detail;
        });
    }
}
