/*
 * Replacement shop server: group buying (v21) on the method-name gateway. Groups and their
 * members are seeded (a customer joins on the group's web page, outside the app); the app lists
 * a customer's groups, shows a group or a group-buy activity with the time it has left and the
 * members, and quits a group that is still forming.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class GroupApi {

    private GroupApi() {
    }

    static void register(ShopServer server) {
        server.method("group.list", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            if (user == null) {
                return expired();
            }
            // 0 all the customer's groups, 1 those the customer started, 2 those joined
            int type = (int) request.longParam("optType");
            List<JSONObject> groups = new ArrayList<>();
            for (Object item : shop.seed.getJSONArray("groups")) {
                JSONObject group = (JSONObject) item;
                boolean leader = user.phone.equals(group.getString("leader"));
                if (member(group, user.phone) != null && (type == 0 || (type == 1) == leader)) {
                    groups.add(group(shop, group, user));
                }
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.put("value", CatalogApi.page(groups, request));
            return answer;
        });
        // The app sends the group's and the activity's id under an empty parameter name.
        server.method("group.info", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            JSONObject group = shop.seeded("groups", request.longParam(""));
            if (user == null) {
                return expired();
            }
            if (group == null) {
                return Gateway.answer(10010, "该团不存在");
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.putAll(group(shop, group, user));
            return answer;
        });
        server.method("group.activity.info", (shop, request) -> {
            JSONObject activity = shop.seeded("groupActivities", request.longParam(""));
            if (activity == null) {
                return Gateway.answer(10010, "该团购活动不存在");
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.putAll(activity(shop, activity));
            return answer;
        });
        server.method("group.members", (shop, request) -> {
            JSONObject group = shop.seeded("groups", request.longParam("groupId"));
            JSONObject answer = Gateway.answer(0, "");
            answer.put("value", group == null ? new JSONArray()
                    : CatalogApi.page(group.getJSONArray("members"), request));
            return answer;
        });
        server.method("group.quit", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            JSONObject group = shop.seeded("groups", request.longParam("groupId"));
            if (user == null) {
                return expired();
            }
            if (group == null) {
                return Gateway.answer(10010, "该团不存在");
            }
            JSONObject member = member(group, user.phone);
            if (member == null) {
                return Gateway.answer(10011, "您不在该团中");
            }
            if (status(shop, group) != 0) {
                return Gateway.answer(10012, "该团已不在组团中，不能退团");
            }
            group.getJSONArray("members").remove(member);
            return Gateway.answer(0, "退团成功");
        });
    }

    private static JSONObject expired() {
        return Gateway.answer(Integer.parseInt(Shop.SESSION_EXPIRED), "登录已失效，请重新登录");
    }

    private static JSONObject member(JSONObject group, String phone) {
        for (Object item : group.getJSONArray("members")) {
            if (phone.equals(((JSONObject) item).getString("mobileNo"))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** 0 forming, 1 formed (as many members as the activity asks for), 2 time is up while forming. */
    private static int status(Shop shop, JSONObject group) {
        JSONObject activity = shop.seeded("groupActivities", group.getLongValue("activityId"));
        int status = group.getIntValue("status");
        if (status == 0 && group.getJSONArray("members").size() >= activity.getIntValue("perGroupLimit")) {
            return 1;
        }
        return status == 0 && secondsLeft(shop, activity) <= 0 ? 2 : status;
    }

    private static long secondsLeft(Shop shop, JSONObject activity) {
        long end = shop.seededAt + activity.getLongValue("seconds") * 1000;
        return Math.max(0, (end - System.currentTimeMillis() + 999) / 1000);
    }

    /** A group as the customer sees it (GroupBean): role 0 for the one who started it, else 1. */
    private static JSONObject group(Shop shop, JSONObject group, Shop.User user) {
        JSONObject activity = shop.seeded("groupActivities", group.getLongValue("activityId"));
        JSONObject json = new JSONObject(true);
        long id = group.getLongValue("id");
        json.put("id", String.valueOf(id));
        json.put("activityId", activity.getLongValue("id"));
        json.put("name", activity.getString("title"));
        json.put("productIcon", shop.image("product_" + activity.getLongValue("productId")));
        json.put("perGroupLimit", activity.getString("perGroupLimit"));
        json.put("price", activity.getDoubleValue("retailPrice"));
        json.put("status", status(shop, group));
        json.put("role", user.phone.equals(group.getString("leader")) ? 0 : 1);
        json.put("url", shop.page("/page/group_" + id + ".html"));
        json.put("sharePrefix", shop.page("/page/share_group_" + id + ".html"));
        json.put("members", group.getJSONArray("members"));
        return json;
    }

    /**
     * A group-buy activity (GroupActivityBean): status 0 running, 1 over, 2 sold out (its groups
     * hold as many members as it has stock for).
     */
    private static JSONObject activity(Shop shop, JSONObject activity) {
        long id = activity.getLongValue("id");
        int joined = 0;
        for (Object item : shop.seed.getJSONArray("groups")) {
            if (((JSONObject) item).getLongValue("activityId") == id) {
                joined += ((JSONObject) item).getJSONArray("members").size();
            }
        }
        long seconds = secondsLeft(shop, activity);
        JSONObject json = new JSONObject(true);
        json.put("title", activity.getString("title"));
        json.put("subtitle", activity.getString("subtitle"));
        json.put("imgText", shop.page("/page/group_activity_" + id + ".html"));
        json.put("image", shop.image("product_" + activity.getLongValue("productId")));
        json.put("stockLimit", activity.getString("stockLimit"));
        json.put("perGroupLimit", activity.getIntValue("perGroupLimit"));
        json.put("magicPrice", activity.getDoubleValue("magicPrice"));
        json.put("retailPrice", activity.getDoubleValue("retailPrice"));
        json.put("type", activity.getIntValue("type"));
        json.put("status", seconds <= 0 ? 1 : joined >= activity.getIntValue("stockLimit") ? 2 : 0);
        json.put("seconds", seconds);
        json.put("startTime", String.valueOf(shop.seededAt));
        json.put("endTime", String.valueOf(shop.seededAt + activity.getLongValue("seconds") * 1000));
        json.put("sharePrefix", shop.page("/page/share_group_activity_" + id + ".html"));
        return json;
    }
}
