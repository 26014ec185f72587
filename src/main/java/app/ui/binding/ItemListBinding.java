package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import calveLin.CalveLinItemViewModel;

/**
 * Abstract binding holding four views and a CalveLinItemViewModel. The views are final and set
 * once here, and the subclass fills viewModel.
 */
public abstract class ItemListBinding extends ViewDataBinding {

    // views
    public final TextView titleView;
    public final BaseItemViewContainer topContainer;
    public final BaseItemViewContainer bottomContainer;
    public final AutoReleaseRecyclerView recyclerView;
    // variables
    protected CalveLinItemViewModel viewModel;

    /**
     * Parameter order (top, bottom, title, recycler) differs from the field order, so callers must
     * pass views in this order.
     */
    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseItemViewContainer topContainer, BaseItemViewContainer bottomContainer, TextView titleView, AutoReleaseRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
