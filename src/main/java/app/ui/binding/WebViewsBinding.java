/*
 * Abstract ViewDataBinding base that holds two WebView references, fixed at construction, and a
 * protected WebViewModel field that subclasses fill in. The local field count is passed straight
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.fragment.WebViewModel;

public abstract class WebViewsBinding extends ViewDataBinding {

    public final WebView primaryWebView;
    public final WebView secondaryWebView;
    protected WebViewModel viewModel;

    protected WebViewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView primaryWebView, WebView secondaryWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryWebView = primaryWebView;
        this.secondaryWebView = secondaryWebView;
    }

}
