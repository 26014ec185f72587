/*
 * Immutable week rule made of a first day of week and a minimal number of days from 1 to 7 for the
 * first week, with instances shared through a string-keyed cache. Instances come from f or
 * of(Locale); the private constructor validates both values and builds four transient n objects
 * through t. Deserialization checks the two stored fields and swaps in the cached instance.
 * Equality and hashing depend on the two values only.
 */
package j$.time.temporal;

import j$.time.DayOfWeek;
import j$.util.Objects;
import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

public final class WeekFields implements Serializable {

    private static final long serialVersionUID = -1177360819670808121L;
    // Cache of instances keyed by first day of week and minimal days.
    private static final ConcurrentHashMap g = new ConcurrentHashMap<>(4, 0.75F, 2);
    public static final TemporalUnit h;

    private final DayOfWeek a;

    /**
     * Minimal days in the first week; the constructor and readObject both keep it within 1 to 7.
     */
    private final int b;
    private transient final n c = t.f(this);
    private transient final n d = t.j(this);
    private transient final n e;
    private transient final n f;

    static {
        new WeekFields(DayOfWeek.MONDAY, 4);
        // Caches the SUNDAY and 1 instance; the returned value is not used.
        f(DayOfWeek.SUNDAY, 1);
        h = i.d;
    }

    private WeekFields(DayOfWeek dayOfWeek, int i) {
        ChronoUnit chronoUnit = ChronoUnit.NANOS;
        this.e = t.k(this);
        this.f = t.h(this);
        Objects.requireNonNull(dayOfWeek, "firstDayOfWeek");
        if (i < 1 || i > 7) {
            throw new IllegalArgumentException("Minimal number of days is invalid");
        }
        this.a = dayOfWeek;
        this.b = i;
    }

    static n a(WeekFields weekFields) {
        return weekFields.c;
    }

    static n b(WeekFields weekFields) {
        return weekFields.f;
    }

    static n c(WeekFields weekFields) {
        return weekFields.e;
    }

    public static WeekFields f(DayOfWeek dayOfWeek, int i) {
        // SUNDAY with 1 gives the key "SUNDAY1"; a valid count is one digit, so distinct pairs
        // give distinct keys, and a null dayOfWeek fails here with NullPointerException.
        String str = dayOfWeek.toString() + i;
        ConcurrentHashMap concurrentHashMap = g;
        WeekFields weekFields = (WeekFields) concurrentHashMap.get(str);
        if (weekFields != null) {
            return weekFields;
        }
        // When two threads miss at once, putIfAbsent keeps the first stored instance and get
        // returns it to both.
        concurrentHashMap.putIfAbsent(str, new WeekFields(dayOfWeek, i));
        return (WeekFields) concurrentHashMap.get(str);
    }

    public static WeekFields of(Locale locale) {
        Objects.requireNonNull(locale, "locale");
        Calendar instance = Calendar.getInstance(new Locale(locale.getLanguage(), locale.getCountry()));
        // Calendar numbers SUNDAY as 1, so subtracting 1 gives an offset from 0 to 6 from SUNDAY;
        // a week starting on Monday yields 1.
        return f(DayOfWeek.SUNDAY.P(instance.getFirstDayOfWeek() - 1), instance.getMinimalDaysInFirstWeek());
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        if (this.a == null) {
            throw new InvalidObjectException("firstDayOfWeek is null");
        } else if (this.b < 1 || this.b > 7) {
            throw new InvalidObjectException("Minimal number of days is invalid");
        }
    }

    private Object readResolve() throws InvalidObjectException {
        try {
            // Transient fields are not restored when read, so the object is replaced by the cached
            // instance, which the constructor built with them.
            return f(this.a, this.b);
        } catch (IllegalArgumentException ex) {
            throw new InvalidObjectException("Invalid serialized WeekFields: " + ex.getMessage());
        }
    }

    public final n d() {
        return this.c;
    }

    public final int e() {
        return this.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeekFields)) {
            return false;
        }
        // Comparing hashes is exact here, because ordinal 0 to 6 and b from 1 to 7 give each pair
        // its own value.
        return hashCode() == obj.hashCode();
    }

    public final n g() {
        return this.f;
    }

    public DayOfWeek getFirstDayOfWeek() {
        return this.a;
    }

    public final n h() {
        return this.d;
    }

    @Override
    public final int hashCode() {
        // MONDAY with 4 gives 0 * 7 + 4 = 4; SUNDAY with 1 gives 6 * 7 + 1 = 43.
        return (this.a.ordinal() * 7) + this.b;
    }

    public final n i() {
        return this.e;
    }

    @Override
    public final String toString() {
        return "WeekFields[" + this.a + "," + this.b + "]";
    }
}
