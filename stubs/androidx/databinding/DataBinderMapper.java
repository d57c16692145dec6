// Stand-in for the AndroidX data binding runtime (not served): DataBinderMapper, with only the members the app's mapper overrides.
package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Maps layout ids to bindings. The generated mappers extend it.
 */
public abstract class DataBinderMapper {

    /** Further mappers to consult. */
    public abstract List collectDependencies();

    /** The binding of a single root view; null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding of a merge layout's root views. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);
}
