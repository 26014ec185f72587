/*
 * Wires three clickable views of a scrollable dialog layout to the view model's setNextDate; no
 * text or image is bound from the view model. The constructor maps eight views and creates one
 * ClickHandler per clickable view, each with its own source id. It then invalidates, so the first
 * executeBindings attaches the three listeners. Clicks read the view model field at click time, so
 * setViewModel only needs to store it and request a rebind, and that rebind touches no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel;

import callback.ClickHandler;

public class TimezoneIndicatorBindingImpl extends ToolbarBinding implements ClickHandler.Listener {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScrollView rootScrollView;

  private final android.view.View.OnClickListener textClickListener;

  private final android.view.View.OnClickListener actionClickListener;

  private final android.view.View.OnClickListener iconClickListener;

  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Icon, message, subtitle and title sit at slots 4 to 7 and are found by id; they take no
    // bound values.
    sViewsWithIds.put(R.id.timezone_icon, 4);
    sViewsWithIds.put(R.id.message_text, 5);
    sViewsWithIds.put(R.id.timezone_subtitle, 6);
    sViewsWithIds.put(R.id.dialog_title_text, 7);
  }

  public TimezoneIndicatorBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TimezoneIndicatorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields: nothing from the view model is observed, and onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.indicatorView.setTag(null);
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    setRootTag(root);
    // listeners
    this.textClickListener = new ClickHandler(this, 2);
    this.actionClickListener = new ClickHandler(this, 3);
    this.iconClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
      setViewModel((com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(TimezoneIndicatorViewModel viewModel) {
    this.mTimezoneViewModel = viewModel;
    synchronized(this) {
      // Only 0x2 is tested in executeBindings, so this bit leads to no view change.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Listeners are set once per full rebind; they hold this binding, not the view model, so a
    // later setViewModel needs no rewiring.
    if ((dirtyFlags & 0x2L) != 0) {
        this.indicatorView.setOnClickListener(iconClickListener);
        this.primaryButton.setOnClickListener(actionClickListener);
        this.secondaryButton.setOnClickListener(textClickListener);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel timezoneViewModel = mTimezoneViewModel;
    boolean timezoneViewModelJavaLangObjectNull = false;

    // Worked example: a tap on secondaryButton carries id 2 and calls setNextDate(true), a tap on
    // primaryButton carries 3 and calls setNextDate(false), and a tap on indicatorView carries 1
    // and also calls setNextDate(true). With no view model set, each tap does nothing.
    switch(sourceId) {
      case 2: {
        timezoneViewModelJavaLangObjectNull = (timezoneViewModel) != (null);
        if (timezoneViewModelJavaLangObjectNull) {
          timezoneViewModel.setNextDate(true);
        }
        break;
      }
      case 3: {
        timezoneViewModelJavaLangObjectNull = (timezoneViewModel) != (null);
        if (timezoneViewModelJavaLangObjectNull) {
          timezoneViewModel.setNextDate(false);
        }
        break;
      }
      case 1: {
        timezoneViewModelJavaLangObjectNull = (timezoneViewModel) != (null);
        if (timezoneViewModelJavaLangObjectNull) {
          timezoneViewModel.setNextDate(true);
        }
        break;
      }
    }
  }
}
