package com.jallenor.entmail.and.data.network.response.globalSearch.result

import x9.c_2

/**
 * Every property defaults to null, so absent values stay null; counts and flags such as INTSTART
 * or ISEND are held as strings and need parsing by callers.
 */
data class RESULTS(

	@c_2("FROMDATE") val fROMDATE: String? = null,
	@c_2("REMAINING") val rEMAINING: String? = null,
	@c_2("SRCHFOLDER") val sRCHFOLDER: String? = null,
	@c_2("KEYWORD") val kEYWORD: String? = null,
	@c_2("LASTMAILFILETS") val lASTMAILFILETS: String? = null,
	@c_2("LEVEL") val lEVEL: String? = null,
	@c_2("SHOWMORE") val sHOWMORE: String? = null,
	@c_2("INTSTART") val iNTSTART: String? = null,
	@c_2("TODATE") val tODATE: String? = null,
	@c_2("FIRSTMAILFILETS") val fIRSTMAILFILETS: String? = null,
	@c_2("ISEND") val iSEND: String? = null,
	@c_2("SEARCHAGAIN") val sEARCHAGAIN: String? = null,
	@c_2("RESULT") val rESULT: List<GlobalSearchResultItem>? = null,
	@c_2("INTLENGTH") val iNTLENGTH: String? = null
)
