/*
 * Replacement shop server: account, password login and passwords, personal info, addresses,
 * coupons, messages, balance and recharge, check-in.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registers the shop server's account, address, coupon, message and balance handlers, and holds
 * the static helpers that shape their JSON. Each handler gets the shared Shop and the Request,
 * finds the user from userKey (REST routes through shop.user, gateway methods through
 * UserApi.user), and answers with ShopServer.ok, fail or expired, or with a Gateway.answer.
 * Handlers change state held by Shop and its users: sessions in usersByKey, the nextId counter
 * that both new addresses and new coupons draw from, the redeemed cards in usedCards, and each
 * user's balance and records. None of these paths answer until register has added them to the
 * server.
 */
final class AccountApi {

    private AccountApi() {
    }

    /**
     * Builds an ordered JSONObject (the true argument), so fields come out in the order they are
     * put here.
     */
    static JSONObject address(Shop.Address address) {
        JSONObject json = new JSONObject(true);
        json.put("id", address.id);
        json.put("consignee", address.consignee);
        json.put("mobileNo", address.mobileNo);
        json.put("phoneNo", address.phoneNo);
        json.put("province", address.province);
        json.put("city", address.city);
        json.put("cityZone", address.cityZone);
        json.put("addressDetail", address.addressDetail);
        json.put("addressType", address.addressType);
        json.put("isDefault", address.isDefault);
        return json;
    }

    /**
     * Picks the first address flagged isDefault 1; with none flagged it falls back to the first
     * address, and with no addresses it gives null, which "/api/user/info" passes on as
     * defaultAddress.
     */
    static JSONObject defaultAddress(Shop.User user) {
        for (Shop.Address address : user.addresses) {
            if (address.isDefault == 1) {
                return address(address);
            }
        }
        return user.addresses.isEmpty() ? null : address(user.addresses.get(0));
    }

    /**
     * Formats in the JVM's default time zone, so sign-in streaks turn over at midnight there;
     * Locale.US keeps the digits ASCII for the string comparisons in sign_in.
     */
    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    /**
     * Status is "1" while the coupon is unused and its end has not passed (end equal to now still
     * counts), otherwise "0". shipFee is always 0, and the amount goes out under amount2.
     */
    static JSONObject coupon(Shop.Coupon coupon, long now) {
        JSONObject json = new JSONObject(true);
        json.put("id", coupon.id);
        json.put("displayName", coupon.name);
        json.put("displayStart", day(coupon.start));
        json.put("displayEnd", day(coupon.end));
        json.put("currentDate", day(now));
        json.put("amount2", coupon.amount);
        json.put("shipFee", 0);
        json.put("status", !coupon.used && coupon.end >= now ? "1" : "0");
        return json;
    }

    /** Gives the user the coupon with this code; null when there is no such code. */
    static Shop.Coupon giveCoupon(Shop shop, Shop.User user, String code) {
        // The request code is trimmed and compared with each seeded code ignoring case, but the
        // stored coupon keeps the seed's spelling. Each match makes a new coupon with a fresh id,
        // so callers check for a duplicate before calling this.
        for (Object item : shop.seed.getJSONArray("coupons")) {
            JSONObject seeded = (JSONObject) item;
            if (seeded.getString("code").equalsIgnoreCase(code.trim())) {
                Shop.Coupon coupon = new Shop.Coupon();
                coupon.id = shop.nextId++;
                coupon.code = seeded.getString("code");
                coupon.name = seeded.getString("displayName");
                coupon.amount = seeded.getDoubleValue("amount");
                coupon.minAmount = seeded.getDoubleValue("minAmount");
                coupon.start = System.currentTimeMillis();
                // Validity runs from the moment of granting: days 7 gives an end 7 * 86,400,000 =
                // 604,800,000 ms after start. The long days value keeps the product from
                // overflowing int.
                coupon.end = coupon.start + seeded.getLongValue("days") * 24 * 3600 * 1000L;
                user.coupons.add(coupon);
                return coupon;
            }
        }
        return null;
    }

    /**
     * Inserts at index 0, so records are kept newest first and "/api/account/records" pages from
     * the latest.
     */
    static void record(Shop.User user, int type, double amount, String description) {
        JSONObject record = new JSONObject(true);
        record.put("type", type);
        record.put("amount", amount);
        record.put("description", description);
        record.put("txnDate", System.currentTimeMillis());
        user.records.add(0, record);
    }

    /**
     * The coupons of a v21 tab: status 1 usable (for the order's totalAmount, when one is given),
     * 2 not usable for that amount, 0 history (used or expired).
     */
    static List<Shop.Coupon> promotions(Shop.User user, ShopServer.Request request, long now) {
        // With no totalAmount the amount is 0, and every unused, unexpired coupon then counts as
        // usable whatever its minAmount. With totalAmount 50, a coupon with minAmount 80 gets "2";
        // with 100 it gets "1". Only coupons whose status equals the status parameter are
        // returned, so any other value matches none.
        double amount = request.param("totalAmount").isEmpty() ? 0 : Double.parseDouble(request.param("totalAmount"));
        List<Shop.Coupon> list = new ArrayList<>();
        for (Shop.Coupon coupon : user.coupons) {
            boolean history = coupon.used || coupon.end < now;
            boolean usable = !history && (amount == 0 || amount >= coupon.minAmount);
            String status = history ? "0" : usable ? "1" : "2";
            if (status.equals(request.param("status"))) {
                list.add(coupon);
            }
        }
        return list;
    }

    static void register(ShopServer server) {
        // Scans every user. The username may be the phone (exact) or the email (ignoring case). An
        // empty stored password never matches, so accounts without one cannot log in this way.
        // Each success starts a new session whose key is returned as userKey.
        server.route("/api/user/login_password", (shop, request) -> {
            String name = request.param("username");
            for (Shop.User user : shop.usersByPhone.values()) {
                if ((name.equals(user.phone) || name.equalsIgnoreCase(user.email))
                        && !user.password.isEmpty() && user.password.equals(request.param("password"))) {
                    JSONObject data = new JSONObject(true);
                    data.put("customerId", user.customerId);
                    data.put("userKey", shop.startSession(user));
                    return ShopServer.ok(data);
                }
            }
            return ShopServer.fail("10003", "用户名或密码错误");
        });
        // Shared by set and reset. The SMS code is checked before the number is looked up, so an
        // unregistered phone with a wrong code gets 10001, not 10004. The new password needs at
        // least 6 characters.
        ShopServer.Route setPassword = (shop, request) -> {
            String phone = request.param("phoneNum");
            Shop.User user = shop.userByPhone(phone);
            if (!shop.checkSms(phone, request.param("verificationCode"))) {
                return ShopServer.fail("10001", "验证码错误");
            }
            if (user == null) {
                return ShopServer.fail("10004", "该手机号未注册");
            }
            if (request.param("password").length() < 6) {
                return ShopServer.fail("10005", "密码至少6位");
            }
            user.password = request.param("password");
            return ShopServer.ok(null);
        };
        server.route("/api/user/set_password", setPassword);
        server.route("/api/user/reset_password", setPassword);
        server.route("/api/user/info", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            JSONObject data = new JSONObject(true);
            data.put("gender", user.gender);
            data.put("birthday", user.birthday);
            data.put("defaultAddress", defaultAddress(user));
            return ShopServer.ok(data);
        });
        server.route("/api/user/update", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            // The gender parameter is read as a long and narrowed to int.
            user.gender = (int) request.longParam("gender");
            user.birthday = request.param("birthday");
            return ShopServer.ok(null);
        });
        // Drops the session from usersByKey and clears the user's key, so the old userKey then
        // gets expired. It answers ok even when the key is unknown.
        server.route("/api/user/logout", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user != null) {
                shop.usersByKey.remove(user.userKey);
                user.userKey = null;
            }
            return ShopServer.ok(null);
        });
        server.route("/api/user/sign_rule", (shop, request) -> ShopServer.ok("每天签到一次，连续签到天数越多奖励越多。"));
        // At most one sign-in per calendar day, as day() formats it. The streak grows only when
        // the previous sign-in was exactly yesterday: signed yesterday with 3 days gives 4, and a
        // missed day resets it to 1.
        server.route("/api/user/sign_in", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            String today = day(System.currentTimeMillis());
            if (today.equals(user.signedDay)) {
                return ShopServer.fail("40001", "今天已经签到过了");
            }
            user.signDays = day(System.currentTimeMillis() - 24 * 3600 * 1000L).equals(user.signedDay)
                    ? user.signDays + 1 : 1;
            user.signedDay = today;
            // The prize is always the first seeded entry whatever the streak length, while amount
            // reports the streak in days.
            JSONObject prize = shop.seed.getJSONArray("signPrizes").getJSONObject(0);
            JSONObject data = new JSONObject(true);
            data.put("prize", prize.getIntValue("amount") + prize.getString("prize"));
            data.put("amount", user.signDays);
            return ShopServer.ok(data);
        });
        server.route("/api/user/share_complete", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            // Each completed share adds one lottery chance, with no cap here, and the new total is
            // returned.
            user.lotteryChances++;
            return ShopServer.ok(user.lotteryChances);
        });
        server.route("/api/user/lottery_chance", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            return user == null ? ShopServer.expired() : ShopServer.ok(user.lotteryChances);
        });
        server.route("/api/user/token", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            user.deviceToken = request.param("token");
            return ShopServer.ok(null);
        });

        server.route("/api/address/list", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            JSONArray list = new JSONArray();
            // CatalogApi.page takes the slice the request's paging parameters ask for.
            for (Shop.Address address : CatalogApi.page(user.addresses, request)) {
                list.add(address(address));
            }
            return ShopServer.ok(list);
        });
        server.route("/api/address/detail", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            for (Shop.Address address : user.addresses) {
                if (address.id == request.longParam("id")) {
                    return ShopServer.ok(address(address));
                }
            }
            return ShopServer.fail("50001", "地址不存在");
        });
        server.route("/api/address/save", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            // Requires a non-blank consignee and address detail and a mobile number that
            // UserApi.isMobile accepts; phone, province and the other fields are stored as given.
            if (request.param("consignee").trim().isEmpty() || !UserApi.isMobile(request.param("mobileNo"))
                    || request.param("addressDetail").trim().isEmpty()) {
                return ShopServer.fail("50002", "请填写完整的收货信息");
            }
            Shop.Address address = null;
            // An id that matches an existing address updates it. An empty or unknown id creates a
            // new address with a fresh id from shop.nextId rather than the requested id.
            for (Shop.Address existing : user.addresses) {
                if (!request.param("id").isEmpty() && existing.id == request.longParam("id")) {
                    address = existing;
                }
            }
            if (address == null) {
                address = new Shop.Address();
                address.id = shop.nextId++;
                user.addresses.add(address);
            }
            address.consignee = request.param("consignee");
            address.mobileNo = request.param("mobileNo");
            address.phoneNo = request.param("phoneNo");
            address.province = request.param("province");
            address.city = request.param("city");
            address.cityZone = request.param("cityZone");
            address.addressDetail = request.param("addressDetail");
            address.addressType = request.param("addressType");
            // The first address a user saves becomes default even with isDefault "0". When this
            // address is default, every other one is cleared, so at most one stays flagged.
            address.isDefault = "1".equals(request.param("isDefault")) || user.addresses.size() == 1 ? 1 : 0;
            if (address.isDefault == 1) {
                for (Shop.Address other : user.addresses) {
                    if (other != address) {
                        other.isDefault = 0;
                    }
                }
            }
            return ShopServer.ok(address(address));
        });
        server.route("/api/address/delete", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            // Removes whatever matches the id and answers ok even when nothing did. If the default
            // is removed, defaultAddress falls back to the first remaining address.
            user.addresses.removeIf(address -> address.id == request.longParam("id"));
            return ShopServer.ok(null);
        });

        // "/api/ticket/list" returns every coupon, used and expired included. "/api/ticket/usable"
        // keeps only unused, unexpired coupons whose minAmount the cart subtotal reaches: a
        // subtotal of 60 excludes a coupon with minAmount 88.
        ShopServer.Route tickets = (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            long now = System.currentTimeMillis();
            boolean forPay = request.path.endsWith("usable");
            double amount = CartApi.subTotal(shop, user.cart);
            List<Shop.Coupon> list = new ArrayList<>();
            for (Shop.Coupon coupon : user.coupons) {
                if (!forPay || (!coupon.used && coupon.end >= now && amount >= coupon.minAmount)) {
                    list.add(coupon);
                }
            }
            JSONArray answer = new JSONArray();
            for (Shop.Coupon coupon : CatalogApi.page(list, request)) {
                answer.add(coupon(coupon, now));
            }
            return ShopServer.ok(answer);
        };
        server.route("/api/ticket/list", tickets);
        server.route("/api/ticket/usable", tickets);
        ShopServer.Route addTicket = (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            // The two routes share this handler and read the code from either parameter; if both
            // were given they would be joined into one code.
            String code = request.param("code") + request.param("promotionCode");
            for (Shop.Coupon coupon : user.coupons) {
                if (coupon.code.equalsIgnoreCase(code.trim())) {
                    return ShopServer.fail("60002", "该优惠券已领取");
                }
            }
            Shop.Coupon coupon = giveCoupon(shop, user, code);
            return coupon == null ? ShopServer.fail("60001", "优惠码无效")
                    : ShopServer.ok(coupon(coupon, System.currentTimeMillis()));
        };
        server.route("/api/ticket/add", addTicket);
        server.route("/api/ticket/promotion_code", addTicket);

        server.method("promotion.list", (shop, request) -> {
            Shop.User user = UserApi.user(shop, request);
            if (user == null) {
                return UserApi.expired();
            }
            long now = System.currentTimeMillis();
            JSONArray list = new JSONArray();
            for (Shop.Coupon coupon : CatalogApi.page(promotions(user, request, now), request)) {
                list.add(coupon(coupon, now));
            }
            // The gateway reply is the code-0 answer with the page of coupons added under value.
            JSONObject answer = Gateway.answer(0, "");
            answer.put("value", list);
            return answer;
        });
        server.method("promotion.count", (shop, request) -> {
            Shop.User user = UserApi.user(shop, request);
            if (user == null) {
                return UserApi.expired();
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.put("count", promotions(user, request, System.currentTimeMillis()).size());
            return answer;
        });
        server.method("promotion.exchange", (shop, request) -> {
            Shop.User user = UserApi.user(shop, request);
            if (user == null) {
                return UserApi.expired();
            }
            // Refuses a code the user already holds, compared the same way giveCoupon compares it
            // (trimmed, ignoring case).
            for (Shop.Coupon coupon : user.coupons) {
                if (coupon.code.equalsIgnoreCase(request.param("code").trim())) {
                    return Gateway.answer(60002, "该优惠券已领取");
                }
            }
            return giveCoupon(shop, user, request.param("code")) == null
                    ? Gateway.answer(60001, "优惠码无效") : Gateway.answer(0, "兑换成功");
        });
        server.method("promotion.history.clear", (shop, request) -> {
            Shop.User user = UserApi.user(shop, request);
            if (user == null) {
                return UserApi.expired();
            }
            long now = System.currentTimeMillis();
            // Removes exactly the coupons that promotions counts as history (status "0"): used
            // ones or ones whose end has passed.
            user.coupons.removeIf(coupon -> coupon.used || coupon.end < now);
            return Gateway.answer(0, "已清空");
        });

        server.route("/api/message/types", (shop, request) -> ShopServer.ok(shop.seed.getJSONArray("messageTypes")));
        server.route("/api/message/list", (shop, request) -> {
            if (shop.user(request.param("userKey")) == null) {
                return ShopServer.expired();
            }
            JSONArray messages = new JSONArray();
            long now = System.currentTimeMillis();
            // Each message is copied before createDate is set, so the seed keeps its own entries.
            // Every listing stamps the current time.
            for (Object item : shop.seed.getJSONArray("messages")) {
                JSONObject message = new JSONObject(true);
                message.putAll((JSONObject) item);
                message.put("createDate", now);
                messages.add(message);
            }
            return ShopServer.ok(CatalogApi.page(messages, request));
        });

        server.route("/api/account/balance", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            return user == null ? ShopServer.expired() : ShopServer.ok(user.balance);
        });
        server.route("/api/account/records", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            return user == null ? ShopServer.expired() : ShopServer.ok(CatalogApi.page(user.records, request));
        });
        server.route("/api/account/ucard", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            // A card needs both number and password to match a seeded card. Redeemed numbers go
            // into shop.usedCards, which all users share, so each card can be used once per Shop.
            // A redemption adds the card's amount to the balance and records it as type 1.
            for (Object item : shop.seed.getJSONArray("ucards")) {
                JSONObject card = (JSONObject) item;
                if (card.getString("number").equals(request.param("number"))
                        && card.getString("password").equals(request.param("password"))) {
                    if (shop.usedCards.contains(card.getString("number"))) {
                        return ShopServer.fail("70002", "该卡已使用");
                    }
                    shop.usedCards.add(card.getString("number"));
                    user.balance += card.getDoubleValue("amount");
                    record(user, 1, card.getDoubleValue("amount"), "U鲜卡充值");
                    return ShopServer.ok(card.getDoubleValue("amount"));
                }
            }
            return ShopServer.fail("70001", "卡号或密码错误");
        });
        server.route("/api/account/recharge_types", (shop, request) -> {
            JSONArray types = new JSONArray();
            for (Object item : shop.seed.getJSONArray("rechargeTypes")) {
                JSONObject seeded = (JSONObject) item;
                // Status is always 1. Each gift id joins the recharge type id and the product id,
                // for example "r1-42", and carries the product from shop.product with count 1.
                JSONObject type = new JSONObject(true);
                type.put("id", seeded.getString("id"));
                type.put("amount", seeded.getIntValue("amount"));
                type.put("promoCount", seeded.getIntValue("promoCount"));
                type.put("status", 1);
                JSONArray gifts = new JSONArray();
                for (Object productId : seeded.getJSONArray("giftProductIds")) {
                    JSONObject gift = new JSONObject(true);
                    long id = ((Number) productId).longValue();
                    gift.put("id", seeded.getString("id") + "-" + id);
                    gift.put("rechargeId", seeded.getString("id"));
                    gift.put("productId", id);
                    gift.put("product", shop.product(id));
                    gift.put("count", 1);
                    gift.put("status", 1);
                    gifts.add(gift);
                }
                type.put("reChargePromoList", gifts);
                types.add(type);
            }
            return ShopServer.ok(types);
        });
    }
}
