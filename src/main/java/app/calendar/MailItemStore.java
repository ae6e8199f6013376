package app.calendar;

import app.mail.model.ShowButtonData;

import io.reactivex.Completable;

public interface MailItemStore {

    io.reactivex.f_2 getAll();
    /**
     * Takes a single ShowButtonData per call, not a list or array.
     */
    void insertAll(ShowButtonData data);
    Completable deleteAll();

    io.reactivex.j_2 observeCount();

}
