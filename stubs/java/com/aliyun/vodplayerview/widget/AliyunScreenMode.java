package com.aliyun.vodplayerview.widget;

/** Stand-in for the Aliyun player UI's screen modes (not served). */
public enum AliyunScreenMode {
    Small, Full
}
