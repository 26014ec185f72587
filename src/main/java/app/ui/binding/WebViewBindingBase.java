/*
 * Abstract binding base for a layout with one WebView, which the subclass passes in and which is
 * exposed as a public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {

    @NonNull
    public final android.webkit.WebView webView;

    protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
