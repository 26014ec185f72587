/*
 * Holds final references to four text views, a root layout and two BaseItemViewContainer views,
 * all set once by the constructor. A subclass keeps its InstallerInfoViewModel in the protected
 * field. localFieldCount is passed to ViewDataBinding as the number of observable slots a subclass
 * may register.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.InstallerInfoViewModel;

public abstract class ItemPairBinding extends ViewDataBinding {
    protected InstallerInfoViewModel itemViewModel;

    protected ItemPairBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, TextView valueView, TextView detailView, ConstraintLayout rootLayout, BaseItemViewContainer firstItemContainer, BaseItemViewContainer secondItemContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.rootLayout = rootLayout;
        this.firstItemContainer = firstItemContainer;
        this.secondItemContainer = secondItemContainer;
    }

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView detailView;
    public final ConstraintLayout rootLayout;
    public final BaseItemViewContainer firstItemContainer;
    public final BaseItemViewContainer secondItemContainer;
}
