// Stand-in server: the endpoints of the course detail page (module_course ApiInterface).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class DetailRoutes implements Routes {
    private static final int PAGE_SIZE = 10;
    private static final int REFUSED = 400;

    @Override
    public void register() {
        BackendServer.get("/wxpub/api/course_detail", req -> detail(req, req.intParam("course_id", 0)));
        BackendServer.get("/wxpub/api/course_comment", DetailRoutes::comments);
        BackendServer.get("/wxpub/api/solution_service", req -> req.data.get("solutionService"));
        BackendServer.get("/wxpub/share/crack_share", DetailRoutes::crackShare);
        BackendServer.post("/wxpub/share/active", DetailRoutes::shareActive);
        BackendServer.post("/storage/video/hls", DetailRoutes::hls);
        BackendServer.post("/wxpub/integral/exchange", DetailRoutes::exchange);
        BackendServer.post("/storage/video/comment", req -> {
            int star = body(req).get("commentStar").getAsInt();
            if (star < 1 || star > 5) throw new BackendServer.ApiError(REFUSED, "评分应为1到5星");
            return null;
        });
        BackendServer.post("/wxpub/api/shopping_cart_add", req -> null);
    }

    private static JsonObject body(BackendServer.Request req) {
        return JsonParser.parseString(req.body).getAsJsonObject();
    }

    private static JsonObject detail(BackendServer.Request req, int courseId) throws BackendServer.ApiError {
        for (JsonElement e : req.data.getAsJsonArray("courseDetails")) {
            if (e.getAsJsonObject().get("id").getAsInt() == courseId) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(404, "课程不存在");
    }

    /** One page (from 1) of a course's ratings. */
    private static JsonArray comments(BackendServer.Request req) {
        int courseId = req.intParam("course_id", 0);
        int page = req.intParam("page", 1);
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : req.data.getAsJsonArray("courseComments")) {
            if (e.getAsJsonObject().get("courseId").getAsInt() == courseId) all.add(e);
        }
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) result.add(all.get(i));
        return result;
    }

    /** The user's share-to-unlock progress and the course's sharers, most invites first. */
    private static JsonObject crackShare(BackendServer.Request req) throws BackendServer.ApiError {
        JsonObject course = detail(req, req.intParam("course_id", 0));
        JsonObject status = course.getAsJsonObject("activityShareStatus");
        if (status == null) throw new BackendServer.ApiError(REFUSED, "该课程没有分享活动");
        List<JsonObject> ranks = new ArrayList<>();
        for (JsonElement e : req.data.getAsJsonArray("crackShares")) {
            if (e.getAsJsonObject().get("courseId").getAsInt() == course.get("id").getAsInt()) ranks.add(e.getAsJsonObject());
        }
        ranks.sort((a, b) -> b.get("num").getAsInt() - a.get("num").getAsInt());
        JsonArray rankArray = new JsonArray();
        ranks.forEach(rankArray::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("shareTitle", "帮我助力，免费学《" + course.get("courseName").getAsString() + "》");
        answer.addProperty("shareUrl", "http://127.0.0.1:8880/public/wxpub/page/crack_share.html?course_id=" + course.get("id").getAsInt()
                + "&user_num=" + req.data.getAsJsonObject("user").get("user_num").getAsString());
        answer.add("shareUserNum", status.get("shareUserNum"));
        answer.add("shareTargetNum", status.get("shareTargetNum"));
        answer.add("ranks", rankArray);
        return answer;
    }

    /** Claims the course once enough friends shared; it is opened from then on. */
    private static JsonObject shareActive(BackendServer.Request req) throws BackendServer.ApiError {
        JsonObject course = detail(req, body(req).get("courseId").getAsInt());
        JsonObject status = course.getAsJsonObject("activityShareStatus");
        if (status == null || status.get("shareUserNum").getAsInt() < status.get("shareTargetNum").getAsInt()) {
            throw new BackendServer.ApiError(REFUSED, "助力人数不足");
        }
        status.addProperty("isDrawCourse", 1);
        course.addProperty("isPurchased", 1);
        JsonObject answer = new JsonObject();
        answer.add("courseId", course.get("id"));
        return answer;
    }

    /**
     * The HLS address of a course video on a line, Base64-encoded twice. Lines count from 1, the
     * original address; line n > 1 is the course's domain n - 2. The key must be
     * md5(random-str + course id + video id).
     */
    private static JsonObject hls(BackendServer.Request req) throws BackendServer.ApiError {
        JsonObject body = body(req);
        String courseId = body.get("course_id").getAsString();
        String videoId = body.get("video_id").getAsString();
        String random = req.header("random-str");
        if (random == null || !md5(random + courseId + videoId).equals(req.header("key"))) {
            throw new BackendServer.ApiError(403, "签名错误");
        }
        JsonObject course = detail(req, Integer.parseInt(courseId));
        JsonObject video = null;
        for (JsonElement e : course.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(videoId)) video = e.getAsJsonObject();
        }
        if (video == null) throw new BackendServer.ApiError(404, "视频不存在");
        int line = body.get("line_id").getAsInt();
        JsonArray domains = course.getAsJsonArray("domains");
        String hls;
        if (line == 1) {
            hls = video.get("url").getAsString();
        } else if (line >= 2 && line - 2 < domains.size()) {
            hls = "http://" + domains.get(line - 2).getAsJsonObject().get("d").getAsString() + "/hls/" + courseId + "/" + videoId + ".m3u8";
        } else {
            throw new BackendServer.ApiError(404, "线路不存在");
        }
        Base64.Encoder base64 = Base64.getEncoder();
        JsonObject answer = new JsonObject();
        answer.addProperty("token", base64.encodeToString(base64.encode(hls.getBytes(StandardCharsets.UTF_8))));
        return answer;
    }

    /** Exchanges the user's points for one offer of a product, which is opened from then on. */
    private static Object exchange(BackendServer.Request req) throws BackendServer.ApiError {
        JsonObject body = body(req);
        JsonObject integral = detail(req, body.get("course_id").getAsInt()).getAsJsonObject("integralExchange");
        if (integral == null) throw new BackendServer.ApiError(REFUSED, "该商品不能积分兑换");
        if (integral.get("status").getAsInt() != 1) throw new BackendServer.ApiError(REFUSED, "已兑完");
        JsonObject offer = null;
        for (JsonElement e : integral.getAsJsonArray("exchangeInfo")) {
            if (e.getAsJsonObject().get("id").getAsInt() == body.get("exchange_id").getAsInt()) offer = e.getAsJsonObject();
        }
        if (offer == null) throw new BackendServer.ApiError(404, "兑换方式不存在");
        JsonObject user = req.data.getAsJsonObject("user");
        int balance = user.get("integral_balance").getAsInt();
        if (balance < offer.get("integral").getAsInt()) throw new BackendServer.ApiError(REFUSED, "积分不足");
        user.addProperty("integral_balance", balance - offer.get("integral").getAsInt());
        integral.addProperty("statistics", integral.get("statistics").getAsInt() + 1);
        detail(req, body.get("course_id").getAsInt()).addProperty("isPurchased", 1);
        return null;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
