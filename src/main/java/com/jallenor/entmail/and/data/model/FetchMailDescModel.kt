/*
 * Immutable value naming a mail by folder name, uidl and file name.
 */
package com.jallenor.entmail.and.data.model

data class FetchMailDescModel(val foldername: String, val uidl: String, val fileName: String)
