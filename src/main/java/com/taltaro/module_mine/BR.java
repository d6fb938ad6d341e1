/*
 * Integer ids for binding variables: 0 for _all, 1 for couponVm, 2 for vm.
 */
package com.taltaro.module_mine;

public class BR {
  public static final int _all = 0;

  public static final int couponVm = 1;

  public static final int vm = 2;
}
