package com.taltaro.module_course.http.course;

import java.util.Objects;

/**
 * A CDN line: t -1/0 the original address, 1 the address on domain d, 2 an HLS address asked for.
 */
public class CourseDomain {
    private int t;
    private String d;

    public int getT() { return t; }
    public void setT(int t) { this.t = t; }
    public String getD() { return d; }
    public void setD(String d) { this.d = d; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CourseDomain)) return false;
        CourseDomain that = (CourseDomain) o;
        return t == that.t && Objects.equals(d, that.d);
    }

    @Override
    public int hashCode() {
        return Objects.hash(t, d);
    }

    @Override
    public String toString() {
        return t <= 0 ? "默认线路" : "线路 " + d;
    }
}
