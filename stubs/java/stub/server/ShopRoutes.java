// Stand-in server: the endpoints of module_shop's ShopApi (shop home, orders).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ShopRoutes implements Routes {
    /** The code of an order that does not exist (any more). */
    static final int NO_ORDER = 4004;

    @Override
    public void register() {
        BackendServer.get("/wxpub/shop/index", ShopRoutes::home);
        BackendServer.get("/wxpub/shop/order_list", req -> req.data.get("orders"));
        BackendServer.post("/wxpub/shop/del_order", ShopRoutes::delOrder);
    }

    /** The home: each column gets its profession's courses, each recommend block its listed courses. */
    private static Object home(BackendServer.Request req) {
        JsonObject home = req.data.getAsJsonObject("shopHome").deepCopy();
        JsonArray courses = req.data.getAsJsonArray("shopCourses");
        for (JsonElement e : home.getAsJsonArray("column")) {
            JsonObject column = e.getAsJsonObject();
            JsonArray own = new JsonArray();
            for (JsonElement c : courses) {
                if (c.getAsJsonObject().get("profession_id").getAsString().equals(column.get("profession_id").getAsString())) {
                    own.add(c);
                }
            }
            column.add("courses", own);
        }
        for (JsonElement e : home.getAsJsonArray("recommend")) {
            JsonObject block = e.getAsJsonObject();
            JsonArray picked = new JsonArray();
            for (JsonElement id : block.remove("course_ids").getAsJsonArray()) {
                for (JsonElement c : courses) {
                    if (c.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                        picked.add(c);
                    }
                }
            }
            block.add("recommend_courses", picked);
        }
        return home;
    }

    private static Object delOrder(BackendServer.Request req) throws BackendServer.ApiError {
        String tradePno = JsonParser.parseString(req.body).getAsJsonObject().get("tradePno").getAsString();
        JsonArray orders = req.data.getAsJsonArray("orders");
        synchronized (orders) {
            for (int i = 0; i < orders.size(); i++) {
                if (tradePno.equals(orders.get(i).getAsJsonObject().get("tradePno").getAsString())) {
                    orders.remove(i);
                    return null;
                }
            }
        }
        throw new BackendServer.ApiError(NO_ORDER, "订单不存在");
    }
}
