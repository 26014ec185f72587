/*
 * Holds typed references to the views of a content layout: seven item containers, a card, an
 * include view, dividers, a group, a guideline, a header view, an icon and an action button. It
 * also holds a protected SystemHeaderItem variable. The constructor only stores each view it
 * receives, and nothing in this class assigns viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.IncludeView;

import app.ui.details.SystemHeaderItem;

public abstract class ContentBinding4 extends ViewDataBinding {

    // views
    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    public final BaseItemViewContainer firstItem;
    public final BaseItemViewContainer fifthItem;
    public final BaseItemViewContainer fourthItem;
    public final Group group;
    public final IncludeView includeView;
    public final ImageView iconImage;
    public final Guideline guideline;
    public final ConstraintLayout footerLayout;
    public final MaterialCardView card;
    public final View headerView;
    public final BaseItemViewContainer seventhItem;
    public final BaseItemViewContainer secondItem;
    public final BaseItemViewContainer sixthItem;
    public final BaseItemViewContainer thirdItem;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    // variables
    protected SystemHeaderItem viewModel;

    /**
     * Views are matched by argument position. Several parameters share a type (seven
     * BaseItemViewContainer, five View, two ConstraintLayout), so swapping two of them still
     * compiles but stores the wrong view in a field. The parameter order also differs from the
     * field declaration order.
     */
    protected ContentBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ConstraintLayout footerLayout, IncludeView includeView, Guideline guideline, View headerView, ImageView iconImage, BaseItemViewContainer firstItem, MaterialCardView card, View divider1, View divider2, View divider3, View divider4, BaseItemViewContainer secondItem, BaseItemViewContainer thirdItem, BaseItemViewContainer fourthItem, BaseItemViewContainer fifthItem, BaseItemViewContainer sixthItem, BaseItemViewContainer seventhItem, Group group, MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.includeView = includeView;
        this.guideline = guideline;
        this.headerView = headerView;
        this.iconImage = iconImage;
        this.firstItem = firstItem;
        this.card = card;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.group = group;
        this.actionButton = actionButton;
    }
}
