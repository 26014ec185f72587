/*
 * Keeps a single TextView reference and a SocialMediaItem model field, both meant for a subclass
 * that binds the item's text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.help2.SocialMediaItem;

abstract public class SingleTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected SocialMediaItem viewModel;

    protected SingleTextBinding2(Object object, View view, int localFieldCount, TextView textView) {
        super(object, view, localFieldCount);
        this.textView = textView;
    }
}
