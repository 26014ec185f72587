/*
 * Binds a card with a percentage arc and four text views to an ArcViewModel. The view model is
 * registered as local field 5 and its five observable fields as ids 0 to 4. A change on any of
 * them sets its own bit in mDirtyFlags, and executeBindings then re-reads and pushes only those
 * values. Setting or changing the whole view model sets 0x20, which every read mask includes, so
 * all five values are fetched again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.PercentageArcViewV2;

import arc.ArcViewModel;
import app.binding.adapters.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PercentageArcBinding2 extends PercentageArcBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Six views, slots 6 to 11, are found by id alone; the static block fills this map once per
     * class load. They reach the base class but are not bound here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.monitor_card_power_sources_sub_label_view, 6);
        sViewsWithIds.put(R.id.monitor_card_power_sources_label_view, 7);
        sViewsWithIds.put(R.id.monitor_card_power_sources_detail_container, 8);
        sViewsWithIds.put(R.id.monitor_card_power_sources_detail_icon, 9);
        sViewsWithIds.put(R.id.monitor_card_power_sources_progress_container, 10);
        sViewsWithIds.put(R.id.monitor_card_power_sources_progress_icon, 11);
    }

    /**
     * Bits 0x1 to 0x10 are the arc values, subtitle, value label, title and footer; 0x20 is the
     * view model and 0x40 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public PercentageArcBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PercentageArcBinding2(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // 6 is the count of observed local ids, 0 to 5.
        super(bindingComponent, root, 6
                , (PercentageArcViewV2) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[5]
                , (MaterialCardView) bindings[0]
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find the six tagged views; the id-only slots 6
        // to 11 are left as they are.
        this.arcView.setTag(null);
        this.detailTitle.setTag(null);
        this.valueView.setTag(null);
        this.detailCard.setTag(null);
        this.progressText.setTag(null);
        this.detailValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All five read masks in executeBindings include 0x40, so this single bit drives a
            // complete rebind.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only BR._all, a whole-object change, marks bit 0x1. Any other property id returns false
     * and causes no rebind. The other onChange methods follow the same rule, each with its own
     * bit.
     */
    private boolean onChangeArcValues(ObservableField<PercentageArcViewV2.Values> ArcValues, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeValueLabel(ObservableField<String> ValueLabel, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitleLabel(ObservableField<String> SubtitleLabel, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFooter(ObservableField<String> Footer, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 5, the view model registered in setViewModel. Bit 0x20 makes
     * executeBindings re-read all five fields, which picks up any field object the view model has
     * replaced.
     */
    private boolean onChangeViewModel(ArcViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n always maps to bit 1 << n; id 3, the title, sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeArcValues((ObservableField<PercentageArcViewV2.Values>) object, fieldId);
            case 1:
                return onChangeSubtitleLabel((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeValueLabel((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeFooter((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModel((ArcViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under one lock, so a change that arrives while views are written sets a
        // new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PercentageArcViewV2.Values ArcValues = null;
        String SubtitleLabel = null;
        String ValueLabel = null;
        String Title = null;
        ArcViewModel viewModel = mViewModel;
        String Footer = null;

        // 0x7f covers all seven bits. 0x61 is 0x40 | 0x20 | 0x1, and each block below follows the
        // same pattern with its own field bit.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<PercentageArcViewV2.Values> ArcValues1 = null;
                if (viewModel != null) {
                    // read com.bradefen.ui.commonViews.Values
                    ArcValues1 = viewModel.getValues();
                }
                // Registering before reading means a replaced ObservableField object is watched
                // from now on and the old one is dropped. A null field, as when no view model is
                // set, clears the registration and leaves the value null.
                updateRegistration(0, ArcValues1);

                if (ArcValues1 != null) {
                    // read com.bradefen.ui.commonViews.Values.get()
                    ArcValues = ArcValues1.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> SubtitleLabel1 = null;
                if (viewModel != null) {
                    // read viewModel.SubtitleLabel
                    SubtitleLabel1 = viewModel.getSubtitleLabel();
                }
                updateRegistration(1, SubtitleLabel1);

                if (SubtitleLabel1 != null) {
                    // read viewModel.SubtitleLabel.get()
                    SubtitleLabel = SubtitleLabel1.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> ValueLabel1 = null;
                if (viewModel != null) {
                    // read viewModel.ValueLabel
                    ValueLabel1 = viewModel.getValueLabel();
                }
                updateRegistration(2, ValueLabel1);

                if (ValueLabel1 != null) {
                    // read viewModel.ValueLabel.get()
                    ValueLabel = ValueLabel1.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> Title1 = null;
                if (viewModel != null) {
                    // read viewModel.Title
                    Title1 = viewModel.getTitle();
                }
                updateRegistration(3, Title1);

                if (Title1 != null) {
                    // read viewModel.Title.get()
                    Title = Title1.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> Footer1 = null;
                if (viewModel != null) {
                    // read viewModel.Footer
                    Footer1 = viewModel.getFooter();
                }
                updateRegistration(4, Footer1);

                if (Footer1 != null) {
                    // read viewModel.Footer.get()
                    Footer = Footer1.get();
                }
            }
        }
        // Values do not go to views of matching names: the value label goes to detailTitle, the
        // subtitle to valueView, the footer to progressText and the title to detailValue.
        if ((dirtyFlags & 0x61L) != 0) {
            // Receives null when either the view model or its values field is missing.
            this.arcView.setValues(ArcValues);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.detailTitle, ValueLabel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Subtitle and footer go through setTextOrDefault, while value label and title use
            // TextViewBindingAdapter.setText.
            ViewBindingsKt.setTextOrDefault(this.valueView, SubtitleLabel);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingsKt.setTextOrDefault(this.progressText, Footer);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.detailValue, Title);
        }
    }

    /**
     * Sets the variable value
     *
     * @param variableId variable id
     * @param variable   new value
     * @return true if the value was set, false if the variable may not exist
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only variable this binding accepts. Any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ArcViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Set the ViewModel
     *
     * @param ViewModel user defined variable
     */
    public void setViewModel(ArcViewModel ViewModel) {
        // Registering first makes the view model local id 5, so a later BR._all change on it lands
        // in onChangeViewModel; passing null drops the old registration. The 0x20 bit and the
        // rebind request then cause all fields to be re-read.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
