/*
 * Declares the Room queries on AddressTable: pattern searches over names, nickname and email, each
 * returned as a Flowable that emits again when the table changes. It also declares an insert that
 * replaces a conflicting row and two identical statements that empty the table.
 */
package app.calendar;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.mail.model.ContactData;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface AddressDao {

    /**
     * Search for addresses
     */
    @Query("SELECT *\n" +
            "FROM AddressTable ad\n" +
            "WHERE LOWER(ad.firstname) LIKE (:search)\n" +
            "OR LOWER(ad.lastname) LIKE (:search)\n" +
            "OR LOWER(ad.nickname) LIKE (:search)\n" +
            "OR LOWER(ad.email) LIKE (:search)\n" +
            "OR (LOWER(ad.email) LIKE (:nonMatchingFullEmail) AND LOWER(ad.email) NOT LIKE (:nonMatchingEmail))")
    Flowable<List<ContactData>> searchContacts(String search, String nonMatchingFullEmail, String nonMatchingEmail);
    /**
     * All three columns are tested against the same pattern, and nickname is not tested, unlike in
     * searchContacts. The caller must put any % wildcards into search.
     */
    @Query("SELECT * FROM AddressTable WHERE LOWER(email) LIKE (:search) OR LOWER(firstname) LIKE (:search) OR LOWER(lastname) LIKE (:search)")
    Flowable<List<ContactData>> findContacts(String search);

    /**
     * Insert an address, or update where it already exist
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContactData contactData);

    /**
     * Delete all addresses
     */
    @Query("DELETE from AddressTable")
    Completable deleteAll();

    /**
     * Runs exactly the same DELETE as deleteAll.
     */
    @Query("DELETE from AddressTable")
    Completable truncate();
}
