package com.jallenor.entmail.and.obdeTo.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Being an object, this shared callback holds no fragment reference.
 */
internal object ObdeToFileListFragmentHandleResults2 :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // The result code is read but not acted on.
        result.resultCode
    }

}
