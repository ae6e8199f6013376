/*
 * Wraps the compose configuration, which Gson reads from the "rmail" key into the
 * ComposeMailConfigData table class.
 */
package com.jallenor.entmail.and.data.network.response.composeConfig

import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import com.google.gson.annotations.SerializedName

data class ComposeMailConfigResponse(

	@field:SerializedName("rmail")
	val composeMailConfigData: ComposeMailConfigData? = null

)
