/*
 * Declares store operations: Flowable getAll, void insertAll of ShowButtonData, Completable
 * deleteAll and Maybe observeCount.
 */
package app.calendar;

import app.mail.model.ShowButtonData;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

public interface MailItemStore {

    Flowable getAll();
    void insertAll(ShowButtonData data);
    Completable deleteAll();

    Maybe observeCount();

}
