/*
 * Holds one category row's name and whether it is currently highlighted.
 */
package com.taltaro.module_course.ui.shicao_vip;

public class ShicaoVipCoursePopupModel {
    public String name;
    public boolean isSelect = false;
}
