package app.calendar;

import app.mail.model.ComposeMailConfig;

public interface ReminderDao {
    io.reactivex.j_2 loadAll();

    /**
     * insert is the only method here that returns nothing to the caller.
     */
    void insert(ComposeMailConfig config);

    io.reactivex.b_2 clear();
}
