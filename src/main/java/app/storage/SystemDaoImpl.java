/*
 * Stores, reads and watches system records in the System table through Room, converting each row
 * to and from a SystemDetails with twelve columns. Writes go through two adapters built once in
 * the constructor: an insert-or-replace adapter and an update adapter keyed on systemId. Each
 * one-shot read acquires a pooled RoomSQLiteQuery, runs it on a cursor off the calling coroutine,
 * copies the columns into new objects and releases the query in a finally block. The observing
 * read instead keeps its query alive and re-runs it each time the System table changes.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import system.details.SystemDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps SystemDetails to the System table. Inserts and updates run in batches inside one
 * transaction, reads are one-shot, and a flow follows the selected system. Every read builds a new
 * object per row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemDaoImpl extends SystemDao {
  // Room database that every adapter and query in this class uses; the write methods open and
  // close their transactions directly on it.
  private final RoomDatabase __db;

  // Built once and reused for every insert call, so every element of a batch is written with the
  // same INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<SystemDetails> __insertionAdapterOfSystemDetails;

  // Built once and reused by updateSystems; it matches rows by systemId, which it binds as the
  // last parameter.
  private final EntityDeletionOrUpdateAdapter<SystemDetails> __updateAdapterOfSystemDetails;

  // Both adapters take the same database, so their statements run inside whatever transaction the
  // write methods open on it.
  public SystemDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemDetails = new EntityInsertionAdapter<SystemDetails>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the parameter indexes used in bind: systemId is 1,
        // isSelected is 11 and productGeneration is 12. When a new row has the same key or unique
        // value as an existing row, OR REPLACE deletes the old row and inserts the new one, so
        // inserting an existing system overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `System` (`systemId`,`controlUnitNumber`,`caseNumber`,`street`,`houseNumber`,`postalCode`,`city`,`countryCode`,`timeZone`,`privorioIds`,`isSelected`,`productGeneration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SystemDetails value) {
        // Every nullable string goes through bindNull instead of bindString, so a missing value is
        // stored as SQL NULL. Any column added to the INSERT list needs a matching bind at the
        // next index here.
        if (value.getSystemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSystemId());
        }
        if (value.getControlUnitNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getControlUnitNumber());
        }
        if (value.getCaseNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCaseNumber());
        }
        if (value.getStreet() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStreet());
        }
        if (value.getHouseNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getHouseNumber());
        }
        if (value.getPostalCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPostalCode());
        }
        if (value.getCity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCity());
        }
        if (value.getCountryCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCountryCode());
        }
        if (value.getTimeZone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTimeZone());
        }
        if (value.getPrivorioIds() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPrivorioIds());
        }
        // The boolean is stored as an integer: true writes 1 and false writes 0. The
        // selected-system queries depend on this, because they filter on isSelected == 1.
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (value.getProductGeneration() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getProductGeneration());
        }
      }
    };
    this.__updateAdapterOfSystemDetails = new EntityDeletionOrUpdateAdapter<SystemDetails>(__db) {
      @Override
      protected String createQuery() {
        // Parameters 1 to 12 set every column, and parameter 13 is the key in the WHERE clause.
        // With OR ABORT, a constraint violation fails the statement with an exception instead of
        // replacing rows.
        return "UPDATE OR ABORT `System` SET `systemId` = ?,`controlUnitNumber` = ?,`caseNumber` = ?,`street` = ?,`houseNumber` = ?,`postalCode` = ?,`city` = ?,`countryCode` = ?,`timeZone` = ?,`privorioIds` = ?,`isSelected` = ?,`productGeneration` = ? WHERE `systemId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SystemDetails value) {
        if (value.getSystemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSystemId());
        }
        if (value.getControlUnitNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getControlUnitNumber());
        }
        if (value.getCaseNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCaseNumber());
        }
        if (value.getStreet() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStreet());
        }
        if (value.getHouseNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getHouseNumber());
        }
        if (value.getPostalCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPostalCode());
        }
        if (value.getCity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCity());
        }
        if (value.getCountryCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCountryCode());
        }
        if (value.getTimeZone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTimeZone());
        }
        if (value.getPrivorioIds() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPrivorioIds());
        }
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (value.getProductGeneration() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getProductGeneration());
        }
        // The WHERE key is the entity's own systemId, the same value bound to parameter 1. A value
        // whose systemId is "A" therefore rewrites only the row whose systemId is already "A", and
        // the update cannot change a row's key. A null systemId binds NULL, and `systemId = NULL`
        // matches no row.
        if (value.getSystemId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSystemId());
        }
      }
    };
  }

  // Returns an empty list because every column maps directly to a string or to the integer form of
  // the boolean, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertSystems(final List<SystemDetails> systemDetails,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable on its transaction executor; the caller suspends
    // until the callable returns or throws.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The order begin, write, mark successful, end is what makes the batch all-or-nothing. If
        // the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls back. For example, in a list of three where the second fails, none of the
        // three is saved.
        __db.beginTransaction();
        try {
          // Each element is bound and run in turn with the shared statement. An empty list commits
          // a transaction that writes nothing.
          __insertionAdapterOfSystemDetails.insert(systemDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSystems(final List<SystemDetails> systemDetails,
      final Continuation<? super Unit> $completion) {
    // Same transaction pattern as insertSystems: an exception from any element, such as an OR
    // ABORT constraint failure, rolls back every update in the list.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of rows changed, which is discarded here. An element
          // whose systemId matches no row changes nothing and raises no error.
          __updateAdapterOfSystemDetails.handleMultiple(systemDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllSystems(final Continuation<? super List<SystemDetails>> $completion) {
    final String _sql = "SELECT * FROM System";
    // Acquires a pooled query object with zero bound arguments. It must be released exactly once,
    // which the finally block below does after the cursor is closed.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal ties the running SQL query to this call, so cancelling the suspended call can
    // cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs on Room's query executor without a transaction.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SystemDetails>>() {
      @Override
      public List<SystemDetails> call() {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // Column indexes are looked up by name once, before the row loop, so the loop reads by
          // index. If a column is missing from the result, the lookup throws before any row is
          // read.
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfControlUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlUnitNumber");
          final int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "caseNumber");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNumber");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfPrivorioIds = CursorUtil.getColumnIndexOrThrow(_cursor, "privorioIds");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfProductGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "productGeneration");
          // The list is sized to the row count in advance. An empty table returns an empty list,
          // never null.
          final List<SystemDetails> _result = new ArrayList<SystemDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SystemDetails _item;
            final String _tmpSystemId;
            // isNull is checked before getString so that SQL NULL comes back as a Java null. The
            // same pattern repeats for each nullable string column below.
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getString(_cursorIndexOfSystemId);
            }
            final String _tmpControlUnitNumber;
            if (_cursor.isNull(_cursorIndexOfControlUnitNumber)) {
              _tmpControlUnitNumber = null;
            } else {
              _tmpControlUnitNumber = _cursor.getString(_cursorIndexOfControlUnitNumber);
            }
            final String _tmpCaseNumber;
            if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
              _tmpCaseNumber = null;
            } else {
              _tmpCaseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpHouseNumber;
            if (_cursor.isNull(_cursorIndexOfHouseNumber)) {
              _tmpHouseNumber = null;
            } else {
              _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpPrivorioIds;
            if (_cursor.isNull(_cursorIndexOfPrivorioIds)) {
              _tmpPrivorioIds = null;
            } else {
              _tmpPrivorioIds = _cursor.getString(_cursorIndexOfPrivorioIds);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            // isSelected has no null check and is read as an int, with any nonzero value counting
            // as true. For example, a stored 1 gives true and a stored 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpProductGeneration;
            if (_cursor.isNull(_cursorIndexOfProductGeneration)) {
              _tmpProductGeneration = null;
            } else {
              _tmpProductGeneration = _cursor.getString(_cursorIndexOfProductGeneration);
            }
            // The constructor arguments follow the same twelve-column order as the INSERT
            // statement; reordering either one silently swaps values between fields.
            _item = new SystemDetails(_tmpSystemId,_tmpControlUnitNumber,_tmpCaseNumber,_tmpStreet,_tmpHouseNumber,_tmpPostalCode,_tmpCity,_tmpCountryCode,_tmpTimeZone,_tmpPrivorioIds,_tmpIsSelected,_tmpProductGeneration);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is returned to the pool. Both happen in finally,
          // so they still run when reading a row throws.
          _cursor.close();
          query.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<SystemDetails> observeSelectedSystem() {
    // Same filter as getSelectedSystem, but the query object here lives as long as the flow's
    // callable instead of a single call.
    final String _sql = "SELECT * FROM System WHERE isSelected == 1";
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the "System" table name makes Room re-run the callable and emit again after any
    // write that invalidates that table. The flow emits once when collected, and again after each
    // such change.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"System"}, new Callable<SystemDetails>() {
      @Override
      public SystemDetails call() {
        // Each emission opens a new cursor on the same pooled query, which still holds zero bound
        // arguments.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfControlUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlUnitNumber");
          final int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "caseNumber");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNumber");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfPrivorioIds = CursorUtil.getColumnIndexOrThrow(_cursor, "privorioIds");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfProductGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "productGeneration");
          final SystemDetails _result;
          // Only the first row is used. With no ORDER BY, if more than one row has isSelected
          // equal to 1, the order of the result rows is not fixed, so which one is returned is not
          // fixed either.
          if (_cursor.moveToFirst()) {
            final String _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getString(_cursorIndexOfSystemId);
            }
            final String _tmpControlUnitNumber;
            if (_cursor.isNull(_cursorIndexOfControlUnitNumber)) {
              _tmpControlUnitNumber = null;
            } else {
              _tmpControlUnitNumber = _cursor.getString(_cursorIndexOfControlUnitNumber);
            }
            final String _tmpCaseNumber;
            if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
              _tmpCaseNumber = null;
            } else {
              _tmpCaseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpHouseNumber;
            if (_cursor.isNull(_cursorIndexOfHouseNumber)) {
              _tmpHouseNumber = null;
            } else {
              _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpPrivorioIds;
            if (_cursor.isNull(_cursorIndexOfPrivorioIds)) {
              _tmpPrivorioIds = null;
            } else {
              _tmpPrivorioIds = _cursor.getString(_cursorIndexOfPrivorioIds);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpProductGeneration;
            if (_cursor.isNull(_cursorIndexOfProductGeneration)) {
              _tmpProductGeneration = null;
            } else {
              _tmpProductGeneration = _cursor.getString(_cursorIndexOfProductGeneration);
            }
            _result = new SystemDetails(_tmpSystemId,_tmpControlUnitNumber,_tmpCaseNumber,_tmpStreet,_tmpHouseNumber,_tmpPostalCode,_tmpCity,_tmpCountryCode,_tmpTimeZone,_tmpPrivorioIds,_tmpIsSelected,_tmpProductGeneration);
          } else {
            // When no row is selected, the flow emits null instead of skipping the emission, so
            // collectors must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays acquired so that the next re-run can
          // use it.
          _cursor.close();
        }
      }

      // The query is re-run on every emission, so it is only released with the callable.
      @Override
      protected void finalize() {
        query.release();
      }
    });
  }

  @Override
  public Object getSelectedSystem(final Continuation<? super SystemDetails> $completion) {
    final String _sql = "SELECT * FROM System WHERE isSelected == 1";
    // A fresh pooled query is acquired for each call and released in the finally block below,
    // unlike the long-lived query in observeSelectedSystem.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SystemDetails>() {
      @Override
      public SystemDetails call() {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfControlUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlUnitNumber");
          final int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "caseNumber");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNumber");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfPrivorioIds = CursorUtil.getColumnIndexOrThrow(_cursor, "privorioIds");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfProductGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "productGeneration");
          final SystemDetails _result;
          // As with the flow, only the first matching row becomes the result, and an empty match
          // returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getString(_cursorIndexOfSystemId);
            }
            final String _tmpControlUnitNumber;
            if (_cursor.isNull(_cursorIndexOfControlUnitNumber)) {
              _tmpControlUnitNumber = null;
            } else {
              _tmpControlUnitNumber = _cursor.getString(_cursorIndexOfControlUnitNumber);
            }
            final String _tmpCaseNumber;
            if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
              _tmpCaseNumber = null;
            } else {
              _tmpCaseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpHouseNumber;
            if (_cursor.isNull(_cursorIndexOfHouseNumber)) {
              _tmpHouseNumber = null;
            } else {
              _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpPrivorioIds;
            if (_cursor.isNull(_cursorIndexOfPrivorioIds)) {
              _tmpPrivorioIds = null;
            } else {
              _tmpPrivorioIds = _cursor.getString(_cursorIndexOfPrivorioIds);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpProductGeneration;
            if (_cursor.isNull(_cursorIndexOfProductGeneration)) {
              _tmpProductGeneration = null;
            } else {
              _tmpProductGeneration = _cursor.getString(_cursorIndexOfProductGeneration);
            }
            _result = new SystemDetails(_tmpSystemId,_tmpControlUnitNumber,_tmpCaseNumber,_tmpStreet,_tmpHouseNumber,_tmpPostalCode,_tmpCity,_tmpCountryCode,_tmpTimeZone,_tmpPrivorioIds,_tmpIsSelected,_tmpProductGeneration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing here makes the query object unusable after this call; each call to this
          // method acquires its own.
          query.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSystemByControlUnitNumber(final String controlUnitNumber,
      final Continuation<? super SystemDetails> $completion) {
    // LIMIT 1 stops the query after the first match, so duplicate control unit numbers still
    // produce a single result.
    final String _sql = "SELECT * FROM System WHERE controlUnitNumber == ?  LIMIT 1";
    // One argument slot is reserved, and it is bound below before the callable runs.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Because `controlUnitNumber == NULL` is never true in
    // SQL, a null lookup always returns null, even when some rows have a null controlUnitNumber.
    if (controlUnitNumber == null) {
      query.bindNull(_argIndex);
    } else {
      query.bindString(_argIndex, controlUnitNumber);
    }
    // The signal allows the query to be cancelled while the call is suspended, as in the other
    // one-shot reads.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SystemDetails>() {
      @Override
      public SystemDetails call() {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
          final int _cursorIndexOfControlUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlUnitNumber");
          final int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "caseNumber");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNumber");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfPrivorioIds = CursorUtil.getColumnIndexOrThrow(_cursor, "privorioIds");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfProductGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "productGeneration");
          final SystemDetails _result;
          // Reads the single row allowed by LIMIT 1, using the same column mapping as the other
          // reads, including nonzero-as-true for isSelected.
          if (_cursor.moveToFirst()) {
            final String _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfSystemId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getString(_cursorIndexOfSystemId);
            }
            final String _tmpControlUnitNumber;
            if (_cursor.isNull(_cursorIndexOfControlUnitNumber)) {
              _tmpControlUnitNumber = null;
            } else {
              _tmpControlUnitNumber = _cursor.getString(_cursorIndexOfControlUnitNumber);
            }
            final String _tmpCaseNumber;
            if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
              _tmpCaseNumber = null;
            } else {
              _tmpCaseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpHouseNumber;
            if (_cursor.isNull(_cursorIndexOfHouseNumber)) {
              _tmpHouseNumber = null;
            } else {
              _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpPrivorioIds;
            if (_cursor.isNull(_cursorIndexOfPrivorioIds)) {
              _tmpPrivorioIds = null;
            } else {
              _tmpPrivorioIds = _cursor.getString(_cursorIndexOfPrivorioIds);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpProductGeneration;
            if (_cursor.isNull(_cursorIndexOfProductGeneration)) {
              _tmpProductGeneration = null;
            } else {
              _tmpProductGeneration = _cursor.getString(_cursorIndexOfProductGeneration);
            }
            _result = new SystemDetails(_tmpSystemId,_tmpControlUnitNumber,_tmpCaseNumber,_tmpStreet,_tmpHouseNumber,_tmpPostalCode,_tmpCity,_tmpCountryCode,_tmpTimeZone,_tmpPrivorioIds,_tmpIsSelected,_tmpProductGeneration);
          } else {
            // When no row matches, the result is null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query, together with its bound argument, is released after the cursor is closed,
          // whether or not the read succeeded.
          query.release();
        }
      }
    }, $completion);
  }
}
