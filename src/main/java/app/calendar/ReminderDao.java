/*
 * Declares three operations: loadAll returns a Maybe, insert takes one ComposeMailConfig, and
 * clear returns a Completable.
 */
package app.calendar;

import app.mail.model.ComposeMailConfig;
import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface ReminderDao {
    Maybe loadAll();

    void insert(ComposeMailConfig config);

    Completable clear();
}
