/*
 * Declares storage for share records: a blocking insert, an Observable lookup by node id, and
 * Completable deletes of every record or of one record by id.
 */
package app.cloudfiles.dao;

import entity.ShareResult2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface ShareListDao {

    void insertShare(ShareResult2 shareResult2);

    Observable<List<ShareResult2>> getSharesByNodeId(String nodeid);

    Completable deleteAll();

    Completable deleteById(String id);
}
