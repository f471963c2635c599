package com.hd.trans.limit4Use;

/** One limit setting of the host, applied by Limit4Use.setLimitAllRule. */
public interface LimitSettingAll {
    void setting();
}
