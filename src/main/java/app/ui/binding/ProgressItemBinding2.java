/*
 * Binds a BaseViewModel to a card item with a caption, subtitle, footer, image, icon, progress
 * bar, group and a nested BaseItemViewContainer. setViewModel and each observed field set bits in
 * mDirtyFlags and schedule a rebind. executeBindings then takes and clears the flags under a lock,
 * reads only the values whose bits are set, re-registers those observables and pushes the values
 * into the views. Card clicks come back through ClickHandler to onClick, which forwards them to
 * the model's onActionClick. Bit 512, set by invalidateAll, is part of every mask and forces a
 * full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import baseitem.BaseViewModel;
import callback.ClickHandler;

public class ProgressItemBinding2 extends ItemViewBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 10, 11 and 12 of the bindings array; mapBindings fills the
     * remaining slots from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.credit, 10);
        sViewsWithIds.put(R.id.captionText, 11);
        sViewsWithIds.put(R.id.subtitleText, 12);
    }

    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final Group group;
    @NonNull
    private final BaseItemViewContainer containerView;

    /**
     * Built once in the constructor with ClickHandler id 1, and installed on the card only when
     * bit 512 is dirty.
     */
    @Nullable
    private final View.OnClickListener onClickListener;

    /**
     * Bit 1 is title, 2 hidden, 4 image visibility, 8 subtitle, 16 footer, 32 progress visibility,
     * 64 container visibility, 128 the model and 256 icon visibility. Bit 512 means a full rebind.
     * The -1 start value is replaced by 512 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 9 is the number of local observable ids, 0 to 8, used by updateRegistration and
     * onFieldChange. The casts decide which array slot feeds each base-class view, so their order
     * must match the slot numbering produced by mapBindings.
     */
    private ProgressItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 9
                , (ImageView) bindings[2]
                , (TextView) bindings[11]
                , (ImageView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[6]
        );

        this.progressBar = (ProgressBar) bindings[3];
        // Clearing the tag removes the binding tag that mapBindings used to locate this view.
        this.progressBar.setTag(null);

        this.group = (Group) bindings[8];
        this.group.setTag(null);

        this.containerView = (BaseItemViewContainer) bindings[9];
        this.containerView.setTag(null);
        this.icon.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout.setTag(null);
        this.footer.setTag(null);
        this.cardView.setTag(null);
        this.caption.setTag(null);

        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);

        // The listener must exist before the first executeBindings, because that pass sees bit 512
        // and installs it on the card.
        onClickListener = new ClickHandler(this, 1);

        // Sets the flags to 512 alone and schedules the first pass, which fills every view.
        invalidateAll();
    }

    /**
     * Each onChange handler reacts only to BR._all, meaning the whole observable changed. It then
     * sets its own bit and returns true so a rebind is scheduled; any other field id returns false
     * and leaves the flags alone. Here bit 8 feeds mask 648, the subtitle text.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 8L;
        }

        return true;
    }

    /**
     * Bit 64 feeds mask 704, which toggles both containerView and rootLayout.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 64L;
        }

        return true;
    }

    /**
     * Bit 32 feeds mask 672, the progress bar's visibility.
     */
    private boolean onChangeViewModelChecked(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 32L;
        }

        return true;
    }

    /**
     * Bit 256 feeds mask 896, the icon's visibility.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 256L;
        }

        return true;
    }

    /**
     * Bit 4 feeds mask 644, the image's visibility.
     */
    private boolean onChangeViewModelSelected(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 4L;
        }

        return true;
    }

    /**
     * Bit 2 feeds mask 642, the hidden value that drives the group.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        return true;
    }

    /**
     * Bit 16 feeds mask 656, the footer text.
     */
    private boolean onChangeViewModelDescription(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 16L;
        }

        return true;
    }

    /**
     * Bit 1 feeds mask 641, the caption text.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        return true;
    }

    /**
     * Bit 128 is in every mask except 512, so a change reported on the model itself re-reads every
     * value.
     */
    private boolean onChangeViewModel(BaseViewModel baseViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 128L;
        }

        return true;
    }

    /**
     * Registers the model as local id 7, which replaces the listener on any earlier model. It then
     * stores the model, marks bit 128, notifies BR.viewModel and schedules a rebind. With null,
     * every getter is skipped and the views receive false or null.
     */
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reading the model once into a local keeps the whole pass on one model, even if
        // setViewModel runs meanwhile.
        final BaseViewModel viewModel = this.viewModel;

        boolean groupVisible = false;
        boolean viewModelGroupVisible = false;
        boolean viewModelProgressVisible = false;
        boolean viewModelFooterVisible = false;
        boolean containerVisible = false;
        boolean rootLayoutVisible = false;
        boolean viewModelImageViewVisible = false;
        String viewModelContainerViewSubtitleGetValue = null;
        boolean viewModelIconVisible = false;
        String viewModelFooterGet = null;
        String viewModelTitleGetValue = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableBoolean viewModelImageVisible = null;
        ObservableBoolean viewModelHidden = null;
        ObservableBoolean viewModelProgressVisible2 = null;
        ObservableField<String> viewModelFooter = null;
        ObservableBoolean viewModelContainerVisible = null;
        ObservableBoolean viewModelIconVisible2 = null;
        ObservableField<String> viewModelTitle = null;

        // 1023 covers bits 0 to 9. With no bit set, no getter runs and every view update below is
        // skipped too.
        if ((dirtyFlags & 1023L) != 0L) {

            // Example: a title change alone leaves dirtyFlags at 1. Since 641 & 1 is nonzero, the
            // title is re-read and the caption updated; 642 & 1, 644 & 1 and the rest are zero, so
            // no other view is touched.
            if ((dirtyFlags & 641L) != 0L) {
                viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                // Re-registering on each read keeps slot 0 watching whatever field the model now
                // returns; passing null unregisters it.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.get();
                }
            }

            if ((dirtyFlags & 642L) != 0L) {
                viewModelHidden = viewModel != null ? viewModel.getHidden() : null;
                updateRegistration(1, viewModelHidden);

                if (viewModelHidden != null) {
                    viewModelGroupVisible = viewModelHidden.get();
                }

                // The group shows when hidden is false. With a null model or a null field, hidden
                // reads as false.
                groupVisible = !viewModelGroupVisible;
            }
            if ((dirtyFlags & 644L) != 0L) {
                viewModelImageVisible = viewModel != null ? viewModel.getImageVisible() : null;
                updateRegistration(2, viewModelImageVisible);

                if (viewModelImageVisible != null) {
                    viewModelImageViewVisible = viewModelImageVisible.get();
                }
            }

            if ((dirtyFlags & 648L) != 0L) {
                viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
                updateRegistration(3, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelContainerViewSubtitleGetValue = viewModelSubtitle.get();
                }
            }

            if ((dirtyFlags & 656L) != 0L) {
                viewModelFooter = viewModel != null ? viewModel.getFooter() : null;
                updateRegistration(4, viewModelFooter);

                if (viewModelFooter != null) {
                    viewModelFooterGet = viewModelFooter.get();
                }
            }

            // isFooterVisible is a plain call, not an observable, so footer visibility is re-read
            // only when the model is set, the model reports a change, or a full rebind runs.
            if ((dirtyFlags & 640L) != 0L) {
                if (viewModel != null) {
                    viewModelFooterVisible = viewModel.isFooterVisible();
                }
            }

            if ((dirtyFlags & 672L) != 0L) {
                viewModelProgressVisible2 = viewModel != null ? viewModel.getProgressVisible() : null;
                updateRegistration(5, viewModelProgressVisible2);

                if (viewModelProgressVisible2 != null) {
                    viewModelProgressVisible = viewModelProgressVisible2.get();
                }
            }

            if ((dirtyFlags & 704L) != 0L) {
                viewModelContainerVisible = viewModel != null ? viewModel.getContainerVisible() : null;
                updateRegistration(6, viewModelContainerVisible);

                if (viewModelContainerVisible != null) {
                    containerVisible = viewModelContainerVisible.get();
                }

                // containerView and rootLayout receive opposite values from this one flag. With no
                // model containerVisible is false, so rootLayout gets true.
                rootLayoutVisible = !containerVisible;
            }

            // Mask 896 is the icon bit 256 plus the model bit and the full-rebind bit.
            if ((dirtyFlags & 896L) != 0L) {

                viewModelIconVisible2 = viewModel != null ? viewModel.getIconVisible() : null;
                updateRegistration(8, viewModelIconVisible2);

                if (viewModelIconVisible2 != null) {
                    viewModelIconVisible = viewModelIconVisible2.get();
                }
            }
        }

        // Views are written only after all values are read. Each block reuses the mask of its read
        // above, so a view is set only when its source was re-read.
        if ((dirtyFlags & 672L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.progressBar, viewModelProgressVisible);
        }

        if ((dirtyFlags & 642L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.group, groupVisible);
        }

        if ((dirtyFlags & 704L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.containerView, containerVisible);
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, rootLayoutVisible);
        }

        if ((dirtyFlags & 640L) != 0L) {
            // The nested container gets the same model object, passed on only when the model
            // changes or on a full rebind.
            this.containerView.setViewModel(viewModel);
            ViewBindingsKt.setVisibleOrGone(this.footer, viewModelFooterVisible);
        }

        if ((dirtyFlags & 896L) != 0L) {
            // The icon is the only view here that uses setVisibleOrInvisible; every other view
            // uses setVisibleOrGone.
            ViewBindingsKt.setVisibleOrInvisible(this.icon, viewModelIconVisible);
        }

        if ((dirtyFlags & 644L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.image, viewModelImageViewVisible);
        }
        if ((dirtyFlags & 648L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelContainerViewSubtitleGetValue);
        }

        if ((dirtyFlags & 656L) != 0L) {
            TextViewBindingAdapter.setText(this.footer, viewModelFooterGet);
        }
        // Only a full rebind installs the click listener; later passes leave it in place.
        if ((dirtyFlags & 512L) != 0L) {
            this.cardView.setOnClickListener(onClickListener);
        }
        // The model's title goes to caption, while its subtitle goes to the subtitle view.
        if ((dirtyFlags & 641L) != 0L) {
            TextViewBindingAdapter.setText(this.caption, viewModelTitleGetValue);
        }
    }

    /**
     * True while any bit is set, including the 512 left by invalidateAll before the first pass.
     * There are no included layouts to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        super.requestRebind();
    }

    /**
     * Local ids follow the updateRegistration calls: 0 title, 1 hidden, 2 image visibility, 3
     * subtitle, 4 footer, 5 progress, 6 container, 7 the model, 8 icon. An unknown id returns
     * false and schedules nothing, and each cast assumes the slot holds the type registered there.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModel((BaseViewModel) object, fieldId);
            case 8:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }

        return false;
    }

    /**
     * The position is ignored because this binding has only one ClickHandler, with id 1. With no
     * model set, the click does nothing.
     */
    @Override
    public final void onClick(int poistion, View view) {

        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onActionClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only variable this binding accepts; other ids return false so the caller can
        // tell it was not applied. A value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * mapBindings walks the root into a 13-slot array, indexes 0 to 12, using sViewsWithIds; the
     * private constructor then casts the slots into fields.
     */
    public ProgressItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
}
