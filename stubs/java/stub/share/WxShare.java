// Stand-in for the WeChat share SDK (not in this build): records each share instead of sending it.
package stub.share;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public final class WxShare {
    /** 0 a friend, 1 moments. */
    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;

    /** One share: the scene, the title and the page shared. */
    public static final class Share {
        public final int scene;
        public final String title;
        public final String url;

        Share(int scene, String title, String url) {
            this.scene = scene;
            this.title = title;
            this.url = url;
        }
    }

    private static final List<Share> SHARES = Collections.synchronizedList(new ArrayList<>());

    private WxShare() {
    }

    public static void send(Context context, int scene, String title, String url) {
        SHARES.add(new Share(scene, title, url));
        Timber.i("微信分享(%s): %s %s", scene == SCENE_TIMELINE ? "朋友圈" : "好友", title, url);
    }

    /** The shares so far, oldest first. */
    public static List<Share> shared() {
        return new ArrayList<>(SHARES);
    }
}
