/*
 * Holds the ten view references of a savings formula dialog (an icon, several text views and a
 * close button) as public final fields, plus a SavingsFormulaDialogViewModel that a subclass
 * binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogViewModel;

abstract public class SavingsFormulaDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView formulaView;
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final TextView footerView;

    /**
     * No code here sets it; it stays null until a subclass stores the dialog's model.
     */
    protected SavingsFormulaDialogViewModel viewModel;

    protected SavingsFormulaDialogBinding(Object object, View view, int localFieldCount,
            ImageView icon, TextView titleView, TextView subtitleView, TextView valueView,
            TextView labelView, TextView descriptionView, TextView formulaView,
            MaterialButton closeButton, TextView noteView, TextView footerView) {
        // The localFieldCount argument is the number of observable field slots the subclass registers. Each view
        // is stored as passed, so the subclass must supply the views in this parameter order.
        super(object, view, localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.descriptionView = descriptionView;
        this.formulaView = formulaView;
        this.closeButton = closeButton;
        this.noteView = noteView;
        this.footerView = footerView;
    }
}
