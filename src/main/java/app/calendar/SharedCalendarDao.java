package app.calendar;

import app.mail.model.SharedCalendarData;

import io.reactivex.Completable;
import io.reactivex.f_2;

/**
 * Lookups match the address string exactly, and a null address matches no row.
 */
public interface SharedCalendarDao {

    void insertAll(SharedCalendarData...calendarData);

    f_2 getCalendarsSharedBy(String shareByMail);

    f_2 getCalendarsSharedTo(String userSharedMail);

    Completable deleteAll();

}
