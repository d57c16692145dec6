/*
 * Maps layout resource ids to data binding classes for this module. A layout id is first turned
 * into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag, which data
 * binding layouts carry as layout/<name>_0, is then checked before the matching binding class is
 * built around the view. The base adapters mapper is returned as a dependency, so layouts from
 * that library resolve as well. The overload that takes several views only validates a tag and
 * returns null for every layout.
 */
package top.sexy.beauty.wallpapers.belta;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.binding.CategoryItemBindingImpl;
import app.binding.MoreItemBindingImpl;
import app.binding.WpsmItemBindingImpl;
import app.binding.BannerIncludeBindingImpl;
import app.binding.ContentFrameBindingImpl;
import app.binding.ToolbarLayoutBindingImpl;
import app.binding.WallpaperDetailBindingImpl;
import app.binding.ScrollListBindingImpl;
import app.binding.SwipeListBindingImpl;
import binding.ActivitySearchResultBindingImpl;
import binding.ActivityTabsBindingImpl;
import binding.ActivityWpsbgBackupBindingImpl;
import binding.NativeMediumBindingImpl;
import binding.NativeSmallBindingImpl;
import binding.FragmentCategoryListBindingImpl;
import binding.FragmentFirstBindingImpl;
import binding.FragmentMoreBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Internal numbers run from 1 through 17. They start at 1 because the lookup returns 0 for ids
     * it does not hold, and both getDataBinder methods test for a value greater than zero.
     */
    private final static int LAYOUT_ABELADAPTERCATEGORYLIST = 1;
    private final static int LAYOUT_ABELADAPTERMORE = 2;
    private final static int LAYOUT_ABELADAPTERWPSMGRID = 3;
    private final static int LAYOUT_BELBANNER = 4;
    private final static int LAYOUT_BELCWACTIVITYFAVOR = 5;
    private final static int LAYOUT_BELCWACTIVITYMORE = 6;
    private final static int LAYOUT_BELCWACTIVITYSEARCHRESULT = 7;
    private final static int LAYOUT_BELCWACTIVITYTABS = 8;
    private final static int LAYOUT_BELCWACTIVITYWPSBGBACKUP = 9;
    private final static int LAYOUT_BLOKNATIVEMEDIUM = 10;
    private final static int LAYOUT_BLOKNATIVESMALL = 11;
    private final static int LAYOUT_FBELFRAGMENTCATEGORYLIST = 12;
    private final static int LAYOUT_FBELFRAGMENTFIRST = 13;
    private final static int LAYOUT_FBELFRAGMENTMORE = 14;
    private final static int LAYOUT_FBELFRAGMENTWPSBG = 15;
    private final static int LAYOUT_FBELFRAGMENTWPSM = 16;
    private final static int LAYOUT_FBELFRAGMENTWPSMM2 = 17;

    /**
     * Lookup from layout resource id to the constants above. Unknown ids read back as 0, which the
     * getDataBinder methods treat as not handled.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Seventeen entries, one per internal number, which matches the initial capacity given
        // above, so the array does not need to grow.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abel_adapter_category_list, LAYOUT_ABELADAPTERCATEGORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abel_adapter_more, LAYOUT_ABELADAPTERMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abel_adapter_wpsm_grid, LAYOUT_ABELADAPTERWPSMGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bel_banner, LAYOUT_BELBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.belcw_activity_favor, LAYOUT_BELCWACTIVITYFAVOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.belcw_activity_more, LAYOUT_BELCWACTIVITYMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.belcw_activity_search_result, LAYOUT_BELCWACTIVITYSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.belcw_activity_tabs, LAYOUT_BELCWACTIVITYTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.belcw_activity_wpsbg_backup, LAYOUT_BELCWACTIVITYWPSBGBACKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blok_native_medium, LAYOUT_BLOKNATIVEMEDIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blok_native_small, LAYOUT_BLOKNATIVESMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fbel_fragment_category_list, LAYOUT_FBELFRAGMENTCATEGORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fbel_fragment_first, LAYOUT_FBELFRAGMENTFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fbel_fragment_more, LAYOUT_FBELFRAGMENTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fbel_fragment_wpsbg, LAYOUT_FBELFRAGMENTWPSBG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fbel_fragment_wpsm, LAYOUT_FBELFRAGMENTWPSM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fbel_fragment_wpsm_m2, LAYOUT_FBELFRAGMENTWPSMM2);
    }

    @Override
    public final List collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every handled layout's root must carry its tag, so a view built in code or inflated
            // without data binding fails here.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ABELADAPTERCATEGORYLIST: {
                    // Only this exact tag is accepted; any other value ends in the
                    // IllegalArgumentException below, so a layout id and its view must come from
                    // the same inflation.
                    if ("layout/abel_adapter_category_list_0".equals(tag)) {
                        // Gathers the bound views into an array of three slots. The casts below
                        // read index 0 as the root ConstraintLayout, 1 as the image view and 2 as
                        // the text view, while VIEW_IDS names the views located by id.
                        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(view, 3, null,
                                CategoryItemBindingImpl.VIEW_IDS);
                        CategoryItemBindingImpl binding = new CategoryItemBindingImpl(null, view,
                                (SimpleDraweeView) bindings[1], (ConstraintLayout) bindings[0],
                                (TextView) bindings[2]);
                        // All bits set marks every binding expression as changed, so nothing is
                        // skipped on the first pass.
                        binding.dirtyFlags = -1L;
                        // Clears the marker tags that mapBindings read from these views, leaving
                        // the views' tags free for other use.
                        binding.imageView.setTag(null);
                        binding.rootLayout.setTag(null);
                        // Tag id under which the binding is stored on its root view
                        view.setTag(R.id.dataBinding, binding);
                        // Requests a rebind of every expression, which the data binding runtime
                        // carries out on its next pass or on executePendingBindings.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for abel_adapter_category_list is invalid. Received: " + tag);
                }
                // The remaining layouts follow the same tag check. Their binding classes receive
                // only the root view and handle their own view lookup.
                case  LAYOUT_ABELADAPTERMORE: {
                    if ("layout/abel_adapter_more_0".equals(tag)) {
                        return new MoreItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for abel_adapter_more is invalid. Received: " + tag);
                }
                case  LAYOUT_ABELADAPTERWPSMGRID: {
                    if ("layout/abel_adapter_wpsm_grid_0".equals(tag)) {
                        return new WpsmItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for abel_adapter_wpsm_grid is invalid. Received: " + tag);
                }
                case  LAYOUT_BELBANNER: {
                    if ("layout/bel_banner_0".equals(tag)) {
                        return new BannerIncludeBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for bel_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_BELCWACTIVITYFAVOR: {
                    if ("layout/belcw_activity_favor_0".equals(tag)) {
                        return new ContentFrameBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for belcw_activity_favor is invalid. Received: " + tag);
                }
                // Binding class names do not follow the layout names, so these pairings are the
                // ones to keep in step when a layout or binding class is renamed.
                case  LAYOUT_BELCWACTIVITYMORE: {
                    if ("layout/belcw_activity_more_0".equals(tag)) {
                        return new ToolbarLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for belcw_activity_more is invalid. Received: " + tag);
                }
                case  LAYOUT_BELCWACTIVITYSEARCHRESULT: {
                    if ("layout/belcw_activity_search_result_0".equals(tag)) {
                        return new ActivitySearchResultBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for belcw_activity_search_result is invalid. Received: " + tag);
                }
                case  LAYOUT_BELCWACTIVITYTABS: {
                    if ("layout/belcw_activity_tabs_0".equals(tag)) {
                        return new ActivityTabsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for belcw_activity_tabs is invalid. Received: " + tag);
                }
                case  LAYOUT_BELCWACTIVITYWPSBGBACKUP: {
                    if ("layout/belcw_activity_wpsbg_backup_0".equals(tag)) {
                        return new ActivityWpsbgBackupBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for belcw_activity_wpsbg_backup is invalid. Received: " + tag);
                }
                case  LAYOUT_BLOKNATIVEMEDIUM: {
                    if ("layout/blok_native_medium_0".equals(tag)) {
                        return new NativeMediumBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for blok_native_medium is invalid. Received: " + tag);
                }
                case  LAYOUT_BLOKNATIVESMALL: {
                    if ("layout/blok_native_small_0".equals(tag)) {
                        return new NativeSmallBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for blok_native_small is invalid. Received: " + tag);
                }
                case  LAYOUT_FBELFRAGMENTCATEGORYLIST: {
                    if ("layout/fbel_fragment_category_list_0".equals(tag)) {
                        return new FragmentCategoryListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fbel_fragment_category_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FBELFRAGMENTFIRST: {
                    if ("layout/fbel_fragment_first_0".equals(tag)) {
                        return new FragmentFirstBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fbel_fragment_first is invalid. Received: " + tag);
                }
                case  LAYOUT_FBELFRAGMENTMORE: {
                    if ("layout/fbel_fragment_more_0".equals(tag)) {
                        return new FragmentMoreBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fbel_fragment_more is invalid. Received: " + tag);
                }
                case  LAYOUT_FBELFRAGMENTWPSBG: {
                    if ("layout/fbel_fragment_wpsbg_0".equals(tag)) {
                        return new WallpaperDetailBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fbel_fragment_wpsbg is invalid. Received: " + tag);
                }
                case  LAYOUT_FBELFRAGMENTWPSM: {
                    if ("layout/fbel_fragment_wpsm_0".equals(tag)) {
                        return new ScrollListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fbel_fragment_wpsm is invalid. Received: " + tag);
                }
                case  LAYOUT_FBELFRAGMENTWPSMM2: {
                    if ("layout/fbel_fragment_wpsm_m2_0".equals(tag)) {
                        return new SwipeListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fbel_fragment_wpsm_m2 is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from the lookup: the switch covers all 17 internal numbers,
        // so every known id either returns or throws above.
        return null;
    }

    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array has no first view to read a tag from.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
