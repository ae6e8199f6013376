package app.calendar;

import io.reactivex.Completable;
import io.reactivex.f_2;
import io.reactivex.j_2;

import app.mail.model.AttachmentsItemData;

/**
 * Reads and writes AttachmentsTable rows, selected by compose key or uidl and deleted by filename.
 */
public interface AttachmentsDao {

    void insertAttachment(AttachmentsItemData attachmentsItemData);

    void insertAttachments(AttachmentsItemData... attachmentsItemData);

    Completable deleteAll();

    Completable deleteByFilename(String filename);

    f_2 observeByComposeKey(String composekey);

    f_2 observeByUidl(String uidl);

    j_2 findByComposeKey(String composekey);

}
