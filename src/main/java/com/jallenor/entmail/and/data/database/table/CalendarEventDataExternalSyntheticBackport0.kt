/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.jallenor.entmail.and.data.database.table

class `CalendarEventData$$ExternalSyntheticBackport0`
