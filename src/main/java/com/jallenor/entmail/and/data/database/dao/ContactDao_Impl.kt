package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.table.ContactData
import io.reactivex.Completable
import io.reactivex.Observable

/** ContactDao over AddressTable (userName = firstname, emailId = email); ids of 0 or less are generated. */
class ContactDao_Impl(private val db: RoomDatabase) : ContactDao {

    private val insertIgnore = db.insertAdapter<ContactData>("IGNORE", TABLE, listOf(
        "id", "cell", "email", "firstname", "lastname", "nickname", "is_most_contacted", "is_group", "group_address_list",
        "rank", "numericalRank")) {
        listOf(it.id.takeIf { id -> id > 0 }, it.cell, it.email, it.firstname, it.lastname, it.nickname,
            it.isMostContacted, it.isGroup, it.groupAddressList, it.rank, it.numericalRank)
    }

    override fun insertAll(vararg contactData: ContactData): LongArray =
        db.inTransaction { insertIgnore.insertAndReturnIdsArray(contactData) }

    override fun insert(contactData: ContactData) {
        db.inTransaction { insertIgnore.insert(contactData) }
    }

    override fun delete(): Completable = Completable.fromCallable { db.write("DELETE FROM AddressTable") }

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM AddressTable") }

    override fun search(query: String): Observable<List<ContactData>> =
        db.observableList(arrayOf(TABLE), "SELECT * FROM AddressTable WHERE email LIKE ?||'%' LIMIT 50", arrayOf(query), ::read)

    override fun searchStartsWithFromEmail(query: String, emailQuery: String, selfDomain: String): Observable<List<ContactData>> =
        db.observableList(arrayOf(TABLE),
            "SELECT * FROM AddressTable WHERE (firstname LIKE :query||'%' OR email LIKE :query||'%') AND email LIKE '%@'||:selfDomain LIMIT 50",
            arrayOf(query, selfDomain), ::read)

    private fun read(c: Cursor) = ContactData(
        c.lng("id") ?: -1, c.str("cell"), c.str("email"), c.str("firstname"), c.str("lastname"), c.str("nickname"),
        c.int("is_most_contacted"), c.int("is_group"), c.str("group_address_list"), c.str("rank"), c.lng("numericalRank"))

    companion object {
        private const val TABLE = "AddressTable"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
