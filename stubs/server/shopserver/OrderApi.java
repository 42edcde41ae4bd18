/*
 * Replacement shop server: pay types, submitting orders (goods and recharge), the data for paying
 * them, order lists, details, cancelling, tracking, lottery links and reviews; the v21 order
 * methods of the gateway (order.list, order.cancel, order.logistics.tracking).
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class OrderApi {

    private OrderApi() {
    }

    static Shop.Order order(Shop.User user, String idOrNo) {
        for (Shop.Order order : user.orders) {
            if (order.orderNo.equals(idOrNo) || String.valueOf(order.id).equals(idOrNo)) {
                return order;
            }
        }
        return null;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static JSONObject json(Shop shop, Shop.Order order) {
        JSONArray items = new JSONArray();
        int quantity = 0;
        for (Shop.CartLine line : order.lines) {
            JSONObject item = shop.product(line.productId);
            item.put("mainImg", item.getString("mainImageUrl"));
            item.put("price", CartApi.price(shop, line));
            item.put("quantity", line.quantity);
            item.put("orderQty", line.quantity);
            item.put("totalPrice", round(CartApi.price(shop, line) * line.quantity));
            items.add(item);
            quantity += line.quantity;
        }
        JSONObject header = new JSONObject(true);
        header.put("id", String.valueOf(order.id));
        header.put("salesOrderId", String.valueOf(order.id));
        header.put("orderNo", order.orderNo);
        header.put("orderDate", AccountApi.day(order.created));
        header.put("createdTime", time(order.created));
        header.put("orderStatus", order.orderStatus);
        header.put("payStatus", order.payStatus);
        header.put("payType", order.payType);
        header.put("remark", order.remark);
        header.put("subTotal", order.subTotal);
        header.put("shipFee", order.shipFee);
        header.put("shipFeeDiscount", 0);
        header.put("promotionDiscount", order.discount);
        header.put("couponDiscount", order.couponDiscount);
        header.put("totalAmount", order.totalAmount);
        header.put("paidAmount", order.paidAmount);
        if (order.address != null) {
            header.put("consignee", order.address.consignee);
            header.put("phoneNo", order.address.mobileNo);
            header.put("province", order.address.province);
            header.put("city", order.address.city);
            header.put("cityZone", order.address.cityZone);
            header.put("addressDetail", order.address.addressDetail);
        }
        JSONObject json = new JSONObject(true);
        json.put("soHeaderId", String.valueOf(order.id));
        json.put("orderNo", order.orderNo);
        json.put("quantity", String.valueOf(quantity));
        json.put("isEvaluate", order.evaluated);
        json.put("soHeader", header);
        json.put("soItemDtoList", items);
        json.put("items", items);
        return json;
    }

    /** Pays what the balance covers; the order is paid when nothing is left to pay. */
    static void payWithBalance(Shop.User user, Shop.Order order) {
        double due = round(order.totalAmount - order.paidAmount);
        double paid = Math.min(user.balance, due);
        if (paid <= 0) {
            return;
        }
        user.balance = round(user.balance - paid);
        order.paidAmount = round(order.paidAmount + paid);
        AccountApi.record(user, 2, paid, "订单" + order.orderNo + "余额支付");
        order.payStatus = order.paidAmount >= order.totalAmount ? "已支付" : "部分支付";
        if ("已支付".equals(order.payStatus)) {
            order.orderStatus = "等待发货";
        }
    }

    /**
     * The pay service's data for what is left to pay on the order, by channel: Alipay "16",
     * WeChat "17", UnionPay "18".
     */
    static String payData(Shop.Order order, String channel) {
        double due = round(order.totalAmount - order.paidAmount);
        String payData = "";
        // For each channel the pay data is built from the order number alone. The Alipay string
        // has no sign. The WeChat prepay id is "wx" plus the order number, and no sign is added.
        // The UnionPay tn is "TN" plus the order number. Real Alipay, WeChat Pay and UnionPay
        // payments need values that those services issue or sign themselves.
        if (due > 0 && "16".equals(channel)) {
            payData = "out_trade_no=\"" + order.orderNo + "\"&total_fee=\"" + due + "\"&subject=\"订单" + order.orderNo + "\"";
        } else if (due > 0 && "17".equals(channel)) {
            JSONObject api = new JSONObject(true);
            api.put("prepayid", "wx" + order.orderNo);
            api.put("package", "Sign=WXPay");
            api.put("noncestr", order.orderNo);
            api.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            JSONObject wx = new JSONObject(true);
            wx.put("app_Api", api);
            payData = wx.toJSONString();
        } else if (due > 0 && "18".equals(channel)) {
            JSONObject tn = new JSONObject();
            tn.put("tn", "TN" + order.orderNo);
            payData = tn.toJSONString();
        }
        return payData;
    }

    static void register(ShopServer server) {
        registerGateway(server);
        server.route("/api/pay/types", (shop, request) -> {
            JSONArray types = new JSONArray();
            for (Object item : shop.seed.getJSONArray("payTypes")) {
                JSONObject type = new JSONObject(true);
                type.putAll((JSONObject) item);
                if ("ONLINE_PAY".equals(request.param("paymentType")) && !"ONLINE_PAY".equals(type.getString("paymentType"))) {
                    continue;
                }
                type.put("paymentIcoPath", shop.image("pay_" + type.getString("paymentNo")));
                types.add(type);
            }
            return ShopServer.ok(types);
        });
        server.route("/api/order/submit", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            Shop.Order order = new Shop.Order();
            order.id = shop.nextId++;
            order.orderNo = String.format("SO%08d", order.id);
            order.created = System.currentTimeMillis();
            order.remark = request.param("remark");
            order.deliveryTime = request.param("deliveryTime");
            order.paymentCode = request.param("paymentCode");
            if ("2".equals(request.param("orderClass"))) {
                JSONObject type = null;
                for (Object item : shop.seed.getJSONArray("rechargeTypes")) {
                    if (((JSONObject) item).getString("id").equals(request.param("reChargeConfigId"))) {
                        type = (JSONObject) item;
                    }
                }
                if (type == null) {
                    return ShopServer.fail("80001", "充值金额不存在");
                }
                // the gifts are promo ids "<type id>-<product id>" of this type, promoCount of them
                List<Long> gifts = type.getJSONArray("giftProductIds").toJavaList(Long.class);
                for (String promoId : request.param("reChargePomoIds").split(",")) {
                    String[] parts = promoId.trim().split("-");
                    long productId = parts.length == 2 && parts[0].equals(type.getString("id"))
                            && parts[1].matches("\\d+") ? Long.parseLong(parts[1]) : 0;
                    if (!gifts.contains(productId) || order.lines.stream().anyMatch(line -> line.productId == productId)) {
                        return ShopServer.fail("80011", "赠品不存在");
                    }
                    Shop.CartLine gift = new Shop.CartLine(productId, 1);
                    gift.exchangeId = "recharge";
                    order.lines.add(gift);
                }
                if (order.lines.size() != type.getIntValue("promoCount")) {
                    return ShopServer.fail("80012", "请选择" + type.getIntValue("promoCount") + "件赠品");
                }
                order.subTotal = type.getDoubleValue("amount");
            } else {
                Shop.Address address = null;
                for (Shop.Address candidate : user.addresses) {
                    if (candidate.id == request.longParam("addressId")) {
                        address = candidate;
                    }
                }
                if (address == null) {
                    return ShopServer.fail("80002", "请选择收货地址");
                }
                if (!CartApi.deliverable(order.deliveryTime)) {
                    return ShopServer.fail("80011", "当前日期不能发货");
                }
                order.address = address;
                for (Iterator<Shop.CartLine> it = user.cart.iterator(); it.hasNext(); ) {
                    Shop.CartLine line = it.next();
                    if (line.selected) {
                        if (shop.products.get(line.productId).getIntValue("stock") < line.quantity) {
                            return ShopServer.fail("80003", "商品库存不足或已下架");
                        }
                        order.lines.add(line);
                    }
                }
                if (order.lines.isEmpty()) {
                    return ShopServer.fail("80004", "请选择要购买的商品");
                }
                user.cart.removeAll(order.lines);
                order.subTotal = CartApi.subTotal(shop, order.lines);
                order.discount = CartApi.promotionDiscount(shop, order.subTotal);
                order.shipFee = CartApi.shipFee(shop, order.subTotal);
                for (Shop.Coupon coupon : user.coupons) {
                    if (!request.param("promoCodeId").isEmpty() && coupon.id == request.longParam("promoCodeId")
                            && !coupon.used && order.subTotal >= coupon.minAmount) {
                        coupon.used = true;
                        order.couponDiscount = coupon.amount;
                    }
                }
                for (Shop.CartLine line : order.lines) {
                    JSONObject product = shop.products.get(line.productId);
                    product.put("stock", product.getIntValue("stock") - line.quantity);
                    product.put("salesQty", product.getIntValue("salesQty") + line.quantity);
                }
                if ("0".equals(order.paymentCode)) {
                    order.payType = "货到付款";
                }
            }
            order.totalAmount = round(Math.max(0, order.subTotal - order.discount - order.couponDiscount + order.shipFee));
            user.orders.add(0, order);
            if ("1".equals(request.param("isChargePay"))) {
                payWithBalance(user, order);
            }
            JSONObject data = json(shop, order);
            data.put("payResponseData", payData(order, request.param("paychannel")));
            return ShopServer.ok(data);
        });
        server.route("/api/pay/info", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            Shop.Order order = order(user, request.param("orderNo"));
            if (order == null) {
                return ShopServer.fail("80005", "订单不存在");
            }
            if ("已支付".equals(order.payStatus) || "已取消".equals(order.orderStatus)) {
                return ShopServer.fail("80006", "订单无需支付");
            }
            if ("1".equals(request.param("isChargePay"))) {
                payWithBalance(user, order);
            }
            String channel = request.param("paychannel");
            if ("0".equals(channel)) {
                // Cash on delivery: the order goes out and is paid when it arrives.
                order.payType = "货到付款";
                order.orderStatus = "等待发货";
            }
            JSONObject data = json(shop, order);
            data.put("payResponseData", payData(order, channel));
            return ShopServer.ok(data);
        });
        server.route("/api/order/list", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            List<Shop.Order> orders = new ArrayList<>();
            for (Shop.Order order : user.orders) {
                String flag = request.param("q.statusFlag");
                if (flag.isEmpty() || flag.equals("0") && "待支付".equals(statusValue(order))
                        || flag.equals("1") && "等待发货".equals(order.orderStatus)) {
                    orders.add(order);
                }
            }
            JSONArray list = new JSONArray();
            for (Shop.Order order : CatalogApi.page(orders, request)) {
                list.add(json(shop, order));
            }
            return ShopServer.ok(list);
        });
        server.route("/api/order/detail", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            Shop.Order order = order(user, request.param("id"));
            return order == null ? ShopServer.fail("80005", "订单不存在") : ShopServer.ok(json(shop, order));
        });
        server.route("/api/order/cancel", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            Shop.Order order = order(user, request.param("id"));
            if (order == null) {
                return ShopServer.fail("80005", "订单不存在");
            }
            return cancel(shop, order) ? ShopServer.ok(null) : ShopServer.fail("80007", "订单当前状态不能取消");
        });
        server.route("/api/order/track", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            Shop.Order order = order(user, request.param("soId"));
            if (order == null) {
                return ShopServer.fail("80005", "订单不存在");
            }
            JSONArray infos = new JSONArray();
            for (Object[] event : events(order)) {
                JSONObject info = new JSONObject(true);
                info.put("createdTime", time((Long) event[0]));
                info.put("eventName", event[1]);
                infos.add(info);
            }
            JSONObject ship = new JSONObject(true);
            ship.put("soHeaderTrackinfos", infos);
            JSONObject track = new JSONObject(true);
            track.put("shipDto", ship);
            JSONObject data = json(shop, order);
            data.getJSONObject("soHeader").put("shipmentOrderList", new JSONArray(Collections.<Object>singletonList(track)));
            return ShopServer.ok(data);
        });
        server.route("/api/order/lottery", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            JSONObject lottery = new JSONObject();
            lottery.put("lotteryUrl", shop.page("/page/lottery.html?customer=" + user.customerId));
            return ShopServer.ok(lottery);
        });
        server.route("/api/product/comment", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            Shop.Order order = order(user, request.param("soId"));
            if (order == null || !"交易成功".equals(order.orderStatus)) {
                return ShopServer.fail("80008", "订单完成后才能评价");
            }
            if (order.evaluated) {
                return ShopServer.fail("80009", "订单已评价");
            }
            if (request.param("commentContent").trim().isEmpty()) {
                return ShopServer.fail("80010", "请填写评价内容");
            }
            order.evaluated = true;
            int star = (int) request.longParam("productStar");
            for (Shop.CartLine line : order.lines) {
                List<Integer> list = shop.stars.get(line.productId);
                if (list == null) {
                    list = new ArrayList<>();
                    shop.stars.put(line.productId, list);
                }
                list.add(star);
            }
            return ShopServer.ok("评价成功");
        });
    }

    static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
    }

    /** What happened to the order, newest first: {time, name}. */
    static List<Object[]> events(Shop.Order order) {
        List<Object[]> events = new ArrayList<>();
        events.add(new Object[] {order.created, "订单已提交"});
        if (!"未支付".equals(order.payStatus)) {
            events.add(new Object[] {order.created, "订单已支付"});
        }
        if (order.shipped > 0) {
            events.add(new Object[] {order.shipped, "商品已出库，配送中"});
        }
        if (order.delivered > 0) {
            events.add(new Object[] {order.delivered, "订单已签收"});
        }
        if (order.cancelled > 0) {
            events.add(new Object[] {order.cancelled, "订单已取消"});
        }
        Collections.reverse(events);
        return events;
    }

    /** Only an order that is created and not paid at all can be cancelled; its goods go back to stock. */
    static boolean cancel(Shop shop, Shop.Order order) {
        if (!"已创建".equals(order.orderStatus) || !"未支付".equals(order.payStatus)) {
            return false;
        }
        order.orderStatus = "已取消";
        order.cancelled = System.currentTimeMillis();
        for (Shop.CartLine line : order.lines) {
            JSONObject product = shop.products.get(line.productId);
            if (product != null && !"recharge".equals(line.exchangeId)) {
                product.put("stock", product.getIntValue("stock") + line.quantity);
            }
        }
        return true;
    }

    /** The status tab (v21) an order is listed under. */
    static String statusValue(Shop.Order order) {
        if ("已取消".equals(order.orderStatus)) {
            return "已取消";
        } else if ("交易成功".equals(order.orderStatus)) {
            return "已完成";
        } else if ("已创建".equals(order.orderStatus) && "线上支付".equals(order.payType)
                && !"已支付".equals(order.payStatus)) {
            return "待支付";
        }
        return "配送中";
    }

    /** An order as the v21 list reads it (OrderBeanInfoV21). */
    static JSONObject v21(Shop shop, Shop.Order order) {
        JSONArray items = new JSONArray();
        int count = 0;
        for (Shop.CartLine line : order.lines) {
            JSONObject item = new JSONObject(true);
            item.put("icon", shop.image("product_" + line.productId));
            item.put("itemTitle", shop.products.get(line.productId).getString("productName"));
            items.add(item);
            count += line.quantity;
        }
        boolean online = "线上支付".equals(order.payType) && !"已取消".equals(order.orderStatus);
        JSONObject json = new JSONObject(true);
        json.put("saleNo", order.orderNo);
        json.put("orderTime", order.created);
        json.put("statusValue", statusValue(order));
        json.put("orderCategory", "普通订单");
        json.put("items", items);
        json.put("productCount", count);
        json.put("shipmentCount", order.shipped > 0 ? 1 : 0);
        json.put("payType", order.payType);
        json.put("totalAmount", order.totalAmount);
        json.put("paidAmount", order.paidAmount);
        json.put("waitPaidAmount", round(order.totalAmount - order.paidAmount));
        json.put("payActionCode", !online ? "" : "未支付".equals(order.payStatus) && "已创建".equals(order.orderStatus)
                ? "CanPay" : "部分支付".equals(order.payStatus) ? "PartialPay" : "");
        json.put("cancelActionCode", "已创建".equals(order.orderStatus) && "未支付".equals(order.payStatus) ? "CanCancel" : "");
        return json;
    }

    /** The v21 order methods of the gateway: the caller's order by its sale number. */
    static void registerGateway(ShopServer server) {
        server.method("order.list", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return Gateway.answer(Integer.parseInt(Shop.SESSION_EXPIRED), "登录已失效，请重新登录");
            }
            List<Shop.Order> orders = new ArrayList<>();
            for (Shop.Order order : user.orders) {
                if ("全部".equals(request.param("statusValue")) || statusValue(order).equals(request.param("statusValue"))) {
                    orders.add(order);
                }
            }
            JSONArray list = new JSONArray();
            for (Shop.Order order : CatalogApi.page(orders, request)) {
                list.add(v21(shop, order));
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.put("orders", list);
            return answer;
        });
        server.method("order.cancel", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return Gateway.answer(Integer.parseInt(Shop.SESSION_EXPIRED), "登录已失效，请重新登录");
            }
            Shop.Order order = order(user, request.param("sale_no"));
            if (order == null) {
                return Gateway.answer(80005, "订单不存在");
            }
            return cancel(shop, order) ? Gateway.answer(0, "订单已取消") : Gateway.answer(80007, "订单当前状态不能取消");
        });
        server.method("order.logistics.tracking", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return Gateway.answer(Integer.parseInt(Shop.SESSION_EXPIRED), "登录已失效，请重新登录");
            }
            Shop.Order order = order(user, request.param("sale_no"));
            if (order == null) {
                return Gateway.answer(80005, "订单不存在");
            }
            JSONArray steps = new JSONArray();
            for (Object[] event : events(order)) {
                JSONObject step = new JSONObject(true);
                step.put("details", event[1]);
                step.put("time", event[0]);
                steps.add(step);
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.put("value", steps);
            return answer;
        });
    }
}
