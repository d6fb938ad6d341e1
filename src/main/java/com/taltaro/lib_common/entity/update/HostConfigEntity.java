package com.taltaro.lib_common.entity.update;

/**
 * Host settings the version check may carry; the app reads none of them.
 */
public class HostConfigEntity {
}
