/*
 * An IOException subtype carrying a message and its underlying cause.
 */
package com.jallenor.entmail.and.data.network.api

import java.io.IOException

class  CertificatePinningException(message: String, cause: Throwable) : IOException(message, cause)
