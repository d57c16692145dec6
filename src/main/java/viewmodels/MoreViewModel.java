package viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * View model of the more-apps screen; it holds nothing.
 */
public class MoreViewModel extends ViewModel {
}
