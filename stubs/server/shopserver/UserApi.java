/*
 * Replacement shop server: SMS codes, login by phone and code, the user centre, event reports.
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

final class UserApi {

    private UserApi() {
    }

    static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    static void register(ShopServer server) {
        server.route("/api/user/sms", (shop, request) -> {
            String phone = request.param("phoneNum");
            if (!isMobile(phone)) {
                return ShopServer.fail("10002", "手机号码格式不正确");
            }
            shop.sendSms(phone);
            JSONObject data = new JSONObject(true);
            data.put("phoneNum", phone);
            return ShopServer.ok(data);
        });
        server.route("/api/user/login", (shop, request) -> {
            String phone = request.param("phoneNum");
            if (!shop.checkSms(phone, request.param("verificationCode"))) {
                return ShopServer.fail("10001", "验证码错误");
            }
            Shop.User user = shop.userByPhone(phone);
            boolean newUser = user == null;
            if (newUser) {
                user = shop.register(phone);
            }
            JSONObject data = new JSONObject(true);
            data.put("customerId", user.customerId);
            data.put("userKey", shop.startSession(user));
            data.put("flag", newUser ? 1 : 0);
            return ShopServer.ok(data);
        });
        server.route("/api/user/center", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            JSONObject data = new JSONObject(true);
            data.put("loginName", user.nickName);
            data.put("bookBalance", user.balance);
            data.put("waitPayNum", 0);
            data.put("collectionNum", 0);
            data.put("messageNum", shop.seed.getJSONArray("messages").size());
            data.put("promotionNum", 0);
            data.put("customerLevel", "普通会员");
            data.put("customerLevelExt", "");
            data.put("isClick", 0);
            return ShopServer.ok(data);
        });
        server.route("/api/user/event", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user != null) {
                user.events.add(request.param("eventId"));
            } else {
                shop.anonymousEvents.add(request.param("eventId"));
            }
            return ShopServer.ok(null);
        });
    }
}
