package com.player.view;

/** Stand-in for the player module's screen-mode callback (not served). */
public interface ViewStateCallback {
    void fullScreen();

    void exitFullScreen();
}
