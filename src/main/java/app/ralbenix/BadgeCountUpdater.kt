/*
 * Ignores its string argument and does nothing when no search view is returned; when clearBadge is
 * false, count must be non-null.
 */
package app.ralbenix

class BadgeCountUpdater(
    private val clearBadge: Boolean,
    private val presenter: NavigationPresenter,
    private val count: Int?
) : (String?) -> Unit {

  override fun invoke(it: String?) {
    if (clearBadge)
      getSearchView(presenter)?.x2()
    else
      getSearchView(presenter)?.i1(count!!)
  }

}
