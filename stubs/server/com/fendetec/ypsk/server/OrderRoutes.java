// Part of the stand-in API server: delivery addresses (seed/addresses.json, the region tree of
// seed/regions.json) and orders (seed/orders.json): preview, submit, lists, details, cancel,
// delete and payment. pay-data opens the order's trade at WeChat or Alipay (Store.openTrade) and
// leaves the order unpaid; an order turns paid only when wx-return or app-return finds its trade
// paid there, and then its user owns its class-rooms.
package com.fendetec.ypsk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.fendetec.ypsk.server.Refusal.refused;

final class OrderRoutes {

    static final String WECHAT_PAY = "WECHAT_PAY";
    static final String ALI_PAY = "ALI_PAY";
    /** The merchant's ids at WeChat and Alipay (the app's own WeChat id is Tools.APPID). */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_MCH_ID = "1900000000";
    private static final String ALIPAY_APP_ID = "2021000000000000";
    private static final String SIGN_KEY = "stand-in-merchant-key";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter TRADE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** How long an unpaid order waits for payment: the lists count it down. */
    private static final Duration PAY_WINDOW = Duration.ofMinutes(30);
    private static final List<String> STATUSES = Arrays.asList("all", "paid", "waitpay", "cancelled");

    private OrderRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // ---- addresses ----

        // AddressListBean: {list, pagination}, the default address first
        server.get("/mv1/user-address", call -> {
            JsonObject user = store.user(call);
            List<JsonElement> found = new ArrayList<>();
            synchronized (store) {
                for (JsonElement e : store.list("addresses")) {
                    if (mine(user, e.getAsJsonObject())) found.add(e.getAsJsonObject().deepCopy());
                }
            }
            found.sort((a, b) -> b.getAsJsonObject().get("is_default").getAsInt() - a.getAsJsonObject().get("is_default").getAsInt());
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // ProvincesBean: provinces > cities > regions, each {id, name, list}
        server.get("/mv1/user-address/region", call -> store.list("regions"));

        // Adds an address, or changes the user's address id; a new default unsets the others.
        server.post("/mv1/user-address", call -> {
            JsonObject user = store.user(call);
            if (call.param("receiver").isEmpty()) throw refused("请输入收件人姓名");
            if (!call.param("mobile").matches("1\\d{10}")) throw refused("请输入正确的手机号码");
            JsonObject province = Store.byId(store.list("regions"), call.param("province_id"));
            JsonObject city = province == null ? null : Store.byId(province.getAsJsonArray("list"), call.param("city_id"));
            JsonObject region = city == null ? null : Store.byId(city.getAsJsonArray("list"), call.param("region_id"));
            if (region == null) throw refused("请选择所在地区");
            if (call.param("name").isEmpty()) throw refused("请输入详细地址");
            synchronized (store) {
                boolean edit = call.params.containsKey("id");
                JsonObject address = edit ? Store.byId(store.list("addresses"), call.param("id")) : new JsonObject();
                if (address == null || edit && !mine(user, address)) throw refused("地址不存在");
                if (!edit) {
                    address.addProperty("id", nextId(store.list("addresses")));
                    address.addProperty("user_id", user.get("user_id").getAsString());
                    store.list("addresses").add(address);
                }
                address.addProperty("receiver", call.param("receiver"));
                address.addProperty("mobile", call.param("mobile"));
                address.add("province_id", province.get("id"));
                address.add("province_name", province.get("name"));
                address.add("city_id", city.get("id"));
                address.add("city_name", city.get("name"));
                address.add("region_id", region.get("id"));
                address.add("region_name", region.get("name"));
                address.addProperty("name", call.param("name"));
                boolean isDefault = call.param("is_default").equals("1");
                if (isDefault) {
                    for (JsonElement e : store.list("addresses")) {
                        if (mine(user, e.getAsJsonObject())) e.getAsJsonObject().addProperty("is_default", 0);
                    }
                }
                address.addProperty("is_default", isDefault ? 1 : 0);
                return new StandInServer.Said(edit ? "修改成功" : "添加成功", address.deepCopy());
            }
        });

        server.post("/mv1/user-address/del", call -> {
            JsonObject user = store.user(call);
            synchronized (store) {
                JsonObject address = Store.byId(store.list("addresses"), call.param("id"));
                if (address == null || !mine(user, address)) throw refused("地址不存在");
                store.list("addresses").remove(address);
            }
            return new StandInServer.Said("删除成功", null);
        });

        // ---- orders ----

        // OrderBean: the user's default address (or null), the goods at today's prices, the totals
        server.post("/mv1/order/submit-preview", call -> {
            JsonObject user = store.user(call);
            synchronized (store) {
                JsonArray goods = goods(store, user, call);
                JsonObject preview = new JsonObject();
                preview.add("address", null);
                for (JsonElement e : store.list("addresses")) {
                    JsonObject address = e.getAsJsonObject();
                    if (mine(user, address) && address.get("is_default").getAsInt() == 1) preview.add("address", address.deepCopy());
                }
                preview.add("goods_list", shown(store, goods));
                totals(preview, goods);
                return preview;
            }
        });

        // CreatePayBean: {order_id} of a new unpaid order for the goods, sent to the user's address
        server.post("/mv1/order/submit", call -> {
            JsonObject user = store.user(call);
            payType(call.param("pay_type"));
            synchronized (store) {
                JsonArray goods = goods(store, user, call);
                JsonObject address = Store.byId(store.list("addresses"), call.param("address_id"));
                if (address == null || !mine(user, address)) throw refused("请选择收货地址");
                int id = nextId(store.list("orders"));
                LocalDateTime now = LocalDateTime.now();
                JsonObject order = new JsonObject();
                order.addProperty("id", id);
                order.addProperty("user_id", user.get("user_id").getAsString());
                order.addProperty("out_trade_no", "YP" + now.format(TRADE_TIME) + String.format("%03d", id));
                order.addProperty("status", "0");
                order.addProperty("paid_status", "waitpay");
                order.addProperty("pay_type", call.param("pay_type"));
                order.addProperty("created_at", now.format(TIME));
                order.addProperty("paid_at", "");
                order.add("name", address.get("receiver"));
                order.add("mobile", address.get("mobile"));
                order.addProperty("address", address.get("province_name").getAsString() + address.get("city_name").getAsString()
                        + address.get("region_name").getAsString() + address.get("name").getAsString());
                order.add("goods_list", goods);
                order.addProperty("deleted", false);
                store.list("orders").add(order);
                JsonObject created = new JsonObject();
                created.addProperty("order_id", id);
                return created;
            }
        });

        // OrderListBean: the user's orders in status all / paid / waitpay / cancelled, newest first
        server.get("/mv1/user/order", call -> {
            JsonObject user = store.user(call);
            String status = call.param("status");
            if (!STATUSES.contains(status)) throw refused("订单状态错误");
            List<JsonElement> found = new ArrayList<>();
            synchronized (store) {
                for (JsonElement e : store.list("orders")) {
                    JsonObject order = e.getAsJsonObject();
                    if (!mine(user, order) || order.get("deleted").getAsBoolean()) continue;
                    if (status.equals("all") || status.equals(state(order))) found.add(listed(store, order));
                }
            }
            found.sort((a, b) -> b.getAsJsonObject().get("created_at").getAsString().compareTo(a.getAsJsonObject().get("created_at").getAsString()));
            return Store.page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // OrderDetailsBean
        server.get("/mv1/order", call -> {
            JsonObject user = store.user(call);
            synchronized (store) {
                return details(store, order(store, user, call.param("order_id")));
            }
        });

        server.post("/mv1/order/revoke", call -> {
            JsonObject user = store.user(call);
            synchronized (store) {
                JsonObject order = order(store, user, call.param("order_id"));
                if (!state(order).equals("waitpay")) throw refused("只能取消待支付的订单");
                order.addProperty("status", "1");
            }
            return new StandInServer.Said("订单已取消", null);
        });

        server.post("/mv1/order/del", call -> {
            JsonObject user = store.user(call);
            synchronized (store) {
                JsonObject order = order(store, user, call.param("order_id"));
                if (state(order).equals("waitpay")) throw refused("请先取消该订单");
                order.addProperty("deleted", true);
            }
            return new StandInServer.Said("订单已删除", null);
        });

        // ALiPayBean (the order string PayTask takes) or WXPayBean (the fields of a PayReq); the
        // order stays unpaid
        server.get("/mv1/order/pay-data", call -> {
            JsonObject user = store.user(call);
            String type = payType(call.param("pay_type"));
            synchronized (store) {
                JsonObject order = order(store, user, call.param("order_id"));
                if (state(order).equals("paid")) throw refused("订单已支付");
                if (state(order).equals("cancelled")) throw refused("订单已取消");
                String tradeNo = order.get("out_trade_no").getAsString();
                String fee = details(store, order).get("total_fee").getAsString();
                order.addProperty("pay_type", type);
                store.openTrade(tradeNo);
                Map<String, String> fields = new TreeMap<>();
                if (type.equals(WECHAT_PAY)) {
                    fields.put("appid", WECHAT_APP_ID);
                    fields.put("partnerid", WECHAT_MCH_ID);
                    // The prepay id here is built from the trade number. With WeChat Pay,
                    // prepay_id is the id that WeChat's unified-order call returns.
                    fields.put("prepayid", "wx" + tradeNo);
                    fields.put("package", "Sign=WXPay");
                    fields.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
                    fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    JsonObject pay = new JsonObject();
                    fields.forEach(pay::addProperty);
                    pay.addProperty("sign", sign(fields, "MD5").toUpperCase());
                    return pay;
                }
                JsonObject content = new JsonObject();
                content.addProperty("out_trade_no", tradeNo);
                content.addProperty("total_amount", fee);
                content.addProperty("subject", shown(store, order.getAsJsonArray("goods_list")).get(0).getAsJsonObject().get("name").getAsString());
                content.addProperty("product_code", "QUICK_MSECURITY_PAY");
                fields.put("app_id", ALIPAY_APP_ID);
                fields.put("biz_content", content.toString());
                fields.put("charset", "utf-8");
                fields.put("method", "alipay.trade.app.pay");
                fields.put("sign_type", "RSA2");
                fields.put("timestamp", LocalDateTime.now().format(TIME));
                fields.put("version", "1.0");
                // sign_type says RSA2, but this sign is a lowercase hex SHA-256 digest of the
                // sorted fields with the merchant key appended. Alipay's RSA2 sign is instead a
                // base64 SHA256withRSA signature made with the merchant's RSA private key, so no
                // real Alipay client would accept it.
                fields.put("sign", sign(fields, "SHA-256"));
                StringBuilder info = new StringBuilder();
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    info.append(info.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                            .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
                }
                return info.toString();
            }
        });

        // PayResultBean: WeChat's answer reached the app; the order (out_trade_no may be "") is
        // paid once WeChat holds its trade paid
        server.post("/mv1/order/wx-return", call -> {
            JsonObject user = store.user(call);
            synchronized (store) {
                JsonObject order = order(store, user, call.param("order_id"));
                String tradeNo = call.param("out_trade_no");
                if (!tradeNo.isEmpty() && !tradeNo.equals(order.get("out_trade_no").getAsString())) throw refused("订单号不符");
                return confirm(store, user, order);
            }
        });

        // PayResultBean: the JSON result PayTask gave the app ({alipay_trade_app_pay_response:
        // {code, out_trade_no, total_amount, ...}, sign, sign_type}); paid once Alipay holds the
        // trade paid for that amount
        server.post("/mv1/order/app-return", call -> {
            JsonObject user = store.user(call);
            JsonObject result = call.json != null && call.json.isJsonObject()
                    ? call.json.getAsJsonObject().getAsJsonObject("alipay_trade_app_pay_response") : null;
            if (result == null || !result.has("code") || !result.get("code").getAsString().equals("10000")) {
                throw refused("支付结果无效");
            }
            synchronized (store) {
                JsonObject order = null;
                for (JsonElement e : store.list("orders")) {
                    if (e.getAsJsonObject().get("out_trade_no").getAsString().equals(result.get("out_trade_no").getAsString())) {
                        order = order(store, user, e.getAsJsonObject().get("id").getAsString());
                    }
                }
                if (order == null) throw refused("订单不存在");
                if (new BigDecimal(result.get("total_amount").getAsString())
                        .compareTo(new BigDecimal(details(store, order).get("total_fee").getAsString())) != 0) {
                    throw refused("支付金额不符");
                }
                return confirm(store, user, order);
            }
        });
    }

    /** Marks order paid if the provider holds its trade paid, and gives the user its class-rooms. */
    private static JsonObject confirm(Store store, JsonObject user, JsonObject order) throws Refusal {
        String tradeNo = order.get("out_trade_no").getAsString();
        if (state(order).equals("cancelled")) throw refused("订单已取消");
        if (!state(order).equals("paid")) {
            if (!store.tradePaid(tradeNo)) throw refused("订单未支付");
            order.addProperty("paid_status", "paid");
            order.addProperty("paid_at", LocalDateTime.now().format(TIME));
            List<String> ids = new ArrayList<>();
            for (JsonElement e : order.getAsJsonArray("goods_list")) ids.add(e.getAsJsonObject().get("classroom_id").getAsString());
            store.grant(user, ids);
        }
        JsonObject paid = new JsonObject();
        paid.addProperty("out_trade_no", tradeNo);
        paid.add("total_amount", details(store, order).get("total_fee"));
        return paid;
    }

    /** The goods of the call's goods_list [{classroom_id or cart_id, num}] as an order holds them, at today's prices. */
    private static JsonArray goods(Store store, JsonObject user, Call call) throws Refusal {
        JsonElement sent = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject().get("goods_list") : null;
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) throw refused("请选择要购买的课程");
        JsonArray goods = new JsonArray();
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject room = item.has("cart_id") ? UnreachedRoutes.cartRoom(store, user, item.get("cart_id").getAsString())
                    : item.has("classroom_id") ? Store.byId(store.list("classrooms"), item.get("classroom_id").getAsString()) : null;
            if (room == null) throw refused("课程不存在");
            if (store.owns(user, room.get("id").getAsString())) throw refused("您已购买过" + room.get("name").getAsString());
            int num = item.has("num") ? item.get("num").getAsInt() : 1;
            if (num < 1) throw refused("购买数量错误");
            JsonObject line = new JsonObject();
            line.add("classroom_id", room.get("id"));
            line.addProperty("num", num);
            line.add("now_price", room.get("now_price"));
            line.add("price", room.get("price"));
            goods.add(line);
        }
        return goods;
    }

    /** The goods as the app's beans show them: {classroom_id, name, img, price (what is paid), num, valid_day, class_hour}. */
    private static JsonArray shown(Store store, JsonArray goods) {
        JsonArray shown = new JsonArray();
        for (JsonElement e : goods) {
            JsonObject line = e.getAsJsonObject();
            JsonObject room = Store.byId(store.list("classrooms"), line.get("classroom_id").getAsString());
            JsonObject item = new JsonObject();
            item.add("classroom_id", line.get("classroom_id"));
            item.add("name", room.get("name"));
            item.add("img", room.get("img"));
            item.add("price", line.get("now_price"));
            item.add("num", line.get("num"));
            item.add("valid_day", room.get("valid_day"));
            item.add("class_hour", room.get("class_hour"));
            item.add("gift_list", null);
            shown.add(item);
        }
        return shown;
    }

    /** total_price at list prices, total_now_price and total_fee at today's, total_agio the difference. */
    private static void totals(JsonObject into, JsonArray goods) {
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal now = BigDecimal.ZERO;
        for (JsonElement e : goods) {
            JsonObject line = e.getAsJsonObject();
            BigDecimal num = new BigDecimal(line.get("num").getAsInt());
            price = price.add(new BigDecimal(line.get("price").getAsString()).multiply(num));
            now = now.add(new BigDecimal(line.get("now_price").getAsString()).multiply(num));
        }
        into.addProperty("total_price", money(price));
        into.addProperty("total_now_price", money(now));
        into.addProperty("total_agio", money(price.subtract(now)));
        into.addProperty("total_fee", money(now));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** OrderDetailsBean's data. */
    private static JsonObject details(Store store, JsonObject order) {
        JsonObject details = new JsonObject();
        for (String key : new String[]{"id", "user_id", "name", "mobile", "address", "status", "paid_status", "created_at",
                "out_trade_no", "paid_at"}) {
            details.add(key, order.get(key));
        }
        details.add("goods_list", shown(store, order.getAsJsonArray("goods_list")));
        totals(details, order.getAsJsonArray("goods_list"));
        return details;
    }

    /** A row of OrderListBean: the order, its goods as goodList, and the seconds left to pay it. */
    private static JsonObject listed(Store store, JsonObject order) {
        JsonObject details = details(store, order);
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "out_trade_no", "status", "paid_status", "total_fee", "created_at"}) {
            row.add(key, details.get(key));
        }
        row.addProperty("is_renew", 0);
        long left = Duration.between(LocalDateTime.now(), LocalDateTime.parse(order.get("created_at").getAsString(), TIME).plus(PAY_WINDOW)).getSeconds();
        row.addProperty("remaining_time", state(order).equals("waitpay") ? Math.max(0, left) : 0);
        row.add("goodList", details.get("goods_list"));
        return row;
    }

    /** "cancelled" (status 1), else the paid_status: "paid" or "waitpay". */
    private static String state(JsonObject order) {
        return order.get("status").getAsString().equals("1") ? "cancelled" : order.get("paid_status").getAsString();
    }

    /** The user's order id, not deleted; else refused. */
    private static JsonObject order(Store store, JsonObject user, String id) throws Refusal {
        JsonObject order = Store.byId(store.list("orders"), id);
        if (order == null || !mine(user, order) || order.get("deleted").getAsBoolean()) throw refused("订单不存在");
        return order;
    }

    private static String payType(String type) throws Refusal {
        if (!type.equals(WECHAT_PAY) && !type.equals(ALI_PAY)) throw refused("暂不支持该支付方式");
        return type;
    }

    private static boolean mine(JsonObject user, JsonObject item) {
        return item.get("user_id").getAsString().equals(user.get("user_id").getAsString());
    }

    private static int nextId(JsonArray list) {
        int id = 0;
        for (JsonElement e : list) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        return id + 1;
    }

    /** The hex digest of the fields as "k=v&...&key=" plus the merchant's key. */
    private static String sign(Map<String, String> fields, String algorithm) {
        StringBuilder text = new StringBuilder();
        fields.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        text.append("key=").append(SIGN_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
