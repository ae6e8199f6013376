/*
 * Declares storage for SharedCalendarData: batch insertion, two lookups by sharer or recipient
 * address that return Flowable streams, and a Completable that clears everything.
 */
package app.calendar;

import app.mail.model.SharedCalendarData;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public interface SharedCalendarDao {

    void insertAll(SharedCalendarData...calendarData);

    Flowable getCalendarsSharedBy(String shareByMail);

    Flowable getCalendarsSharedTo(String userSharedMail);

    Completable deleteAll();

}
