// Stand-in server: the endpoints of lib_common's HttpCommonApi (user, profession tree).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CommonRoutes implements Routes {
    /** The code the app reads as "no phone bound". */
    static final int NO_PHONE = 1006;

    @Override
    public void register() {
        BackendServer.get("/wxpub/api/user_info", req -> req.data.get("user"));
        BackendServer.get("/wxpub/api/user_bind_phone", req -> {
            JsonElement phone = req.data.getAsJsonObject("user").get("telphone");
            if (phone == null || phone.isJsonNull() || phone.getAsString().isEmpty()) {
                throw new BackendServer.ApiError(NO_PHONE, "请先绑定手机号");
            }
            return null;
        });
        BackendServer.get("/wxpub/api/user_all_subjects", CommonRoutes::allSubjects);
        // a posted question is recorded; the answer says within how many hours it is replied to
        BackendServer.post("/wxpub/api/add_solution", req -> {
            JsonObject answer = new JsonObject();
            answer.add("duration", req.data.getAsJsonObject("solutionService").get("duration"));
            return answer;
        });
    }

    /** group name -> profession name -> its subjects; profession_id 0 = every profession. */
    private static Object allSubjects(BackendServer.Request req) {
        int professionId = req.intParam("profession_id", 0);
        JsonObject groups = new JsonObject();
        for (JsonElement e : req.data.getAsJsonArray("professions")) {
            JsonObject p = e.getAsJsonObject();
            int id = p.get("id").getAsInt();
            if (professionId != 0 && professionId != id) {
                continue;
            }
            JsonArray subjects = new JsonArray();
            for (JsonElement s : p.getAsJsonArray("subjects")) {
                JsonObject subject = s.getAsJsonObject().deepCopy();
                subject.addProperty("professionId", id);
                subjects.add(subject);
            }
            String group = p.get("group").getAsString();
            if (!groups.has(group)) {
                groups.add(group, new JsonObject());
            }
            groups.getAsJsonObject(group).add(p.get("name").getAsString(), subjects);
        }
        return groups;
    }
}
