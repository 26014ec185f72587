/*
 * Holds the cookie wall's reset and accept buttons, its message text and its arrow view, all
 * handed in by a subclass constructor, plus the view model that the subclass binds. setViewModel
 * is abstract, so each subclass decides how a new model marks its bindings for refresh.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.tracking.TrackingCookieWallViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the cookie wall's binding: its buttons, message and arrow, and the cookie wall's view
 * model.
 */
public abstract class CookieWallBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton resetButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final MaterialButton acceptButton;
    /**
     * The arrow is typed as a TextView, so a subclass must pass a TextView here.
     */
    @NonNull
    public final TextView messageBoxArrowImage;

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected TrackingCookieWallViewModel viewModel;

    protected CookieWallBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton resetButton,
                                    TextView messageText, MaterialButton acceptButton, TextView messageBoxArrowImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetButton = resetButton;
        this.messageText = messageText;
        this.acceptButton = acceptButton;
        this.messageBoxArrowImage = messageBoxArrowImage;
    }

    public abstract void setViewModel(@Nullable TrackingCookieWallViewModel viewModel);
}
