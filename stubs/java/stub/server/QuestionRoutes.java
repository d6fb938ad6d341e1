// Stand-in server: the endpoints of module_question's QuestionApi (question home page).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class QuestionRoutes implements Routes {
    @Override
    public void register() {
        BackendServer.get("/wxpub/api/question_banner", req -> {
            JsonObject profession = professionOf(req.data, req.intParam("subject_id", 0));
            int professionId = profession == null ? 0 : profession.get("id").getAsInt();
            return filter(req.data.getAsJsonArray("questionBanners"), "profession_id", professionId);
        });
        BackendServer.get("/wxpub/api/question_menu", QuestionRoutes::menus);
        BackendServer.get("/wxpub/api/question_live_recommend", req -> {
            int subjectId = req.intParam("subject_id", 0);
            JsonArray lives = filter(req.data.getAsJsonArray("questionLives"), "subject_id", subjectId);
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement live : lives) {
                live.getAsJsonObject().addProperty("current_time", now);
            }
            JsonObject answer = new JsonObject();
            answer.add("lives", lives);
            answer.add("recommend", filter(req.data.getAsJsonArray("questionRecommends"), "subject_id", subjectId));
            return answer;
        });
        BackendServer.get("/wxpub/api/integral_banner", req -> req.data.get("integralBanners"));
    }

    /** The subject's menus; menu1 entries carry the subject's name. A subject without a bank has empty menus. */
    private static Object menus(BackendServer.Request req) {
        int subjectId = req.intParam("subject_id", 0);
        JsonObject answer = new JsonObject();
        answer.add("menu1", new JsonArray());
        answer.add("menu2", new JsonArray());
        for (JsonElement e : req.data.getAsJsonArray("questionMenus")) {
            JsonObject menus = e.getAsJsonObject();
            if (menus.get("subjectId").getAsInt() == subjectId) {
                answer.add("menu1", menus.getAsJsonArray("menu1").deepCopy());
                answer.add("menu2", menus.getAsJsonArray("menu2").deepCopy());
            }
        }
        String subjectName = subjectName(req.data, subjectId);
        for (JsonElement item : answer.getAsJsonArray("menu1")) {
            item.getAsJsonObject().addProperty("subjectName", subjectName);
        }
        return answer;
    }

    private static JsonObject professionOf(JsonObject data, int subjectId) {
        for (JsonElement p : data.getAsJsonArray("professions")) {
            for (JsonElement s : p.getAsJsonObject().getAsJsonArray("subjects")) {
                if (s.getAsJsonObject().get("id").getAsInt() == subjectId) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String subjectName(JsonObject data, int subjectId) {
        for (JsonElement p : data.getAsJsonArray("professions")) {
            for (JsonElement s : p.getAsJsonObject().getAsJsonArray("subjects")) {
                if (s.getAsJsonObject().get("id").getAsInt() == subjectId) {
                    return s.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "";
    }

    /** Copies of the entries whose key holds the value. */
    private static JsonArray filter(JsonArray all, String key, int value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }
}
