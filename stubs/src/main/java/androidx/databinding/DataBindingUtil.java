// Stand-in for the unserved androidx data-binding runtime: inflates a layout and builds its binding
// through the app's mapper, androidx.databinding.DataBinderMapperImpl (a MergedDataBinderMapper that
// the app provides, as the data-binding compiler would).
package androidx.databinding;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

public class DataBindingUtil {
    private static final String APP_MAPPER = "androidx.databinding.DataBinderMapperImpl";
    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            try {
                Constructor<?> constructor = Class.forName(APP_MAPPER).getDeclaredConstructor();
                constructor.setAccessible(true);
                sMapper = (DataBinderMapper) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app provides no " + APP_MAPPER, e);
            }
        }
        return sMapper;
    }

    /**
     * Inflates layoutId and returns its binding, or null when no mapper knows the layout. With a parent and
     * attachToParent the views added to parent are bound.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        layoutId = named(inflater.getContext().getResources(), layoutId);
        if (!useChildren) {
            return bind(null, view, layoutId);
        }
        final int endChildren = parent.getChildCount();
        if (endChildren - startChildren == 1) {
            return bind(null, parent.getChildAt(endChildren - 1), layoutId);
        }
        final View[] children = new View[endChildren - startChildren];
        for (int i = 0; i < children.length; i++) {
            children[i] = parent.getChildAt(startChildren + i);
        }
        return (T) mapper().getDataBinder(null, children, layoutId);
    }

    /** The layout that an alias (a layout item naming another layout) stands for; the mapper knows the layout's own id. */
    private static int named(Resources resources, int layoutId) {
        final TypedValue value = new TypedValue();
        resources.getValue(layoutId, value, false);
        return value.type == TypedValue.TYPE_REFERENCE ? named(resources, value.data) : layoutId;
    }

    /** The binding of the layout whose root view is root, built by the mapper; null when none knows it. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }
}
