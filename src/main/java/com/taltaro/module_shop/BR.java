package com.taltaro.module_shop;

/**
 * Ids of the variables this module's layouts bind; _all stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
