package com.hd.trans.framework.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that a build-time aspect once guarded with XClickUtil; the handlers that
 * need the guard call XClickUtil themselves. value: the interval in milliseconds.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default XClickUtil.INTERVAL_MILLIS;
}
