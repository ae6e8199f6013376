/*
 * Injects a SearchResultsFragment's dependencies by writing its readMailFragmentProvider and
 * presenter fields directly, so those fields must be visible to this class.
 */
package payment.host;

import app.ralbenix.NavigationPresenter;

public abstract class CallbackBinder {

   public static void setSecondaryListener(SearchResultsFragment fragment, Wf.a_2 provider) {
      fragment.readMailFragmentProvider = provider;
   }

   public static void setPrimaryListener(SearchResultsFragment fragment, NavigationPresenter navigationPresenter) {
      fragment.presenter = navigationPresenter;
   }
}
