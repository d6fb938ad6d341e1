package com.taltaro.module_course.ui.course.detail;

/**
 * The user's answer (答疑) service: whether questions may be asked, and the help desk otherwise.
 */
public class SolutionService {
    private int hasAccess;
    private int serviceId;

    public boolean hasAccess() { return hasAccess == 1; }
    public int getServiceId() { return serviceId; }
}
