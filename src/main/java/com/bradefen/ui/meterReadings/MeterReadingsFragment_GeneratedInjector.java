package com.bradefen.ui.meterReadings;

/**
 * The component that injects {@link MeterReadingsFragment}; inject() casts the generated component to it.
 */
public interface MeterReadingsFragment_GeneratedInjector {
    void inject(MeterReadingsFragment fragment);
}
