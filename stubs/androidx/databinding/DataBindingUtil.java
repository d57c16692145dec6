// Stand-in for the AndroidX data binding runtime (not served): DataBindingUtil, with only the members the app calls.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates or sets a layout and returns its binding from the app's generated mapper.
 */
public class DataBindingUtil {

    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root, layoutId);
    }

    /** The binding already stored on root, else a new one from the mapper. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        Object existing = root.getTag(ViewDataBinding.DATA_BINDING_TAG_ID);
        if (existing instanceof ViewDataBinding) {
            return (T) existing;
        }
        return (T) MAPPER.getDataBinder(root, layoutId);
    }
}
