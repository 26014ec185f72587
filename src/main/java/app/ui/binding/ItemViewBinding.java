/*
 * Abstract data binding base that holds the views of an item card and a protected BaseViewModel
 * for subclasses to bind. It keeps no dirty flags or listeners itself; the constructor stores the
 * views that a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import baseitem.BaseViewModel;

public abstract class ItemViewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView footer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView badge;
    /**
     * Subclasses set this; the base class never reads it.
     */
    protected BaseViewModel viewModel;

    /**
     * Several parameters go into fields with other names: product becomes badge, infoText becomes
     * footer, rootContainer becomes cardView and labelText becomes caption.
     */
    protected ItemViewBinding(Object component, View root, int fieldsCount,
                              ImageView icon, TextView title, ImageView image, TextView subtitle, TextView description, ImageView product,
                              ConstraintLayout rootLayout, TextView infoText, MaterialCardView rootContainer, TextView labelText) {
        super(component, root, fieldsCount);
        this.icon = icon;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.description = description;
        this.badge = product;
        this.rootLayout = rootLayout;
        this.footer = infoText;
        this.cardView = rootContainer;
        this.caption = labelText;
    }
}
