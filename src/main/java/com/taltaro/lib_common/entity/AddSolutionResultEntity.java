package com.taltaro.lib_common.entity;

/**
 * Answer to a posted question: the hours within which it will be answered.
 */
public class AddSolutionResultEntity {
    private String duration;

    public String getDuration() {
        return duration;
    }
}
