/*
 * Holds final references to two image views, an AutoReleaseRecyclerView, a title text and the root
 * layout, all set once by the constructor. A subclass stores its DrawerMenuViewModel in the
 * protected field below.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.navigation.drawer.DrawerMenuViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class DrawerMenuBinding extends ViewDataBinding {
    /**
     * Left for a subclass to set and read. Nothing here assigns it.
     */
    protected DrawerMenuViewModel viewModel;

    protected DrawerMenuBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, AutoReleaseRecyclerView menuList, TextView titleText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.menuList = menuList;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final AutoReleaseRecyclerView menuList;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
}
