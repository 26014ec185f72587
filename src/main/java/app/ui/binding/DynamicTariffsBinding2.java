/*
 * Abstract data binding base that keeps eight views, a DynamicTariffsChart, its ConstraintLayout,
 * a TabLayout, title, value and unit texts, an icon and a LinearLayout, alongside an optional
 * DynamicTariffsChartItemViewModel. The constructor forwards the binding arguments to
 * ViewDataBinding and stores each view in a public final field for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.tariffs.DynamicTariffsChartItemViewModel;
import com.google.android.material.tabs.TabLayout;
import com.bradefen.ui.dynamictariff.items.DynamicTariffsChart;

public abstract class DynamicTariffsBinding2 extends ViewDataBinding {

    protected DynamicTariffsBinding2(Object _dataBindingComponent, View _root, int _localFieldCount
            , DynamicTariffsChart chartView
            , ConstraintLayout contentLayout
            , TextView titleText
            , ImageView iconImage
            , TabLayout tabLayout
            , TextView valueText
            , TextView unitText
            , LinearLayout legendLayout) {
        super(_dataBindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.tabLayout = tabLayout;
        this.valueText = valueText;
        this.unitText = unitText;
        this.legendLayout = legendLayout;
    }
    // variables
    @Nullable
    protected DynamicTariffsChartItemViewModel mViewModel;
    public final com.bradefen.ui.dynamictariff.items.DynamicTariffsChart chartView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView valueText;
    public final android.widget.TextView unitText;
    public final android.widget.LinearLayout legendLayout;
}
