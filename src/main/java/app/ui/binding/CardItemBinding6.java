/*
 * Binds two observable strings of a measurement item to two text views of a card, and clears an
 * icon's content description. A setter or setVariable stores the item and registers it, and each
 * observable string is registered while bindings run. Any change sets a bit in dirtyFlags under
 * the object lock. executeBindings later takes and clears those flags and writes only the views
 * whose bits are set.
 */
package app.ui.binding;

import android.view.View;

import com.bradefen.BR;
import com.bradefen.R;

public class CardItemBinding6 extends CardTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by id; each number is the slot mapBindings
        // fills for it, after slots 0 to 3 of the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomContent, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.data, 6);
        sViewsWithIds.put(R.id.topContent, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.ImageView iconView;
    // 0: viewModel.firstText
    // 1: viewModel.secondText
    // 2: viewModel
    // 3 (0x8): full rebind
    private long dirtyFlags = -1L;

    public CardItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CardItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observables, the two strings and the item, matching the cases
        // of onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags mapBindings used to locate the bound views.
        this.unitText.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // trigger initial binding
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with every write of dirtyFlags; any set bit means a rebind is still due.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: the full-rebind bit alone makes every branch of
            // executeBindings run, since every mask tested there contains 0x8.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 and 1 for the strings, 2 for the
        // item. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0:
                return onStringField0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onStringField1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onCardViewModelChanged((measurement.CloudMeasurementsItem) object, fieldId);
        }
        return false;
    }

    private boolean onStringField0Changed(androidx.databinding.ObservableField<java.lang.String> mobj, int fieldId) {
        // Only a whole-value change marks bit 0; any other property id returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringField1Changed(androidx.databinding.ObservableField<java.lang.String> mobj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCardViewModelChanged(measurement.CloudMeasurementsItem mobj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setCardViewModel(measurement.CloudMeasurementsItem CardViewModel) {
        // Registering under slot 2 drops the listener on a previously set item before observing
        // the new one; a null item just clears the registration.
        updateRegistration(2, CardViewModel);
        this.model = CardViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of property id 9, the same id setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive while views are
        // updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String CardViewModelFirstTextGet0 = null;
        java.lang.String CardViewModelSecondTextGet0 = null;
        androidx.databinding.ObservableField<java.lang.String> CardViewModelFirstText = null;
        androidx.databinding.ObservableField<java.lang.String> CardViewModelSecondText = null;
        measurement.CloudMeasurementsItem CardViewModel = this.model;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bit 0, the item bit and full rebind. Example: a new item sets 0x4, so
            // this branch and the 0xe one both run; a change of firstText alone sets 0x1 and skips
            // the second string.
            if ((dirtyFlags & 0xdL) != 0) {

                if (CardViewModel != null) {
                    // read CardViewModel.firstText
                    CardViewModelFirstText = CardViewModel.getFirstText();
                }
                // Moves the listener from an old firstText field to the current one, or removes it
                // when the item or field is null, leaving the text null.
                updateRegistration(0, CardViewModelFirstText);

                if (CardViewModelFirstText != null) {
                    // read CardViewModel.firstText.get()
                    CardViewModelFirstTextGet0 = CardViewModelFirstText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (CardViewModel != null) {
                    // read CardViewModel.secondText
                    CardViewModelSecondText = CardViewModel.getSecondText();
                }
                updateRegistration(1, CardViewModelSecondText);

                if (CardViewModelSecondText != null) {
                    // read CardViewModel.secondText.get()
                    CardViewModelSecondTextGet0 = CardViewModelSecondText.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, CardViewModelSecondTextGet0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, CardViewModelFirstTextGet0);
        }
        // Runs only on a full rebind, and only when getBuildSdkInt reports at least 4.
        if ((dirtyFlags & 0x8L) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(null);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 9; any other id returns false so the caller knows it was not
        // handled.
        if (9 == variableId) {
            setCardViewModel((measurement.CloudMeasurementsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
