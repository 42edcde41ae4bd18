/*
 * Replacement shop server: the video guide (v14) on the method-name gateway. Videos, their tags,
 * products, barrages and comments are seeded; watching counts a view, and a comment or reply is
 * stored and listed (with a time in the video it also becomes a barrage).
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class VideoApi {

    private VideoApi() {
    }

    static void register(ShopServer server) {
        // tagIds "1:3": the videos with any of these tags; none: every video
        server.method("video.list", (shop, request) -> {
            List<String> tagIds = Arrays.asList(request.param("tagIds").split(":"));
            List<JSONObject> videos = new ArrayList<>();
            for (Object item : shop.seed.getJSONArray("videos")) {
                JSONObject video = (JSONObject) item;
                boolean tagged = request.param("tagIds").isEmpty();
                for (Object tagId : video.getJSONArray("tagIds")) {
                    tagged |= tagIds.contains(String.valueOf(tagId));
                }
                if (tagged) {
                    videos.add(video(shop, video));
                }
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.put("value", CatalogApi.page(videos, request));
            return answer;
        });
        server.method("video.screen", (shop, request) -> {
            JSONObject answer = Gateway.answer(0, "");
            answer.put("value", shop.seed.getJSONArray("videoTags"));
            return answer;
        });
        server.method("video.detail", (shop, request) -> {
            JSONObject video = shop.seeded("videos", request.longParam("id"));
            if (video == null) {
                return Gateway.answer(10020, "视频不存在");
            }
            video.put("browseCount", video.getIntValue("browseCount") + 1);
            JSONObject answer = Gateway.answer(0, "");
            answer.put("video", video(shop, video));
            answer.put("products", shop.products(video.getJSONArray("productIds").toJavaList(Long.class)));
            answer.put("barrages", video.getJSONArray("barrages"));
            return answer;
        });
        server.method("video.comment.list", (shop, request) -> {
            JSONObject video = shop.seeded("videos", request.longParam("videoId"));
            List<JSONObject> comments = new ArrayList<>();
            if (video != null) {
                JSONArray seeded = video.getJSONArray("comments");
                for (int i = seeded.size() - 1; i >= 0; i--) {
                    comments.add(comment(shop, video, i));
                }
            }
            JSONObject answer = Gateway.answer(0, "");
            answer.put("value", CatalogApi.page(comments, request));
            return answer;
        });
        server.method("video.reply", (shop, request) -> {
            Shop.User user = shop.user(request.param("userKey"));
            JSONObject video = shop.seeded("videos", request.longParam("videoId"));
            String content = request.param("content").trim();
            if (user == null) {
                return Gateway.answer(Integer.parseInt(Shop.SESSION_EXPIRED), "登录已失效，请重新登录");
            }
            if (video == null) {
                return Gateway.answer(10020, "视频不存在");
            }
            if (content.isEmpty() || content.length() > 200) {
                return Gateway.answer(10021, "评论内容为1到200字");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("customerId", String.valueOf(user.customerId));
            comment.put("nickName", user.nickName);
            comment.put("content", content);
            comment.put("createTime", System.currentTimeMillis());
            if (!request.param("commentId").isEmpty()) {
                JSONArray comments = video.getJSONArray("comments");
                int index = (int) request.longParam("commentId") - 1;
                if (index < 0 || index >= comments.size()) {
                    return Gateway.answer(10022, "评论不存在");
                }
                comment.put("replyId", request.param("commentId"));
                comment.put("replyCustomerId", request.param("replyCustomerId"));
                comment.put("replyDisplayName", comments.getJSONObject(index).getString("nickName"));
            }
            video.getJSONArray("comments").add(comment);
            if (!request.param("barrageTime").isEmpty()) {
                JSONObject barrage = new JSONObject(true);
                barrage.put("barrageTime", request.longParam("barrageTime"));
                barrage.put("content", content);
                video.getJSONArray("barrages").add(barrage);
            }
            return Gateway.answer(0, "评论成功");
        });
    }

    /** A video as a card and the detail's head show it (VideoGuideBean); no address: not out yet. */
    private static JSONObject video(Shop shop, JSONObject video) {
        long id = video.getLongValue("id");
        JSONArray tags = new JSONArray();
        for (Object tag : shop.seed.getJSONArray("videoTags")) {
            if (video.getJSONArray("tagIds").contains(((JSONObject) tag).getInteger("id"))) {
                tags.add(tag);
            }
        }
        JSONObject json = new JSONObject(true);
        json.put("id", String.valueOf(id));
        json.put("title", video.getString("title"));
        json.put("subTitle", video.getString("subTitle"));
        json.put("preview", shop.image("video_" + id));
        if (video.containsKey("videoUrl")) {
            json.put("videoUrl", shop.page(video.getString("videoUrl")));
        }
        json.put("imageTextUrl", shop.page("/page/video_" + id + "_text.html"));
        json.put("videoShareUrl", shop.page("/page/share_video_" + id + ".html"));
        json.put("imageShareUrl", shop.image("video_" + id));
        json.put("timesWatched", video.getIntValue("browseCount"));
        json.put("timesComment", video.getJSONArray("comments").size());
        json.put("tags", tags);
        return json;
    }

    /** The index-th comment of the video (VideoCommentBean); its id is its place in the list, from 1. */
    private static JSONObject comment(Shop shop, JSONObject video, int index) {
        JSONObject seeded = video.getJSONArray("comments").getJSONObject(index);
        JSONObject json = new JSONObject(true);
        json.put("id", String.valueOf(index + 1));
        json.put("videoId", video.getString("id"));
        json.put("customerId", seeded.getString("customerId"));
        json.put("displayName", seeded.getString("nickName"));
        json.put("content", seeded.getString("content"));
        json.put("createTime", seeded.containsKey("createTime") ? seeded.getLongValue("createTime") : shop.seededAt);
        json.put("approval", "0");
        json.put("commentStatus", 0);
        json.put("isPraise", 0);
        json.put("replyCustomerId", seeded.getString("replyCustomerId"));
        json.put("replyDisplayName", seeded.getString("replyDisplayName"));
        json.put("replyId", seeded.getString("replyId"));
        return json;
    }
}
