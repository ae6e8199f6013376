package app.calendar;

import io.reactivex.Single;

import app.mail.model.NotificationData;

import java.util.List;

/**
 * Only getAll returns a plain List. Every other member returns a reactive type.
 */
public interface RalbeNixDetailStore {
    io.reactivex.b_2 clearAll();

    Single insert(NotificationData notificationData);

    Single insertAll(NotificationData... notificationDataArr);

    List getAll();

    io.reactivex.b_2 deleteAll();

    Single getLatest();
}
