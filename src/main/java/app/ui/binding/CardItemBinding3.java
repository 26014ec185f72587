/*
 * Binds a card item layout to a BriteNiaOverviewItemViewModel: two text fields, five visibility
 * flags, the nested item container and two click targets. setViewModel, invalidateAll and
 * onFieldChange only raise bits in dirtyFlags. executeBindings takes and clears those bits,
 * re-reads each value whose mask the bits hit, and writes it to its view. Clicks on cardView and
 * iconSecondary come back through onClick with ids 1 and 2, which call whichever view model is
 * current when the click happens.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradefen.BR;
import com.bradefen.R;
import callback.ClickHandler;

/**
 * Binds one card item to a BriteNiaOverviewItemViewModel. Each observable it reads owns one bit in
 * dirtyFlags and one registration slot. Bit 0x100 means rebind everything.
 */
public class CardItemBinding3 extends StatusIconsBinding implements ClickHandler.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Indices 8 and 9 are found by view id. The remaining entries of the 10 that mapBindings fills
    // come from binding tags.
    sViewsWithIds.put(R.id.label, 8);
    sViewsWithIds.put(R.id.title, 9);
  }
  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView cardView;
  @NonNull
  private final android.widget.ProgressBar progressBar;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  @NonNull
  private final android.widget.TextView labelView;
  @NonNull
  private final com.bradefen.ui.commonViews.BaseItemViewContainer itemContainer;
  // listeners
  private final android.view.View.OnClickListener primaryClickListener;
  private final android.view.View.OnClickListener secondaryClickListener;
  // runtime
  private long dirtyFlags = -1L;
  /**
   * Creates an instance of {@code CardItemBinding3}.
   * @param bindingComponent the binding component (or null)
   * @param root the root view for data binding
   */
  public CardItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the size of the bindings array, one entry for each index from 0 to 9 that the private
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 is the slot count and matches onFieldChange cases 0 to 7. The five views passed up become
    // fields of StatusIconsBinding.
    super(bindingComponent, root, 8
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[9]
      );
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.contentLayout.setTag(null);
    this.labelView = (android.widget.TextView) bindings[6];
    this.labelView.setTag(null);
    this.itemContainer = (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[7];
    this.itemContainer.setTag(null);
    this.iconPrimary.setTag(null);
    this.iconSecondary.setTag(null);
    this.titleText.setTag(null);
    // Tags the root view with this binding so the binding can be found from the view.
    setRootTag(root);
    // listeners
    primaryClickListener = new callback.ClickHandler(this, 1);
    secondaryClickListener = new callback.ClickHandler(this, 2);
    // Both listeners exist before invalidateAll sets 0x100, the bit under which executeBindings
    // attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR-ed, which also replaces the initial -1. 0x100 alone is part of
        // every mask in executeBindings, so the first pass binds all views.
        dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any bit is set, including 0x100 from construction until the first
        // executeBindings.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the viewModel variable is accepted. Any other id returns false and changes nothing,
      // and a non-null value of the wrong type fails the cast with ClassCastException.
      if (BR.viewModel == variableId) {
          setViewModel((calveLin.BriteNiaOverviewItemViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable calveLin.BriteNiaOverviewItemViewModel ViewModel) {
    // Slot 5 watches the model itself. A new model moves that watch to the new object, and null
    // removes it. viewModel is the superclass field read by executeBindings and onClick.
    updateRegistration(5, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in all seven value masks and in 0x120, so a new model re-reads every value and is
      // handed to itemContainer. The listeners are not re-attached.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The method names do not follow slot order. Slot 2 (getTitleVisible) goes to onChangeFlagA,
    // slot 3 (getSwitchChecked) to onChangeFlagC, slot 4 (getSwitchVisible) to onChangeFlagB, slot
    // 6 (getIconVisible) to onChangeFlagE and slot 7 (getSubtitleVisible) to onChangeFlagD.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeLabelText((androidx.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeFlagA((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeFlagC((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeFlagB((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModel((calveLin.BriteNiaOverviewItemViewModel) object, fieldId);
      case 6 :
        return onChangeFlagE((androidx.databinding.ObservableBoolean) object, fieldId);
      case 7 :
        return onChangeFlagD((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  // BR._all means the whole observable changed
  private boolean onChangeTitle(androidx.databinding.ObservableField<String> TitleObservableField, int fieldId) {
    // Only whole-field notifications count. Any other property id returns false and marks nothing,
    // and the same holds for every handler below except onChangeViewModel.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLabelText(androidx.databinding.ObservableField<String> LabelTextObservableField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagA(androidx.databinding.ObservableBoolean FlagAObservableBoolean, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagC(androidx.databinding.ObservableBoolean FlagCObservableBoolean, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagB(androidx.databinding.ObservableBoolean FlagBObservableBoolean, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(calveLin.BriteNiaOverviewItemViewModel ViewModel, int fieldId) {
    // Property ids other than BR._all are ignored here. Each observable the model exposes is watched
    // through its own slot.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagE(androidx.databinding.ObservableBoolean FlagEObservableBoolean, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagD(androidx.databinding.ObservableBoolean FlagDObservableBoolean, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives mid-pass leaves
    // bits set for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableField<String> viewModelTitle = null;
    androidx.databinding.ObservableField<String> viewModelLabelText = null;
    calveLin.BriteNiaOverviewItemViewModel viewModel = this.viewModel;
    java.lang.String viewModelTitleGet = null;
    boolean viewModelFlagAGet = false;
    boolean viewModelFlagCGet = false;
    boolean viewModelFlagBGet = false;
    java.lang.String viewModelLabelTextGet = null;
    boolean viewModelFlagEGet = false;
    boolean viewModelFlagDGet = false;

    // 0x1ff covers all nine bits. For example, a switchChecked change sets 0x8, which hits only
    // 0x128, so only the visibility of progressBar is recomputed.
    if ((dirtyFlags & 0x1ffL) != 0) {


        if ((dirtyFlags & 0x121L) != 0) {
            // read viewModel != null ? viewModel.getTitle() : null
            viewModelTitle = ((viewModel != null) ? viewModel.getTitle() : null);
            // Re-registering moves slot 0 to the current title field. With no model the slot is
            // cleared and titleText is given null.
            updateRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.getTitle().get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // The description field fills labelView and lives in slot 1, the slot that
        // onChangeLabelText handles.
        if ((dirtyFlags & 0x122L) != 0) {
            // read viewModel != null ? viewModel.getDescription() : null
            viewModelLabelText = ((viewModel != null) ? viewModel.getDescription() : null);
            updateRegistration(1, viewModelLabelText);


            if (viewModelLabelText != null) {
                // read viewModel.getDescription().get()
                viewModelLabelTextGet = viewModelLabelText.get();
            }
        }
        // The getTitleVisible flag drives the visibility of contentLayout, not of titleText.
        if ((dirtyFlags & 0x124L) != 0) {
            // read viewModel != null ? viewModel.getTitleVisible() : null
            androidx.databinding.ObservableBoolean viewModelFlagA = ((viewModel != null) ? viewModel.getTitleVisible() : null);
            updateRegistration(2, viewModelFlagA);


            if (viewModelFlagA != null) {
                // read viewModel.getTitleVisible().get()
                viewModelFlagAGet = viewModelFlagA.get();
            }
        }
        // The getSwitchChecked flag drives the visibility of progressBar.
        if ((dirtyFlags & 0x128L) != 0) {
            // read viewModel != null ? viewModel.getSwitchChecked() : null
            androidx.databinding.ObservableBoolean viewModelFlagC = ((viewModel != null) ? viewModel.getSwitchChecked() : null);
            updateRegistration(3, viewModelFlagC);


            if (viewModelFlagC != null) {
                // read viewModel.getSwitchChecked().get()
                viewModelFlagCGet = viewModelFlagC.get();
            }
        }
        // The getSwitchVisible flag drives the visibility of itemContainer.
        if ((dirtyFlags & 0x130L) != 0) {
            // read viewModel != null ? viewModel.getSwitchVisible() : null
            androidx.databinding.ObservableBoolean viewModelFlagB = ((viewModel != null) ? viewModel.getSwitchVisible() : null);
            updateRegistration(4, viewModelFlagB);


            if (viewModelFlagB != null) {
                // read viewModel.getSwitchVisible().get()
                viewModelFlagBGet = viewModelFlagB.get();
            }
        }
        // The getIconVisible flag drives iconPrimary through slot 6.
        if ((dirtyFlags & 0x160L) != 0) {
            // read viewModel != null ? viewModel.getIconVisible() : null
            androidx.databinding.ObservableBoolean viewModelFlagE = ((viewModel != null) ? viewModel.getIconVisible() : null);
            updateRegistration(6, viewModelFlagE);


            if (viewModelFlagE != null) {
                // read viewModel.getIconVisible().get()
                viewModelFlagEGet = viewModelFlagE.get();
            }
        }
        // The getSubtitleVisible flag drives iconSecondary through slot 7.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // read viewModel != null ? viewModel.getSubtitleVisible() : null
            androidx.databinding.ObservableBoolean viewModelFlagD = ((viewModel != null) ? viewModel.getSubtitleVisible() : null);
            updateRegistration(7, viewModelFlagD);


            if (viewModelFlagD != null) {
                // read viewModel.getSubtitleVisible().get()
                viewModelFlagDGet = viewModelFlagD.get();
            }
        }
    }
    // Full rebind only: the listeners and the content description are set once. onClick reads the
    // model at click time, so a new model needs no new listener.
    if ((dirtyFlags & 0x100L) != 0) {

        this.cardView.setOnClickListener(primaryClickListener);
        this.iconSecondary.setOnClickListener(secondaryClickListener);
        if (getBuildSdkInt() >= 4) {
            this.iconSecondary.setContentDescription(null);
        }
    }
    // With no model every flag reads false, and each visibility setter below receives false.
    if ((dirtyFlags & 0x128L) != 0) {

        app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.progressBar, viewModelFlagCGet);
    }
    if ((dirtyFlags & 0x124L) != 0) {

        app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.contentLayout, viewModelFlagAGet);
    }
    if ((dirtyFlags & 0x122L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelLabelTextGet);
    }
    if ((dirtyFlags & 0x130L) != 0) {

        app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.itemContainer, viewModelFlagBGet);
    }
    if ((dirtyFlags & 0x120L) != 0) {

        // itemContainer receives the whole model only on a full rebind or a model change (0x120),
        // not on changes to single fields. When no model is set, null is passed on.
        this.itemContainer.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x160L) != 0) {

        app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.iconPrimary, viewModelFlagEGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

        // This flag alone goes through setVisibleOrInvisible. Every other flag here uses
        // setVisibleOrGone.
        app.binding.adapters.ViewBindingsKt.setVisibleOrInvisible(this.iconSecondary, viewModelFlagDGet);
    }
    if ((dirtyFlags & 0x121L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    calveLin.BriteNiaOverviewItemViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        // Id 1 is the cardView listener and id 2 is the iconSecondary listener. Other ids do
        // nothing, and so does a null model.
        switch(sourceId) {
            case 2: {
                // viewModel.enableAndLoad()
                viewModel.enableAndLoad();
                break;
            }
            case 1: {
                // viewModel.onItemClicked()
                viewModel.onItemClicked();
                break;
            }
        }
    }
  }
}
