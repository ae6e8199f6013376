package com.jallenor.entmail.and.ui.inbox.view

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * The line between mail rows, drawn with the theme's list divider.
 */
class CustomDividerItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
