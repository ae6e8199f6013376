/*
 * Gson fills this object from JSON, binding each property to the upper-case key in its
 * @SerializedName. Every parameter defaults to null, so a key missing from the response leaves its
 * field null.
 */
package com.jallenor.entmail.and.data.network.response.globalSearch.result

import com.google.gson.annotations.SerializedName

/**
 * Dates, counts and flags such as ISEND or SHOWMORE are all typed String, so any numeric or
 * boolean use must parse the text; RESULT holds the matched GlobalSearchResultItem entries.
 */
data class RESULTS(

	@SerializedName("FROMDATE") val fROMDATE: String? = null,
	@SerializedName("REMAINING") val rEMAINING: String? = null,
	@SerializedName("SRCHFOLDER") val sRCHFOLDER: String? = null,
	@SerializedName("KEYWORD") val kEYWORD: String? = null,
	@SerializedName("LASTMAILFILETS") val lASTMAILFILETS: String? = null,
	@SerializedName("LEVEL") val lEVEL: String? = null,
	@SerializedName("SHOWMORE") val sHOWMORE: String? = null,
	@SerializedName("INTSTART") val iNTSTART: String? = null,
	@SerializedName("TODATE") val tODATE: String? = null,
	@SerializedName("FIRSTMAILFILETS") val fIRSTMAILFILETS: String? = null,
	@SerializedName("ISEND") val iSEND: String? = null,
	@SerializedName("SEARCHAGAIN") val sEARCHAGAIN: String? = null,
	@SerializedName("RESULT") val rESULT: List<GlobalSearchResultItem>? = null,
	@SerializedName("INTLENGTH") val iNTLENGTH: String? = null
)
