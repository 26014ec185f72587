package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.LabelViewModel;

/**
 * Holds the layout's two text views with a LabelViewModel. localFieldCount goes to ViewDataBinding as the
 * observable slot count.
 */
public abstract class ViewModelTextPairBinding extends ViewDataBinding {

    protected ViewModelTextPairBinding(Object component, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(component, root, localFieldCount);

        this.firstText = firstText;
        this.secondText = secondText;
    }

    public final TextView firstText;
    public final TextView secondText;

    protected LabelViewModel viewModel;

}
