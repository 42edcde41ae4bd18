/*
 * Replacement shop server: the home page's requests (banners, icons, activities, sections).
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class HomeApi {

    private HomeApi() {
    }

    static void register(ShopServer server) {
        server.route("/api/home/ads", (shop, request) -> ShopServer.ok(
                links(shop, "banners", "banner", "bannerAndUrl")));
        server.route("/api/home/icons", (shop, request) -> ShopServer.ok(
                links(shop, "icons", "icon", "iconAndUrl")));
        server.route("/api/home/activities", (shop, request) -> ShopServer.ok(
                links(shop, "activities", "activity", "activityAndUrl")));
        server.route("/api/home/sections", (shop, request) -> {
            JSONArray sections = new JSONArray();
            int index = 0;
            for (Object item : shop.seed.getJSONArray("sections")) {
                JSONObject seeded = (JSONObject) item;
                JSONObject section = new JSONObject(true);
                section.put("categoryName", seeded.getString("categoryName"));
                section.put("categoryImgUrl", shop.image("section_" + index++));
                section.put("products", shop.products(seeded.getJSONArray("productIds").toJavaList(Long.class)));
                sections.add(section);
            }
            return ShopServer.ok(sections);
        });
    }

    /** The seeded links with their image, and web addresses on this server. */
    private static JSONArray links(Shop shop, String name, String imagePrefix, String urlField) {
        JSONArray links = new JSONArray();
        int index = 0;
        for (Object item : shop.seed.getJSONArray(name)) {
            JSONObject link = new JSONObject(true);
            link.putAll((JSONObject) item);
            link.put("imgUrl", shop.image(imagePrefix + "_" + index++));
            if ("1".equals(link.getString("urlType"))) {
                link.put(urlField, shop.page(link.getString(urlField)));
            }
            links.add(link);
        }
        return links;
    }
}
