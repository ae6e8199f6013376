/*
 * Declares the attachment store's operations: synchronous single and batch inserts, deletes
 * deferred as Completables, and lookups by compose key or uidl returned as Flowable or Maybe.
 */
package app.calendar;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import app.mail.model.AttachmentsItemData;

public interface AttachmentsDao {

    void insertAttachment(AttachmentsItemData attachmentsItemData);

    void insertAttachments(AttachmentsItemData... attachmentsItemData);

    Completable deleteAll();

    Completable deleteByFilename(String filename);

    Flowable observeByComposeKey(String composekey);

    Flowable observeByUidl(String uidl);

    Maybe findByComposeKey(String composekey);

}
