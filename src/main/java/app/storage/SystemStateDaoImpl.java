package app.storage;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.systemstate.SystemState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the main controller state of each system into the SystemState table.
 */
public final class SystemStateDaoImpl extends SystemStateDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SystemState> insertAdapter;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement updateStateNameStatement;

    public SystemStateDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SystemState>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `SystemState` (`systemId`,`onlineSince`,`offlineSince`,`isV123StillOffline`,`mainControllerStateName`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SystemState entity) {
                statement.bindString(1, entity.getSystemId());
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
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindString(1, systemId);
                try {
                    database.beginTransaction();
                    try {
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
                SupportSQLiteStatement statement = updateStateNameStatement.acquire();
                statement.bindString(1, mainControllerStateName);
                statement.bindString(2, systemId);
                try {
                    database.beginTransaction();
                    try {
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
}
