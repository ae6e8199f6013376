/*
 * Holds the nullable id of one calendar event, with no Room or Gson annotations.
 */
package com.jallenor.entmail.and.data.database.table

data class CalendarEventAlarmData(
    var eventId: String? = null
)
