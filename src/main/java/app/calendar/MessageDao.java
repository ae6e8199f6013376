package app.calendar;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import app.mail.model.CalendarEventData;

public interface MessageDao {

    void deleteMessages(CalendarEventData... items);

    void insertAll(CalendarEventData... items);

    Completable deleteAll();

    /**
     * Both range methods take the range start before its end, then calendarkey; callers must keep
     * that argument order.
     */
    Maybe findInRange(long rangeStart, long rangeEnd, String calendarkey);

    Completable deleteInRange(long rangeStart, long rangeEnd, String calendarkey);

    Completable deleteByKey(String calendarkey);
}
