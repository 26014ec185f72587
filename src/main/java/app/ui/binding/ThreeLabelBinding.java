/*
 * Holds three labels, handed in by a subclass constructor and kept in final public fields, with a
 * HelpNavigationItem reference that this class declares no setter for.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.help2.HelpNavigationItem;

public abstract class ThreeLabelBinding extends ViewDataBinding {

    protected ThreeLabelBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView firstLabel, TextView secondLabel,
            TextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    protected HelpNavigationItem viewModel;
}
