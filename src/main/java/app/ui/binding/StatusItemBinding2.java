/*
 * Binds one status row (an icon, a title and a value) to a view model that exposes an icon
 * resource and two observables, one for the title resource and one for the value text. Three
 * observable slots are used: 0 for the value field, 1 for the model and 2 for the title field.
 * Change callbacks OR a bit into mDirtyFlags. executeBindings then re-reads only what the set bits
 * reach, and re-registers slots 0 and 2 whenever the model changes, so the row follows the new
 * model's fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import com.bradefen.BR;
import draverio.SavingsItemViewModel;

public class StatusItemBinding2 extends BaseStatusItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // 0x1: value field, 0x2: view model, 0x4: title field, 0x8: everything
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  /**
   * Slots are 0 root layout, 1 icon, 2 title text and 3 value text, matching the four-slot array
   * built by the public constructor.
   */
  private StatusItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (TextView) bindings[3], (ImageView) bindings[1],
        (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.icon.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    // Starts with bit 0x8, so the first pass fills every view.
    invalidateAll();
  }

  private boolean onChangeTitle(ObservableInt title, int fieldId) {
    // Only BR._all, the observable itself, marks the title dirty. Other ids report no change.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Same rule as onChangeTitle, but marks bit 0x1.
   */
  private boolean onChangeValue(ObservableField<String> value, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Same rule again, marking bit 0x2.
   */
  private boolean onChangeModel(SavingsItemViewModel viewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  public void setViewModel(SavingsItemViewModel viewModel) {
    // Slot 1 now observes the new model and drops the previous one. A null model leaves the slot
    // empty.
    updateRegistration(1, viewModel);
    model = viewModel;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SavingsItemViewModel viewModel = model;
    ObservableInt title = null;
    String value = null;
    int titleRes = 0;
    int iconRes;
    // Example: a title change alone gives 0x4. Because 0x4 & 0xe is nonzero, the title is re-read
    // and set. Because 0x4 & 0xa and 0x4 & 0xb are zero, the icon and value are left as they are.
    if ((0xfL & dirtyFlags) != 0L) {
      // 0xa means model or everything. The icon is not observed on its own, so it only changes
      // with the model, and a null model gives 0.
      iconRes = (dirtyFlags & 0xaL) != 0L && viewModel != null ? viewModel.getIcon() : 0;
      if ((dirtyFlags & 0xbL) != 0L) {
        ObservableField<String> valueField;
        if (viewModel != null) {
          valueField = viewModel.getValueObservable();
        } else {
          valueField = null;
        }
        // Re-pointing slot 0 on each model or full pass moves the listener to the current model's
        // value field, or removes it when there is none.
        updateRegistration(0, valueField);
        if (valueField != null) {
          value = valueField.get();
        } else {
          value = null;
        }
      } else {
        value = null;
      }
      if ((dirtyFlags & 0xeL) != 0L) {
        if (viewModel != null) {
          title = viewModel.getDescriptionResObservable();
        }
        // Slot 2 is re-pointed the same way, to the title field.
        updateRegistration(2, title);
        if (title != null) {
          titleRes = title.get();
        }
      }
    } else {
      iconRes = 0;
    }
    // Views are written outside the read block, so a null model still pushes resource 0 and null
    // text to the views.
    if ((dirtyFlags & 0xeL) != 0L) {
      this.titleText.setText(titleRes);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      this.icon.setImageResource(iconRes);
    }
    if ((dirtyFlags & 0xbL) != 0L) {
      ViewBindingsKt.setTextOrDefault(this.valueText, value);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed. 0x8 is in all three masks, so the next pass rebuilds every view.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These ids match the updateRegistration calls: 0 is the value field, 1 the model and 2 the
    // title field. Any other id reports no change.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        return onChangeTitle((ObservableInt) object, fieldId);
      }
      return onChangeModel((SavingsItemViewModel) object, fieldId);
    }
    return onChangeValue((ObservableField) object, fieldId);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. False lets the caller offer the variable to other bindings.
    if (BR.viewModel == variableId) {
      variableSet= true;
      setViewModel((SavingsItemViewModel) variable);
    } else {
      variableSet= false;
    }
    return variableSet;
  }

  public StatusItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
}
