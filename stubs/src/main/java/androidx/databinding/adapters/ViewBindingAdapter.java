// Stand-in for the unserved androidx data-binding adapters: click listener, padding and background of a View.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    /** Sets the click listener, then whether the view is clickable (setOnClickListener alone makes it so). */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    /** Sets the bottom padding to padding pixels, rounded. */
    public static void setPaddingBottom(View view, float padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.round(padding));
    }

    /** Sets the view's background drawable. */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
