package app.filter;

import app.criteria.Criteria;
import app.item.Item;

/**
 * Criteria shall be used to determine if item is matching the
 * selection or not.
 */
public interface ItemFilter {
	/**
	 * Returns true when the item satisfies the given criteria, otherwise false.
	 */
	public boolean matches(Item item, Criteria criteria);
}
