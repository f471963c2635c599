/*
 * Returns an identifier from a MeizuHelper cache entry, and refreshes it with a content provider
 * query when the entry has expired. It first fetches the current Application through
 * ActivityThread.currentApplication by reflection, and support is checked against that
 * Application; if either step fails, the result is null. A fresh query writes the value, expiry
 * and code back into the shared cache entry, and any code other than 1000 makes the helper
 * re-evaluate support. With no cache entry at all, null is returned.
 */
package com.sdk.device.oaid.vendor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.sdk.device.oaid.meizu.MeizuCacheEntry;
import com.sdk.device.oaid.meizu.MeizuHelper;
import com.sdk.device.oaid.meizu.MeizuQueryResult;
import com.sdk.device.oaid.api.OaidProvider;
import core.internal.AppLog;

public class MeizuOaidProvider implements OaidProvider {

    @Override
    public String getOaid(Context context) {
        Context application;
        try {
            // The reflective Method is looked up once and kept in a static field for reuse.
            if (AppLog.currentApplicationMethod == null) {
                (AppLog.currentApplicationMethod = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")).setAccessible(true);
            }
            application = (Context) AppLog.currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
            application = null;
        }
        if(application == null || !MeizuHelper.getInstance().isSupported(application, false)) return null;
        MeizuHelper meizuHelper = MeizuHelper.getInstance();
        Context ctx = context.getApplicationContext();
        String oaid = null;
        MeizuCacheEntry entry = meizuHelper.cache;
        if (entry != null) {
            // An entry whose expireTime (epoch milliseconds) is still in the future is returned
            // without a query.
            if (entry.expireTime > System.currentTimeMillis()) {
                oaid = entry.value;
            } else if(meizuHelper.isSupported(ctx, true)) {
                Cursor cursor = null;
                try{
                    // The entry's idType is passed as the selection arguments.
                    cursor = ctx.getContentResolver().query(Uri.parse("content://com.meizu.flyme.openidsdk/"), null, null, new String[]{entry.idType}, null);
                    if (cursor != null) {
                        MeizuQueryResult queryResult = MeizuHelper.parseResult(cursor);
                        oaid = queryResult.value;
                        entry.value = oaid;
                        entry.expireTime = queryResult.expireTime;
                        entry.code = queryResult.code;
                        // A code other than 1000 triggers refreshSupport, but the value from this
                        // query is still returned.
                        if (entry.code != 1000) {
                            meizuHelper.refreshSupport(ctx);
                            if(!meizuHelper.isSupported(ctx, false)) {
                                "not support, forceQuery isSupported: ".concat(String.valueOf(meizuHelper.isSupported(ctx, true)));
                            }
                        }
                    } else if(meizuHelper.isSupported(ctx, false)) {
                        "forceQuery isSupported : ".concat(String.valueOf(meizuHelper.isSupported(ctx, true)));
                    }
                } catch (Exception e) {
                    // Failures in the query or in parsing are swallowed, and oaid keeps whatever
                    // value it had reached.
                    e.getMessage();
                } finally {
                    if(cursor != null)
                        cursor.close();
                }
            }
        }
        return oaid;
    }
}
