/*
 * Replacement shop server: categories, product lists and details, search, hot sales, flash sales,
 * favourites and comments.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class CatalogApi {

    private CatalogApi() {
    }

    /** One page of a list: "page" counts from 1, "rows" per page (all when absent). */
    static <T> List<T> page(List<T> all, ShopServer.Request request) {
        int rows = (int) request.longParam("rows");
        int page = Math.max(1, (int) request.longParam("page"));
        if (rows <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (page - 1) * rows);
        return all.subList(from, Math.min(all.size(), from + rows));
    }

    /** The products of a category (top or second level) or of a brand. */
    static List<Long> productsOf(Shop shop, long id) {
        List<Long> ids = new ArrayList<>();
        for (JSONObject product : shop.products.values()) {
            long category = product.getLongValue("categoryId");
            if (category == id || category / 10 == id || product.getLongValue("brandId") == id) {
                ids.add(product.getLong("productId"));
            }
        }
        return ids;
    }

    static List<Long> hot(Shop shop) {
        List<Long> ids = new ArrayList<>();
        for (JSONObject product : shop.products.values()) {
            if (product.getBooleanValue("hot")) {
                ids.add(product.getLong("productId"));
            }
        }
        return ids;
    }

    static void register(ShopServer server) {
        server.route("/api/category/tree", (shop, request) -> {
            JSONArray categories = new JSONArray();
            for (Object item : shop.seed.getJSONArray("categories")) {
                JSONObject seeded = (JSONObject) item;
                JSONObject category = new JSONObject(true);
                category.put("id", seeded.get("id"));
                category.put("categoryName", seeded.get("categoryName"));
                JSONArray second = new JSONArray();
                for (Object sub : seeded.getJSONArray("second")) {
                    JSONObject child = new JSONObject(true);
                    child.putAll((JSONObject) sub);
                    child.put("imageUrl", shop.image("category_" + child.get("id")));
                    second.add(child);
                }
                category.put("second", second);
                JSONArray brands = new JSONArray();
                for (Object brand : seeded.getJSONArray("brands")) {
                    JSONObject copy = new JSONObject(true);
                    copy.putAll((JSONObject) brand);
                    copy.put("brandIconUrl", shop.image("brand_" + copy.get("id")));
                    brands.add(copy);
                }
                category.put("brandList", brands);
                categories.add(category);
            }
            JSONObject tree = new JSONObject(true);
            tree.put("categoryList", categories);
            tree.put("isHotList", shop.products(hot(shop)));
            return ShopServer.ok(tree);
        });
        server.route("/api/category/products", (shop, request) -> {
            List<Long> ids = productsOf(shop, request.longParam("categoryId"));
            String orderBy = request.param("orderby");
            Comparator<Long> order = null;
            if ("hot".equals(orderBy)) {
                order = Comparator.comparingLong((Long id) -> -shop.products.get(id).getLongValue("salesQty"));
            } else if ("pri".equals(orderBy)) {
                order = Comparator.comparingDouble((Long id) -> shop.products.get(id).getDoubleValue("price"));
            } else if ("pri_".equals(orderBy)) {
                order = Comparator.comparingDouble((Long id) -> -shop.products.get(id).getDoubleValue("price"));
            } else if (orderBy.isEmpty()) {
                // 最新: the products added last (the highest ids) first
                order = Comparator.comparingLong((Long id) -> -id);
            }
            if (order != null) {
                ids.sort(order);
            }
            return ShopServer.ok(shop.products(page(ids, request)));
        });
        server.route("/api/product/hot", (shop, request) -> ShopServer.ok(shop.products(hot(shop))));
        server.route("/api/product/grab", (shop, request) -> {
            JSONArray grabs = new JSONArray();
            long now = System.currentTimeMillis();
            for (Object item : shop.seed.getJSONArray("hourGrab")) {
                JSONObject seeded = (JSONObject) item;
                JSONObject grab = new JSONObject(true);
                int sold = shop.grabSold(seeded.getLong("productId"));
                int quantity = seeded.getIntValue("quantity");
                grab.put("price", seeded.getDoubleValue("price"));
                grab.put("quantity", String.valueOf(quantity));
                grab.put("balance", quantity - sold);
                grab.put("startTime", new SimpleDateFormat("HH:mm", Locale.CHINA)
                        .format(new Date(now + seeded.getLongValue("startInSeconds") * 1000)));
                grab.put("seconds", seeded.getLongValue("startInSeconds") > 0
                        ? seeded.getLongValue("startInSeconds") : seeded.getLongValue("seconds"));
                grab.put("product", shop.product(seeded.getLong("productId")));
                grabs.add(grab);
            }
            return ShopServer.ok(grabs);
        });
        server.route("/api/product/detail", (shop, request) -> {
            long id = request.longParam("productId");
            if (!shop.products.containsKey(id)) {
                return ShopServer.fail("20001", "商品不存在");
            }
            JSONObject seeded = shop.products.get(id);
            JSONObject detail = new JSONObject(true);
            JSONObject product = shop.product(id);
            Shop.User user = shop.user(request.param("userKey"));
            product.put("collect", user != null && user.favourites.contains(id) ? 1 : 0);
            product.put("promotionList", shop.seed.getJSONArray("promotions"));
            detail.put("product", product);
            List<Integer> stars = shop.comments(id);
            JSONObject rating = new JSONObject(true);
            int good = 0;
            double sum = 0;
            for (int star : stars) {
                sum += star;
                good += star >= 4 ? 1 : 0;
            }
            rating.put("totalComments", stars.size());
            rating.put("goodComment", stars.isEmpty() ? "100%" : (good * 100 / stars.size()) + "%");
            rating.put("rateStar", stars.isEmpty() ? 5 : sum / stars.size());
            rating.put("point", (int) Math.round(stars.isEmpty() ? 5 : sum / stars.size()));
            detail.put("rating", rating);
            JSONObject spec = new JSONObject(true);
            spec.put("brandName", product.getString("brandName"));
            spec.put("origin", seeded.getString("origin"));
            spec.put("categoryName", shop.categoryName(seeded.getLongValue("categoryId")));
            spec.put("shelfLife", seeded.getString("shelfLife"));
            spec.put("netWeight", String.valueOf(seeded.getIntValue("netWeight")));
            spec.put("amountUom", "g");
            detail.put("specification", spec);
            List<Long> related = productsOf(shop, seeded.getLongValue("categoryId") / 10);
            related.remove(id);
            detail.put("hotproductlist", shop.products(related));
            if (user != null) {
                user.footprints.remove(id);
                user.footprints.add(0, id);
            }
            return ShopServer.ok(detail);
        });
        server.route("/api/search/hot", (shop, request) -> {
            JSONArray words = new JSONArray();
            for (Object word : shop.seed.getJSONArray("hotSearch")) {
                JSONObject keyword = new JSONObject();
                keyword.put("keyword", word);
                words.add(keyword);
            }
            return ShopServer.ok(words);
        });
        server.route("/api/search/products", (shop, request) -> {
            String keyword = request.param("kw").trim();
            List<Long> ids = new ArrayList<>();
            for (JSONObject product : shop.products.values()) {
                if (!keyword.isEmpty() && (product.getString("productName").contains(keyword)
                        || product.getString("productSubtitle").contains(keyword))) {
                    ids.add(product.getLong("productId"));
                }
            }
            return ShopServer.ok(shop.products(page(ids, request)));
        });
        server.route("/api/product/track", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            return ShopServer.ok(shop.products(page(user == null ? new ArrayList<Long>() : user.footprints, request)));
        });
        server.route("/api/collect/add", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            for (long id : ids(request.param("productId") + "," + request.param("productIds"))) {
                if (shop.products.containsKey(id) && !user.favourites.contains(id)) {
                    user.favourites.add(id);
                }
            }
            return ShopServer.ok(null);
        });
        server.route("/api/collect/cancel", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            user.favourites.removeAll(ids(request.param("productId") + "," + request.param("productIds")));
            return ShopServer.ok(null);
        });
        server.route("/api/collect/list", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return ShopServer.expired();
            }
            JSONArray list = new JSONArray();
            for (long id : page(user.favourites, request)) {
                JSONObject item = new JSONObject(true);
                item.put("collectionProduct", shop.product(id));
                item.put("isRush", false);
                item.put("limitStock", shop.products.get(id).getIntValue("stock") <= 0);
                list.add(item);
            }
            return ShopServer.ok(list);
        });
        server.method("product.get", (shop, request) -> {
            long id = request.longParam("id");
            if (!shop.products.containsKey(id)) {
                return Gateway.answer(20001, "商品不存在");
            }
            JSONObject seeded = shop.products.get(id);
            JSONObject item = v21Product(shop, id);
            JSONArray media = new JSONArray();
            media.add(shop.image("product_" + id));
            media.add(shop.image("product_" + id + "_2"));
            item.put("mediaInfos", media);
            JSONArray tags = new JSONArray();
            tags.add(seeded.getString("origin"));
            tags.add("保质期" + seeded.getString("shelfLife"));
            item.put("descTags", tags);
            item.put("limitDown", 1);
            item.put("limitUp", Math.max(0, seeded.getIntValue("stock")));
            item.put("productFrom", "SELF");
            item.put("subtitle", seeded.getString("productSubtitle"));
            item.put("supportShoppingCart", true);
            JSONObject comment = new JSONObject(true);
            int praised = 0;
            for (int star : shop.comments(id)) {
                praised += star >= 4 ? 1 : 0;
            }
            comment.put("total", shop.comments(id).size());
            comment.put("praiseTotal", praised);
            JSONObject answer = Gateway.answer(0, "");
            answer.put("item", item);
            answer.put("comment", comment);
            return answer;
        });
        server.method("product.list", (shop, request) -> {
            JSONArray products = new JSONArray();
            for (long id : page(new ArrayList<>(shop.products.keySet()), request)) {
                products.add(v21Product(shop, id));
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.put("value", products);
            return answer;
        });
        server.method("stock.get", (shop, request) -> {
            JSONObject seeded = shop.products.get(request.longParam("id"));
            if (seeded == null) {
                return Gateway.answer(20001, "商品不存在");
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.put("stock", seeded.getIntValue("stock"));
            return answer;
        });
        server.method("promotion.product.single", (shop, request) -> {
            long id = request.longParam("id");
            JSONObject answer = Gateway.answer(0, "");
            answer.put("id", id);
            JSONArray promotions = new JSONArray();
            for (Object item : shop.seed.getJSONArray("promotions")) {
                JSONObject promotion = new JSONObject(true);
                promotion.put("tag", "满减");
                promotion.put("title", ((JSONObject) item).getString("promoName"));
                promotions.add(promotion);
            }
            for (Object item : shop.seed.getJSONArray("exchanges")) {
                if (((JSONObject) item).getLongValue("productId") == id) {
                    JSONObject promotion = new JSONObject(true);
                    promotion.put("tag", "换购");
                    promotion.put("title", ((JSONObject) item).getString("title"));
                    promotions.add(promotion);
                }
            }
            answer.put("promotions", promotions);
            answer.put("rushed", false);
            long now = System.currentTimeMillis();
            for (Object item : shop.seed.getJSONArray("hourGrab")) {
                JSONObject grab = (JSONObject) item;
                if (grab.getLongValue("productId") != id) {
                    continue;
                }
                long start = now + grab.getLongValue("startInSeconds") * 1000;
                long end = start + grab.getLongValue("seconds") * 1000;
                JSONObject rush = new JSONObject(true);
                rush.put("specialPrice", grab.getDoubleValue("price"));
                rush.put("stockLimit", String.valueOf(grab.getIntValue("quantity")));
                rush.put("currentTime", now);
                rush.put("startTime", start);
                rush.put("endTime", end);
                rush.put("stock", grab.getIntValue("quantity") - shop.grabSold(id));
                rush.put("seconds", ((now < start ? start : end) - now) / 1000);
                answer.put("rushInfo", rush);
                answer.put("rushed", now >= start);
                JSONObject limit = new JSONObject(true);
                limit.put("type", "ORDER_ITEM");
                limit.put("limit", grab.getIntValue("limit"));
                answer.put("limit", limit);
            }
            return answer;
        });
    }

    /** A product as the v21 screens read it: the id under "id" too. */
    private static JSONObject v21Product(Shop shop, long id) {
        JSONObject product = shop.product(id);
        product.put("id", id);
        return product;
    }

    /** The product ids in a list such as "1001,1002" (also "1001:2" parts: the id before ':'). */
    static List<Long> ids(String text) {
        List<Long> ids = new ArrayList<>();
        for (String part : text.split(",")) {
            String id = part.split(":")[0].trim();
            if (!id.isEmpty()) {
                ids.add(Long.parseLong(id));
            }
        }
        return ids;
    }
}
