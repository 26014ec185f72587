/*
 * Saves dashboard snapshots in the DashboardCurrent table through Room and reads them back,
 * mapping each DashboardCurrentEntity to nineteen columns. On write, an insertion adapter's bind
 * step splits the autarchy percentage and seven power readings into pairs of value and unit
 * columns. A shared converter formats each unit as text on the way in and parses it back on the
 * way out. Reads come in four forms: a blocking single-row lookup, a blocking flag lookup, a
 * suspending fetch of all rows, and a Flow that re-queries whenever the table changes. The three
 * entity reads decode a row with the same steps.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.dashboard.DashboardCurrentEntity;

import energy.unit.Percent;
import energy.unit.Power;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import power.PowerUnitMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data-access implementation of DashboardDao tied to one RoomDatabase; all queries and
 * statements below run against that database.
 */
public final class DashboardCurrentDao extends DashboardDao {
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused for each insert; it compiles the SQL from
     * createQuery and calls bind once per entity.
     */
    private final EntityInsertionAdapter<DashboardCurrentEntity> insertAdapter;
    /**
     * One mapper serves both directions: format turns a Power unit into the text stored in each
     * *_unit column, and parse turns that text back when rows are read. The two must agree, or a
     * unit will not survive a save and reload.
     */
    private final PowerUnitMapper converter = new PowerUnitMapper();
    private final SharedSQLiteStatement clearStatement;

    public DashboardCurrentDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DashboardCurrentEntity>(database) {
            @Override
            protected String createQuery() {
                // With INSERT OR REPLACE, SQLite deletes any existing row that clashes on a
                // primary or unique key and then writes the new one. Saving an entity whose key is
                // already present therefore replaces that row instead of raising a constraint
                // error.
                return "INSERT OR REPLACE INTO `DashboardCurrent` (`id`,`timestamp`,`isAnyPrivorioCharging`,`autarchy_value`,`autarchy_qualifier`,`generation_value`,`generation_unit`,`batteryCharging_value`,`batteryCharging_unit`,`consumption_value`,`consumption_unit`,`batteryLevel_value`,`batteryLevel_unit`,`fromGrid_value`,`fromGrid_unit`,`toGrid_value`,`toGrid_unit`,`privorio_value`,`privorio_unit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 19 placeholders from one entity. Numeric values are always bound; each
            // text column is bound as SQL NULL when its source is null, because bindString does
            // not accept null.
            @Override
            protected void bind(SupportSQLiteStatement statement, DashboardCurrentEntity entity) {
                // Bind indices are 1-based and must follow the column list above. For example,
                // index 7 is generation_unit and index 19 is privorio_unit.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTimestamp());
                // SQLite has no boolean type, so the flag is stored as 1 or 0; every read path
                // below treats any non-zero value as true.
                statement.bindLong(3, entity.isAnyPrivorioCharging() ? 1L : 0L);
                // The Percent is used without a null check, so getAutarchy must return an object;
                // the same holds for each Power getter below. Example: a Percent with value 0.75
                // and no symbol binds 0.75 at index 4 and NULL at index 5.
                Percent autarchy = entity.getAutarchy();
                statement.bindDouble(4, autarchy.getValue());
                if (autarchy.getSymbol() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, autarchy.getSymbol());
                }
                Power generation = entity.getGeneration();
                statement.bindDouble(6, generation.getValue());
                // The unit is stored as the mapper's text form, not as an object. A null result
                // from format becomes a NULL unit column, which the read paths later pass back to
                // parse as null.
                String fromPower = DashboardCurrentDao.this.converter.format(generation.getUnit());
                if (fromPower == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, fromPower);
                }
                // The same value-then-unit pattern repeats for each remaining Power field, each
                // taking the next pair of indices: batteryCharging 8 and 9, consumption 10 and 11,
                // batteryLevel 12 and 13, fromGrid 14 and 15, toGrid 16 and 17, privorio 18 and
                // 19.
                Power batteryCharging = entity.getBatteryCharging();
                statement.bindDouble(8, batteryCharging.getValue());
                String fromPower2 = DashboardCurrentDao.this.converter.format(batteryCharging.getUnit());
                if (fromPower2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, fromPower2);
                }
                Power consumption = entity.getConsumption();
                statement.bindDouble(10, consumption.getValue());
                String fromPower3 = DashboardCurrentDao.this.converter.format(consumption.getUnit());
                if (fromPower3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, fromPower3);
                }
                Power batteryLevel = entity.getBatteryLevel();
                statement.bindDouble(12, batteryLevel.getValue());
                String fromPower4 = DashboardCurrentDao.this.converter.format(batteryLevel.getUnit());
                if (fromPower4 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, fromPower4);
                }
                Power fromGrid = entity.getFromGrid();
                statement.bindDouble(14, fromGrid.getValue());
                String fromPower5 = DashboardCurrentDao.this.converter.format(fromGrid.getUnit());
                if (fromPower5 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, fromPower5);
                }
                Power toGrid = entity.getToGrid();
                statement.bindDouble(16, toGrid.getValue());
                String fromPower6 = DashboardCurrentDao.this.converter.format(toGrid.getUnit());
                if (fromPower6 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, fromPower6);
                }
                Power privorio = entity.getPrivorio();
                statement.bindDouble(18, privorio.getValue());
                String fromPower7 = DashboardCurrentDao.this.converter.format(privorio.getUnit());
                if (fromPower7 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, fromPower7);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM DashboardCurrent";
            }
        };
    }

    /**
     * Returns an empty list: Room needs no type converters here, because unit conversion is done
     * by the converter field inside bind and the read code.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Blocking write on the caller's thread. The insert runs inside an explicit transaction, so it
     * is committed only if insertAdapter.insert returns; if it throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the change back.
     */
    @Override
    public void insert(final DashboardCurrentEntity entity) {
        // Blocking DAO calls are not allowed inside a suspending Room transaction; this check
        // throws early in that case, before any database work starts.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction is ended on every path, including an exception
            // thrown from bind.
            this.database.endTransaction();
        }
    }

    /**
     * Blocking read of one snapshot. Returns null when the table has no rows; otherwise builds the
     * entity from the first row the cursor yields, since the query has no ORDER BY.
     */
    @Override
    public DashboardCurrentEntity getCurrent() {
        // acquire takes a statement from Room's shared pool, and the 0 says the SQL has no bind
        // arguments. The statement is handed back through release in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DashboardCurrent LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        DashboardCurrentEntity _result = null;
        // The trailing false and null ask for no in-memory copy of the rows and no cancellation
        // signal, so the cursor reads directly from the query.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws if a column is absent, so a dropped or renamed column
            // fails here instead of yielding wrong fields.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfIsAnyPrivorioCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnyPrivorioCharging");
            int _cursorIndexOfAutarchyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "autarchy_value");
            int _cursorIndexOfAutarchyQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "autarchy_qualifier");
            int _cursorIndexOfGenerationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "generation_value");
            int _cursorIndexOfGenerationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "generation_unit");
            int _cursorIndexOfBatteryChargingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharging_value");
            int _cursorIndexOfBatteryChargingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharging_unit");
            int _cursorIndexOfConsumptionValue = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_value");
            int _cursorIndexOfConsumptionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_unit");
            int _cursorIndexOfBatteryLevelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel_value");
            int _cursorIndexOfBatteryLevelUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel_unit");
            int _cursorIndexOfFromGridValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fromGrid_value");
            int _cursorIndexOfFromGridUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fromGrid_unit");
            int _cursorIndexOfToGridValue = CursorUtil.getColumnIndexOrThrow(_cursor, "toGrid_value");
            int _cursorIndexOfToGridUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "toGrid_unit");
            int _cursorIndexOfPrivorioValue = CursorUtil.getColumnIndexOrThrow(_cursor, "privorio_value");
            int _cursorIndexOfPrivorioUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "privorio_unit");
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                // Starts true and flips to false only on a stored 0, so any non-zero value, not
                // just 1, reads as true.
                boolean _tmpIsAnyPrivorioCharging = true;
                if (_cursor.getInt(_cursorIndexOfIsAnyPrivorioCharging) == 0) {
                    _tmpIsAnyPrivorioCharging = false;
                }
                // The Percent is rebuilt from its value and then given its symbol; a NULL
                // autarchy_qualifier becomes a null symbol, matching how bind stores a missing
                // symbol.
                Percent _tmpAutarchy = new Percent(_cursor.getDouble(_cursorIndexOfAutarchyValue));
                _tmpAutarchy.setSymbol(_cursor.isNull(_cursorIndexOfAutarchyQualifier) ? null : _cursor.getString(_cursorIndexOfAutarchyQualifier));
                double _tmpValue = _cursor.getDouble(_cursorIndexOfGenerationValue);
                // A NULL unit column reaches parse as null, not as an empty string, so parse's
                // handling of null decides the unit of a reading saved without one.
                String _tmp = _cursor.isNull(_cursorIndexOfGenerationUnit) ? null : _cursor.getString(_cursorIndexOfGenerationUnit);
                // Example: a row with generation_value 3.2 and generation_unit text U yields new
                // Power(3.2, parse(U)). The next six readings follow the same steps: read the
                // value, read the unit, then parse.
                Power _tmpGeneration = new Power(_tmpValue, this.converter.parse(_tmp));
                double _tmpValue2 = _cursor.getDouble(_cursorIndexOfBatteryChargingValue);
                String _tmp2 = _cursor.isNull(_cursorIndexOfBatteryChargingUnit) ? null : _cursor.getString(_cursorIndexOfBatteryChargingUnit);
                Power _tmpBatteryCharging = new Power(_tmpValue2, this.converter.parse(_tmp2));
                double _tmpValue3 = _cursor.getDouble(_cursorIndexOfConsumptionValue);
                String _tmp3 = _cursor.isNull(_cursorIndexOfConsumptionUnit) ? null : _cursor.getString(_cursorIndexOfConsumptionUnit);
                Power _tmpConsumption = new Power(_tmpValue3, this.converter.parse(_tmp3));
                double _tmpValue4 = _cursor.getDouble(_cursorIndexOfBatteryLevelValue);
                String _tmp4 = _cursor.isNull(_cursorIndexOfBatteryLevelUnit) ? null : _cursor.getString(_cursorIndexOfBatteryLevelUnit);
                Power _tmpBatteryLevel = new Power(_tmpValue4, this.converter.parse(_tmp4));
                double _tmpValue5 = _cursor.getDouble(_cursorIndexOfFromGridValue);
                String _tmp5 = _cursor.isNull(_cursorIndexOfFromGridUnit) ? null : _cursor.getString(_cursorIndexOfFromGridUnit);
                Power _tmpFromGrid = new Power(_tmpValue5, this.converter.parse(_tmp5));
                double _tmpValue6 = _cursor.getDouble(_cursorIndexOfToGridValue);
                String _tmp6 = _cursor.isNull(_cursorIndexOfToGridUnit) ? null : _cursor.getString(_cursorIndexOfToGridUnit);
                Power _tmpToGrid = new Power(_tmpValue6, this.converter.parse(_tmp6));
                double _tmpValue7 = _cursor.getDouble(_cursorIndexOfPrivorioValue);
                String _tmp7 = _cursor.isNull(_cursorIndexOfPrivorioUnit) ? null : _cursor.getString(_cursorIndexOfPrivorioUnit);
                Power _tmpPrivorio = new Power(_tmpValue7, this.converter.parse(_tmp7));
                // The constructor takes isAnyPrivorioCharging last, not in column order. Keep the
                // argument order in step with the entity, not with the table.
                _result = new DashboardCurrentEntity(_tmpId, _tmpTimestamp, _tmpAutarchy, _tmpGeneration, _tmpBatteryCharging, _tmpConsumption, _tmpBatteryLevel, _tmpFromGrid, _tmpToGrid, _tmpPrivorio, _tmpIsAnyPrivorioCharging);
            }
            // A null result here means the cursor had no row, so callers must handle an empty
            // table.
            return _result;
        } finally {
            // Both calls run even when a column lookup or a conversion throws, so neither the
            // cursor nor the pooled statement is left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the flag from the first row the query yields, or false when the table is empty; any
     * further rows are not read.
     */
    @Override
    public boolean isAnyPrivorioCharging() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT isAnyPrivorioCharging FROM DashboardCurrent", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            boolean _result = false;
            // Column 0 is the only selected column. moveToFirst is checked first, so getInt is
            // never called on an empty cursor.
            if (_cursor.moveToFirst() && _cursor.getInt(0) != 0) {
                _result = true;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending read of all rows. CoroutinesRoom.execute runs the callable and resumes the
     * continuation with the list. The Object return follows the Kotlin suspend convention and may
     * be a suspension marker instead of the list.
     */
    @Override
    public Object getAll(Continuation<? super List<DashboardCurrentEntity>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DashboardCurrent", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument means execute opens no transaction around the callable, which runs a
        // single SELECT.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<DashboardCurrentEntity>>() {
            @Override
            public List<DashboardCurrentEntity> call() {
                // These holders are declared outside the loop and assigned for each row before
                // they are used, so no value carries over from one row to the next.
                boolean _tmpIsAnyPrivorioCharging;
                String _tmp;
                String _tmp2;
                String _tmp3;
                String _tmp4;
                String _tmp5;
                String _tmp6;
                String _tmp7;
                // The statement is released in this callable's finally block, so it serves exactly
                // one execution; each getAll call acquires a fresh one.
                Cursor _cursor = DBUtil.query(DashboardCurrentDao.this.database, statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfIsAnyPrivorioCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnyPrivorioCharging");
                    int _cursorIndexOfAutarchyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "autarchy_value");
                    int _cursorIndexOfAutarchyQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "autarchy_qualifier");
                    int _cursorIndexOfGenerationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "generation_value");
                    int _cursorIndexOfGenerationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "generation_unit");
                    int _cursorIndexOfBatteryChargingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharging_value");
                    int _cursorIndexOfBatteryChargingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharging_unit");
                    int _cursorIndexOfConsumptionValue = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_value");
                    int _cursorIndexOfConsumptionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_unit");
                    int _cursorIndexOfBatteryLevelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel_value");
                    int _cursorIndexOfBatteryLevelUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel_unit");
                    int _cursorIndexOfFromGridValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fromGrid_value");
                    int _cursorIndexOfFromGridUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fromGrid_unit");
                    int _cursorIndexOfToGridValue = CursorUtil.getColumnIndexOrThrow(_cursor, "toGrid_value");
                    int _cursorIndexOfToGridUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "toGrid_unit");
                    int _cursorIndexOfPrivorioValue = CursorUtil.getColumnIndexOrThrow(_cursor, "privorio_value");
                    int _cursorIndexOfPrivorioUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "privorio_unit");
                    // Sized to the row count up front; an empty table gives an empty list, never
                    // null.
                    List<DashboardCurrentEntity> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once,
                    // in cursor order, and one entity is built per row.
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        // Same decoding as in getCurrent: non-zero means true.
                        if (_cursor.getInt(_cursorIndexOfIsAnyPrivorioCharging) != 0) {
                            _tmpIsAnyPrivorioCharging = true;
                        } else {
                            _tmpIsAnyPrivorioCharging = false;
                        }
                        Percent _tmpAutarchy = new Percent(_cursor.getDouble(_cursorIndexOfAutarchyValue));
                        _tmpAutarchy.setSymbol(_cursor.isNull(_cursorIndexOfAutarchyQualifier) ? null : _cursor.getString(_cursorIndexOfAutarchyQualifier));
                        double _tmpValue = _cursor.getDouble(_cursorIndexOfGenerationValue);
                        // Unit columns follow the same rule as the single-row reads: NULL becomes
                        // null before it reaches parse.
                        if (_cursor.isNull(_cursorIndexOfGenerationUnit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfGenerationUnit);
                        }
                        Power _tmpGeneration = new Power(_tmpValue, DashboardCurrentDao.this.converter.parse(_tmp));
                        double _tmpValue2 = _cursor.getDouble(_cursorIndexOfBatteryChargingValue);
                        if (_cursor.isNull(_cursorIndexOfBatteryChargingUnit)) {
                            _tmp2 = null;
                        } else {
                            _tmp2 = _cursor.getString(_cursorIndexOfBatteryChargingUnit);
                        }
                        Power _tmpBatteryCharging = new Power(_tmpValue2, DashboardCurrentDao.this.converter.parse(_tmp2));
                        double _tmpValue3 = _cursor.getDouble(_cursorIndexOfConsumptionValue);
                        if (_cursor.isNull(_cursorIndexOfConsumptionUnit)) {
                            _tmp3 = null;
                        } else {
                            _tmp3 = _cursor.getString(_cursorIndexOfConsumptionUnit);
                        }
                        Power _tmpConsumption = new Power(_tmpValue3, DashboardCurrentDao.this.converter.parse(_tmp3));
                        double _tmpValue4 = _cursor.getDouble(_cursorIndexOfBatteryLevelValue);
                        if (_cursor.isNull(_cursorIndexOfBatteryLevelUnit)) {
                            _tmp4 = null;
                        } else {
                            _tmp4 = _cursor.getString(_cursorIndexOfBatteryLevelUnit);
                        }
                        Power _tmpBatteryLevel = new Power(_tmpValue4, DashboardCurrentDao.this.converter.parse(_tmp4));
                        double _tmpValue5 = _cursor.getDouble(_cursorIndexOfFromGridValue);
                        if (_cursor.isNull(_cursorIndexOfFromGridUnit)) {
                            _tmp5 = null;
                        } else {
                            _tmp5 = _cursor.getString(_cursorIndexOfFromGridUnit);
                        }
                        Power _tmpFromGrid = new Power(_tmpValue5, DashboardCurrentDao.this.converter.parse(_tmp5));
                        double _tmpValue6 = _cursor.getDouble(_cursorIndexOfToGridValue);
                        if (_cursor.isNull(_cursorIndexOfToGridUnit)) {
                            _tmp6 = null;
                        } else {
                            _tmp6 = _cursor.getString(_cursorIndexOfToGridUnit);
                        }
                        Power _tmpToGrid = new Power(_tmpValue6, DashboardCurrentDao.this.converter.parse(_tmp6));
                        double _tmpValue7 = _cursor.getDouble(_cursorIndexOfPrivorioValue);
                        if (_cursor.isNull(_cursorIndexOfPrivorioUnit)) {
                            _tmp7 = null;
                        } else {
                            _tmp7 = _cursor.getString(_cursorIndexOfPrivorioUnit);
                        }
                        Power _tmpPrivorio = new Power(_tmpValue7, DashboardCurrentDao.this.converter.parse(_tmp7));
                        // Arguments follow the entity constructor, with the flag last, as in
                        // getCurrent.
                        _result.add(new DashboardCurrentEntity(_tmpId, _tmpTimestamp, _tmpAutarchy, _tmpGeneration, _tmpBatteryCharging, _tmpConsumption, _tmpBatteryLevel, _tmpFromGrid, _tmpToGrid, _tmpPrivorio, _tmpIsAnyPrivorioCharging));
                    }
                    // Returned from call, this list is what execute passes to the continuation.
                    return _result;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that runs the query when collected and again each time Room reports a change
     * to the DashboardCurrent table. It emits the first row's entity, or null when the table is
     * empty.
     */
    @Override
    public Flow<DashboardCurrentEntity> observeCurrent() {
        // Unlike getAll, this statement is acquired once per flow and reused for every re-query,
        // so call must not release it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DashboardCurrent LIMIT 1", 0);
        // Room's invalidation tracker watches the tables named in this array; only changes to
        // DashboardCurrent trigger a re-run.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"DashboardCurrent"}, new Callable<DashboardCurrentEntity>() {
            @Override
            public DashboardCurrentEntity call() {
                DashboardCurrentEntity _result = null;
                // Each re-run opens its own cursor. Only the cursor is closed in finally, which
                // leaves the statement ready for the next run.
                Cursor _cursor = DBUtil.query(DashboardCurrentDao.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfIsAnyPrivorioCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnyPrivorioCharging");
                    int _cursorIndexOfAutarchyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "autarchy_value");
                    int _cursorIndexOfAutarchyQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "autarchy_qualifier");
                    int _cursorIndexOfGenerationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "generation_value");
                    int _cursorIndexOfGenerationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "generation_unit");
                    int _cursorIndexOfBatteryChargingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharging_value");
                    int _cursorIndexOfBatteryChargingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharging_unit");
                    int _cursorIndexOfConsumptionValue = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_value");
                    int _cursorIndexOfConsumptionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_unit");
                    int _cursorIndexOfBatteryLevelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel_value");
                    int _cursorIndexOfBatteryLevelUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel_unit");
                    int _cursorIndexOfFromGridValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fromGrid_value");
                    int _cursorIndexOfFromGridUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fromGrid_unit");
                    int _cursorIndexOfToGridValue = CursorUtil.getColumnIndexOrThrow(_cursor, "toGrid_value");
                    int _cursorIndexOfToGridUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "toGrid_unit");
                    int _cursorIndexOfPrivorioValue = CursorUtil.getColumnIndexOrThrow(_cursor, "privorio_value");
                    int _cursorIndexOfPrivorioUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "privorio_unit");
                    // Decoding matches getCurrent line for line. A change to the entity or its
                    // columns has to be made in all three read paths and in bind together.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        boolean _tmpIsAnyPrivorioCharging = true;
                        if (_cursor.getInt(_cursorIndexOfIsAnyPrivorioCharging) == 0) {
                            _tmpIsAnyPrivorioCharging = false;
                        }
                        Percent _tmpAutarchy = new Percent(_cursor.getDouble(_cursorIndexOfAutarchyValue));
                        _tmpAutarchy.setSymbol(_cursor.isNull(_cursorIndexOfAutarchyQualifier) ? null : _cursor.getString(_cursorIndexOfAutarchyQualifier));
                        double _tmpValue = _cursor.getDouble(_cursorIndexOfGenerationValue);
                        String _tmp = _cursor.isNull(_cursorIndexOfGenerationUnit) ? null : _cursor.getString(_cursorIndexOfGenerationUnit);
                        Power _tmpGeneration = new Power(_tmpValue, DashboardCurrentDao.this.converter.parse(_tmp));
                        double _tmpValue2 = _cursor.getDouble(_cursorIndexOfBatteryChargingValue);
                        String _tmp2 = _cursor.isNull(_cursorIndexOfBatteryChargingUnit) ? null : _cursor.getString(_cursorIndexOfBatteryChargingUnit);
                        Power _tmpBatteryCharging = new Power(_tmpValue2, DashboardCurrentDao.this.converter.parse(_tmp2));
                        double _tmpValue3 = _cursor.getDouble(_cursorIndexOfConsumptionValue);
                        String _tmp3 = _cursor.isNull(_cursorIndexOfConsumptionUnit) ? null : _cursor.getString(_cursorIndexOfConsumptionUnit);
                        Power _tmpConsumption = new Power(_tmpValue3, DashboardCurrentDao.this.converter.parse(_tmp3));
                        double _tmpValue4 = _cursor.getDouble(_cursorIndexOfBatteryLevelValue);
                        String _tmp4 = _cursor.isNull(_cursorIndexOfBatteryLevelUnit) ? null : _cursor.getString(_cursorIndexOfBatteryLevelUnit);
                        Power _tmpBatteryLevel = new Power(_tmpValue4, DashboardCurrentDao.this.converter.parse(_tmp4));
                        double _tmpValue5 = _cursor.getDouble(_cursorIndexOfFromGridValue);
                        String _tmp5 = _cursor.isNull(_cursorIndexOfFromGridUnit) ? null : _cursor.getString(_cursorIndexOfFromGridUnit);
                        Power _tmpFromGrid = new Power(_tmpValue5, DashboardCurrentDao.this.converter.parse(_tmp5));
                        double _tmpValue6 = _cursor.getDouble(_cursorIndexOfToGridValue);
                        String _tmp6 = _cursor.isNull(_cursorIndexOfToGridUnit) ? null : _cursor.getString(_cursorIndexOfToGridUnit);
                        Power _tmpToGrid = new Power(_tmpValue6, DashboardCurrentDao.this.converter.parse(_tmp6));
                        double _tmpValue7 = _cursor.getDouble(_cursorIndexOfPrivorioValue);
                        String _tmp7 = _cursor.isNull(_cursorIndexOfPrivorioUnit) ? null : _cursor.getString(_cursorIndexOfPrivorioUnit);
                        Power _tmpPrivorio = new Power(_tmpValue7, DashboardCurrentDao.this.converter.parse(_tmp7));
                        _result = new DashboardCurrentEntity(_tmpId, _tmpTimestamp, _tmpAutarchy, _tmpGeneration, _tmpBatteryCharging, _tmpConsumption, _tmpBatteryLevel, _tmpFromGrid, _tmpToGrid, _tmpPrivorio, _tmpIsAnyPrivorioCharging);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query stays acquired for the lifetime of the flow and is released once this callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
