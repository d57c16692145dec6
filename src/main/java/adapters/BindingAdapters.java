package adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * The binding adapters the generated bindings call (TextViewBindingAdapter's setText).
 */
public class BindingAdapters {

    /**
     * Sets text only when it differs from what the view shows, so an unchanged rebind keeps the
     * view untouched.
     */
    public static void setText(TextView view, String text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
