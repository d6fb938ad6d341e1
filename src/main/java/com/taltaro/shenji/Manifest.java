package com.taltaro.shenji;

/**
 * Each permission name starts with the application id com.taltaro.bm.
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.taltaro.bm.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.taltaro.bm.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.taltaro.bm.permission.MIPUSH_RECEIVE";
  }
}
