// Stand-in server: the endpoints of module_course's CourseApi (the user's courses).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class CourseRoutes implements Routes {

    @Override
    public void register() {
        BackendServer.get("/wxpub/api/user_course", req -> courses(req, 0));
        BackendServer.get("/wxpub/api/user_profession_course", req -> courses(req, req.intParam("profession_id", 0)));
    }

    /** The bought and recommended courses of a profession (0 = all) and its practical VIP entrance. */
    private static JsonObject courses(BackendServer.Request req, int professionId) {
        JsonObject answer = new JsonObject();
        answer.add("buy", ofProfession(req.data.getAsJsonArray("courseBuy"), professionId));
        answer.add("recommend", ofProfession(req.data.getAsJsonArray("courseRecommend"), professionId));
        JsonArray entrances = ofProfession(req.data.getAsJsonArray("courseVipEntrance"), professionId);
        answer.add("vip_entrance", professionId == 0 || entrances.size() == 0 ? JsonNull.INSTANCE : entrances.get(0));
        for (JsonElement p : req.data.getAsJsonArray("professions")) {
            if (p.getAsJsonObject().get("id").getAsInt() == professionId) {
                answer.add("profession_name", p.getAsJsonObject().get("name"));
            }
        }
        return answer;
    }

    private static JsonArray ofProfession(JsonArray items, int professionId) {
        JsonArray result = new JsonArray();
        for (JsonElement e : items) {
            if (professionId == 0 || e.getAsJsonObject().get("profession_id").getAsInt() == professionId) {
                result.add(e);
            }
        }
        return result;
    }
}
