/*
 * Abstract binding base for a screen with an app bar, a toolbar with title and subtitle text
 * views, alert and snackbar views, a content layout, bottom navigation and a fragment container.
 * It stores the views the subclass locates as public final fields and keeps a protected view-model
 * slot for the subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bradefen.ui.main.MainViewModel;
import com.bradefen.ui.popupcontent.CustomAlert;
import com.bradefen.ui.popupcontent.CustomSnackbar;

public abstract class MainBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomAlert alertView;
    @NonNull
    public final CustomSnackbar snackbarView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FragmentContainerView navHostFragment;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    // variables
    protected MainViewModel viewModel;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, which sizes
     * its observed-field table from the count. The nine views are stored exactly as passed and
     * should be non-null to honour the field annotations.
     */
    protected MainBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppBarLayout appBar,
            CustomAlert alertView,
            CustomSnackbar snackbarView,
            ConstraintLayout contentLayout,
            BottomNavigationView bottomNavigation,
            FragmentContainerView navHostFragment,
            MaterialToolbar toolbar,
            TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.alertView = alertView;
        this.snackbarView = snackbarView;
        this.contentLayout = contentLayout;
        this.bottomNavigation = bottomNavigation;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
