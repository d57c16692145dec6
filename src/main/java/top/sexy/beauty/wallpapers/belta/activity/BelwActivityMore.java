/*
 * Shows a "More Apps" screen. The layout is bound with data binding, its toolbar becomes the
 * action bar with an up arrow, and a BlapFragmentMore is added to more_frame_container. Pressing
 * the up arrow closes the activity.
 */
package top.sexy.beauty.wallpapers.belta.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.binding.ToolbarLayoutBinding;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentMore;

public class BelwActivityMore extends BelwActivityMain {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setContentView through DataBindingUtil both sets the layout and returns its binding,
		// which supplies the toolbar without findViewById.
		final ToolbarLayoutBinding rootBinding = DataBindingUtil.setContentView(this, R.layout.belcw_activity_more);

		setSupportActionBar(rootBinding.toolbar);
		final ActionBar actionBar = getSupportActionBar();
		if (null != actionBar) {
			actionBar.setTitle("More Apps");
			actionBar.show();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		final BlapFragmentMore fragment = new BlapFragmentMore();
		final FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		trans.add(R.id.more_frame_container, fragment);
		trans.commit();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
