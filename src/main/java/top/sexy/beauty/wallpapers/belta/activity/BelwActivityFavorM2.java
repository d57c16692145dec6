/*
 * Shows favorites in a grid fragment and removes an entry when another screen reports it
 * unfavorited. onCreate builds a BlapFragmentFlapFavorM2 with "favorite" and 5 and swaps it into
 * favor_frame_container, reading no count from the intent. onActivityResult reaches the grid
 * through the fragment's gridAdapter, edits its items list in place and asks it to redraw.
 */
package top.sexy.beauty.wallpapers.belta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.grid.WallpaperGridAdapter;

import java.util.List;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapFavorM2;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentTabClassM2;

public class BelwActivityFavorM2 extends BelwActivityMain {
	public BlapFragmentFlapFavorM2 favoriteFragment;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.belcw_activity_favor);

		final Intent intent = getIntent();
		if (null != intent) {
			favoriteFragment = new BlapFragmentFlapFavorM2(0);
			favoriteFragment.configure("favorite", 5);
			FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
			trans.replace(R.id.favor_frame_container, favoriteFragment);
			trans.commit();
		}

		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle("My Favorites");
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.show();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The field is read through its BlapFragmentTabClassM2 type, which holds gridAdapter.
		final BlapFragmentTabClassM2 fragment = favoriteFragment;
		if (resultCode == 10 && data != null) {
			final int position = data.getIntExtra("position", -1);
			if (!data.getBooleanExtra("isFav", true)) {
				final List items = fragment.gridAdapter.items;
				if (items != null) {
					final int size = items.size();
					// Size is taken before removal, so 1 means the last favorite is about to go
					// and the empty message appears.
					if (size == 1) {
						fragment.showNoResults("You have yet to select any wallpapers as your favorites.");
					}
					if (position >= 0 && position < size) {
						// Drop the unfavorited wallpaper from the list.
						final WallpaperGridAdapter adapter = fragment.gridAdapter;
						final List adapterItems = adapter.items;
						// Bounds are checked again against the adapter's own list before the item
						// is removed.
						if (adapterItems != null && position >= 0 && position < adapterItems.size()) {
							adapter.items.remove(position);
						}
						// Redraws the grid so the removed wallpaper disappears.
						fragment.gridAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
}
