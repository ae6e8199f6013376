package com.jallenor.entmail.and.data.network.response.composeConfig

import app.mail.model.ComposeMailConfig
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "rmail" fills composeMailConfigData; an absent key leaves it null.
 */
data class ComposeMailConfigResponse(

	@field:SerializedName("rmail")
	val composeMailConfigData: ComposeMailConfig? = null

)
