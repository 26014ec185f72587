/*
 * Room implementation of UserDao over the User table. insertUser writes the whole profile
 * synchronously in a transaction on the calling thread, replacing any row with the same key.
 * getUser returns a Maybe that reads the first row each time it is subscribed to. The two enum
 * fields are stored as their constant names, written with name and turned back with valueOf.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.AcademicTitle;
import app.user.Salutation;

import customer.CustomerData;

import io.reactivex.rxjava3.core.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the user's profile in the User table. Salutation and title are stored by name.
 */
public final class UserDaoImpl extends UserDao {
    private final RoomDatabase database;
    /**
     * Built once per DAO; the column list in the SQL and the bind indexes in bind must stay in the
     * same order.
     */
    private final EntityInsertionAdapter<CustomerData> insertAdapter;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<CustomerData>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes saving a profile whose key already exists overwrite that row
                // rather than fail.
                return "INSERT OR REPLACE INTO `User` (`id`,`devNumber`,`salutation`,`title`,`firstName`,`lastName`,`companyName`,`emailAddress`,`street`,`houseNumber`,`zipCode`,`town`,`district`,`country`,`phoneNumber`,`languageCode`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CustomerData entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getDevNumber());
                // Stores the constant's name, so renaming a Salutation or AcademicTitle constant
                // makes valueOf in getUser throw for rows written before the rename.
                statement.bindString(3, entity.getSalutation().name());
                statement.bindString(4, entity.getTitle().name());
                // Every text column uses bindString, which does not accept null, so each profile
                // field must be non-null when inserted.
                statement.bindString(5, entity.getFirstName());
                statement.bindString(6, entity.getLastName());
                statement.bindString(7, entity.getCompanyName());
                statement.bindString(8, entity.getEmailAddress());
                statement.bindString(9, entity.getStreet());
                statement.bindString(10, entity.getHouseNumber());
                statement.bindString(11, entity.getZipCode());
                statement.bindString(12, entity.getTown());
                statement.bindString(13, entity.getDistrict());
                statement.bindString(14, entity.getCountry());
                statement.bindString(15, entity.getPhoneNumber());
                statement.bindString(16, entity.getLanguageCode());
                statement.bindString(17, entity.getCountryCode());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Maybe<CustomerData> getUser() {
        // Acquired once when getUser is called, not once per subscription; there are zero bind
        // arguments because the statement has no placeholders.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM User LIMIT 1", 0);
        // fromCallable runs the query on the subscribing thread each time, and returning null
        // completes the Maybe empty instead of emitting.
        return Maybe.fromCallable(new Callable<CustomerData>() {
            @Override
            public CustomerData call() {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    // valueOf throws IllegalArgumentException for a stored name that no constant
                    // has, and the exception reaches the subscriber as an error.
                    return new CustomerData(
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "devNumber")),
                            Salutation.valueOf(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "salutation"))),
                            AcademicTitle.valueOf(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title"))),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "firstName")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "lastName")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "companyName")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "emailAddress")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "street")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "houseNumber")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "zipCode")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "town")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "district")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "country")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "languageCode")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "countryCode")));
                } finally {
                    cursor.close();
                }
            }

            // Each subscription runs the query again, so it is released only with the Maybe.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insertUser(final CustomerData user) {
        // Room rejects this blocking call when it is made from within a suspending transaction,
        // throwing IllegalStateException.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(user);
            // Without this call endTransaction rolls the insert back, so a failure in insert
            // leaves the stored profile unchanged.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
