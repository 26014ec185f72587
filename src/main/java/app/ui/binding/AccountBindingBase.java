/*
 * Abstract binding base that keeps direct references to the views of an account layout (four item
 * containers, an icon, a title text and a divider) plus a protected account view model slot. A
 * subclass resolves the views and passes them to the constructor, which forwards the binding
 * component, root and slot count to ViewDataBinding and stores each view in a final field; the
 * view model is left unset here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.account.AccountViewModel;
import com.bradefen.ui.commonViews.BaseItemViewContainer;

public abstract class AccountBindingBase extends ViewDataBinding {
    public final BaseItemViewContainer firstItemContainer;

    public final ImageView iconView;

    public final BaseItemViewContainer secondItemContainer;

    public final TextView titleView;

    public final BaseItemViewContainer thirdItemContainer;

    public final BaseItemViewContainer fourthItemContainer;

    public final View dividerView;

    protected AccountViewModel accountViewModel;

    /**
     * _localFieldCount is the number of observable registration slots the subclass will use with
     * ViewDataBinding.
     */
    protected AccountBindingBase(Object _bindingComponent, View _root,
                                 int _localFieldCount, BaseItemViewContainer firstItemContainer,
                                 ImageView iconView, BaseItemViewContainer secondItemContainer,
                                 TextView titleView, BaseItemViewContainer thirdItemContainer,
                                 BaseItemViewContainer fourthItemContainer, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItemContainer = firstItemContainer;
        this.iconView = iconView;
        this.secondItemContainer = secondItemContainer;
        this.titleView = titleView;
        this.thirdItemContainer = thirdItemContainer;
        this.fourthItemContainer = fourthItemContainer;
        this.dividerView = dividerView;
    }

}
