/*
 * Reads the identifier from a vendor content provider with one query that has no projection,
 * selection or sort order, and takes the device_ids_grndid column of the first row. A null cursor
 * or an empty result gives null, and the cursor is closed after reading.
 */
package com.sdk.device.oaid.vendor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.sdk.device.oaid.api.OaidProvider;

public class NubiaOaidProvider implements OaidProvider {

    @Override
    public String getOaid(Context context) {
        String oaid = null;
        String where = null;
        String[] selectionArgs = null;
        String[] projection = null;
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        Cursor query = context.getContentResolver().query(uri, projection, where, selectionArgs, null);
        if (query != null) {
            if (query.moveToNext()) {
                oaid = query.getString(query.getColumnIndex("device_ids_grndid"));
            }
            query.close();
        }
        return oaid;
    }
}
