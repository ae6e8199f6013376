/*
 * Declares four operations: loadById takes a String, insertAll takes any number of
 * EventNotificationItem values, and getAll and deleteAll take nothing.
 */
package app.calendar;

import app.mail.model.EventNotificationItem;

public interface NotificationDao {

    io.reactivex.j_2 loadById(String id);

    io.reactivex.b_2 insertAll(EventNotificationItem... eventNotificationItems);

    io.reactivex.j_2 getAll();

    io.reactivex.b_2 deleteAll();

}
