/*
 * Turns the text of a search dialog into a SQL condition on the title column and then uses it. The
 * text is trimmed and lowercased, apostrophes become spaces, and it is split on single spaces or
 * commas. Each word longer than one character adds a LIKE term, and the terms are joined with OR.
 * With openResults the condition goes to a search result activity chosen by list style; otherwise
 * it is stored on the tab and the tab reloads.
 */
package app.ui.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.ContextCompat;

import top.sexy.beauty.wallpapers.belta.AppState;
import top.sexy.beauty.wallpapers.belta.R;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivitySearchResult;
import top.sexy.beauty.wallpapers.belta.activity.BelwActivitySearchResultM2;
import top.sexy.beauty.wallpapers.belta.activity.bblp.BlapFragmentTabClass;

public final class SearchDialogClickListener implements DialogInterface.OnClickListener {
	public final BlapFragmentTabClass tab;
	public final TextInputEditText input;
	public final boolean openResults;
	public final Context context;
	
	public SearchDialogClickListener(final BlapFragmentTabClass tab, final TextInputEditText input, final boolean openResults, final Context context) {
		this.tab = tab;
		this.input = input;
		this.openResults = openResults;
		this.context = context;
	}
	
	@Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
		final BlapFragmentTabClass tab = this.tab;
		if (tab != null) {
			// The tab's items are cleared before the text is checked, so a query that is too short
			// still empties the list.
			tab.clearItems();
		}
		if (this.input.getText() != null) {
			// For "Red cat's, a" the split gives "red", "cat", "s", "", "a"; only "red" and "cat"
			// pass the length check, which gives "title LIKE '%red%' OR title LIKE '%cat%'".
			final String[] words = this.input.getText().toString().trim().toLowerCase().replaceAll("'", " ").split(" |,");
			String condition = "";
			for (int i = 0; i < words.length; ++i) {
				final String word = words[i];
				if (word.length() > 1) {
					StringBuilder sb;
					// sb already holds the old condition, and condition is reused as the prefix to
					// append, so the first term has no OR and every later term starts with " OR ".
					if (condition.length() == 0) {
						sb = new StringBuilder();
						sb.append(condition);
						condition = "title LIKE '%";
					}
					else {
						sb = new StringBuilder();
						sb.append(condition);
						condition = " OR title LIKE '%";
					}
					sb.append(condition);
					sb.append(word);
					sb.append("%'");
					condition = sb.toString();
				}
			}
			// An empty condition means no word had two or more characters, and then only a toast
			// is shown.
			if (condition.length() > 0) {
				if (this.openResults) {
					Intent intent;
					// List style 1 opens BelwActivitySearchResult; any other style opens
					// BelwActivitySearchResultM2.
					if (AppState.modaSettings.getListStyle() == 1) {
						intent = new Intent(this.context, BelwActivitySearchResult.class);
					}
					else {
						intent = new Intent(this.context, BelwActivitySearchResultM2.class);
					}
					intent.putExtra("searchWpsmKeywordsSql", condition);
					ContextCompat.startActivity(this.context, intent, null);
				}
				else {
					// Without openResults and with a null tab, the query is built but never used.
					if (tab != null) {
						tab.lastQuery = condition;
						if (AppState.modaSettings.getListStyle() == 1) {
							tab.reloadAll();
						}
						else {
							tab.onDataReady();
						}
					}
				}
			}
			else {
				Toast.makeText(this.context, R.string.search_keyword_short, Toast.LENGTH_SHORT).show();
			}
		}
    }
}
