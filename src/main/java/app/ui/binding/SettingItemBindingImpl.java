/*
 * Binds one settings row. Title and content description come from the view model itself, while the
 * description text and its visibility come from two observable fields the view model hands out.
 * Taps on the row or on its icon both reach the view model's onClick. Three observed slots are
 * kept: 0 for the description ObservableField, 1 for the view model and 2 for the visibility
 * ObservableBoolean, and onFieldChange maps each slot to its dirty bit. executeBindings snapshots
 * and clears the bits, rereads only the values whose masks match, re-registers the two fields and
 * then writes the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.binding.adapters.ViewBindingsKt;
import app.content.SettingItemViewModel;

import callback.ClickHandler;
import com.bradefen.BR;

public class SettingItemBindingImpl extends ItemHeaderBinding implements ClickHandler.Listener {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private final android.view.View.OnClickListener rootClickListener;

  private final android.view.View.OnClickListener iconClickListener;

  /**
   * Bits: 0x1 description text changed, 0x2 view model changed, 0x4 description visibility, 0x8 full rebind. All
   * bits start set until invalidateAll sets 0x8.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SettingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four tagged views, with the root at slot 0; sViewsWithIds is null because no view is found
    // by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SettingItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observed slots, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.iconView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // listeners
    this.iconClickListener = new ClickHandler(this, 2);
    this.rootClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone still passes every mask in executeBindings (0xa, 0xb, 0xe and the listener
        // check), so a full rebind rereads and rewrites everything.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SettingItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SettingItemViewModel viewModel) {
    // Registering at slot 1 also drops the observer from the previous view model.
    updateRegistration(1, viewModel);
    this.model = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Unchecked cast: slot 0 only ever holds what executeBindings registers from
        // getDescriptionText.
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModel((SettingItemViewModel) object, fieldId);
      case 2 :
        return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  /**
   * Only whole-object notifications (BR._all) mark a field dirty. Any other property id returns
   * false and triggers no rebind.
   */
  private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same whole-object rule, for the view model in slot 1; it sets bit 0x2.
   */
  private boolean onChangeViewModel(SettingItemViewModel viewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, for the visibility field in slot 2; it sets bit 0x4.
   */
  private boolean onChangeViewModelEnabled(ObservableBoolean viewModelEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Defaults used when the view model or a field is null: null strings and a false visibility
    // flag.
    java.lang.String viewModelSubtitle = null;
    boolean viewModelEnabledGet = false;
    java.lang.String viewModelContentDescriptionGet = null;
    SettingItemViewModel viewModel = model;
    java.lang.String viewModelTitle = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
    androidx.databinding.ObservableBoolean viewModelEnabled = null;

    // Worked example: a description text notification sets only 0x1. Then 0x1 & 0xa is 0, so the
    // title is skipped; 0x1 & 0xb is 1, so the description is reread and set; and 0x1 & 0xe is 0,
    // so visibility is skipped. A new view model (0x2) passes 0xa, 0xb and 0xe, so everything
    // except the listeners is rebound.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xa is view model (0x2) or full rebind (0x8). Title and content description depend
        // only on the view model.
        if ((dirtyFlags & 0xaL) != 0) {
          if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
            // read viewModel.contentDescription
            viewModelContentDescriptionGet = viewModel.getContentDescription();
          }
        }

        // 0xb adds the description bit 0x1, so a change to the description alone rereads just it.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                  // read viewModel.descriptionText
                  viewModelTitle1 = viewModel.getDescriptionText();
                }

            // Re-registers on the current description field, so the field of a replaced view model stops
            // triggering rebinds.
            updateRegistration(0, viewModelTitle1);

            if (viewModelTitle1 != null) {
              // read viewModel.descriptionText.get()
              viewModelSubtitle = viewModelTitle1.get();
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                  // read viewModel.descriptionVisible
                  viewModelEnabled = viewModel.getDescriptionVisible();
                }

            // Like slot 0 above, this moves the visibility observer to the current field; a null
            // field leaves the flag false.
            updateRegistration(2, viewModelEnabled);

            if (viewModelEnabled != null) {
              // read viewModel.enabled.get()
              viewModelEnabledGet = viewModelEnabled.get();
            }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.iconView.setOnClickListener(iconClickListener);
        this.rootLayout.setOnClickListener(rootClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // setContentDescription needs API level 4, hence the SDK check.
        if (getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(viewModelContentDescriptionGet);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // The description flag shows or hides the description view.
        ViewBindingsKt.setVisibleOrGone(this.subtitleView, viewModelEnabledGet);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;
    SettingItemViewModel viewModel = model;

    // Both branches call the same onClick, so a tap on the icon and a tap on the row behave alike;
    // a null view model ignores the tap.
    switch(sourceId) {
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onClick();
        }
        break;
      }
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onClick();
        }
        break;
      }
    }
  }
}
