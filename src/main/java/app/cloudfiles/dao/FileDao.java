/*
 * Declares storage calls for file records: inserts that block the caller, plus Observable and
 * Completable results for lookups by user or node id, a per-user count, and deletes.
 */
package app.cloudfiles.dao;

import entity.FileItem;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface FileDao {
    long[] insertFiles(FileItem... cloudFile);

    void insertFile(FileItem cloudFile);

    Completable deleteAll();

    Observable<List<FileItem>> getFilesByUser(String userid);

    Observable<List<FileItem>> getFilesById(long nodeid);

    Observable<FileItem> getFileByUserAndNode(String userid, String nodeid);

    Observable<Long> getFileCount(long userid);

    Completable deleteFileByNode(String nodeid);

    Observable<Long> deleteFileByUser(String userid);

    Completable getFileByNodeId(String nodeid);

}
