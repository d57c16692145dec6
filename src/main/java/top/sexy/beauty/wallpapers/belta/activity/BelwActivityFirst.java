/*
 * Opens the first screen by adding a BlapFragmentFirst to frame_container and keeping a reference
 * to it.
 */
package top.sexy.beauty.wallpapers.belta.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentFirst;

public class BelwActivityFirst extends AppCompatActivity {
	public BlapFragmentFirst firstFragment;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.belcw_activity_first);

		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		firstFragment = new BlapFragmentFirst();
		// add places the fragment on top of whatever the container already holds instead of
		// replacing it.
		trans.add(R.id.frame_container, firstFragment);
		trans.commit();
	}
}
