/*
 * Binds a password reset layout to PasswordResetViewModel with two-way text: the email field is
 * shown in passwordInput, and edits flow back into it through inputChangeListener. The loading
 * value drives loadingIndicator, isValid drives whether cancelButton is enabled, and two buttons
 * call the view model through onClick. Slot changes and view-model property changes set bits in
 * dirtyFlags. executeBindings takes those bits and updates only the views whose masks they hit.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradefen.BR;
import com.bradefen.R;
import callback.ClickHandler;

public class PasswordResetBinding2 extends PasswordResetBinding implements ClickHandler.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Indices 6 to 9 are found by view id. mapBindings fills 10 entries in all, and the rest come
    // from binding tags.
    sViewsWithIds.put(R.id.headerLayout, 6);
    sViewsWithIds.put(R.id.description, 7);
    sViewsWithIds.put(R.id.resetNote, 8);
    sViewsWithIds.put(R.id.emailLayout, 9);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView scrollView;
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText passwordInput;
  @NonNull
  private final android.widget.ProgressBar loadingIndicator;
  // listeners
  private final android.view.View.OnClickListener firstClickListener;
  private final android.view.View.OnClickListener secondClickListener;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener inputChangeListener = new androidx.databinding.InverseBindingListener() {
      // Runs on each text change in passwordInput and copies the text into viewModel.email. With
      // no model or no email field, the edit stays only in the view.
      @Override
      public void onChange() {
          // Inverse of viewModel.email
          java.lang.String cast = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
          // viewModel.email.set(cast)
          com.bradefen.ui.login.passwordReset.PasswordResetViewModel viewModel = PasswordResetBinding2.this.viewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.email
          androidx.databinding.ObservableField<String> viewModelEmail = null;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              // viewModel.email
              viewModelEmail = viewModel.getEmail();

              if (viewModelEmail != null) {
                  // Setting the field notifies slot 0, which marks 0x9 and writes the same text
                  // back to passwordInput. The library's setText skips the write when the text is
                  // unchanged, which keeps this round trip from looping.
                  viewModelEmail.set(cast);
              }
          }
      }
  };
  // runtime
  private long dirtyFlags = -1L;
  /**
   * Creates an instance of {@code PasswordResetBinding2}.
   * @param bindingComponent the binding component (or null)
   * @param root the root view for data binding
   */
  public PasswordResetBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PasswordResetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the slot count, matching onFieldChange cases 0 to 2.
    super(bindingComponent, root, 3
      , (com.google.android.material.button.MaterialButton) bindings[3]
      , (com.google.android.material.textfield.TextInputLayout) bindings[9]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.ImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (com.google.android.material.button.MaterialButton) bindings[4]
      );
    this.submitButton.setTag(null);
    this.iconView.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.passwordInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
    this.passwordInput.setTag(null);
    this.loadingIndicator = (android.widget.ProgressBar) bindings[5];
    this.loadingIndicator.setTag(null);
    this.cancelButton.setTag(null);
    setRootTag(root);
    // listeners
    secondClickListener = new ClickHandler(this, 2);
    firstClickListener = new ClickHandler(this, 1);
    // Both listeners exist before invalidateAll sets 0x10, the bit under which they and the text
    // watcher are installed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings, so the first pass binds all views.
        dirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.viewModel == variableId) {
          setViewModel((com.bradefen.ui.login.passwordReset.PasswordResetViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable com.bradefen.ui.login.passwordReset.PasswordResetViewModel ViewModel) {
    // Slot 2 watches the model itself, so its property changes reach onChangeViewModel. Passing
    // null removes that watch.
    updateRegistration(2, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in all three value masks but is not 0x10. The text, loading and validity values are
      // re-read, while the listeners and the text watcher stay as they are.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number is the slot passed to updateRegistration. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeEmailText((androidx.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeLoading((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModel((com.bradefen.ui.login.passwordReset.PasswordResetViewModel) object, fieldId);
    }
    return false;
  }
  // BR._all means the whole observable changed
  private boolean onChangeEmailText(androidx.databinding.ObservableField<String> EmailTextObservableField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x9 adds 0x8, so an email change also re-reads isValid. For example, 0x9 hits 0x15 and
          // 0x1c but not 0x16, so the text and the enabled state update while the loading
          // indicator is left alone.
          dirtyFlags |= 0x9L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(androidx.databinding.ObservableInt LoadingObservableInt, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0xa adds 0x8 as well, so a loading change re-reads isValid together with the
          // indicator.
          dirtyFlags |= 0xaL;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.bradefen.ui.login.passwordReset.PasswordResetViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change during this pass marks bits for
    // the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableField<String> viewModelEmail = null;
    java.lang.String viewModelEmailGet = null;
    boolean viewModelValid = false;
    int viewModelLoading = 0;
    com.bradefen.ui.login.passwordReset.PasswordResetViewModel viewModel = PasswordResetBinding2.this.viewModel;
    androidx.databinding.ObservableInt viewModelLoading1 = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x15L) != 0) {
            // read viewModel != null ? viewModel.getEmail() : null
            viewModelEmail = ((viewModel != null) ? viewModel.getEmail() : null);
            updateRegistration(0, viewModelEmail);


            if (viewModelEmail != null) {
                // read viewModel.getEmail().get()
                viewModelEmailGet = viewModelEmail.get();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // read viewModel != null ? viewModel.getLoading() : null
            viewModelLoading1 = ((viewModel != null) ? viewModel.getLoading() : null);
            updateRegistration(1, viewModelLoading1);


            if (viewModelLoading1 != null) {
                // read viewModel.getLoading().get()
                viewModelLoading = viewModelLoading1.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // isValid is a plain getter. It is re-read only through 0x8, a model change or a
                // full rebind, and with no model it stays false, which disables the button.
                if (viewModel != null) {
                    // read viewModel.isValid()
                    viewModelValid = viewModel.isValid();
                }
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {

        this.submitButton.setOnClickListener(firstClickListener);
        // The text watcher carrying inputChangeListener is installed only on a full rebind. The
        // null arguments mean there are no before, on or after text callbacks.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, inputChangeListener);
        this.cancelButton.setOnClickListener(secondClickListener);
        if (getBuildSdkInt() >= 4) {
            this.iconView.setContentDescription(null);
        }
    }
    if ((dirtyFlags & 0x15L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelEmailGet);
    }
    if ((dirtyFlags & 0x16L) != 0) {

        // The raw int is passed on, and it is 0 when there is no model or no loading field.
        app.binding.adapters.ViewBindingsKt.setVisibleIfPositive(this.loadingIndicator, viewModelLoading);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // The enabled state of cancelButton follows isValid. Its listener, id 2, is the one that
        // calls submit in onClick.
        this.cancelButton.setEnabled(viewModelValid);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.bradefen.ui.login.passwordReset.PasswordResetViewModel viewModel = PasswordResetBinding2.this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // viewModel is read once, so the check and the call use the same reference. With no view
    // model the click is dropped.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        // Id 1 belongs to the submitButton listener and id 2 to the cancelButton listener. Any
        // other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel.submit()
                viewModel.submit();
                break;
            }
            case 1: {
                // viewModel.hideLoading()
                viewModel.hideLoading();
                break;
            }
        }
    }
  }
}
