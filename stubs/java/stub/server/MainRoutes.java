// Stand-in server: the endpoints of the app's MainApi (main screen).
package stub.server;

public class MainRoutes implements Routes {
    @Override
    public void register() {
        BackendServer.get("/wxpub/api/app_banner_ad", req -> req.data.get("bannerAds"));
    }
}
