package com.taltaro.module_course.ui.course.detail;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import com.player.view.PlayerView;
import com.taltaro.lib_core.utils.KVUtils;

/**
 * Counts, per video of a course, the seconds played and the ratings given (kept across visits).
 */
public class VideoProgressHandler extends Handler {
    private static final long TICK = 1000;
    private final DetailBaseActivity activity;
    private final int courseId;
    private final SparseIntArray progress = new SparseIntArray();
    private PlayerView playerView;

    public VideoProgressHandler(DetailBaseActivity activity, int courseId) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.courseId = courseId;
    }

    public void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
        removeCallbacksAndMessages(null);
        postDelayed(this::tick, TICK);
    }

    /** Runs while this is the page's handler: one more second for the video playing. */
    private void tick() {
        if (activity.isDestroyed() || activity.progressHandler != this) return;
        if (playerView != null && playerView.isPlaying() && activity.currentVideoPlayId > 0) {
            progress.put(activity.currentVideoPlayId, progress.get(activity.currentVideoPlayId) + 1);
        }
        postDelayed(this::tick, TICK);
    }

    /** Seconds played of the video on this page. */
    public int getProgress(int videoId) {
        return progress.get(videoId);
    }

    public int getVideoCommentCount(int videoId) {
        return (int) KVUtils.get(key(videoId), 0);
    }

    /** One more rating of the video. */
    public void setVideoCommentCount(int videoId) {
        KVUtils.put(key(videoId), getVideoCommentCount(videoId) + 1);
    }

    private String key(int videoId) {
        return String.format("key_video_comment_%s_%s", courseId, videoId);
    }
}
