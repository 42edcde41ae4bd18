/*
 * The replacement shop server's state: the catalogue and content seeded from shop-data.json,
 * and what the requests create (users and their sessions, SMS codes, reported events).
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Shop {

    static final String SESSION_EXPIRED = "22222";

    /** A customer, created by the first login with a phone number. */
    public static final class User {
        public final long customerId;
        /** Empty for a customer of a sharing platform until he binds a phone. */
        public String phone;
        public String userKey;
        public String password = "";
        public String nickName;
        public double balance;
        public String email = "";
        public int gender;
        public String birthday = "";
        public byte[] avatar;
        public final List<String> events = new ArrayList<>();
        public final List<Long> favourites = new ArrayList<>();
        public final List<Long> footprints = new ArrayList<>();
        public final List<CartLine> cart = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<JSONObject> records = new ArrayList<>();
        public String signedDay = "";
        public int signDays;
        public int lotteryChances;
        public String deviceToken = "";

        User(long customerId, String phone) {
            this.customerId = customerId;
            this.phone = phone;
            this.nickName = phone;
        }
    }

    /** A product in a user's cart. */
    public static final class CartLine {
        public final long productId;
        public int quantity;
        public boolean selected = true;
        public String exchangeId = "";

        CartLine(long productId, int quantity) {
            this.productId = productId;
            this.quantity = quantity;
        }

        String hashCodeText() {
            return "h" + productId + exchangeId;
        }
    }

    /** A delivery address. */
    public static final class Address {
        public long id;
        public String consignee, mobileNo, phoneNo, province, city, cityZone, addressDetail, addressType;
        public int isDefault;
    }

    /** A coupon a user holds. */
    public static final class Coupon {
        public long id;
        public String code, name;
        public double amount, minAmount;
        public long start, end;
        public boolean used;
    }

    /** An order made from the settled part of a cart. */
    public static final class Order {
        public long id;
        public String orderNo;
        public long created, shipped, delivered, cancelled;
        public final List<CartLine> lines = new ArrayList<>();
        public double subTotal, shipFee, discount, couponDiscount, totalAmount, paidAmount;
        public String orderStatus = "已创建", payStatus = "未支付", payType = "线上支付";
        public String paymentCode = "", remark = "", deliveryTime = "";
        public Address address;
        public boolean evaluated;
    }

    final String baseUrl;
    final JSONObject seed;
    final Map<Long, JSONObject> products = new LinkedHashMap<>();
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> usersByKey = new LinkedHashMap<>();
    /** Customers who signed in through QQ, WeChat or Weibo, by the platform's user id. */
    final Map<String, User> usersByOpenId = new LinkedHashMap<>();
    /** The SMS gateway is outside: sent codes wait here, by phone number. */
    final Map<String, String> smsOutbox = new LinkedHashMap<>();
    /** Events reported with no logged-in user (such as the first start). */
    public final List<String> anonymousEvents = new ArrayList<>();
    private final Random random = new Random();
    private long nextCustomerId = 50001;
    long nextId = 1;
    final Map<Long, List<Integer>> stars = new LinkedHashMap<>();
    final Map<Long, Integer> grabSold = new LinkedHashMap<>();
    final List<String> usedCards = new ArrayList<>();
    /** The newest release of the app (version.get). */
    final JSONObject version = new JSONObject(true);
    /** Products taken off sale; they stay in the carts that hold them. */
    final List<Long> discontinued = new ArrayList<>();
    /** When this state was seeded: seeded times left ("seconds") count from here. */
    final long seededAt = System.currentTimeMillis();

    private Shop(String baseUrl, JSONObject seed) {
        this.baseUrl = baseUrl;
        this.seed = seed;
        for (Object item : seed.getJSONArray("products")) {
            JSONObject product = (JSONObject) item;
            products.put(product.getLong("productId"), product);
        }
        version.putAll(seed.getJSONObject("version"));
        JSONObject ratings = seed.getJSONObject("ratings");
        for (String id : ratings.keySet()) {
            stars.put(Long.valueOf(id), ratings.getJSONArray(id).toJavaList(Integer.class));
        }
    }

    static Shop seed(String baseUrl) {
        try (InputStream in = Shop.class.getResourceAsStream("shop-data.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new Shop(baseUrl, JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("shop-data.json", e);
        }
    }

    List<Integer> comments(long productId) {
        List<Integer> list = stars.get(productId);
        return list == null ? new ArrayList<Integer>() : list;
    }

    /** The entry with this id of a seeded list (such as "groups" or "videos"), or null. */
    public JSONObject seeded(String list, long id) {
        for (Object item : seed.getJSONArray(list)) {
            if (((JSONObject) item).getLongValue("id") == id) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    int grabSold(long productId) {
        Integer sold = grabSold.get(productId);
        return sold == null ? 0 : sold;
    }

    String categoryName(long id) {
        for (Object item : seed.getJSONArray("categories")) {
            JSONObject category = (JSONObject) item;
            if (category.getLongValue("id") == id) {
                return category.getString("categoryName");
            }
            for (Object sub : category.getJSONArray("second")) {
                if (((JSONObject) sub).getLongValue("id") == id) {
                    return ((JSONObject) sub).getString("categoryName");
                }
            }
        }
        return "";
    }

    /**
     * An order as submitting the user's cart with these products (one of each) leaves it:
     * created, unpaid, to be paid online, delivered to a Shanghai address.
     */
    public Order placeOrder(User user, long... productIds) {
        Order order = new Order();
        order.id = nextId++;
        order.orderNo = String.format("SO%08d", order.id);
        order.created = System.currentTimeMillis();
        for (long productId : productIds) {
            order.lines.add(new CartLine(productId, 1));
            products.get(productId).put("stock", products.get(productId).getIntValue("stock") - 1);
        }
        order.subTotal = CartApi.subTotal(this, order.lines);
        order.discount = CartApi.promotionDiscount(this, order.subTotal);
        order.shipFee = CartApi.shipFee(this, order.subTotal);
        order.totalAmount = OrderApi.round(Math.max(0, order.subTotal - order.discount + order.shipFee));
        order.address = new Address();
        order.address.consignee = user.nickName;
        order.address.mobileNo = user.phone;
        order.address.province = "上海";
        order.address.city = "上海市";
        order.address.cityZone = "浦东新区";
        order.address.addressDetail = "世纪大道100号";
        user.orders.add(0, order);
        return order;
    }

    Order order(String orderNo) {
        for (User user : usersByPhone.values()) {
            for (Order order : user.orders) {
                if (order.orderNo.equals(orderNo)) {
                    return order;
                }
            }
        }
        return null;
    }

    /** The back office is not rebuilt: a test plays it. The staff send the order out. */
    public void ship(String orderNo) {
        order(orderNo).orderStatus = "已发货";
        order(orderNo).shipped = System.currentTimeMillis();
    }

    /**
     * The back office is not rebuilt: a test plays it. The order is delivered and paid on
     * delivery where it was not paid yet, so it counts as completed.
     */
    public void deliver(String orderNo) {
        Order order = order(orderNo);
        order.orderStatus = "交易成功";
        order.payStatus = "已支付";
        order.paidAmount = order.totalAmount;
        order.delivered = System.currentTimeMillis();
        order.shipped = order.shipped == 0 ? order.delivered : order.shipped;
    }

    /** The back office is not rebuilt: a test plays it. A new release of the app; status 1 = forced. */
    public void release(int androidCode, String androidVersion, String content, int status) {
        version.put("androidCode", androidCode);
        version.put("androidVersion", androidVersion);
        version.put("title", androidVersion);
        version.put("content", content);
        version.put("status", status);
    }

    /**
     * The package of the newest release. No build of the app can be had here, so it is an archive
     * that only names the release: it has no manifest and no signature.
     */
    byte[] releasePackage() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write(version.toJSONString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** Puts a product in the user's cart, as adding it in the app would. */
    public CartLine putInCart(User user, long productId, int quantity) {
        CartLine line = new CartLine(productId, quantity);
        user.cart.add(line);
        return line;
    }

    /** Gives the user a delivery address in this district, as saving one in the app would. */
    public Address addAddress(User user, String consignee, String cityZone) {
        Address address = new Address();
        address.id = nextId++;
        address.consignee = consignee;
        address.mobileNo = user.phone;
        address.phoneNo = "";
        address.province = "上海";
        address.city = "上海市";
        address.cityZone = cityZone;
        address.addressDetail = "人民路1号";
        address.addressType = "家";
        address.isDefault = user.addresses.isEmpty() ? 1 : 0;
        user.addresses.add(address);
        return address;
    }

    /** The back office takes a product off sale. */
    public void endSale(long productId) {
        discontinued.add(productId);
    }

    /** The last SMS code sent to this phone and not used yet, or null. */
    public String smsCode(String phone) {
        return smsOutbox.get(phone);
    }

    public User userByPhone(String phone) {
        return usersByPhone.get(phone);
    }

    User user(String userKey) {
        return userKey == null ? null : usersByKey.get(userKey);
    }

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsOutbox.put(phone, code);
        return code;
    }

    /** Uses up the phone's SMS code; false when it is not the one sent. */
    boolean checkSms(String phone, String code) {
        if (code == null || !code.equals(smsOutbox.get(phone))) {
            return false;
        }
        smsOutbox.remove(phone);
        return true;
    }

    public User register(String phone) {
        User user = new User(nextCustomerId++, phone);
        usersByPhone.put(phone, user);
        return user;
    }

    /** A customer of a sharing platform: no phone until he binds one. */
    public User registerByOpenId(String openId) {
        User user = new User(nextCustomerId++, "");
        usersByOpenId.put(openId, user);
        return user;
    }

    /** The customer logs in with this phone from now on. */
    void bindPhone(User user, String phone) {
        usersByPhone.remove(user.phone);
        user.phone = phone;
        usersByPhone.put(phone, user);
    }

    /** A new session key for the user; the old one stops working. */
    public String startSession(User user) {
        if (user.userKey != null) {
            usersByKey.remove(user.userKey);
        }
        user.userKey = UUID.randomUUID().toString().replace("-", "");
        usersByKey.put(user.userKey, user);
        return user.userKey;
    }

    String image(String name) {
        return baseUrl + "/img/" + name + ".png";
    }

    String page(String path) {
        return path.startsWith("/") ? baseUrl + path : path;
    }

    /** A product as the app reads it (ProductBean). */
    JSONObject product(long id) {
        JSONObject seeded = products.get(id);
        JSONObject product = new JSONObject(true);
        product.put("productId", id);
        product.put("productName", seeded.getString("productName"));
        product.put("title", seeded.getString("productName"));
        product.put("productSubtitle", seeded.getString("productSubtitle"));
        product.put("mainImageUrl", image("product_" + id));
        double price = seeded.getDoubleValue("price");
        product.put("unitPrice", price);
        product.put("price", price);
        product.put("currentSalesPrice", price);
        product.put("listSalesPrice", seeded.getDoubleValue("listPrice"));
        product.put("stock", seeded.getIntValue("stock"));
        product.put("salesQty", seeded.getString("salesQty"));
        product.put("isOnSale", discontinued.contains(id) ? 0 : 1);
        product.put("status", 1);
        product.put("isHot", seeded.getBooleanValue("hot"));
        product.put("primaryCategoryId", seeded.getLongValue("categoryId"));
        product.put("brandName", brandName(seeded.getLongValue("brandId")));
        product.put("origin", seeded.getString("origin"));
        product.put("orgin", seeded.getString("origin"));
        product.put("netWeight", seeded.getIntValue("netWeight"));
        product.put("amountUom", seeded.getString("amountUom"));
        product.put("productDetailUrl", page("/page/product_" + id + ".html"));
        product.put("productCommentUrl", page("/page/product_" + id + "_comments.html"));
        product.put("shareUrl", page("/page/share_product_" + id + ".html"));
        JSONArray promotions = new JSONArray();
        for (Object promotion : seed.getJSONArray("promotions")) {
            JSONObject bean = new JSONObject(true);
            bean.put("promoName", ((JSONObject) promotion).getString("promoName"));
            promotions.add(bean);
        }
        product.put("promotionList", promotions);
        return product;
    }

    JSONArray products(List<Long> ids) {
        JSONArray list = new JSONArray();
        for (Long id : ids) {
            list.add(product(id));
        }
        return list;
    }

    private String brandName(long brandId) {
        for (Object category : seed.getJSONArray("categories")) {
            for (Object brand : ((JSONObject) category).getJSONArray("brands")) {
                if (((JSONObject) brand).getLongValue("id") == brandId) {
                    return ((JSONObject) brand).getString("brandName");
                }
            }
        }
        return "";
    }
}
