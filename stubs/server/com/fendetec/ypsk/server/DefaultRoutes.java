// Part of the stand-in API server: the site's own records (agreements, customer service phone,
// Android version; seed/site.json) and the subject tree (seed/subjects.json).
package com.fendetec.ypsk.server;

import com.google.gson.JsonObject;

final class DefaultRoutes {

    private DefaultRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();
        JsonObject site = store.seed("site").getAsJsonObject();
        // AgreementBean: user_agreement, privacy_agreement (HTML)
        server.get("/mv1/default/agreement", call -> site.get("agreement"));
        // PhoneBean: customer_service_phone
        server.get("/mv1/default/system", call -> site.get("system"));
        // VersionBean: last_version, forced_update, download_url, update_detail
        server.get("/mv1/default/android", call -> site.get("android"));
        // SubjectBean: top subjects > subjects > child subjects, each {id, parent_id, name, list};
        // with parent_id, SubjectListBean: the subjects one level under it
        server.get("/mv1/subject", call -> call.param("parent_id").isEmpty() ? store.list("subjects") : UnreachedRoutes.subjectsUnder(store.list("subjects"), call.param("parent_id")));
    }
}
