/*
 * Abstract binding base that exposes a frame root and a text view as public final fields and
 * passes the component, root and slot count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {

    public final FrameLayout root;
    public final TextView textView;

    protected FrameTextBinding(Object local_component, View view, int localFieldCount
            , FrameLayout root
            , TextView text_view) {
        super(local_component, view, localFieldCount);
        this.root = root;
        this.textView = text_view;
    }
}
