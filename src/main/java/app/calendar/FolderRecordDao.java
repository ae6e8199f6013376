/*
 * Declares operations on LoginCookiesData records: single and bulk inserts, bulk updates, deleting
 * by name or all at once, and blocking or reactive reads.
 */
package app.calendar;

import app.mail.model.LoginCookiesData;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

public interface FolderRecordDao {

    Completable deleteAll();

    List getAllFolders();

    void insertAll(LoginCookiesData... folder);

    void updateAll(LoginCookiesData... folder);

    Observable observeAll();

    Maybe getAll();

    List getFoldersByName(String name);

    void insert(LoginCookiesData folder);

    void deleteByName(String name);
}
