package search;

/**
 * The last search condition, shared by the search result screens.
 */
public class SearchState {

    public static String condition;
}
