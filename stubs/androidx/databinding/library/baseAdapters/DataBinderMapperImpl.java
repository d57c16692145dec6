// Stand-in for the generated mapper of the AndroidX data binding adapters library (not served); it maps no layouts.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        return null;
    }
}
