/*
 * Holds the views of a data-bound layout and a protected view model field that subclasses can read
 * and set. The constructor passes the binding component, root and local field count straight to
 * ViewDataBinding, then stores each of the seven views as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.backup.BackupViewModel;

public abstract class BackupViewBinding extends ViewDataBinding {
    public final TextView statusText;
    public final MaterialButton actionButton;
    public final com.bradefen.ui.commonViews.SliderWithTooltipView slider;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;
    public final View divider;
    protected BackupViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView statusText, MaterialButton actionButton, com.bradefen.ui.commonViews.SliderWithTooltipView slider, TextView subtitleText, TextView detailText, TextView footerText, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.actionButton = actionButton;
        this.slider = slider;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.divider = divider;
    }
    /**
     * Nothing in this class assigns it, so it stays null until code outside this class sets it.
     */
    protected BackupViewModel backupViewModel;
}
