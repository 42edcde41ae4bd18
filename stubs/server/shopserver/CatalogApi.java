/*
 * Replacement shop server: categories, product lists and details, search, hot sales, flash sales,
 * favourites and comments.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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
                grab.put("startTime", String.valueOf(now + seeded.getLongValue("startInSeconds") * 1000));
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
            spec.put("netWeight", seeded.getIntValue("netWeight") + "g");
            spec.put("amountUom", seeded.getString("amountUom"));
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
