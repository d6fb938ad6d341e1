package com.taltaro.module_course.ui.course.detail;

import com.taltaro.lib_common.utils.TimeUtil;

/**
 * An HLS address fetched for a line, with the time (seconds) it was fetched.
 */
public class VidLineEntity {
    public long time = TimeUtil.getTimestamp();
    public String hls;

    public VidLineEntity(String hls) {
        this.hls = hls;
    }
}
