/*
 * Room implementation of SystemStateDao over the SystemState table, keyed by system id. Inserts
 * replace a whole row, while the update methods each change only their own columns and leave a
 * missing row missing. Reads come in two forms: queryOne runs a one-off suspending query and
 * returns the first row or null, and observe builds a Flow that Room re-runs whenever the
 * SystemState table changes. All writes run inside a transaction, either through a shared
 * precompiled statement or through execute, which compiles its statement per call.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.systemstate.SystemState;
import com.bradefen.data.persistence.entities.systemState.V123OnlineSystemStateEntity;
import com.bradefen.data.persistence.entities.systemState.V4OnlineSystemStateEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the main controller state of each system into the SystemState table.
 */
public final class SystemStateDaoImpl extends SystemStateDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SystemState> insertAdapter;
    /**
     * Shared statements are compiled once and handed out by acquire; each acquire is paired with
     * release in a finally block so the cached statement becomes available again.
     */
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement updateStateNameStatement;

    public SystemStateDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SystemState>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE overwrites an existing row for the same key completely, including the
                // online and offline times and the V123 flag.
                return "INSERT OR REPLACE INTO `SystemState` (`systemId`,`onlineSince`,`offlineSince`,`isV123StillOffline`,`mainControllerStateName`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SystemState entity) {
                statement.bindString(1, entity.getSystemId());
                // Null times are bound as SQL NULL so they stay distinguishable from 0 when read
                // back.
                if (entity.getOnlineSince() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getOnlineSince());
                }
                if (entity.getOfflineSince() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getOfflineSince());
                }
                statement.bindLong(4, entity.isV123StillOffline() ? 1 : 0);
                // bindString does not accept null, so the state name must be set before a row is
                // inserted.
                statement.bindString(5, entity.getMainControllerStateName());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SystemState WHERE systemId = ?";
            }
        };
        this.updateStateNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE SystemState SET mainControllerStateName = ? WHERE systemId = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final SystemState systemState, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertAdapter.insert(systemState);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteBySystemId(final String systemId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is bound before the transaction starts; the outer finally releases
                // it even when the delete throws.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindString(1, systemId);
                try {
                    database.beginTransaction();
                    try {
                        // Deleting a system id with no row is not an error; it just affects zero
                        // rows.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateMainControllerStateName(final String systemId, final String mainControllerStateName,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Binding order follows the SQL: the new name first, then the system id in the
                // WHERE clause.
                SupportSQLiteStatement statement = updateStateNameStatement.acquire();
                statement.bindString(1, mainControllerStateName);
                statement.bindString(2, systemId);
                try {
                    database.beginTransaction();
                    try {
                        // UPDATE never inserts, so for a system without a row this changes
                        // nothing; insert must have created the row first.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateStateNameStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getSystemState(final String systemId, Continuation<? super SystemState> continuation) {
        // Columns are looked up by name, and isNull is checked before getLong because getLong
        // cannot report NULL, while the time must come back as null rather than as a number.
        return queryOne("SELECT * FROM SystemState WHERE systemId = ?", systemId, cursor -> new SystemState(
                cursor.getString(cursor.getColumnIndexOrThrow("systemId")),
                cursor.isNull(cursor.getColumnIndexOrThrow("onlineSince")) ? null : cursor.getLong(cursor.getColumnIndexOrThrow("onlineSince")),
                cursor.isNull(cursor.getColumnIndexOrThrow("offlineSince")) ? null : cursor.getLong(cursor.getColumnIndexOrThrow("offlineSince")),
                cursor.getInt(cursor.getColumnIndexOrThrow("isV123StillOffline")) != 0,
                cursor.getString(cursor.getColumnIndexOrThrow("mainControllerStateName"))), continuation);
    }

    @Override
    public Flow<Boolean> observeSystemState(final String systemId) {
        // EXISTS always yields exactly one row holding 0 or 1, so the Flow emits false rather than
        // nothing for a missing system.
        return observe("SELECT EXISTS(SELECT 1 FROM SystemState WHERE systemId = ?)", systemId,
                cursor -> cursor != null && cursor.getInt(0) != 0);
    }

    @Override
    public Object updateSystemState(final SystemState systemState, Continuation<? super Unit> continuation) {
        return execute("UPDATE SystemState SET onlineSince = ?, offlineSince = ? WHERE systemId = ?", statement -> {
            // Bind order matches the placeholders: onlineSince, offlineSince, then the system id;
            // a system without a row is not created.
            if (systemState.getOnlineSince() == null) statement.bindNull(1); else statement.bindLong(1, systemState.getOnlineSince());
            if (systemState.getOfflineSince() == null) statement.bindNull(2); else statement.bindLong(2, systemState.getOfflineSince());
            statement.bindString(3, systemState.getSystemId());
        }, continuation);
    }

    @Override
    public Object getV123OnlineSystemState(final String systemId, Continuation<? super V123OnlineSystemStateEntity> continuation) {
        // The LEFT JOIN keeps the system's row when DashboardCurrent has no row whose id equals
        // the system id, giving a null timestamp; columns are then read by position 0, 1 and 2 in
        // select order.
        return queryOne("SELECT DashboardCurrent.timestamp AS dashboardLastAvailableDate, SystemState.isV123StillOffline, SystemState.mainControllerStateName FROM SystemState LEFT JOIN DashboardCurrent ON DashboardCurrent.id = SystemState.systemId WHERE SystemState.systemId = ?", systemId, cursor -> {
            // The stored name is matched against every constant; a name that matches none, or a
            // NULL name, leaves UNKNOWN.
            app.system.SystemState state = app.system.SystemState.UNKNOWN;
            for (app.system.SystemState candidate : app.system.SystemState.values()) {
                if (candidate.name().equals(cursor.getString(2))) state = candidate;
            }
            return new V123OnlineSystemStateEntity(cursor.isNull(0) ? null : cursor.getLong(0), cursor.getInt(1) != 0, state);
        }, continuation);
    }

    @Override
    public Object updateV123StillOffline(final String systemId, final boolean isV123StillOffline, Continuation<? super Unit> continuation) {
        return execute("UPDATE SystemState SET isV123StillOffline = ? WHERE systemId = ?", statement -> {
            // The flag is stored as 1 or 0, the same encoding insert uses.
            statement.bindLong(1, isV123StillOffline ? 1 : 0);
            statement.bindString(2, systemId);
        }, continuation);
    }

    @Override
    public Flow<V4OnlineSystemStateEntity> observeV4OnlineSystemState(final String systemId) {
        // A missing row yields an entity with both times null, so the Flow still emits.
        return observe("SELECT onlineSince, offlineSince FROM SystemState WHERE systemId = ?", systemId, cursor -> cursor == null
                ? new V4OnlineSystemStateEntity(null, null)
                : new V4OnlineSystemStateEntity(cursor.isNull(0) ? null : cursor.getLong(0), cursor.isNull(1) ? null : cursor.getLong(1)));
    }

    /** The first row of a query on one system id, read by read; null when there is none. */
    private <T> Object queryOne(String sql, String systemId, java.util.function.Function<Cursor, T> read, Continuation<? super T> continuation) {
        // The query holds one bind argument, the system id, and is released after its single run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindString(1, systemId);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> {
            try (Cursor cursor = DBUtil.query(database, query, false, null)) {
                // read only sees a cursor already on its first row; an empty result returns null
                // without calling read.
                return cursor.moveToFirst() ? read.apply(cursor) : null;
            } finally {
                query.release();
            }
        }, continuation);
    }

    /** A query on one system id, read again on every change of the table; read gets null for no row. */
    private <T> Flow<T> observe(String sql, String systemId, java.util.function.Function<Cursor, T> read) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindString(1, systemId);
        // Room re-runs this block whenever the SystemState table is invalidated, so changes to
        // DashboardCurrent or other tables do not trigger a new emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"SystemState"}, () -> {
            try (Cursor cursor = DBUtil.query(database, query, false, null)) {
                // read receives null for no row, so each read function must handle that case
                // itself.
                return read.apply(cursor.moveToFirst() ? cursor : null);
            }
        });
    }

    /** Runs one writing statement, bound by the given binder, in a transaction. */
    private Object execute(String sql, java.util.function.Consumer<SupportSQLiteStatement> binder, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // A statement is compiled for each call and closed by try-with-resources; binding
            // happens before the transaction begins.
            try (SupportSQLiteStatement statement = database.compileStatement(sql)) {
                binder.accept(statement);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
