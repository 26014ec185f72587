/*
 * Abstract binding base for a tariff settings card layout. It keeps six views as public final
 * fields, one of them the nested SettingsDividerBinding, plus a nullable DeleteDataItemViewModel
 * that subclasses set and bind. A concrete subclass finds the views in the inflated layout and
 * passes them to the constructor with its observer slot count, and the constructor stores each one
 * as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TariffSettingsBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final SettingsDividerBinding divider;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    protected app.content.DeleteDataItemViewModel viewModel;

    protected TariffSettingsBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , com.google.android.material.textview.MaterialTextView titleView
        , android.widget.TextView subtitleView
        , SettingsDividerBinding divider
        , com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        // localFieldCount fixes how many observer slots a subclass can use with
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.progressIndicator = progressIndicator;
        this.rootLayout = rootLayout;
    }
}
