// Stand-in server: the endpoints of module_mine's MineApi (user-centre lists, coupon claim).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class MineRoutes implements Routes {
    /** The code for "no coupon left to claim". */
    static final int NO_COUPON = 1101;

    @Override
    public void register() {
        BackendServer.get("/wxpub/api/user_center", req -> req.data.get("userCenter"));
        BackendServer.post("/wxpub/api/coupon_receive", MineRoutes::receiveCoupon);
    }

    /** Hands out the first coupon not yet received and marks it received. */
    private static synchronized Object receiveCoupon(BackendServer.Request req) throws BackendServer.ApiError {
        for (JsonElement e : req.data.getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.get("received").getAsInt() == 0) {
                coupon.addProperty("received", 1);
                return coupon;
            }
        }
        throw new BackendServer.ApiError(NO_COUPON, "优惠券已领完");
    }
}
