/*
 * Abstract binding base that only carries a protected ErrorStateViewModel presenter and forwards
 * its constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import state.ErrorStateViewModel;

public abstract class TitleItemBinding extends androidx.databinding.ViewDataBinding {
    protected ErrorStateViewModel presenter;
    protected TitleItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
