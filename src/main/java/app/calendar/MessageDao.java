package app.calendar;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import app.mail.model.CalendarEventData;

public interface MessageDao {

    void deleteMessages(CalendarEventData... items);

    Completable deleteAll();

    /**
     * Both range methods take eTS before sTS, then calendarkey; callers must keep that argument
     * order.
     */
    Maybe findInRange(long eTS, long sTS, String calendarkey);

    Completable deleteInRange(long eTS, long sTS, String calendarkey);

    Completable deleteByKey(String calendarkey);
}
