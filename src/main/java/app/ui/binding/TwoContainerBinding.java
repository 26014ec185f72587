/*
 * Holds two BaseItemViewContainer views, handed in by a subclass constructor and kept in final
 * public fields, with a TechnicalDataViewModel reference that this class declares no setter for.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.technical.TechnicalDataViewModel;

import com.bradefen.ui.commonViews.BaseItemViewContainer;

public abstract class TwoContainerBinding extends ViewDataBinding {

    protected TwoContainerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BaseItemViewContainer firstContainer,
            BaseItemViewContainer secondContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    public final BaseItemViewContainer firstContainer;

    public final BaseItemViewContainer secondContainer;

    protected TechnicalDataViewModel viewModel;
}
