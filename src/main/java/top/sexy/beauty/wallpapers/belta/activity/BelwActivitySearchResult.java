/*
 * Shows search results for a condition passed in the "searchWpsmKeywordsSql" extra. onCreate
 * stores that condition in SearchState and in the new BlapFragmentSearchResult's lastQuery, sets
 * its fragmentId to 4, configures it with "_id" and 4, and swaps it into search_frame_container.
 * The toolbar's up arrow closes the screen, and its search item opens the search dialog on the
 * same fragment.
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
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentSearchResult;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;

public class BelwActivitySearchResult extends BelwActivityMain {
	public BlapFragmentSearchResult searchResultFragment;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.belcw_activity_search_result);
		final Intent intent = getIntent();

		if (null != intent) {
			// The condition goes into static SearchState, so other screens see it too. It is null if
			// the extra is missing.
			SearchState.condition = intent.getStringExtra("searchWpsmKeywordsSql");

			searchResultFragment = new BlapFragmentSearchResult(0);
			searchResultFragment.fragmentId = 4;
			searchResultFragment.configure("_id", 4);
			searchResultFragment.lastQuery = SearchState.condition;

			FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
			trans.replace(R.id.search_frame_container, searchResultFragment);
			trans.commit();
		}

		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		if(actionBar!=null){
			actionBar.setTitle("Search Results");
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.show();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater menuInflater = getMenuInflater();
		// The inflated menu supplies search_item, which onOptionsItemSelected handles.
		menuInflater.inflate(R.menu.menu_search_result, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			finish();
		} else if (itemId == R.id.search_item) {
			// The dialog is opened through a static helper on BlapFragmentTabClass, given the
			// current result fragment and this activity.
			BlapFragmentTabClass.showSearchDialog(searchResultFragment, this, false);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onNewIntent(Intent intent) {
		// Only calls super: the condition and fragment from the first intent stay in place.
		super.onNewIntent(intent);
	}
}
