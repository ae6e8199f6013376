package mail.repository

/**
 * Predicate that passes non-empty lists.
 */
class NonEmptyListCheck : Function1<List<*>, Boolean> {

    override fun invoke(list: List<*>): Boolean {
        // Only empty lists are rejected. Elements are never looked at.
        return !list.isEmpty()
    }
}
