/*
 * Bridges the pull-to-refresh gesture to the fragment: each pull calls refreshList on the fragment
 * given at construction, and the listener keeps no other state.
 */
package app.grid;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;

/**
 * Pull to refresh on the M2 grid.
 */
public class GridRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BlapFragmentTabClassM2 fragment;

    public GridRefreshListener(BlapFragmentTabClassM2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshList();
    }
}
