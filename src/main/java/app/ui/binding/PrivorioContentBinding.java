/*
 * Binds a technical-data card to a TechnicalDataViewModel. Eleven BaseItemViewContainer rows each
 * receive a ValueRowViewModel fetched from it, an image view shows its state icon drawable, and an
 * observable boolean shows either the content layout or the footer layout. The view model and each
 * of the thirteen observables it hands out occupy their own registration slot and dirty bit, with
 * 0x4000 as the full-rebind bit. setPrivorioViewModel and the onChange handlers only set bits and
 * request a rebind. executeBindings later reads and clears those bits, refetches and re-registers
 * the matching values, then pushes each value to its view.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import app.ui.details.TechnicalDataViewModel;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.ValueRowViewModel;

import androidx.databinding.adapters.ImageViewBindingAdapter;

public class PrivorioContentBinding extends ConfigItemsBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values 15 to 26 are slots in the bindings array. Slots 0 to 14 hold the root, the icon,
        // the eleven rows and the two inner layouts, which are not in this table, so 27 slots are
        // requested.
        sViewsWithIds.put(R.id.message_text, 15);
        sViewsWithIds.put(R.id.details_card, 16);
        sViewsWithIds.put(R.id.system_inverter_card_item_first_separator, 17);
        sViewsWithIds.put(R.id.system_inverter_card_item_fourth_separator, 18);
        sViewsWithIds.put(R.id.guideline_middle, 19);
        sViewsWithIds.put(R.id.system_inverter_card_item_second_guideline, 20);
        sViewsWithIds.put(R.id.system_inverter_card_item_second_separator, 21);
        sViewsWithIds.put(R.id.system_inverter_card_item_third_guideline, 22);
        sViewsWithIds.put(R.id.system_inverter_card_item_fifth_separator, 23);
        sViewsWithIds.put(R.id.system_inverter_card_item_sixth_separator, 24);
        sViewsWithIds.put(R.id.inverter_barrier, 25);
        sViewsWithIds.put(R.id.system_inverter_card_item_third_separator, 26);
    }

    // views
    private final ConstraintLayout rootLayout;
    // values
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;


    public PrivorioContentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 27, INCLUDES, sViewsWithIds));
    }

    private PrivorioContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 14 is the observable slot count, covering slots 0 to 13 handled in onFieldChange.
        // Arguments follow the superclass parameter order, which is why the slot numbers jump
        // around.
        super(component, root, 14
                , (Barrier) bindings[25]
                , (MaterialCardView) bindings[16]
                , (ImageView) bindings[2]
                , (BaseItemViewContainer) bindings[7]
                , (BaseItemViewContainer) bindings[11]
                , (BaseItemViewContainer) bindings[10]
                , (Guideline) bindings[19]
                , (Guideline) bindings[20]
                , (Guideline) bindings[22]
                , (BaseItemViewContainer) bindings[12]
                , (BaseItemViewContainer) bindings[13]
                , (BaseItemViewContainer) bindings[5]
                , (BaseItemViewContainer) bindings[6]
                , (View) bindings[17]
                , (View) bindings[21]
                , (View) bindings[26]
                , (View) bindings[18]
                , (View) bindings[23]
                , (View) bindings[24]
                , (BaseItemViewContainer) bindings[1]
                , (BaseItemViewContainer) bindings[8]
                , (TextView) bindings[15]
                , (BaseItemViewContainer) bindings[3]
                , (BaseItemViewContainer) bindings[14]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[4]
        );

        this.icon.setTag(null);
        this.fifthItem.setTag(null);
        this.eighthItem.setTag(null);
        this.seventhItem.setTag(null);
        this.ninthItem.setTag(null);
        this.tenthItem.setTag(null);
        this.thirdItem.setTag(null);
        // Slot 0, the root, is kept in this class rather than passed to the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fourthItem.setTag(null);
        this.firstItem.setTag(null);
        this.sixthItem.setTag(null);
        this.secondItem.setTag(null);
        this.eleventhItem.setTag(null);
        this.footerLayout.setTag(null);
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is the full-rebind bit. It is part of every mask in executeBindings, so the
            // first pass fetches and applies every value.
            this.mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        // 9 is the variable id also passed to notifyPropertyChanged in setPrivorioViewModel.
        if (9 == variableId) {
            setPrivorioViewModel((TechnicalDataViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings. Slot 10 is the
        // view model itself, registered in setPrivorioViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeFifthItem((ValueRowViewModel) object, fieldId);
            case 1:
                return onChangeFirstItem((ValueRowViewModel) object, fieldId);
            case 2:
                return onChangeFourthItem((ValueRowViewModel) object, fieldId);
            case 3:
                return onChangeSeventhItem((ValueRowViewModel) object, fieldId);
            case 4:
                return onChangeEighthItem((ValueRowViewModel) object, fieldId);
            case 5:
                return onChangeSixthItem((ValueRowViewModel) object, fieldId);
            case 6:
                return onChangeTenthItem((ValueRowViewModel) object, fieldId);
            case 7:
                return onChangeShowFirstGroup((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeIcon((ObservableField) object, fieldId);
            case 9:
                return onChangeEleventhItem((ValueRowViewModel) object, fieldId);
            case 10:
                return onChangeViewModel((TechnicalDataViewModel) object, fieldId);
            case 11:
                return onChangeThirdItem((ValueRowViewModel) object, fieldId);
            case 12:
                return onChangeSecondItem((ValueRowViewModel) object, fieldId);
            case 13:
                return onChangeNinthItem((ValueRowViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * BR._all means the whole object changed. A ValueRowViewModel notifying a specific property
     * id marks nothing dirty here.
     */
    private boolean onChangeFifthItem(ValueRowViewModel item, int fieldId) {
        // Bit 0x1 matches only the mask 0x4401, so just the fifth row is refetched and rebound.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeEighthItem(ValueRowViewModel item, int fieldId) {
        // Bit 0x10 is consumed through mask 0x4410 and touches only the eighth row.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeSeventhItem(ValueRowViewModel item, int fieldId) {
        // Bit 0x8 is read through mask 0x4408, so only the seventh row is refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeNinthItem(ValueRowViewModel item, int fieldId) {
        // Bit 0x2000 is read through mask 0x6400, which rebinds only the ninth row.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeTenthItem(ValueRowViewModel item, int fieldId) {
        // Bit 0x40 matches mask 0x4440 and so refreshes only the tenth row.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeThirdItem(ValueRowViewModel item, int fieldId) {
        // Bit 0x800 is read through mask 0x4C00, rebinding just the third row.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeShowFirstGroup(ObservableBoolean show, int fieldId) {
        // Bit 0x80 matches mask 0x4480, so the content and footer visibilities are both recomputed
        // from the flag.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeFourthItem(ValueRowViewModel item, int fieldId) {
        // Bit 0x4 is read through mask 0x4404, refreshing only the fourth row.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeIcon(ObservableField<Drawable> icon, int fieldId) {
        // Bit 0x100 matches mask 0x4500, so only the image view's drawable is set again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeFirstItem(ValueRowViewModel item, int fieldId) {
        // Bit 0x2 is read through mask 0x4402, rebinding only the first row.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeSixthItem(ValueRowViewModel item, int fieldId) {
        // Bit 0x20 matches mask 0x4420 and refreshes only the sixth row.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeSecondItem(ValueRowViewModel item, int fieldId) {
        // Bit 0x1000 is read through mask 0x5400, rebinding only the second row.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeEleventhItem(ValueRowViewModel item, int fieldId) {
        // Bit 0x200 matches mask 0x4600, so only the eleventh row is refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }

            return true;
        }

        return false;
    }

    /**
     * Also set directly by setPrivorioViewModel, so both a whole-object notification and a new view
     * model refetch every field.
     */
    private boolean onChangeViewModel(TechnicalDataViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }

            return true;
        }

        return false;
    }

    public void setPrivorioViewModel(TechnicalDataViewModel viewModel) {
        // Moves slot 10 onto the new view model so that its whole-object notifications reach
        // onChangeViewModel. A null view model leaves the slot unobserved.
        updateRegistration(10, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            // With a null view model, every fetch in the next pass yields null. The rows then get
            // null view models, the icon is cleared, and the footer is shown instead of the
            // content.
            mDirtyFlags |= 0x400L;
        }

        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Snapshot and clear under the lock; bits set by notifications during this pass survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once, so every fetch in this pass uses the same view model even if
        // setPrivorioViewModel runs meanwhile.
        TechnicalDataViewModel viewModel = this.viewModel;
        ValueRowViewModel fifthItem;
        ValueRowViewModel eighthItem;
        ValueRowViewModel tenthItem;
        ValueRowViewModel ninthItem;
        ValueRowViewModel seventhItem;
        Drawable iconDrawable;
        ValueRowViewModel sixthItem;
        ValueRowViewModel firstItem;
        ValueRowViewModel fourthItem;
        boolean showFirstGroup;
        ValueRowViewModel eleventhItem;
        ValueRowViewModel secondItem;
        ValueRowViewModel thirdItem;
        boolean showSecondGroup;

        // 0x7FFF covers all fifteen bits. With none set, nothing is fetched and every apply step
        // below is skipped as well.
        if ((0x7FFFL & dirtyFlags) != 0) {
            // Each mask is the value's own bit plus 0x400 and 0x4000. For example, 0x4401 is the
            // fifth row's 0x1 plus the view model's 0x400 plus the full rebind's 0x4000, so a new
            // view model or a full rebind refetches every value.
            if ((dirtyFlags & 0x4401L) != 0) {
                if (viewModel != null) {
                    fifthItem = viewModel.getTemperatureA();
                } else {
                    fifthItem = null;
                }
                // updateRegistration moves slot 0's listener onto this row's current object and
                // off the previous one, so later whole-object notifications set bit 0x1.
                updateRegistration(0, fifthItem);
            } else {
                // This null is never pushed to a view, because the apply step for this row uses
                // the same mask.
                fifthItem = null;
            }

            if ((dirtyFlags & 0x4402L) != 0) {
                if (viewModel != null) {
                    firstItem = viewModel.getStateLabel();
                } else {
                    firstItem = null;
                }
                updateRegistration(1, firstItem);
            } else {
                firstItem = null;
            }

            if ((dirtyFlags & 0x4404L) != 0) {
                if (viewModel != null) {
                    fourthItem = viewModel.getFirmwareVersion();
                } else {
                    fourthItem = null;
                }
                updateRegistration(2, fourthItem);
            } else {
                fourthItem = null;
            }

            if ((dirtyFlags & 0x4408L) != 0) {
                if (viewModel != null) {
                    seventhItem = viewModel.getTemperatureC();
                } else {
                    seventhItem = null;
                }
                updateRegistration(3, seventhItem);
            } else {
                seventhItem = null;
            }

            if ((dirtyFlags & 0x4410L) != 0) {
                if (viewModel != null) {
                    eighthItem = viewModel.getFirmwareCpu();
                } else {
                    eighthItem = null;
                }
                updateRegistration(4, eighthItem);
            } else {
                eighthItem = null;
            }

            if ((dirtyFlags & 0x4420L) != 0) {
                if (viewModel != null) {
                    sixthItem = viewModel.getTemperatureB();
                } else {
                    sixthItem = null;
                }
                updateRegistration(5, sixthItem);
            } else {
                sixthItem = null;
            }

            if ((dirtyFlags & 0x4440L) != 0) {
                if (viewModel != null) {
                    tenthItem = viewModel.getFirmwareBoot();
                } else {
                    tenthItem = null;
                }
                updateRegistration(6, tenthItem);
            } else {
                tenthItem = null;
            }

            if ((dirtyFlags & 0x4480L) != 0) {
                ObservableBoolean show;
                if (viewModel != null) {
                    show = viewModel.getHomeModel();
                } else {
                    show = null;
                }
                updateRegistration(7, show);
                // A missing view model or observable reads as false, which hides the content
                // layout and shows the footer.
                if (show != null) {
                    showFirstGroup = show.get();
                } else {
                    showFirstGroup = false;
                }
                // The content layout gets the flag and the footer layout its negation, so exactly
                // one of them is made visible.
                showSecondGroup = !showFirstGroup;
            } else {
                showFirstGroup = false;
                showSecondGroup = false;
            }

            if ((dirtyFlags & 0x4500L) != 0) {
                ObservableField<Drawable> icon;
                if (viewModel != null) {
                    icon = viewModel.getStateIcon();
                } else {
                    icon = null;
                }
                // The icon observable is held in slot 8. A null field or view model gives a null
                // drawable, which clears the image.
                updateRegistration(8, icon);
                if (icon != null) {
                    iconDrawable = icon.get();
                } else {
                    iconDrawable = null;
                }
            } else {
                iconDrawable = null;
            }

            if ((dirtyFlags & 0x4600L) != 0) {
                if (viewModel != null) {
                    eleventhItem = viewModel.getTemperatureRange();
                } else {
                    eleventhItem = null;
                }
                updateRegistration(9, eleventhItem);
            } else {
                eleventhItem = null;
            }

            if ((dirtyFlags & 0x4C00L) != 0) {
                if (viewModel != null) {
                    thirdItem = viewModel.getTimestamp();
                } else {
                    thirdItem = null;
                }
                updateRegistration(11, thirdItem);
            } else {
                thirdItem = null;
            }

            if ((dirtyFlags & 0x5400L) != 0) {
                if (viewModel != null) {
                    secondItem = viewModel.getDeviceName();
                } else {
                    secondItem = null;
                }
                updateRegistration(12, secondItem);
            } else {
                secondItem = null;
            }

            if ((dirtyFlags & 0x6400L) != 0) {
                if (viewModel != null) {
                    ninthItem = viewModel.getFirmwareUi();
                } else {
                    ninthItem = null;
                }
                updateRegistration(13, ninthItem);
            } else {
                ninthItem = null;
            }
        } else {
            // Java requires every local to be assigned before use; in this case no dirty bit is
            // set, so no apply step below runs.
            seventhItem = null;
            ninthItem = null;
            thirdItem = null;
            fifthItem = null;
            fourthItem = null;
            showSecondGroup = false;
            iconDrawable = null;
            eighthItem = null;
            firstItem = null;
            tenthItem = null;
            eleventhItem = null;
            sixthItem = null;
            secondItem = null;
            showFirstGroup = false;
        }

        // Apply steps reuse the fetch masks, so a view changes only when its value was fetched in
        // this pass. For example, a third-row change (0x800) passes only 0x4C00 and rebinds just
        // thirdItem.
        if ((dirtyFlags & 0x4500L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            this.fifthItem.setViewModel(fifthItem);
        }
        if ((dirtyFlags & 0x4410L) != 0) {
            this.eighthItem.setViewModel(eighthItem);
        }
        if ((dirtyFlags & 0x4408L) != 0) {
            this.seventhItem.setViewModel(seventhItem);
        }
        if ((0x6400L & dirtyFlags) != 0) {
            this.ninthItem.setViewModel(ninthItem);
        }
        if ((dirtyFlags & 0x4440L) != 0) {
            this.tenthItem.setViewModel(tenthItem);
        }
        if ((0x4C00L & dirtyFlags) != 0) {
            this.thirdItem.setViewModel(thirdItem);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            this.fourthItem.setViewModel(fourthItem);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            this.firstItem.setViewModel(firstItem);
        }
        if ((dirtyFlags & 0x4420L) != 0) {
            this.sixthItem.setViewModel(sixthItem);
        }
        if ((0x5400L & dirtyFlags) != 0) {
            this.secondItem.setViewModel(secondItem);
        }
        if ((0x4600L & dirtyFlags) != 0) {
            this.eleventhItem.setViewModel(eleventhItem);
        }
        // Both layouts are updated together under the same mask, so they stay opposite to each
        // other.
        if ((dirtyFlags & 0x4480L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.footerLayout, showSecondGroup);
            ViewBindingsKt.setVisibleOrGone(this.contentLayout, showFirstGroup);
        }
    }

}
