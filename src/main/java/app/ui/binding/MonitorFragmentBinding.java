/*
 * Gives the monitor screen binding typed access to its ViewPager2 and TabLayout, with a protected
 * slot for a MonitorViewModel. Subclasses find both views in the root and pass them to the
 * constructor. The view model stays null until a subclass assigns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bradefen.ui.monitor.MonitorViewModel;

public abstract class MonitorFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    protected MonitorViewModel viewModel;

    protected MonitorFragmentBinding(final Object bindingComponent,
                                     final View root,
                                     final int localFieldCount,
                                     final ViewPager2 pager,
                                     final TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

}
