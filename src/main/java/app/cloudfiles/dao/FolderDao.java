/*
 * Declares folder storage: a blocking insert, an Observable of all folders, and a Completable
 * delete of everything.
 */
package app.cloudfiles.dao;

import entity.CloudFolderTable;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface FolderDao {
    void insertFolder(CloudFolderTable cloudFolderTable);

    Observable<List<CloudFolderTable>> getAll();

    Completable deleteAll();
}
