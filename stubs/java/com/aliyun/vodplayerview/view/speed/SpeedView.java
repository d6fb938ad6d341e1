package com.aliyun.vodplayerview.view.speed;

/** Stand-in for the Aliyun player UI's speed menu (not served): its choices and its callback. */
public class SpeedView {
    public enum MenuItem {
        Normal(1f), ZEROEIGHT(0.8f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2f);

        public final float speed;

        MenuItem(float speed) {
            this.speed = speed;
        }
    }

    public interface onMenuItemClickListener {
        void onMenuClick(MenuItem item);

        void onHide();
    }
}
