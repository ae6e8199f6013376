package com.jallenor.entmail.and.data.network.response.composeConfig

import app.mail.model.ComposeMailConfig
import json.JsonName

/**
 * The JSON key "rmail" fills composeMailConfigData; an absent key leaves it null.
 */
data class ComposeMailConfigResponse(

	@field:JsonName("rmail")
	val composeMailConfigData: ComposeMailConfig? = null

)
