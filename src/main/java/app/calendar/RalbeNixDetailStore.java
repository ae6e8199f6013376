/*
 * Declares storage operations for NotificationData, most returning an RxJava Completable or
 * Single; getAll returns a plain List instead.
 */
package app.calendar;

import io.reactivex.Single;

import app.mail.model.NotificationData;

import java.util.List;
import io.reactivex.Completable;

public interface RalbeNixDetailStore {
    Completable clearAll();

    Single insert(NotificationData notificationData);

    Single insertAll(NotificationData... notificationDataArr);

    List getAll();

    Completable deleteAll();

    Single getLatest();
}
