package app.calendar;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.mail.model.FolderItem;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO for table sendas, holding FolderItem rows. clear() and deleteAll() run the same DELETE.
 * With IGNORE, insert leaves a conflicting row unchanged and drops the new one.
 */
@Dao
public interface SendAsDao {

  /**
   * Clear all mail accounts
   * @return a completable which executes the clear SQL statement
   */
  @Query("DELETE FROM sendas")
  Completable clear();

  /**
   * Insert, update or ignore a mail account
   * @param sendas a mail account
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  void insert(FolderItem sendas);

  /**
   * Delete a mail account
   * @param sendas a mail account
   */
  @Delete
  void delete(FolderItem... sendas);

  /**
   * Observe the mail account with the given email address
   * @param email the email address
   * @return a maybe of the matching mail account
   */
  @Query("SELECT * FROM sendas WHERE email = :email")
  Maybe<FolderItem> observeByName(String email);

  /**
   * LIMIT 1 keeps this to one row when several share an email, whereas observeByName has no limit.
   * This method returns FolderItem directly, so it blocks the calling thread.
   */
  @Query("SELECT * FROM sendas WHERE email = :email LIMIT 1")
  FolderItem getByName(String email);

  /**
   * Execute SQL statement 'SELECT * FROM sendas ORDER BY email DESC'
   * @return list of sendas account
   */
  @Query("SELECT * FROM sendas ORDER BY email DESC")
  Observable<List<FolderItem>> getAll();

  /**
   * Count all mail accounts
   * @return a single containing the number of mail accounts
   * */
  @Query("SELECT Count(*) FROM sendas")
  Single<Integer> countAll();

  /**
   * Delete all mail accounts
   * @return a completable which executes the delete all SQL statement
   * */
  @Query("DELETE FROM sendas")
  Completable deleteAll();
}
