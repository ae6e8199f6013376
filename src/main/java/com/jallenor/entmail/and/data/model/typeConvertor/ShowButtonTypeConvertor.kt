/*
 * Lets Room keep a ShowButtonData in one text column: it is Java-serialized with
 * ObjectOutputStream and the bytes are Base64-encoded, and reading reverses both steps. The two
 * converters must stay symmetric, and changes to the encoding flags or to ShowButtonData's
 * serialized form can make stored strings unreadable.
 */
package com.jallenor.entmail.and.data.model.typeConvertor

import android.util.Base64
import androidx.room.TypeConverter
import com.jallenor.entmail.and.data.database.table.ShowButtonData
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class ShowButtonTypeConvertor {
    @TypeConverter
    fun fromShowButtonToString(showButton: ShowButtonData): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(showButton)
        objectOutputStream.flush()
        // Serialized bytes are not valid text, so they are stored Base64-encoded
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
    }

    @TypeConverter
    fun fromStringToShowButton(string: String): ShowButtonData? {
        val byteArrayInputStream = ByteArrayInputStream(Base64.decode(string, Base64.NO_WRAP))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        // The cast throws ClassCastException if the decoded object has another type, and bad
        // Base64 or stream data throws instead of returning null.
        return objectInputStream.readObject() as ShowButtonData
    }
}
