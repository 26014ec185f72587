// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): formats with a fixed number of
// decimal digits and the default locale's grouping, e.g. 1250 with 0 digits as "1,250".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class DefaultValueFormatter extends ValueFormatter {
    private final int mDigits;
    private final DecimalFormat mFormat;

    public DefaultValueFormatter(int digits) {
        mDigits = digits;
        mFormat = new DecimalFormat();
        mFormat.setGroupingUsed(true);
        mFormat.setMinimumFractionDigits(digits);
        mFormat.setMaximumFractionDigits(digits);
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }

    public int getDecimalDigits() {
        return mDigits;
    }
}
