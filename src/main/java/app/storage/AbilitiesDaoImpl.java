/*
 * Room implementation of AbilitiesDao that stores a SystemFeatures value as one row of the
 * Abilities table, with each flag as an integer, and reads it back by system id. Writes go through
 * a single insert adapter inside a transaction, and reads run a LIMIT 1 query. Both are handed to
 * CoroutinesRoom, so the DAO's suspend functions suspend instead of blocking.
 */
package app.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.system.features.SystemFeatures;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the abilities of each system in the Abilities table, one row per system.
 */
public final class AbilitiesDaoImpl extends AbilitiesDao {
    private final RoomDatabase database;
    /**
     * Built once with the database and reused for every insert; the column order in the SQL must
     * match the bind indexes below.
     */
    private final EntityInsertionAdapter<SystemFeatures> insertAdapter;

    public AbilitiesDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SystemFeatures>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert whose key already exists overwrite that row instead
                // of failing, so saving fresh abilities needs no separate update.
                return "INSERT OR REPLACE INTO `Abilities` (`systemId`,`isEmergencyPowerReserveActive`,`isBriteNiaActive`,`isPrivorioActive`,`isDorveRelActive`,`isOpenApiActive`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SystemFeatures entity) {
                statement.bindString(1, entity.getSystemId());
                // SQLite has no boolean type, so each flag is stored as 1 or 0; getSystemFeatures
                // reads any non-zero value back as true.
                statement.bindLong(2, entity.isEmergencyPowerReserveActive() ? 1 : 0);
                statement.bindLong(3, entity.isBriteNiaActive() ? 1 : 0);
                statement.bindLong(4, entity.isPrivorioActive() ? 1 : 0);
                statement.bindLong(5, entity.isDorveRelActive() ? 1 : 0);
                statement.bindLong(6, entity.isOpenApiActive() ? 1 : 0);
            }
        };
    }

    /**
     * No type converters are needed because every column is a string or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getSystemFeatures(final String systemId, Continuation<? super SystemFeatures> continuation) {
        // Acquired from Room's shared pool with one bind argument; it must be released after use,
        // which the finally block below does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Abilities WHERE systemId = ? LIMIT 1", 1);
        query.bindString(1, systemId);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false: the read runs without a transaction, and the cancellation signal lets a cancelled
        // coroutine abort the query.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<SystemFeatures>() {
            @Override
            public SystemFeatures call() {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // An unknown system id yields no row and therefore null, not an exception.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    return new SystemFeatures(
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "systemId")),
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isEmergencyPowerReserveActive")) != 0,
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isBriteNiaActive")) != 0,
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPrivorioActive")) != 0,
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isDorveRelActive")) != 0,
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isOpenApiActive")) != 0);
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertSystemFeatures(final SystemFeatures systemFeatures, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Without setTransactionSuccessful, endTransaction rolls the work back, so an
                // exception thrown from insert leaves the table unchanged.
                database.beginTransaction();
                try {
                    insertAdapter.insert(systemFeatures);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
