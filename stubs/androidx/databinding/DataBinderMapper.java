// Stand-in for the AndroidX data binding runtime (not served): DataBinderMapper, with its members under the shrunk names the app's mapper overrides.
package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Maps layout ids to bindings. The generated mappers extend it.
 */
public abstract class DataBinderMapper {

    /** collectDependencies: further mappers to consult. */
    public abstract List a();

    /** getDataBinder for a single root view; null when the layout is not this mapper's. */
    public abstract ViewDataBinding b(View view, int layoutId);

    /** getDataBinder for a merge layout's root views. */
    public abstract ViewDataBinding c(View[] views, int layoutId);
}
