/*
 * Lists categories in a vertical RecyclerView. onCreateView builds the adapter with a shared item
 * listener. onActivityCreated creates the view model. onResume shows the progress indicator and
 * starts a CategoryRefreshTask on a background thread. The loading flag makes onResume start that
 * task only when it is false, and it is set to true right after the task starts. The handler is
 * bound to the main looper for work that must touch views.
 */
package top.sexy.beauty.wallpapers.belta.activity.bblp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.action.ItemClickListener;
import bindings.FragmentTabCategoryBinding;
import app.ui.tasks.CategoryRefreshTask;

import adapters.TabCategoryAdapter;

import viewmodels.TabCategoryViewModel;
import viewmodels.ViewModelFactory;

import top.sexy.beauty.wallpapers.belta.R;

import java.util.concurrent.Executors;

public class BlapFragmentTabCategory
extends Fragment {
    public static final int DEFAULT_TYPE = 0;
    public TabCategoryAdapter adapter;
    public FragmentTabCategoryBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * False until onResume starts the refresh task; while it is true, onResume starts no further
     * refresh.
     */
    public boolean loading = false;
    public final ItemClickListener itemListener = new ItemClickListener(this, 7);
    public TabCategoryViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fbel_fragment_category_list, viewGroup, false);
        TabCategoryAdapter tabCategoryAdapter = new TabCategoryAdapter();
        tabCategoryAdapter.listener = this.itemListener;
        this.adapter = tabCategoryAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        return this.binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Guards against starting a second refresh on each later resume of this instance.
        if (!this.loading) {
            this.binding.progress.setVisibility(View.VISIBLE);
            Executors.newSingleThreadExecutor().execute(new CategoryRefreshTask(this, 0));
            // Set after execute is called, so the flag is raised once the task has been handed to
            // the executor.
            this.loading = true;
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Activity activity = this.getActivity();
        if (activity != null) {
            ViewModelFactory viewModelFactory = new ViewModelFactory(activity.getApplication(), 0);
            this.viewModel = new ViewModelProvider(this, viewModelFactory).get(TabCategoryViewModel.class);
        }
    }
}
