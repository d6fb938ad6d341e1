package com.taltaro.module_course.http.request.course;

/**
 * Answer of getVideoHls: the HLS address, Base64-encoded twice.
 */
public class VideoHlsRep {
    private String token;

    public String getToken() { return token; }
}
