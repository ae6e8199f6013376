/*
 * Declares access to attribute-keyed user settings: insert, update, lookup and delete by
 * attribute, a full cursor, and a deferred clear.
 */
package app.calendar;

import android.database.Cursor;

import io.reactivex.Completable;

import app.mail.model.UserSettingsData;

import java.util.List;

public interface UserSettingsDao {

    long insertSetting(UserSettingsData setting);

    int updateSetting(UserSettingsData setting);

    List<UserSettingsData> findByAttribute(String attr);

    int deleteByAttribute(String attr);

    Cursor getAll();

    Completable deleteAll();
}
