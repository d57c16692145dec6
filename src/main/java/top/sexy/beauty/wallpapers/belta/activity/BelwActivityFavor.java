/*
 * Shows the user's favorites in a paged list fragment and keeps its counts in step when another
 * screen reports a favorite removed. onCreate and onNewIntent each build a fresh
 * BlapFragmentFavor, configured with "favorite" and 5, give it the "favSize" count and swap it
 * into favor_frame_container. onActivityResult then adjusts that fragment's itemCount, pageCount
 * and currentPage and reloads the page.
 */
package top.sexy.beauty.wallpapers.belta.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFavor;

public class BelwActivityFavor extends BelwActivityMain {
	public BlapFragmentFavor favoriteFragment;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.belcw_activity_favor);

		final Intent intent = getIntent();
		if (null != intent) {
			// A missing extra reads as 0, and only a positive count replaces the fragment's own
			// itemCount.
			final int favSize = intent.getIntExtra("favSize", 0);
			favoriteFragment = new BlapFragmentFavor();
			favoriteFragment.configure("favorite", 5);
			if (favSize > 0) {
				favoriteFragment.itemCount = favSize;
			}
			FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
			trans.replace(R.id.favor_frame_container, favoriteFragment);
			trans.commit();
		}

		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		if(actionBar!=null){
			actionBar.setTitle("My Favorites");
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.show();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			// The up arrow closes this screen, and the item still goes on to super.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		final int favSize = intent.getIntExtra("favSize", 0);

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle("My Favorites");
		}

		favoriteFragment = new BlapFragmentFavor();
		favoriteFragment.configure("favorite", 5);
		// Unlike onCreate, a zero or missing count is written to itemCount as is.
		favoriteFragment.itemCount = favSize;
		getSupportFragmentManager().beginTransaction().replace(R.id.favor_frame_container, favoriteFragment).commit();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		final BlapFragmentFavor fragment = favoriteFragment;
		// Only result code 10 with data is handled, and a missing "isFav" extra reads as true and
		// changes nothing.
		if (resultCode == 10 && data != null) {
			final int position = data.getIntExtra("position", -1);
			if (!data.getBooleanExtra("isFav", true)) {
				// A removed favorite may empty the last page: step back a page, or close when none is left.
				if (--fragment.itemCount % 9 == 0) {
					final int pageCount = --fragment.pageCount;
					final int currentPage = fragment.currentPage;
					// currentPage is lowered only when the current page is the last one and
					// position is 0. Example: itemCount 10 drops to 9, pageCount 2 drops to 1, and
					// currentPage 1 becomes 0, so page 0 is reloaded. If itemCount 1 drops to 0,
					// pageCount 1 drops to 0 and currentPage 0 becomes -1, so the activity closes.
					if (currentPage == pageCount && position == 0 && (fragment.currentPage = currentPage - 1) < 0) {
						final Activity activity = fragment.getActivity();
						if (activity != null) {
							activity.finish();
						}
						return;
					}
				}
				final int page = fragment.currentPage;
				// Reloads and shows whichever page is current after the adjustments above.
				fragment.loadPage(page, 1, false);
				fragment.showPage(page);
			}
		}
	}
}
