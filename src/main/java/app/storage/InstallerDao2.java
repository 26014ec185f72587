/*
 * Saves one installer contact in the Installer table, flattening its nested address into address_*
 * columns. The single write, insert, is a suspending call that runs the insertion adapter inside a
 * transaction through Room's coroutine helper. Each nullable field is bound as SQL NULL when
 * absent.
 */
package app.storage;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;

import androidx.room.CoroutinesRoom;

import app.system.Installer;

import system.details.InstallerContact;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class InstallerDao2 extends InstallerDao {
    private final RoomDatabase database;
    /**
     * Created once in the constructor; its bind step maps the contact's four top-level fields and
     * nine address fields to the thirteen placeholders, in column order.
     */
    private final EntityInsertionAdapter<InstallerContact> insertAdapter;

    public InstallerDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<InstallerContact>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE means a later save that clashes on a primary or unique key
                // overwrites the earlier row instead of failing.
                return "INSERT OR REPLACE INTO `Installer` (`systemId`,`companyName`,`email`,`phoneNumber`,`address_street`,`address_houseNumber`,`address_postcode`,`address_city`,`address_countryCode`,`address_region`,`address_longitude`,`address_latitude`,`address_timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InstallerContact entity) {
                if (entity.getSystemId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSystemId());
                }
                if (entity.getCompanyName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCompanyName());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEmail());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhoneNumber());
                }
                // The address object is used without a null check, so getAddress must not return
                // null; only its individual fields may be null.
                Installer.Address address = entity.getAddress();
                if (address.getStreet() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, address.getStreet());
                }
                if (address.getHouseNumber() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, address.getHouseNumber());
                }
                if (address.getPostcode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, address.getPostcode());
                }
                if (address.getCity() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, address.getCity());
                }
                if (address.getCountryCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, address.getCountryCode());
                }
                if (address.getRegion() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, address.getRegion());
                }
                // Longitude and latitude are boxed numbers; a null one is stored as NULL, because
                // unboxing it would throw. Example: a latitude of 52.5 binds 52.5 at index 12, and
                // a missing longitude binds NULL at index 11.
                if (address.getLongitude() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, address.getLongitude().doubleValue());
                }
                if (address.getLatitude() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, address.getLatitude().doubleValue());
                }
                if (address.getTimezone() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, address.getTimezone());
                }
            }
        };
    }

    /**
     * Returns an empty list: no Room type converters are needed, since every column binds as text,
     * a double or NULL.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Suspending insert. The true argument asks execute to run the callable in a transaction
     * context, and the callable also begins its own transaction. The row is committed only after
     * insertAdapter.insert returns; an exception skips setTransactionSuccessful, and
     * endTransaction then rolls back.
     */
    @Override
    public Object insert(final InstallerContact contact, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                InstallerDao2.this.database.beginTransaction();
                try {
                    InstallerDao2.this.insertAdapter.insert(contact);
                    InstallerDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    InstallerDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
