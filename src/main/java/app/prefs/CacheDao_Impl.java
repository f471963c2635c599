/*
 * Implements CacheDao for Room and holds one DbConverter; the constructor receives the database
 * but keeps no reference to it.
 */
package app.prefs;

import androidx.room.RoomDatabase;

import com.elretra.cameratranslator.model.local.DbConverter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheDao_Impl implements CacheDao {
    public final DbConverter converter = new DbConverter();

    public CacheDao_Impl(RoomDatabase database) {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
