/*
 * Binds a CareItem to five BaseItemViewContainer views, giving each container one child object
 * taken from the item. The item and each child sit in observable slots; executeBindings re-reads
 * and re-registers only the children whose masks match the pending bits, then hands each one to
 * its container. The getters and the containers do not pair up by name: getFirstButton goes to
 * primaryContainer, getSecondButton to secondaryContainer, getThirdButton to leftContainer,
 * getFourthButton to rightContainer and getStatusItem to footerContainer.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.details.CareItem;
import app.ui.details.StatusItem;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.ValueRowViewModel;

/**
 * Binds a CareItem. Slot 3 (bit 0x8) watches the item itself. Slots 0, 1, 2, 4 and 5 watch
 * header, title, detail, footer and card (bits 0x1, 0x2, 0x4, 0x10, 0x20). 0x40 marks a full
 * rebind.
 */
public class ItemBinding extends TariffDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These five views have ids but no binding expressions; mapBindings puts them at positions 6 to
   * 10, and they are passed to the superclass without their tags being cleared.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.system_power_base_item_card_view, 6);
    sViewsWithIds.put(R.id.system_power_base_item_label_text, 7);
    sViewsWithIds.put(R.id.system_power_base_item_separator_view, 8);
    sViewsWithIds.put(R.id.system_power_base_item_icon_view, 9);
    sViewsWithIds.put(R.id.system_power_base_item_divider, 10);
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x40.
   */
  private long mDirtyFlags = -1L;

  public ItemBinding(DataBindingComponent bindingComponent, View root) {
    // 11 view positions: 0 to 5 are found by binding tag, and 6 to 10 by the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 observable slots, 0 to 5, matching the cases in onFieldChange.
    super(bindingComponent, root, 6
        , (BaseItemViewContainer) bindings[4]
        , (View) bindings[10]
        , (BaseItemViewContainer) bindings[5]
        , (MaterialCardView) bindings[6]
        , (ImageView) bindings[9]
        , (View) bindings[8]
        , (BaseItemViewContainer) bindings[3]
        , (BaseItemViewContainer) bindings[2]
        , (TextView) bindings[7]
        , (BaseItemViewContainer) bindings[1]
        );
    this.primaryContainer.setTag(null);
    this.secondaryContainer.setTag(null);
    // The root layout at position 0 is held only in this class.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.leftContainer.setTag(null);
    this.rightContainer.setTag(null);
    this.footerContainer.setTag(null);
    setRootTag(root);
    // Queues the first pass with 0x40, which is part of every mask in executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((CareItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(CareItem ViewModel) {
    // Slot 3 now watches the new item; its bit 0x8 is part of every child's mask, so all five
    // children are read again.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers come from the updateRegistration calls in setViewModel and executeBindings; an
    // unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onHeaderChanged((StatusItem) object, fieldId);
      case 1 :
        return onTitleChanged((ValueRowViewModel) object, fieldId);
      case 2 :
        return onDetailChanged((ValueRowViewModel) object, fieldId);
      case 3 :
        return onViewModelChanged((CareItem) object, fieldId);
      case 4 :
        return onFooterChanged((ValueRowViewModel) object, fieldId);
      case 5 :
        return onCardChanged((ValueRowViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Like every handler below, this sets its bit only for BR._all and returns false for any other
   * id, leaving the binding untouched.
   */
  private boolean onHeaderChanged(StatusItem ViewModelHeader, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(ValueRowViewModel ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onDetailChanged(ValueRowViewModel ViewModelDetail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(CareItem ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onFooterChanged(ValueRowViewModel ViewModelFooter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onCardChanged(ValueRowViewModel ViewModelCard, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock keeps changes that arrive during the pass for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StatusItem viewModelHeader = null;
    ValueRowViewModel viewModelCard = null;
    ValueRowViewModel viewModelDetail = null;
    ValueRowViewModel viewModelFooter = null;
    ValueRowViewModel viewModelTitle = null;
    CareItem viewModel = mViewModel;

    // Each mask is a child's bit plus 0x8 and 0x40, for example 0x58 = 0x40 | 0x10 | 0x8 for the
    // getThirdButton child.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x49L) != 0) {
        if (viewModel != null) {
          // read viewModel.header
          viewModelHeader = viewModel.getStatusItem();
        }
        // Registering even when the item is null releases slot 0's previous child, so later
        // changes to that child no longer mark this binding.
        updateRegistration(0, viewModelHeader);
      }
      if ((dirtyFlags & 0x4aL) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getFourthButton();
        }
        updateRegistration(1, viewModelTitle);
      }
      if ((dirtyFlags & 0x4cL) != 0) {
        if (viewModel != null) {
          // read viewModel.detail
          viewModelDetail = viewModel.getSecondButton();
        }
        updateRegistration(2, viewModelDetail);
      }
      if ((dirtyFlags & 0x58L) != 0) {
        if (viewModel != null) {
          // read viewModel.footer
          viewModelFooter = viewModel.getThirdButton();
        }
        updateRegistration(4, viewModelFooter);
      }
      if ((dirtyFlags & 0x68L) != 0) {
        if (viewModel != null) {
          // read viewModel.card
          viewModelCard = viewModel.getFirstButton();
        }
        updateRegistration(5, viewModelCard);
      }
    }
    // Worked case: only the getFirstButton child changes, which sets 0x20; only 0x68 matches, so
    // primaryContainer alone is rebound. On a pass where the item is null, all five containers
    // receive null.
    if ((dirtyFlags & 0x68L) != 0) {
      this.primaryContainer.setViewModel(viewModelCard);
    }
    if ((dirtyFlags & 0x4cL) != 0) {
      this.secondaryContainer.setViewModel(viewModelDetail);
    }
    if ((dirtyFlags & 0x58L) != 0) {
      this.leftContainer.setViewModel(viewModelFooter);
    }
    if ((dirtyFlags & 0x4aL) != 0) {
      this.rightContainer.setViewModel(viewModelTitle);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      this.footerContainer.setViewModel(viewModelHeader);
    }
  }
}
