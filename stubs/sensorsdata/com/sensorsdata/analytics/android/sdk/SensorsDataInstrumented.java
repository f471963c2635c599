// Stand-in for the Sensors Analytics Android SDK (com.sensorsdata.analytics.android), whose modules are not
// served on Maven Central here. Marks methods the SDK's build plug-in instrumented; it does nothing.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface SensorsDataInstrumented {
}
