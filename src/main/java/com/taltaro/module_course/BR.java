package com.taltaro.module_course;

/**
 * Variable ids of this module's layouts (the values module_course DataBinderMapperImpl maps).
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
