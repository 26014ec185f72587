/*
 * Abstract binding base that keeps four views of a chart item row (two icons, a constraint layout
 * and a text view) as public final fields, plus a nullable view-model variable that subclasses set
 * and bind. A concrete subclass finds these views in the inflated layout and passes them to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CloudChartItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout chartLayout;
    @NonNull
    public final android.widget.TextView valueText;
    // variables
    @Nullable
    protected com.bradefen.ui.cloud.items.chart.CloudChartNavigationItemViewModel viewModel;

    protected CloudChartItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , androidx.constraintlayout.widget.ConstraintLayout chartLayout
        , android.widget.TextView valueText
        ) {
        // localFieldCount fixes how many observer slots a subclass can use with
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.chartLayout = chartLayout;
        this.valueText = valueText;
    }
}
