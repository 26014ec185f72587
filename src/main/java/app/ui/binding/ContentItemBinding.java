/*
 * Abstract data-binding base that holds final references to the seven views of a content item:
 * title, subtitle, an icon, three further text lines and a LinearLayout for actions. Subclasses
 * pass in the views they have already found, and the class declares no bindable variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final LinearLayout actionContainer;

    /**
     * The first three arguments go unchanged to ViewDataBinding, where localBinding is the number
     * of local observable slots the subclass will track. Each view is stored as-is, so these
     * references are fixed for the life of the binding.
     */
    protected ContentItemBinding(@NonNull Object object, @NonNull View root, int localBinding
            , @NonNull TextView title
            , @NonNull ImageView icon
            , @NonNull TextView subtitle
            , @NonNull TextView primaryText
            , @NonNull TextView secondaryText
            , @NonNull TextView tertiaryText
            , @NonNull LinearLayout actionContainer
    ) {
        super(object, root, localBinding);

        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.actionContainer = actionContainer;
    }
}
