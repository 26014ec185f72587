package com.bradefen.ui.mek.infoItems;

/**
 * The component that injects {@link MekMigrationDialogFragment}; inject() casts the generated component to it.
 */
public interface MekMigrationDialogFragment_GeneratedInjector {
    void inject(MekMigrationDialogFragment fragment);
}
