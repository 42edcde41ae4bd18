/*
 * Replacement shop server: the method-name gateway of the v14 / v21 screens (ApiRequest). The
 * answer is one object: an int "code" (0 success, 22222 for an unknown user key), "msg" and the
 * method's own fields. Several methods joined by "," answer as a list in "value", each method
 * reading its parameters with its prefix "0_", "1_", ...
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Gateway {

    private Gateway() {
    }

    static JSONObject answer(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    static void register(ShopServer server) {
        server.route("/gateway", (shop, request) -> {
            String[] names = request.param("method").split(",");
            if (names.length == 1) {
                return call(server, shop, names[0], request);
            }
            JSONArray results = new JSONArray();
            for (int i = 0; i < names.length; i++) {
                Map<String, String> params = new LinkedHashMap<>(request.params);
                String prefix = i + "_";
                for (Map.Entry<String, String> param : request.params.entrySet()) {
                    if (param.getKey().startsWith(prefix)) {
                        params.put(param.getKey().substring(prefix.length()), param.getValue());
                    }
                }
                results.add(call(server, shop, names[i], new ShopServer.Request(request.path, params)));
            }
            JSONObject answer = answer(0, "");
            answer.put("value", results);
            return answer;
        });
        server.method("common.sms", (shop, request) -> {
            String phone = request.param("mobileNo");
            if (!UserApi.isMobile(phone)) {
                return answer(10002, "手机号码格式不正确");
            }
            shop.sendSms(phone);
            return answer(0, "验证码已发送");
        });
        server.method("member.login", (shop, request) -> {
            String name = request.param("userName");
            for (Shop.User user : shop.usersByPhone.values()) {
                if ((name.equals(user.phone) || name.equalsIgnoreCase(user.email))
                        && !user.password.isEmpty() && user.password.equals(request.param("password"))) {
                    return UserApi.login(shop, user, "登录成功");
                }
            }
            return answer(10003, "用户名或密码错误");
        });
        server.method("hybrid.get", (shop, request) -> {
            JSONObject answer = answer(0, "");
            JSONArray channels = new JSONArray();
            for (Object item : shop.seed.getJSONArray("hybrid")) {
                JSONObject channel = new JSONObject(true);
                channel.putAll((JSONObject) item);
                channel.put("zipUrl", shop.page("/download/" + channel.getString("channel") + ".zip"));
                channels.add(channel);
            }
            answer.put("channel", "android");
            answer.put("maplist", channels);
            return answer;
        });
        // The newest release under the names VersionBean reads; its package is on this server.
        server.method("version.get", (shop, request) -> {
            JSONObject answer = answer(0, "");
            answer.put("platform", shop.version.getString("platform"));
            answer.put("title", shop.version.getString("title"));
            answer.put("content", shop.version.getString("content"));
            answer.put("version", shop.version.getString("androidVersion"));
            answer.put("versionCode", shop.version.getIntValue("androidCode"));
            answer.put("status", shop.version.getIntValue("status"));
            answer.put("versionUrl", shop.page("/download/app.apk"));
            answer.put("url", shop.page("/download/app.apk"));
            return answer;
        });
    }

    private static Object call(ShopServer server, Shop shop, String name, ShopServer.Request request) {
        ShopServer.Route route = server.method(name);
        return route == null ? answer(404, "no such method: " + name) : route.answer(shop, request);
    }
}
