// Stand-in server: the endpoints of the app's MainApi (main screen, version check).
package stub.server;

public class MainRoutes implements Routes {
    @Override
    public void register() {
        BackendServer.get("/wxpub/api/app_banner_ad", req -> req.data.get("bannerAds"));
        BackendServer.get("/wxpub/api/check_app_version", req -> req.data.get("appVersion"));
    }
}
