/*
 * Routes each layout lookup through a flat list of mappers built once in the constructor. The
 * app's mapper goes in first, then its dependencies depth first, each class only once. Both
 * getDataBinder overloads ask the mappers in that order and return the first non-null binding, or
 * null when no mapper knows the layout id.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Generated entry mapper: asks the app's mapper and every mapper it depends on, in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new ArrayList<>();
    private final Set<Class<?>> mapperClasses = new HashSet<>();

    public DataBinderMapperImpl() {
        addMapper(new top.sexy.beauty.wallpapers.belta.DataBinderMapperImpl());
    }

    /** Adds mapper and, recursively, its dependencies, each class once. */
    private void addMapper(DataBinderMapper mapper) {
        // Set.add returns false for a class already seen, which skips repeated mappers and ends
        // the recursion on circular dependencies.
        if (!mapperClasses.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (Object dependency : mapper.collectDependencies()) {
            addMapper((DataBinderMapper) dependency);
        }
    }

    @Override
    public List collectDependencies() {
        // As the root mapper it reports no dependencies of its own, so nothing is added for it
        // when it is collected.
        return new ArrayList<DataBinderMapper>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
