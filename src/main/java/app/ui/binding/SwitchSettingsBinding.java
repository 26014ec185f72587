/*
 * Binds one settings row to a ChartViewModel. Slots 0 to 10 hold observable fields read from the
 * model (getSwitchState feeds two of them), and slot 11 holds the model itself. A field change
 * sets that slot's bit, a new or changed model sets 0x800, and 0x1000 marks a full refresh.
 * executeBindings copies and clears the bits, re-reads and re-registers only the fields whose
 * masks match, then writes the matching views. Three ClickHandler ids send clicks on the toggle
 * icon, delete icon and switch to the model's toggle, delete and edit callbacks.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import app.privorio.items.ChartViewModel;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.domain.model.privorio.Privorio;

@SuppressLint("RestrictedApi")
public class SwitchSettingsBinding extends SettingsRowBinding implements ClickHandler.Listener {

    /**
     * No included layouts; the id table in the static block puts seven views found by id alone at
     * indexes 11 to 17, while 0 to 10 come from binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    /**
     * Each listener wraps a ClickHandler with its own id, which onClick uses to pick the callback.
     */
    private final View.OnClickListener onEditClickListener;
    private final View.OnClickListener onToggleClickListener;
    private final View.OnClickListener onDeleteClickListener;

    // Each bit marks an observable or variable whose bindings must be refreshed.
    private long mDirtyFlags = -1L;

    public SwitchSettingsBinding(@NonNull DataBindingComponent rootElement, @NonNull View root) {
        // 18 sizes the os array to indexes 0 to 17, the highest index the private constructor
        // reads.
        this(rootElement, root, ViewDataBinding.mapBindings(rootElement, root, 18, sIncludes, sViewsWithIds));
    }

    private SwitchSettingsBinding(DataBindingComponent rootElement, View root, Object[] os) {
        // 12 is the number of observable slots, 0 to 11, matching onFieldChange. Views go to the
        // superclass in its parameter order, so this index list must follow that constructor's
        // types, e.g. os[13] first as a MaterialCardView.
        super(rootElement, root, 12 ,(MaterialCardView) os[13], (ImageView) os[6], (TextView) os[7], (ImageView) os[10], (MaterialDivider) os[15], (View) os[12], (ImageView) os[11], (ImageView) os[2], (ConstraintLayout) os[14], (TextView) os[16], (TextView) os[8], (ImageView) os[3], (TextView) os[4], (SwitchMaterial) os[5], (TextView) os[1], (TextView) os[17], (TextView) os[9]);
        // Only the eleven tagged views, indexes 0 to 10 including the root, have their tag
        // cleared; the id-only views are left alone.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.toggleIcon.setTag(null);

        this.rootLayout = ((ConstraintLayout) os[0]);
        this.rootLayout.setTag(null);

        this.deleteIcon.setTag(null);
        this.footerView.setTag(null);
        this.accessoryView.setTag(null);
        this.valueView.setTag(null);
        this.switchView.setTag(null);
        this.labelView.setTag(null);
        this.captionView.setTag(null);

        setRootTag(root);

        // Edit is id 2, toggle 3, delete 1; executeBindings attaches them to switchView,
        // toggleIcon and deleteIcon.
        this.onEditClickListener = new ClickHandler(this, 2);
        this.onToggleClickListener = new ClickHandler(this, 3);
        this.onDeleteClickListener = new ClickHandler(this, 1);
        // Last step, so the first full refresh finds all three listeners assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is in every mask executeBindings tests, so this single bit re-reads all
            // eleven fields and reattaches the listeners.
            this.mDirtyFlags = 0x1000L;
        }
        this.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type its matching updateRegistration call registered; an unknown
        // slot returns false.
        switch (localFieldId) {

            case 0: {
                return this.onChangeTitle((ObservableField<String>) object, fieldId);
            }

            case 1: {
                return this.onChangeSubtitle((ObservableField<String>) object, fieldId);
            }

            case 2: {
                return this.onChangeEnabled((ObservableBoolean) object, fieldId);
            }

            case 3: {
                return this.onChangeChecked((ObservableBoolean) object, fieldId);
            }

            case 4: {
                return this.onChangeOrder((ObservableInt) object, fieldId);
            }

            case 5: {
                return this.onChangeVisible((ObservableBoolean) object, fieldId);
            }

            case 6: {
                return this.onChangePrivorio((ObservableField<Privorio>) object, fieldId);
            }

            case 7: {
                return this.onChangeIcon((ObservableField<Drawable>) object, fieldId);
            }

            case 8: {
                return this.onChangeHint((ObservableField<String>) object, fieldId);
            }

            case 9: {
                return this.onChangeFooter((ObservableField<String>) object, fieldId);
            }

            case 10: {
                return this.onChangeSecondaryText((ObservableField<String>) object, fieldId);
            }

            case 11: {
                return this.onChangeViewModel((ChartViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int variableId) {
        // Only BR._all, which the set methods of ObservableField, ObservableBoolean and
        // ObservableInt send, marks a change, here bit 0x1. Every handler below keeps this rule,
        // each with the next bit: 0x2, 0x4 and so on up to 0x800 for slot 11.
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean enabled, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChecked(ObservableBoolean checked, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrder(ObservableInt order, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean visible, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrivorio(ObservableField<Privorio> privorio, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIcon(ObservableField<Drawable> icon, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(ObservableField<String> hint, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(ObservableField<String> footer, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryText(ObservableField<String> secondaryText, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ChartViewModel viewModel, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ChartViewModel viewModel) {
        // Registering the model in slot 11 lets its own BR._all notifications reach
        // onChangeViewModel, which sets 0x800 just as this setter does, so every field is read
        // again.
        updateRegistration(11, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        ObservableField<String> tmpFlagTitle = null;
        ObservableField<String> tmpFlagSubtitle = null;
        ObservableBoolean tmpFlagEnabled = null;
        ObservableBoolean tmpFlagChecked = null;
        boolean tmpFlagEnabledGet = false;
        ObservableBoolean tmpFlagVisible = null;
        ObservableField<Privorio> tmpFlagPrivorio = null;
        ObservableField<Drawable> tmpFlagIcon = null;
        ObservableField<String> tmpFlagHint = null;
        ObservableField<String> tmpFlagFooter = null;
        ObservableField<String> tmpFlagSecondaryText = null;
        ObservableInt tmpFlagOrder = null;
        long dirtyFlags = 0;
        int tmpFlagOrderGet = 0;
        Drawable tmpFlagIconGet = null;
        String hint = null;
        boolean tmpFlagVisibleGet = false;
        boolean tmpFlagCheckedGet = false;
        String title = null;
        boolean tmpFlagEnabledGet1 = false;
        boolean tmpFlagWkPrivorioAdvancedModeGet = false;
        boolean tmpFlagPrivorioVisible = false;
        String footer = null;
        Privorio tmpFlagPrivorioGet = null;
        String value = null;
        String subtitle = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and clear under the lock, so bits set while the views update start a fresh pass
            // instead of being lost.
            this.mDirtyFlags = 0L;
        }

        ChartViewModel viewModel = this.viewModel;

        // 0x1fff covers all thirteen bits, 0x1 to 0x1000; each inner mask is 0x1800 (full refresh
        // plus model) plus one field bit.
        if ((0x1fffL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    tmpFlagTitle = viewModel.getTitle();
                }
                // Runs even when the field or model is null, so each slot tracks whatever the
                // current model returns.
                this.updateRegistration(0, tmpFlagTitle);

                if (tmpFlagTitle != null) {
                    title = tmpFlagTitle.get();
                }
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    tmpFlagSubtitle = viewModel.getSubtitle();
                }
                this.updateRegistration(1, tmpFlagSubtitle);

                if (tmpFlagSubtitle != null) {
                    subtitle = tmpFlagSubtitle.get();
                }
            }

            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    tmpFlagEnabled = viewModel.getSwitchState();
                }
                this.updateRegistration(2, tmpFlagEnabled);

                if (tmpFlagEnabled != null) {
                    tmpFlagEnabledGet = tmpFlagEnabled.get();
                }

                // The switch is set to the opposite of the switch state: true gives an unchecked
                // switch, and with no model or a null field the value is false, so the switch
                // shows checked.
                tmpFlagEnabledGet1 = !tmpFlagEnabledGet;
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    // Slot 3 registers the same getter as slot 2, but only its own bit 0x8 drives
                    // the tint group.
                    tmpFlagChecked = viewModel.getSwitchState();
                }
                this.updateRegistration(3, tmpFlagChecked);

                if (tmpFlagChecked != null) {
                    tmpFlagCheckedGet = tmpFlagChecked.get();
                }

                // Also negated, so a true switch state passes false to setSwitchTint.
                tmpFlagWkPrivorioAdvancedModeGet = !tmpFlagCheckedGet;
            }

            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    // An int; with no model or field, 0 is the tint passed on.
                    tmpFlagOrder = viewModel.getIconTint();
                }
                this.updateRegistration(4, tmpFlagOrder);

                if (tmpFlagOrder != null) {
                    tmpFlagOrderGet = tmpFlagOrder.get();
                }

            }

            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    // False with no model or field, so the delete icon is then set gone.
                    tmpFlagVisible = viewModel.getSelectorVisible();
                }
                this.updateRegistration(5, tmpFlagVisible);

                if (tmpFlagVisible != null) {
                    tmpFlagVisibleGet = tmpFlagVisible.get();
                }
            }

            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    tmpFlagPrivorio = viewModel.getPrivorio();
                }
                this.updateRegistration(6, tmpFlagPrivorio);

                if (tmpFlagPrivorio != null) {
                    tmpFlagPrivorioGet = tmpFlagPrivorio.get();
                }

                // The toggle icon is visible unless the privorio is locked. A null field or a null
                // privorio counts as unlocked, so the icon shows.
                tmpFlagPrivorioVisible = !(tmpFlagPrivorioGet != null ? tmpFlagPrivorioGet.getProhibitUsage() : false);
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    tmpFlagIcon = viewModel.getIcon();
                }
                this.updateRegistration(7, tmpFlagIcon);

                if (tmpFlagIcon != null) {
                    tmpFlagIconGet = tmpFlagIcon.get();
                }
            }

            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    tmpFlagHint = viewModel.getHint();
                }
                this.updateRegistration(8, tmpFlagHint);

                if (tmpFlagHint != null) {
                    hint = tmpFlagHint.get();
                }
            }

            // Example: a new footer value sets only 0x200; 0x1a00 & 0x200 is nonzero, so footer is
            // re-read and footerView updated, while every other mask gives zero and no other view
            // is touched.
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    tmpFlagFooter = viewModel.getFooter();
                }
                this.updateRegistration(9, tmpFlagFooter);

                if (tmpFlagFooter != null) {
                    footer = tmpFlagFooter.get();
                }
            }

            if ((dirtyFlags & 0x1c00L) != 0) {
                if (viewModel != null) {
                    tmpFlagSecondaryText = viewModel.getSecondaryText();
                }
                this.updateRegistration(10, tmpFlagSecondaryText);

                if (tmpFlagSecondaryText != null) {
                    value = tmpFlagSecondaryText.get();
                }
            }
        }

        if ((dirtyFlags & 0x1810L) != 0) {
            ViewBindingsKt.setImageTint(this.iconView, tmpFlagOrderGet);
        }
        if ((0x1900L & dirtyFlags) != 0) {
            // titleView shows the hint field's text; the title field's text goes to valueView
            // further down.
            TextViewBindingAdapter.setText(this.titleView, hint);
        }
        if ((0x1000L & dirtyFlags) != 0) {
            // Attached only on a full refresh; onClick reads this.viewModel at click time, so a
            // new model needs no new listeners.
            this.toggleIcon.setOnClickListener(onToggleClickListener);
            this.deleteIcon.setOnClickListener(onDeleteClickListener);
            // A click on the switch runs the edit callback, not the toggle one.
            this.switchView.setOnClickListener(onEditClickListener);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewBindingsKt.setVisibleOrInvisible(this.toggleIcon, tmpFlagPrivorioVisible);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.deleteIcon, tmpFlagVisibleGet);
        }
        if ((0x1a00L & dirtyFlags) != 0) {
            // Footer and subtitle go through setTextOrDefault; the other texts use
            // TextViewBindingAdapter.setText.
            ViewBindingsKt.setTextOrDefault(this.footerView, footer);
        }
        if ((0x1880L & dirtyFlags) != 0) {
            // The icon field's drawable goes to accessoryView, while iconView only receives the
            // tint.
            ImageViewBindingAdapter.setImageDrawable(this.accessoryView, tmpFlagIconGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, title);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, tmpFlagEnabledGet1);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            ViewBindingsKt.setSwitchTint(this.switchView, tmpFlagWkPrivorioAdvancedModeGet, false);
        }
        if ((0x1c00L & dirtyFlags) != 0) {
            // labelView shows getSecondaryText(); captionView below gets the subtitle.
            TextViewBindingAdapter.setText(this.labelView, value);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewBindingsKt.setTextOrDefault(this.captionView, subtitle);
        }
    }

    // Ids match the ClickHandler instances created in the constructor.
    @Override
    public final void onClick(int localFieldId, View view) {
        // One local read keeps the check and the callback on the same reference; with no model, or
        // an id other than 1 to 3, a click does nothing.
        final ChartViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            switch (localFieldId) {

                case 2: {
                    viewModel.onEditClicked();
                    break;
                }

                case 1: {
                    viewModel.onDeleteClicked();
                    break;
                }

                case 3: {
                    viewModel.onToggleClicked();
                    break;
                }
            }
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setVariableResult = true;
        switch (variableId) {
            // Only id 9 is accepted; the cast throws ClassCastException for another type, null
            // clears the model, and other ids return false.
            case 9: {
                this.setViewModel((ChartViewModel) variable);
                break;
            }
            default: {
                setVariableResult = false;
            }
        }
        return setVariableResult;
    }

    static {
        // Filled at class initialization, before any constructor, so mapBindings can place these
        // views; e.g. card_switch goes to index 13, which the constructor passes first as a
        // MaterialCardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_handle, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.card_switch, 13);
        sViewsWithIds.put(R.id.text_layout, 14);
        sViewsWithIds.put(R.id.switch_divider, 15);
        sViewsWithIds.put(R.id.text_switch_title, 16);
        sViewsWithIds.put(R.id.text_switch_subtitle, 17);
    }
}
