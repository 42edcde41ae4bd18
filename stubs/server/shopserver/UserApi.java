/*
 * Replacement shop server: SMS codes, login by phone and code, the user centre, event reports,
 * third-party login, and the account methods of the gateway (register, password reset, binding a
 * phone, member info, nick name, avatar, logout).
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.sql.Date;
import java.util.Base64;

final class UserApi {

    private UserApi() {
    }

    static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** A new customer: he finds the new-customer coupon in his account. */
    static Shop.User register(Shop shop, String phone) {
        Shop.User user = shop.register(phone);
        AccountApi.giveCoupon(shop, user, shop.seed.getString("newUserCoupon"));
        return user;
    }

    /** The user centre's counts, from the customer's orders, favourites, coupons and balance. */
    static JSONObject centre(Shop shop, Shop.User user) {
        int waitPay = 0;
        int waitGoods = 0;
        for (Shop.Order order : user.orders) {
            if (!"已支付".equals(order.payStatus) && !"已取消".equals(order.orderStatus)) {
                waitPay++;
            } else if ("等待发货".equals(order.orderStatus)) {
                waitGoods++;
            }
        }
        int coupons = 0;
        for (Shop.Coupon coupon : user.coupons) {
            if (!coupon.used && coupon.end >= System.currentTimeMillis()) {
                coupons++;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("loginName", user.phone.isEmpty() ? user.nickName : user.phone);
        data.put("nickName", user.nickName);
        data.put("bookBalance", user.balance);
        data.put("waitPayNum", waitPay);
        data.put("waitGoods", waitGoods);
        data.put("collectionNum", user.favourites.size());
        data.put("messageNum", shop.seed.getJSONArray("messages").size());
        data.put("promotionNum", coupons);
        data.put("customerLevel", "普通会员");
        data.put("customerLevelExt", 0);
        data.put("isClick", 0);
        return data;
    }

    /** The login of a gateway answer: session key (also the token) and customer id. */
    static JSONObject login(Shop shop, Shop.User user, String msg) {
        JSONObject answer = Gateway.answer(0, msg);
        String key = shop.startSession(user);
        answer.put("userKey", key);
        answer.put("token", key);
        answer.put("customerId", user.customerId);
        answer.put("userName", user.phone);
        return answer;
    }

    static JSONObject expired() {
        return Gateway.answer(22222, "登录已失效，请重新登录");
    }

    /** The user of a gateway request: by its user key, or by the token (_tk). */
    static Shop.User user(Shop shop, ShopServer.Request request) {
        Shop.User user = shop.user(request.param("userKey"));
        return user != null ? user : shop.user(request.param("_tk"));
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
                user = register(shop, phone);
            }
            JSONObject data = new JSONObject(true);
            data.put("customerId", user.customerId);
            data.put("userKey", shop.startSession(user));
            data.put("flag", newUser ? 1 : 0);
            return ShopServer.ok(data);
        });
        server.route("/api/user/center", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            return user == null ? ShopServer.expired() : ShopServer.ok(centre(shop, user));
        });
        server.route("/api/user/third_party_login", (shop, request) -> {
            String openId = request.param("loginType") + ":" + request.param("openId");
            if (request.param("openId").isEmpty()) {
                return ShopServer.fail("10006", "授权失败");
            }
            Shop.User user = shop.usersByOpenId.get(openId);
            boolean newUser = user == null;
            if (newUser) {
                user = shop.registerByOpenId(openId);
                user.nickName = request.param("nickName");
            }
            JSONObject data = new JSONObject(true);
            data.put("customerId", user.customerId);
            data.put("userKey", shop.startSession(user));
            data.put("token", user.userKey);
            data.put("flag", newUser ? 1 : 0);
            return ShopServer.ok(data);
        });
        server.method("member.register", (shop, request) -> {
            String phone = request.param("userName");
            if (!shop.checkSms(phone, request.param("vCode"))) {
                return Gateway.answer(10001, "验证码错误");
            }
            if (shop.userByPhone(phone) != null) {
                return Gateway.answer(10007, "该手机号已注册");
            }
            Shop.User user = register(shop, phone);
            user.password = request.param("password");
            return login(shop, user, "注册成功");
        });
        server.method("member.password.reset", (shop, request) -> {
            String phone = request.param("mobileNo");
            if (!shop.checkSms(phone, request.param("vCode"))) {
                return Gateway.answer(10001, "验证码错误");
            }
            Shop.User user = shop.userByPhone(phone);
            if (user == null) {
                return Gateway.answer(10004, "该手机号未注册");
            }
            user.password = request.param("newPassword");
            return Gateway.answer(0, "密码已重置");
        });
        server.method("member.bind", (shop, request) -> {
            Shop.User user = user(shop, request);
            if (user == null) {
                return expired();
            }
            String phone = request.param("mobileNo");
            if (!shop.checkSms(phone, request.param("vCode"))) {
                return Gateway.answer(10001, "验证码错误");
            }
            if (shop.userByPhone(phone) != null) {
                return Gateway.answer(10008, "该手机号已绑定其他账户");
            }
            shop.bindPhone(user, phone);
            if (!request.param("password").isEmpty()) {
                user.password = request.param("password");
            }
            return Gateway.answer(0, "绑定成功");
        });
        server.method("member.info", (shop, request) -> {
            Shop.User user = user(shop, request);
            if (user == null) {
                return expired();
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.put("nickName", user.nickName);
            answer.put("gender", user.gender);
            answer.put("birthday", user.birthday.isEmpty() ? 0 : Date.valueOf(user.birthday).getTime());
            answer.put("mobileNo", user.phone.isEmpty() ? null : user.phone);
            return answer;
        });
        server.method("member.info.update", (shop, request) -> {
            Shop.User user = user(shop, request);
            if (user == null) {
                return expired();
            }
            if (!request.param("birthday").isEmpty()) {
                user.birthday = new Date(request.longParam("birthday")).toString();
            }
            if (!request.param("gender").isEmpty()) {
                user.gender = (int) request.longParam("gender");
            }
            return Gateway.answer(0, "修改成功");
        });
        server.method("member.nickname.update", (shop, request) -> {
            Shop.User user = user(shop, request);
            if (user == null) {
                return expired();
            }
            String nickName = request.param("nickName").trim();
            if (nickName.length() < 4 || nickName.length() > 20) {
                return Gateway.answer(10009, "昵称长度为4-20个字符");
            }
            user.nickName = nickName;
            return Gateway.answer(0, "修改成功");
        });
        server.method("member.uploadimg", (shop, request) -> {
            Shop.User user = user(shop, request);
            if (user == null) {
                return expired();
            }
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(request.param("image"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) {
                return Gateway.answer(10010, "图片格式不正确");
            }
            user.avatar = image;
            return Gateway.answer(0, "头像已保存");
        });
        server.method("member.logout", (shop, request) -> {
            // A session that is already gone is logged out too.
            Shop.User user = shop.user(request.param("userKey"));
            if (user != null) {
                shop.usersByKey.remove(user.userKey);
                user.userKey = null;
            }
            return Gateway.answer(0, "已退出登录");
        });
        server.method("member.page.my", (shop, request) -> {
            Shop.User user = user(shop, request);
            if (user == null) {
                return expired();
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.putAll(centre(shop, user));
            return answer;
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
