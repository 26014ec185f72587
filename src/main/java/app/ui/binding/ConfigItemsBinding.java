/*
 * Abstract data binding base for a technical-data card layout. It holds the card, icon, title
 * text, two constraint layouts, a barrier, three guidelines, eleven item containers and six
 * separator views, plus a TechnicalDataViewModel variable field. The constructor only stores the
 * views a subclass passes in and forwards the observable slot count to ViewDataBinding; no binding
 * logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;

import app.ui.details.TechnicalDataViewModel;

public abstract class ConfigItemsBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final MaterialCardView card;
    public final ImageView icon;
    public final BaseItemViewContainer firstItem;
    public final BaseItemViewContainer secondItem;
    public final BaseItemViewContainer thirdItem;
    public final Guideline firstGuideline;
    public final Guideline secondGuideline;
    public final Guideline thirdGuideline;
    public final BaseItemViewContainer fourthItem;
    public final BaseItemViewContainer fifthItem;
    public final BaseItemViewContainer sixthItem;
    public final BaseItemViewContainer seventhItem;
    public final View firstSeparator;
    public final View secondSeparator;
    public final View thirdSeparator;
    public final View fourthSeparator;
    public final View fifthSeparator;
    public final View sixthSeparator;
    public final BaseItemViewContainer eighthItem;
    public final BaseItemViewContainer ninthItem;
    public final TextView titleText;
    public final BaseItemViewContainer tenthItem;
    public final BaseItemViewContainer eleventhItem;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    /**
     * Not assigned in this class and stays null until a subclass sets it; nothing here reads it.
     */
    protected TechnicalDataViewModel viewModel;

    /**
     * Each parameter is stored in the field of the same name, except the image parameter, which
     * goes into icon.
     */
    protected ConfigItemsBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, MaterialCardView card, ImageView image, BaseItemViewContainer firstItem, BaseItemViewContainer secondItem, BaseItemViewContainer thirdItem, Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline, BaseItemViewContainer fourthItem, BaseItemViewContainer fifthItem, BaseItemViewContainer sixthItem, BaseItemViewContainer seventhItem, View firstSeparator, View secondSeparator, View thirdSeparator, View fourthSeparator, View fifthSeparator, View sixthSeparator, BaseItemViewContainer eighthItem, BaseItemViewContainer ninthItem, TextView titleText, BaseItemViewContainer tenthItem, BaseItemViewContainer eleventhItem, ConstraintLayout contentLayout, ConstraintLayout footerLayout) {
        // localFieldCount sizes ViewDataBinding's table of observable registrations used by
        // subclasses.
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.card = card;
        this.icon = image;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.thirdGuideline = thirdGuideline;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.firstSeparator = firstSeparator;
        this.secondSeparator = secondSeparator;
        this.thirdSeparator = thirdSeparator;
        this.fourthSeparator = fourthSeparator;
        this.fifthSeparator = fifthSeparator;
        this.sixthSeparator = sixthSeparator;
        this.eighthItem = eighthItem;
        this.ninthItem = ninthItem;
        this.titleText = titleText;
        this.tenthItem = tenthItem;
        this.eleventhItem = eleventhItem;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }
}
