package app.calendar;

import app.mail.model.EventNotificationItem;
import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface NotificationDao {

    Maybe loadById(String id);

    /**
     * insertAll accepts any number of items, including none, as one varargs array.
     */
    Completable insertAll(EventNotificationItem... eventNotificationItems);

    Maybe getAll();

    Completable deleteAll();

}
