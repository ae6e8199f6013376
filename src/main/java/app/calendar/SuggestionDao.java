package app.calendar;

import io.reactivex.Completable;

/**
 * Clears stored search suggestions.
 */
public interface SuggestionDao {

    /**
     * Clears all suggestion entries.
     *
     * @return Completable
     */
    Completable clearSuggestions();
}
