/*
 * Abstract binding base that keeps a ConstraintLayout, an ImageView and a TextView as final public
 * fields, plus a protected IconTextViewModel field for subclasses to work with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.commonViews.IconTextViewModel;

public abstract class BaseItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    protected IconTextViewModel commonViewModel;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout
        , ImageView imageView
        , TextView textView
    ) {
        // The component, root view and local field count go unchanged to ViewDataBinding, and only
        // then are the three views stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.textView = textView;
    }
}
