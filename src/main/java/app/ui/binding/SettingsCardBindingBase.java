/*
 * Holds the views of a card layout as final references, which a concrete binding supplies through
 * the constructor, plus a view model field that subclasses fill in. The divider is itself a nested
 * binding, so its title and line are reached through it. The constructor passes the binding
 * component, root and local field count up to ViewDataBinding, then stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.content.DeleteDataItemViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base of the delete-data card's binding: the card, its title, the backup title, the titled
 * divider, the progress indicator, the card's layout and the delete-data item.
 */
public abstract class SettingsCardBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final TextView backupTitleText;
    @NonNull
    public final SettingsDividerBinding divider;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Protected and not set by the constructor, so it stays null until a subclass assigns it.
     */
    protected DeleteDataItemViewModel viewModel;

    /**
     * Every view is stored exactly as given. The NonNull annotations document the contract but are
     * not checked here.
     */
    protected SettingsCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView,
                                      MaterialTextView titleView, TextView backupTitleText, SettingsDividerBinding divider,
                                      CircularProgressIndicator progressIndicator, ConstraintLayout rootLayout) {
        // The local field count tells ViewDataBinding how many observables this binding can
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.backupTitleText = backupTitleText;
        this.divider = divider;
        this.progressIndicator = progressIndicator;
        this.rootLayout = rootLayout;
    }
}
