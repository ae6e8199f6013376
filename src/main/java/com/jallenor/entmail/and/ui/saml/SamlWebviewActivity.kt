/*
 * Declares an activity whose behavior is entirely inherited from AppCompatActivity.
 */
package com.jallenor.entmail.and.ui.saml

import androidx.appcompat.app.AppCompatActivity

class SamlWebviewActivity : AppCompatActivity() {
}
