// Part of the stand-in API server: the account (seed/users.json): SMS codes, login by password or
// SMS code (an unknown phone with a right code gets a new account), register, reset password,
// logout, and the profile (UserBean).
package com.fendetec.ypsk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.fendetec.ypsk.server.Refusal.refused;

final class AccountRoutes {

    private static final List<String> CODE_TYPES = Arrays.asList("login", "register", "forget", "other");
    private static final List<String> PROFILE_FIELDS = Arrays.asList("realname", "nickname", "sex", "email",
            "signature", "introduce", "avatar");

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        server.post("/mv1/sms/send", call -> {
            String phone = phone(call.param("phone"));
            String type = call.param("type");
            if (!CODE_TYPES.contains(type)) throw refused("验证码类型错误");
            if (type.equals("register") && store.userByPhone(phone) != null) throw refused("该手机号已注册");
            if (type.equals("forget") && store.userByPhone(phone) == null) throw refused("该手机号未注册");
            store.sendCode(phone, type);
            return new StandInServer.Said("验证码已发送", null);
        });

        // Loginbean: tk, nickname, user_id, avatar. signType 1: signPwd is the password; 2: an SMS code.
        server.post("/mv1/user/login", call -> {
            String phone = phone(call.param("signName"));
            String secret = call.param("signPwd");
            JsonObject user = store.userByPhone(phone);
            if (call.param("signType").equals("1")) {
                if (user == null || secret.isEmpty() || !secret.equals(user.get("password").getAsString())) {
                    throw refused("账号或密码错误");
                }
            } else if (call.param("signType").equals("2")) {
                if (!store.useCode(phone, "login", secret)) throw refused("验证码错误");
                if (user == null) user = store.addUser(phone, "");
            } else {
                throw refused("不支持的登录方式");
            }
            JsonObject data = new JsonObject();
            data.addProperty("tk", store.signIn(user));
            data.add("nickname", user.get("nickname"));
            data.add("user_id", user.get("user_id"));
            data.add("avatar", user.get("avatar"));
            return data;
        });

        server.post("/mv1/user/register", call -> {
            String phone = phone(call.param("userPhone"));
            String password = password(call.param("userPwd"));
            if (store.userByPhone(phone) != null) throw refused("该手机号已注册");
            if (!store.useCode(phone, "register", call.param("code"))) throw refused("验证码错误");
            store.addUser(phone, password);
            return new StandInServer.Said("注册成功", null);
        });

        server.post("/mv1/user/forget-password", call -> {
            String phone = phone(call.param("phone"));
            String password = password(call.param("password"));
            if (!password.equals(call.param("verifypwd"))) throw refused("两次输入的密码不一致");
            JsonObject user = store.userByPhone(phone);
            if (user == null) throw refused("该手机号未注册");
            if (!store.useCode(phone, "forget", call.param("code"))) throw refused("验证码错误");
            synchronized (store) {
                user.addProperty("password", password);
            }
            return new StandInServer.Said("密码修改成功", null);
        });

        server.get("/mv1/user/logout", call -> {
            store.user(call);
            store.signOut(call.token);
            return new StandInServer.Said("已退出登录", null);
        });

        server.get("/mv1/user/info", call -> profile(store, store.user(call)));

        // Changes the fields sent (subject_id must name a subject) and answers the new profile.
        server.post("/mv1/user/info", call -> {
            JsonObject user = store.user(call);
            if (call.params.containsKey("subject_id") && store.subject(call.param("subject_id")) == null) {
                throw refused("科目不存在");
            }
            synchronized (store) {
                for (Map.Entry<String, String> e : call.params.entrySet()) {
                    if (PROFILE_FIELDS.contains(e.getKey()) || e.getKey().equals("subject_id")) {
                        user.addProperty(e.getKey(), e.getValue().trim());
                    }
                }
                return profile(store, user);
            }
        });
    }

    /** UserBean's data: the user less the password, with the default subject as {id, name}. */
    static JsonObject profile(Store store, JsonObject user) {
        JsonObject profile = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("subject_id")) profile.add(e.getKey(), e.getValue());
        }
        profile.add("subject", store.subject(user.get("subject_id").getAsString()));
        return profile;
    }

    private static String phone(String phone) throws Refusal {
        if (!phone.matches("1\\d{10}")) throw refused("请输入正确的手机号码");
        return phone;
    }

    private static String password(String password) throws Refusal {
        if (password.length() < 6) throw refused("密码至少6位");
        return password;
    }
}
