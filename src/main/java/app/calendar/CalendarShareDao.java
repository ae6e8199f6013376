package app.calendar;

import app.mail.model.SharedMailItemData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Unlike SharedCalendarDao, reads here return Single, and updatePermissions and deleteById take
 * both an id and a userId.
 */
public interface CalendarShareDao {

    void insertAll(SharedMailItemData... shareStatus);

    Single<List<SharedMailItemData>> getSharedItemsPage(String userId, int limit, int offset,String status,String sort);

    Single<List<SharedMailItemData>> getSharedItemsByStatus(String userId, String status, String readStatus);

    Completable deleteAll();

    void updatePermissions(String permissions,String id,long userId);

    void deleteById(String id,long userId);
}
