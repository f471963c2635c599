/*
 * Reads the identifier by invoking the Method held in IdentifierManagerHolder's static fields on
 * the stored provider object, passing the Context. It returns null when the class, the provider or
 * the method is missing, or when the call returns null. It also returns null when invocation or
 * the String cast throws; that exception is logged.
 */
package com.sdk.device.oaid.vendor;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

import com.sdk.device.oaid.reflection.IdentifierManagerHolder;
import com.sdk.device.oaid.api.OaidProvider;

public class ReflectiveOaidProvider implements OaidProvider {

    @Override
    public String getOaid(Context context) {
        String oaID = null;
        if (IdentifierManagerHolder.idProviderClass != null && IdentifierManagerHolder.idProvider != null) {
            Method method = IdentifierManagerHolder.getOaidMethod;
            Object obj = IdentifierManagerHolder.idProvider;
            if (obj == null || method == null) {
                return null;
            }
            try {
                Object info = method.invoke(obj, context);
                if (info != null) {
                    oaID = (String) info;
                }
            } catch (Exception e) {
                Log.e("IdentifierManager", "invoke exception!", e);
            }
        }
        return oaID;
    }
}
