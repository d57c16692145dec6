/*
 * Shows a vertical list backed by MoreAdapter. onCreateView inflates the layout and gives the
 * adapter this fragment and a shared item listener. onActivityCreated runs afterward in the
 * fragment lifecycle, so the binding it uses already exists. It builds the view model, shows the
 * progress indicator and hands a TaskRunner to a background thread. The handler posts work to the
 * main thread.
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
import app.action.TaskRunner;
import bindings.FragmentMoreBinding;

import adapters.MoreAdapter;

import viewmodels.MoreViewModel;
import viewmodels.ViewModelFactory;

import top.sexy.beauty.wallpapers.belta.R;

import java.util.concurrent.Executors;

public class BlapFragmentMore
extends Fragment {
    public static final int DEFAULT_TYPE = 0;
    public FragmentMoreBinding binding;
    public MoreAdapter adapter;
    public MoreViewModel viewModel;
    /**
     * Bound to the main looper, so any runnable posted here can touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ItemClickListener itemListener = new ItemClickListener(this, 6);

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Activity activity = this.getActivity();
        if (activity != null) {
            ViewModelFactory viewModelFactory = new ViewModelFactory(activity.getApplication(), 2);
            this.viewModel = new ViewModelProvider(this, viewModelFactory).get(MoreViewModel.class);
            // The progress indicator is made visible before the background task starts.
            this.binding.progress.setVisibility(View.VISIBLE);
            // Each call creates a new single-thread executor to run the task.
            Executors.newSingleThreadExecutor().execute(new TaskRunner(6, this, activity));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fbel_fragment_more, viewGroup, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        MoreAdapter moreAdapter = new MoreAdapter();
        // The adapter keeps a back reference to this fragment and uses the listener field below.
        moreAdapter.fragment = this;
        moreAdapter.listener = this.itemListener;
        this.adapter = moreAdapter;
        this.binding.recyclerView.setAdapter(moreAdapter);
        return this.binding.getRoot();
    }
}
