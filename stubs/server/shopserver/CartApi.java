/*
 * Replacement shop server: the cart (add, list, select, quantities, remove, settle), the
 * sales-end check and the order confirmation's data (address, delivery dates).
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

final class CartApi {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private CartApi() {
    }

    static Shop.CartLine line(Shop.User user, long productId, String exchangeId) {
        for (Shop.CartLine line : user.cart) {
            if (line.productId == productId && line.exchangeId.equals(exchangeId == null ? "" : exchangeId)) {
                return line;
            }
        }
        return null;
    }

    static double price(Shop shop, Shop.CartLine line) {
        if (!line.exchangeId.isEmpty()) {
            for (Object item : shop.seed.getJSONArray("exchanges")) {
                JSONObject exchange = (JSONObject) item;
                if (exchange.getString("exchangeId").equals(line.exchangeId)) {
                    return exchange.getDoubleValue("price");
                }
            }
        }
        return shop.products.get(line.productId).getDoubleValue("price");
    }

    /** The selected lines' amount before discounts. */
    static double subTotal(Shop shop, List<Shop.CartLine> lines) {
        double total = 0;
        for (Shop.CartLine line : lines) {
            if (line.selected) {
                total += price(shop, line) * line.quantity;
            }
        }
        return Math.round(total * 100) / 100.0;
    }

    static double promotionDiscount(Shop shop, double subTotal) {
        double discount = 0;
        for (Object item : shop.seed.getJSONArray("promotions")) {
            JSONObject promotion = (JSONObject) item;
            if (subTotal >= promotion.getDoubleValue("minAmount")) {
                discount += promotion.getDoubleValue("amount");
            }
        }
        return discount;
    }

    static double shipFee(Shop shop, double subTotal) {
        JSONObject shipping = shop.seed.getJSONObject("shipping");
        return subTotal == 0 || subTotal >= shipping.getDoubleValue("freeFrom") ? 0 : shipping.getDoubleValue("fee");
    }

    /** The next seven days; the first is today, on which nothing is delivered any more. */
    static JSONArray deliveryDates() {
        JSONArray dates = new JSONArray();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            JSONObject date = new JSONObject(true);
            date.put("showDate", day.getTimeInMillis());
            date.put("week", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
            date.put("isEnabled", i == 0 ? 1 : 0);
            dates.add(date);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /** Whether goods are delivered on this day ("yyyy-MM-dd"), one of the enabled dates. */
    static boolean deliverable(String day) {
        for (Object item : deliveryDates()) {
            JSONObject date = (JSONObject) item;
            if (date.getIntValue("isEnabled") == 0 && AccountApi.day(date.getLongValue("showDate")).equals(day)) {
                return true;
            }
        }
        return false;
    }

    static JSONObject cart(Shop shop, Shop.User user) {
        JSONArray items = new JSONArray();
        int count = 0;
        for (Shop.CartLine line : user.cart) {
            JSONObject item = new JSONObject(true);
            JSONObject product = shop.product(line.productId);
            product.put("exchangeId", line.exchangeId);
            item.put("newProduct", product);
            item.put("exchangeId", line.exchangeId);
            item.put("gift", false);
            item.put("displayPrice", price(shop, line));
            item.put("hashCode", line.hashCodeText());
            item.put("quantity", line.quantity);
            item.put("selected", line.selected ? 1 : 0);
            item.put("totalPrice", Math.round(price(shop, line) * line.quantity * 100) / 100.0);
            items.add(item);
            count += line.quantity;
        }
        double subTotal = subTotal(shop, user.cart);
        double discount = promotionDiscount(shop, subTotal);
        double shipFee = shipFee(shop, subTotal);
        JSONObject dto = new JSONObject(true);
        dto.put("cartItems", items);
        dto.put("cartAmount", count);
        dto.put("subTotal", subTotal);
        dto.put("promotionDiscount", discount);
        dto.put("shipFee", shipFee);
        dto.put("totalAmount", Math.round((subTotal - discount + shipFee) * 100) / 100.0);
        dto.put("subPoint", (int) (subTotal - discount));
        JSONObject cart = new JSONObject(true);
        cart.put("cartDto", dto);
        JSONArray promotions = new JSONArray();
        for (Object item : shop.seed.getJSONArray("promotions")) {
            JSONObject seeded = (JSONObject) item;
            if (subTotal >= seeded.getDoubleValue("minAmount")) {
                JSONObject promotion = new JSONObject(true);
                promotion.put("promoName", seeded.getString("promoName"));
                promotion.put("conditionType", seeded.getString("conditionType"));
                promotion.put("amount", seeded.getDoubleValue("amount"));
                promotions.add(promotion);
            }
        }
        cart.put("cartPromotion", promotions);
        JSONArray offers = new JSONArray();
        double exchanged = 0;
        boolean exchangeable = false;
        for (Object item : shop.seed.getJSONArray("exchanges")) {
            JSONObject exchange = (JSONObject) item;
            JSONObject offer = shop.product(exchange.getLongValue("productId"));
            offer.put("exchangeId", exchange.getString("exchangeId"));
            offer.put("price", exchange.getDoubleValue("price"));
            offer.put("condition", exchange.getIntValue("condition"));
            offer.put("minAmount", exchange.getDoubleValue("condition"));
            offer.put("maxAmount", exchange.getDoubleValue("maxAmount"));
            offer.put("title", exchange.getString("title"));
            offer.put("icon", offer.getString("mainImageUrl"));
            offers.add(offer);
            exchangeable |= subTotal >= exchange.getDoubleValue("condition");
            Shop.CartLine line = line(user, exchange.getLongValue("productId"), exchange.getString("exchangeId"));
            if (line != null) {
                exchanged += price(shop, line) * line.quantity;
            }
        }
        cart.put("morePromotion", offers);
        cart.put("isExchangeble", exchangeable);
        cart.put("exchangeTotalMoney", exchanged);
        cart.put("configMessage", "满" + shop.seed.getJSONObject("shipping").getIntValue("freeFrom") + "元免运费");
        cart.put("cartDate", deliveryDates());
        cart.put("defaultAddress", AccountApi.defaultAddress(user));
        return cart;
    }

    static void register(ShopServer server) {
        server.route("/api/cart/add", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            long productId = request.longParam("productId");
            int quantity = Math.max(1, (int) request.longParam("quantity"));
            String exchangeId = request.param("exchangeId");
            JSONObject product = shop.products.get(productId);
            if (product == null || shop.discontinued.contains(productId)) {
                return ShopServer.fail("20001", "商品不存在");
            }
            Shop.CartLine line = line(user, productId, exchangeId);
            int total = quantity + (line == null ? 0 : line.quantity);
            if (total > product.getIntValue("stock")) {
                return ShopServer.fail("30001", "库存不足");
            }
            if (!exchangeId.isEmpty() && subTotal(shop, user.cart) < exchangeCondition(shop, exchangeId)) {
                return ShopServer.fail("30003", "未满足换购条件");
            }
            if (line == null) {
                line = new Shop.CartLine(productId, 0);
                line.exchangeId = exchangeId;
                user.cart.add(line);
            }
            line.quantity = total;
            return ShopServer.ok(null);
        });
        server.route("/api/cart/list", (shop, request) -> {
            if (request.param("userKey").isEmpty()) {
                // No user (logged out): an empty cart, not an expired session.
                return ShopServer.ok(cart(shop, new Shop.User(0, "")));
            }
            Shop.User user = shop.user(request.param("userKey"));
            return user == null ? ShopServer.expired() : ShopServer.ok(cart(shop, user));
        });
        server.route("/api/cart/handle", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            int type = (int) request.longParam("handleType");
            List<Shop.CartLine> listed = new ArrayList<>();
            for (String entry : request.param("productIds").split(",")) {
                String[] parts = entry.split(":");
                if (parts.length < 3) {
                    continue;
                }
                for (Shop.CartLine line : user.cart) {
                    if (line.productId == Long.parseLong(parts[0]) && line.hashCodeText().equals(parts[1])) {
                        listed.add(line);
                        if (type == 2) {
                            int quantity = Integer.parseInt(parts[2]);
                            if (quantity > shop.products.get(line.productId).getIntValue("stock")) {
                                return ShopServer.fail("30001", "库存不足");
                            }
                            line.quantity = Math.max(1, quantity);
                        }
                    }
                }
            }
            if (type == 1) {
                for (Shop.CartLine line : listed) {
                    line.selected = !line.selected;
                }
            } else if (type == 3 || type == 4) {
                // Select all: sent with the state the cart was in, part (3) or all (4) selected.
                for (Shop.CartLine line : listed) {
                    line.selected = type == 3;
                }
            }
            return ShopServer.ok(null);
        });
        server.route("/api/cart/edit", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            for (Shop.CartLine line : user.cart) {
                if (line.hashCodeText().equals(request.param("hashCode")) || line.productId == request.longParam("id")) {
                    int quantity = (int) request.longParam("qty");
                    if (quantity > shop.products.get(line.productId).getIntValue("stock")) {
                        return ShopServer.fail("30001", "库存不足");
                    }
                    if (quantity <= 0) {
                        user.cart.remove(line);
                    } else {
                        line.quantity = quantity;
                    }
                    return ShopServer.ok(null);
                }
            }
            return ShopServer.fail("30004", "购物车里没有这件商品");
        });
        server.route("/api/cart/remove", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            List<Long> ids = CatalogApi.ids(request.param("productIds"));
            for (Iterator<Shop.CartLine> it = user.cart.iterator(); it.hasNext(); ) {
                if (ids.contains(it.next().productId)) {
                    it.remove();
                }
            }
            return ShopServer.ok(null);
        });
        server.route("/api/cart/sales_end", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            JSONArray ended = new JSONArray();
            for (Shop.CartLine line : user.cart) {
                JSONObject product = shop.products.get(line.productId);
                if (line.selected && (product.getIntValue("stock") <= 0 || shop.discontinued.contains(line.productId))) {
                    JSONObject item = new JSONObject(true);
                    item.put("productId", String.valueOf(line.productId));
                    item.put("productName", product.getString("productName"));
                    item.put("mainImageUrl", shop.image("product_" + line.productId));
                    item.put("finalPrice", price(shop, line));
                    ended.add(item);
                }
            }
            return ShopServer.ok(ended);
        });
        server.route("/api/order/confirm", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            JSONObject cart = cart(shop, user);
            List<Shop.CartLine> selected = new ArrayList<>();
            JSONArray items = new JSONArray();
            for (int i = 0; i < user.cart.size(); i++) {
                if (user.cart.get(i).selected) {
                    selected.add(user.cart.get(i));
                    items.add(cart.getJSONObject("cartDto").getJSONArray("cartItems").get(i));
                }
            }
            cart.getJSONObject("cartDto").put("cartItems", items);
            long addressId = request.longParam("addressId");
            for (Shop.Address address : user.addresses) {
                if (address.id == addressId) {
                    cart.put("defaultAddress", AccountApi.address(address));
                }
            }
            return ShopServer.ok(cart);
        });
        server.route("/api/order/delivery_dates", (shop, request) -> ShopServer.ok(deliveryDates()));
    }

    static double exchangeCondition(Shop shop, String exchangeId) {
        for (Object item : shop.seed.getJSONArray("exchanges")) {
            JSONObject exchange = (JSONObject) item;
            if (exchange.getString("exchangeId").equals(exchangeId)) {
                return exchange.getDoubleValue("condition");
            }
        }
        return Double.MAX_VALUE;
    }
}
