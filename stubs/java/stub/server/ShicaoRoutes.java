// Stand-in server: the practical VIP (shicao) endpoints of module_course's CourseApi.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashSet;
import java.util.Set;

public class ShicaoRoutes implements Routes {

    @Override
    public void register() {
        BackendServer.get("/wxpub/shicao/recommend", ShicaoRoutes::recommend);
        BackendServer.get("/wxpub/shicao/recommend_label", ShicaoRoutes::label);
        BackendServer.get("/storage/video/shicao_learn_course", ShicaoRoutes::learnRecord);
        BackendServer.post("/storage/video/shicao_learn_course", ShicaoRoutes::uploadLearnRecord);
    }

    /**
     * The VIP's courses grouped by label category, "全部" first: to choose (not yet activated) and
     * to study (activated, with the category's others as recommendations).
     */
    private static JsonObject recommend(BackendServer.Request req) {
        int vipId = req.intParam("vip_course_id", 0);
        Set<String> categories = new LinkedHashSet<>();
        categories.add("全部");
        for (JsonElement l : req.data.getAsJsonArray("shicaoLabels")) {
            categories.add(l.getAsJsonObject().get("category").getAsString());
        }
        JsonArray recommend = new JsonArray();
        JsonArray study = new JsonArray();
        for (String category : categories) {
            JsonArray labels = new JsonArray();
            for (JsonElement l : req.data.getAsJsonArray("shicaoLabels")) {
                if (category.equals("全部") || category.equals(l.getAsJsonObject().get("category").getAsString())) {
                    labels.add(l);
                }
            }
            JsonObject choose = group(category, labels);
            choose.add("course_list", courses(req, vipId, labels, 0));
            recommend.add(choose);
            JsonObject learn = group(category, labels);
            learn.add("course_list", courses(req, vipId, labels, 1));
            learn.add("recommend_list", courses(req, vipId, labels, 0));
            study.add(learn);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("shicao_vip", isVip(req, vipId) ? 1 : 0);
        answer.add("recommend", recommend);
        answer.add("study", study);
        answer.add("banner", banners(req, vipId));
        return answer;
    }

    /** The courses of one label: type 1 those still to activate, type 2 the activated ones. */
    private static JsonObject label(BackendServer.Request req) {
        int vipId = req.intParam("vip_course_id", 0);
        int labelId = req.intParam("label_id", 0);
        JsonArray labels = new JsonArray();
        for (JsonElement l : req.data.getAsJsonArray("shicaoLabels")) {
            if (l.getAsJsonObject().get("id").getAsInt() == labelId) {
                labels.add(l);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("course_list", courses(req, vipId, labels, req.intParam("type", 1) == 1 ? 0 : 1));
        answer.add("banner", banners(req, vipId));
        return answer;
    }

    /** The course last learned in this VIP, under "data" (null if none). */
    private static synchronized JsonObject learnRecord(BackendServer.Request req) {
        int vipId = req.intParam("vip_course_id", 0);
        JsonElement record = JsonNull.INSTANCE;
        for (JsonElement r : req.data.getAsJsonArray("shicaoLearnRecords")) {
            if (r.getAsJsonObject().get("vip_course_id").getAsInt() == vipId) {
                record = r;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", record);
        return answer;
    }

    /** Keeps the uploaded record as the VIP's latest one. */
    private static synchronized Object uploadLearnRecord(BackendServer.Request req) throws BackendServer.ApiError {
        JsonObject record = JsonParser.parseString(req.body).getAsJsonObject();
        if (!record.has("vip_course_id") || !record.has("course_id")) {
            throw new BackendServer.ApiError(400, "参数错误");
        }
        JsonArray records = req.data.getAsJsonArray("shicaoLearnRecords");
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).getAsJsonObject().get("vip_course_id").equals(record.get("vip_course_id"))) {
                records.remove(i);
            }
        }
        records.add(record);
        return null;
    }

    private static JsonObject group(String name, JsonArray labels) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.add("label_list", labels);
        return group;
    }

    /** The VIP's courses with one of the labels and this activated state, with their label names. */
    private static JsonArray courses(BackendServer.Request req, int vipId, JsonArray labels, int activated) {
        JsonArray result = new JsonArray();
        for (JsonElement e : req.data.getAsJsonArray("shicaoCourses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("vip_course_id").getAsInt() != vipId || c.get("activated").getAsInt() != activated) continue;
            JsonArray names = new JsonArray();
            boolean matches = false;
            for (JsonElement id : c.getAsJsonArray("label_ids")) {
                for (JsonElement l : req.data.getAsJsonArray("shicaoLabels")) {
                    if (l.getAsJsonObject().get("id").equals(id)) names.add(l.getAsJsonObject().get("name"));
                }
                for (JsonElement l : labels) {
                    matches |= l.getAsJsonObject().get("id").equals(id);
                }
            }
            if (matches) {
                JsonObject course = c.deepCopy();
                course.add("labels", names);
                result.add(course);
            }
        }
        return result;
    }

    private static boolean isVip(BackendServer.Request req, int vipId) {
        for (JsonElement e : req.data.getAsJsonArray("courseBuy")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == vipId && c.has("vip_type") && c.get("vip_type").getAsInt() == 1) return true;
        }
        return false;
    }

    private static JsonArray banners(BackendServer.Request req, int vipId) {
        JsonArray result = new JsonArray();
        for (JsonElement b : req.data.getAsJsonArray("shicaoBanners")) {
            if (b.getAsJsonObject().get("vip_course_id").getAsInt() == vipId) result.add(b);
        }
        return result;
    }
}
