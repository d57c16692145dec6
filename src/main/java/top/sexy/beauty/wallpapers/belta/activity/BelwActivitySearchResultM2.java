/*
 * Shows search results in the grid-based fragment for the condition in the "searchWpsmKeywordsSql"
 * extra. onCreate saves the condition in SearchState, configures a BlapFragmentFlapSearchResultM2
 * with "_id" and 4, and places it in search_frame_container. Unlike the paged search screen, it
 * leaves fragmentId unset. The menu's search item reopens the search dialog on that fragment, and
 * the up arrow closes the screen.
 */
package top.sexy.beauty.wallpapers.belta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import search.SearchState;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;
import top.sexy.beauty.wallpapers.belta.activity.bblpm2.BlapFragmentFlapSearchResultM2;

public class BelwActivitySearchResultM2 extends BelwActivityMain {
	public BlapFragmentFlapSearchResultM2 searchResultFragment;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.belcw_activity_search_result);
		final Intent intent = getIntent();
		if (null != intent) {
			// The condition is static, so it outlives this activity, and a missing extra stores
			// null.
			SearchState.condition = intent.getStringExtra("searchWpsmKeywordsSql");
			searchResultFragment = new BlapFragmentFlapSearchResultM2(0);
			searchResultFragment.configure("_id", 4);
			// The fragment's lastQuery is the condition just read from the intent.
			searchResultFragment.lastQuery = SearchState.condition;

			FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
			trans.replace(R.id.search_frame_container, searchResultFragment);
			trans.commit();
		}

		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle("Search Results");
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.show();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater menuInflater = getMenuInflater();
		// Provides search_item for the handler below.
		menuInflater.inflate(R.menu.menu_search_result, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			finish();
		} else if (itemId == R.id.search_item) {
			// Passes the M2 fragment to the same static dialog helper on BlapFragmentTabClass that
			// the paged search screen uses.
			BlapFragmentTabClass.showSearchDialog(searchResultFragment, this, false);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onNewIntent(Intent intent) {
		// A repeated launch does not re-read the condition. The current results stay on screen.
		super.onNewIntent(intent);
	}
}
