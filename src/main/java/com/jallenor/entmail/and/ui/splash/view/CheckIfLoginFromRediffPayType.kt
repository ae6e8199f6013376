/*
 * Holds Map<String, Any> as a Gson TypeToken, so generic parsing keeps the map's type arguments.
 */
package com.jallenor.entmail.and.ui.splash.view

import com.google.gson.reflect.TypeToken

internal class CheckIfLoginFromRediffPayType :
    TypeToken<Map<String, Any>>()
