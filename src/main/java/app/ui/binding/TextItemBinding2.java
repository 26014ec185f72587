/*
 * Holds a single TextView and its SummaryTextProvider view model, for a subclass that performs the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import calveLin.SummaryTextProvider;

public abstract class TextItemBinding2 extends ViewDataBinding {

    public final TextView textView;

    protected SummaryTextProvider mViewModel;

    protected TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
