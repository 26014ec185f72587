/*
 * Binds an expandable schedule row to a ComfortChargingScheduleViewModel. titleView shows
 * selectedDaysText. The icon's image, tint, focus and clickability follow iconRes and
 * schedulingEnabled, and the recycler of day items is shown according to comfortChargingEnabled.
 * The observables are registered as local fields 0 to 3, and their onChange handlers set bits in
 * mDirtyFlags. executeBindings tests each view's bit mask, so a view is touched only when
 * something it reads has changed. Clicking the icon calls persistDayStates on the model, and the
 * icon's clickable state is tied to schedulingEnabled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.binding.adapters.ViewBindingsKt;
import app.viewmodels.ComfortChargingScheduleViewModel;
import app.viewmodels.WeekdayItem;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public class ExpandableListBinding extends RecyclerItemBinding implements ClickHandler.Listener{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the recycler from slot 3, despite its name.
     */
    private final AutoReleaseRecyclerView mboundView2;
    /**
     * Holds the root ConstraintLayout from slot 0, despite its name.
     */
    private final ConstraintLayout mboundView4;
    private final View.OnClickListener mCallback1;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ExpandableListBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 slots are 0 for the root layout, 1 for the title, 2 for the icon and 3 for the
        // recycler, as the casts in the private constructor read them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExpandableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable fields, with ids 0 to 3 as used in onFieldChange.
        super(bindingComponent, root, 4
                , (ImageView) bindings[2]
                , (TextView) bindings[1]);
        this.iconView.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[0];
        this.mboundView4.setTag(null);
        this.mboundView2 = (AutoReleaseRecyclerView) bindings[3];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);


        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Runs after mCallback1 exists, so the first pass can hand the listener to setOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 lies in every mask executeBindings tests (0x28, 0x29, 0x2a, 0x2c, 0x38), so
                // the first pass updates every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setListModel((ComfortChargingScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListModel(ComfortChargingScheduleViewModel ListModel) {
        // Local id 3 routes BR._all and property-1 notices from the model to onChangeListModel.
        updateRegistration(3, ListModel);
        this.listModel = ListModel;
        synchronized (this) {
            // 0x8 also lies in every view mask, so a new model refreshes every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListModelSelectedDaysText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeListModelSchedulingEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeListModelComfortChargingEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeListModel((ComfortChargingScheduleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListModelSelectedDaysText(ObservableField<String> ListModelSelectedDaysText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelSchedulingEnabled(ObservableBoolean ListModelSchedulingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelComfortChargingEnabled(ObservableBoolean ListModelComfortChargingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Sets two bits: comfortChargingEnabled (0x4) and iconRes (0x10). For example,
                    // 0x14 & 0x2c is 0x4, so visibility updates, and 0x14 & 0x38 is 0x10, so the
                    // icon image is read again too.
                    mDirtyFlags |= 0x14L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModel(ComfortChargingScheduleViewModel ListModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one lock, so a change made during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> listModelSelectedDaysText = null;
        ObservableBoolean listModelSchedulingEnabled = null;
        ComfortChargingScheduleViewModel listModel = this.listModel;
        int listModelIconRes = 0;
        String listModelSelectedDaysTextGet = null;
        int listModelSchedulingEnabledColor = 0;
        ObservableListAdapter<WeekdayItem> listModelDayItems = null;
        ObservableBoolean listModelComfortChargingEnabled = null;
        boolean listModelComfortChargingEnabledGet = false;
        boolean listModelSchedulingEnabledGet = false;
        SpacingItemDecoration listModelDividerStyle = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x28 is the model plus invalidate all. dayItems and dividerStyle are not observed,
            // so only a new model or a full refresh reads them again.
            if ((dirtyFlags & 0x28L) != 0 && listModel != null) {
                // read ListModel.dayItems
                listModelDayItems = listModel.getDayItems();
                // read ListModel.dividerStyle
                listModelDividerStyle = listModel.getDividerStyle();
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (listModel != null) {
                    // read ListModel.selectedDaysText
                    listModelSelectedDaysText = listModel.getSelectedDaysText();
                }
                updateRegistration(0, listModelSelectedDaysText);


                if (listModelSelectedDaysText != null) {
                    // read ListModel.selectedDaysText.get()
                    listModelSelectedDaysTextGet = listModelSelectedDaysText.get();
                }
            }

            // 0x38 is iconRes (0x10), the model and invalidate all. With no model,
            // listModelIconRes stays 0.
            if ((dirtyFlags & 0x38L) != 0 && listModel != null) {
                // read ListModel.iconRes
                listModelIconRes = listModel.getIconRes();
            }

            // 0x2a is schedulingEnabled (0x2), the model and invalidate all. Both the boolean and
            // the tint color derived from it are computed here, so the icon's focus, click and
            // tint change together.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (listModel != null) {
                    // read ListModel.schedulingEnabled
                    listModelSchedulingEnabled = listModel.getSchedulingEnabled();
                }
                updateRegistration(1, listModelSchedulingEnabled);


                if (listModelSchedulingEnabled != null) {
                    // read ListModel.schedulingEnabled.get()
                    listModelSchedulingEnabledGet = listModelSchedulingEnabled.get();
                }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(listModelSchedulingEnabledGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // tint color depends on ListModel.schedulingEnabled.get()
                listModelSchedulingEnabledColor = getColorFromResource(this.iconView, ((listModelSchedulingEnabledGet) ? (R.color.scheduling_enabled_icon) : (R.color.scheduling_disabled_icon)));
            }

            if ((dirtyFlags & 0x2cL) != 0) {
                if (listModel != null) {
                    // read ListModel.comfortChargingEnabled
                    listModelComfortChargingEnabled = listModel.getComfortChargingEnabled();
                }
                updateRegistration(2, listModelComfortChargingEnabled);


                if (listModelComfortChargingEnabled != null) {
                    // read ListModel.comfortChargingEnabled.get()
                    listModelComfortChargingEnabledGet = listModelComfortChargingEnabled.get();
                }
            }
        }
        // A false value makes the icon non-focusable and passes the listener with clickable false.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.iconView.setFocusable(listModelSchedulingEnabledGet);
            // ViewBindingAdapter.setOnClick sets mCallback1 as the listener and sets the view's
            // clickable state to the given flag.
            ViewBindingAdapter.setOnClick(this.iconView, mCallback1, listModelSchedulingEnabledGet);
            // Calls setColorFilter only on platform API level 8 or later.
            if (getBuildSdkInt() >= 8) {
                this.iconView.setColorFilter(listModelSchedulingEnabledColor);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs when iconRes, the model or a full refresh is flagged, with 0 as the value when
            // there is no model.
            ViewBindingsKt.setImageResourceOrTransparent(this.iconView, listModelIconRes);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The adapter and item decoration are set together, so a new model swaps both in the
            // same pass.
            this.mboundView2.setAdapter(listModelDayItems);
            ViewBindingsKt.setItemDecoration(this.mboundView2, listModelDividerStyle);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // With no model or no comfortChargingEnabled, the boolean stays false and false is
            // passed to setVisibleOrGone.
            ViewBindingsKt.setVisibleOrGone(this.mboundView2, listModelComfortChargingEnabledGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, listModelSelectedDaysTextGet);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Reads the model at click time. With no model set, the click does nothing.
        ComfortChargingScheduleViewModel listModel = this.listModel;
        boolean listModelJavaLangObjectNull = false;



        listModelJavaLangObjectNull = (listModel) != (null);
        if (listModelJavaLangObjectNull) {


            listModel.persistDayStates();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listModel.selectedDaysText
        flag 1 (0x2L): listModel.schedulingEnabled
        flag 2 (0x4L): listModel.comfortChargingEnabled
        flag 3 (0x8L): listModel
        flag 4 (0x10L): listModel.iconRes
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): listModel.schedulingEnabled.get() is false
        flag 7 (0x80L): listModel.schedulingEnabled.get() is true
    flag mapping end*/
}
