// Part of the stand-in API server: WeChat sign-in (a WeChat code names a WeChat account; a user
// holds the account it is bound to as "wechat") with the binding of a phone the first time, and
// the changes a signed-in user makes to the account: the bound phone, the avatar (uploaded files
// are kept and served under /media/avatar/), deleting it.
package com.fendetec.ypsk.server;

import com.google.gson.JsonObject;

import static com.fendetec.ypsk.server.Refusal.refused;

final class ProfileRoutes {

    /** The code AuthSign answers when the WeChat account has no phone yet, and BindPhone when the phone has another. */
    static final int BIND_PHONE = 20113;
    static final int PHONE_BOUND_ELSEWHERE = 20114;
    private static final String AVATARS = Media.PREFIX + "avatar/";

    private ProfileRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // AuthSignBean: tk. An account not yet bound gets BIND_PHONE with {bind_flag, bind_type}.
        server.post("/mv1/authorize/auth-sign", call -> {
            if (!call.param("name").equals("wechat")) throw refused("不支持的授权方式");
            String openId = store.useWechatCode(call.param("code"));
            if (openId == null) throw refused("微信授权已失效，请重新授权");
            JsonObject user = store.userByWechat(openId);
            if (user == null) {
                JsonObject bind = new JsonObject();
                bind.addProperty("bind_flag", store.awaitBinding(openId));
                bind.addProperty("bind_type", "wechat");
                throw new Refusal(BIND_PHONE, "请绑定手机号", bind);
            }
            return token(store, user);
        });

        // Binds the waiting WeChat account to phone (a new account for an unknown phone) and signs in.
        server.post("/mv1/authorize/bind-user", call -> {
            String openId = store.awaitingBinding(call.intParam("bind_flag", 0));
            if (!call.param("bind_type").equals("wechat") || openId == null) throw refused("绑定信息无效，请重新授权");
            String phone = call.param("phone");
            if (!store.useCode(phone, "other", call.param("code"))) throw refused("验证码错误");
            synchronized (store) {
                if (store.userByWechat(openId) != null) throw refused("该微信已绑定手机号");
                JsonObject user = store.userByPhone(phone);
                if (user == null) user = store.addUser(phone, "");
                if (user.has("wechat")) throw new Refusal(PHONE_BOUND_ELSEWHERE, "该手机号已绑定其他微信");
                user.addProperty("wechat", openId);
                return token(store, user);
            }
        });

        server.post("/mv1/user/change-phone", call -> {
            JsonObject user = store.user(call);
            String phone = call.param("phone");
            if (!store.useCode(phone, "other", call.param("code"))) throw refused("验证码错误");
            synchronized (store) {
                if (store.userByPhone(phone) != null) throw refused("该手机号已注册");
                user.addProperty("phone", phone);
            }
            return new StandInServer.Said("手机号已更换", null);
        });

        server.post("/mv1/user/deleteaccount", call -> {
            store.removeUser(store.user(call));
            return new StandInServer.Said("账号已注销", null);
        });

        // UploadingHeadBean: image, the path the picture is served at.
        server.post("/mv1/user/avatar", call -> {
            JsonObject user = store.user(call);
            Call.Upload file = call.files.get("file");
            if (file == null || file.bytes.length == 0) throw refused("请选择图片");
            String path = AVATARS + user.get("user_id").getAsString() + "-" + System.nanoTime()
                    + (file.fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
            store.saveFile(path, file.bytes);
            JsonObject data = new JsonObject();
            data.addProperty("image", path);
            return data;
        });

        // Registered after Media's "/media/": the longer prefix is looked up last and wins.
        server.prefix(AVATARS, call -> {
            byte[] bytes = store.file(call.path);
            if (bytes == null) throw new Refusal(404, "no such file: " + call.path);
            return new StandInServer.Bytes(call.path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        });
    }

    private static JsonObject token(Store store, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("tk", store.signIn(user));
        return data;
    }
}
