/*
 * Abstract data binding base holding eleven views bound to an optional DorveRelViewModel: a plain
 * View, four item containers, title, value, status and summary texts, an apply button and a mode
 * RadioGroup. The constructor only forwards _dataBindingComponent, _root and _localFieldCount to
 * ViewDataBinding and stores each view in a public final field; value binding and the viewModel
 * assignment are left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.dorveRel.DorveRelViewModel;

/**
 * Views of the peak shaving screen bound to a DorveRelViewModel. The four BaseItemViewContainer
 * parameters share one type, so only their constructor position tells first, second, third and
 * fourth apart. A subclass must keep that order.
 */
public abstract class DorveRelBinding2 extends ViewDataBinding {

    /**
     * Besides the containers, the four TextView parameters titleText, valueText, statusText and
     * summaryText share a type and are spread apart, so a reordered call still compiles and binds
     * the wrong text.
     */
    protected DorveRelBinding2(Object _dataBindingComponent, View _root, int _localFieldCount
            , View rootView
            , BaseItemViewContainer firstContainer
            , TextView titleText
            , TextView valueText
            , BaseItemViewContainer secondContainer
            , BaseItemViewContainer thirdContainer
            , BaseItemViewContainer fourthContainer
            , MaterialButton applyButton
            , RadioGroup modeGroup
            , TextView statusText
            , TextView summaryText) {
        super(_dataBindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.titleText = titleText;
        this.valueText = valueText;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.applyButton = applyButton;
        this.modeGroup = modeGroup;
        this.statusText = statusText;
        this.summaryText = summaryText;
    }
    // variables
    @Nullable
    protected DorveRelViewModel viewModel;
    /**
     * rootView is stored separately from _root, which ViewDataBinding keeps as the binding's root;
     * the subclass decides whether they are the same view.
     */
    @NonNull
    public final android.view.View rootView;
    @NonNull
    public final BaseItemViewContainer firstContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final BaseItemViewContainer secondContainer;
    @NonNull
    public final BaseItemViewContainer thirdContainer;
    @NonNull
    public final BaseItemViewContainer fourthContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton applyButton;
    @NonNull
    public final android.widget.RadioGroup modeGroup;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView summaryText;
}
