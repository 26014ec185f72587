package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.textfield.EmptyScreen;

/**
 * Holds the layout's two text views. localFieldCount goes to ViewDataBinding as the observable slot count,
 * and viewModel is for subclasses to set.
 */
public abstract class TextPairBinding3 extends ViewDataBinding {

    protected TextPairBinding3(Object component, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(component, root, localFieldCount);

        this.firstText = firstText;
        this.secondText = secondText;
    }

    public final TextView firstText;
    public final TextView secondText;

    protected EmptyScreen viewModel;

}
