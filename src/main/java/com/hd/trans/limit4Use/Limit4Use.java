package com.hd.trans.limit4Use;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.Limit4UseBean;

/**
 * Free-use metering of the limited functions. The host sets each code's free uses (a count, or
 * milliseconds for the timed functions, see LimitConstants.isTimed); check asks the host's rule first and otherwise lets the
 * function run only while free uses are left, calling intercept when they are spent; consume
 * charges one use (or the time used) and reports what is left.
 */
public class Limit4Use {
    private static volatile Limit4Use instance;

    private Limit4Use() {}

    public static Limit4Use getInstance() {
        if (instance == null) {
            synchronized (Limit4Use.class) {
                if (instance == null) {
                    instance = new Limit4Use();
                }
            }
        }
        return instance;
    }

    /** Sets the free uses of a code unless it has some stored already. */
    public void setLimitRule(int code, long time, int count) {
        DataBaseMgr.getInstance().addLimitIfAbsent(code, count, time);
    }

    public void setLimitAllRule(LimitSettingAll... settings) {
        for (LimitSettingAll setting : settings) {
            setting.setting();
        }
    }

    /**
     * Whether the function of the code may run now. Without a listener every function is free.
     * When the rule refuses and no free use is left, the listener's intercept runs.
     */
    public boolean check(Limit4UseListenner listener, int code) {
        if (listener == null || listener.rule(code)) {
            return true;
        }
        Limit4UseBean bean = DataBaseMgr.getInstance().getLimit2Code(code);
        if (bean != null && (LimitConstants.isTimed(code) ? bean.getTime() > 0 : bean.getCount() > 0)) {
            return true;
        }
        listener.intercept(code);
        return false;
    }

    /** Charges one use of the code, or usedMillis for a timed one, and reports what is left. */
    public void consume(Limit4UseListenner listener, int code, long usedMillis) {
        if (listener != null && listener.rule(code)) {
            return;
        }
        Limit4UseBean bean = DataBaseMgr.getInstance().getLimit2Code(code);
        if (bean == null) {
            return;
        }
        if (LimitConstants.isTimed(code)) {
            DataBaseMgr.getInstance().subLimitTime(bean, usedMillis);
        } else {
            DataBaseMgr.getInstance().subLimitCount(bean);
        }
        if (listener != null) {
            listener.success(code, bean.getCount(), bean.getTime());
        }
    }
}
