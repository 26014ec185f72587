/*
 * Abstract data binding base for a MaterialCardView showing a title, a subtitle and a
 * RecyclerView, tied to an optional MonitorViewModel2. RecyclerCardBinding supplies the views from
 * its mapped array and later fills viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import monitor.MonitorViewModel2;

public abstract class CardRecyclerBindingBase extends ViewDataBinding {

    /**
     * titleView and subtitleView are both TextView, so only their position tells them apart;
     * RecyclerCardBinding passes the views found by the title and subtitle ids here.
     */
    protected CardRecyclerBindingBase(Object _dataBindingComponent, View _root, int _localFieldCount
            , MaterialCardView cardView
            , TextView titleView
            , TextView subtitleView
            , RecyclerView recyclerView) {
        super(_dataBindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
    }
    // variables
    @Nullable
    protected MonitorViewModel2 viewModel;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
