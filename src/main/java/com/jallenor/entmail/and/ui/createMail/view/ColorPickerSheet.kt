/*
 * Shows ten colour swatches in a bottom sheet and reports a tapped swatch's colour to the listener
 * along with the "isText" flag read from the arguments. onCreate reads the flag, and onCreateView
 * tints each swatch's background, stores its colour in the view tag and attaches a click handler
 * through bindSwatch. The host must supply an arguments bundle before the sheet is created and
 * call setListener to receive results.
 */
package com.jallenor.entmail.and.ui.createMail.view

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallenor.entmail.and.R

class ColorPickerSheet : BottomSheetDialogFragment() {

    interface ColorListener {
        fun onColorSelected(color: Int, isText: Boolean)
    }

    /**
     * Held only in memory. A sheet recreated by the framework has no listener until setListener is
     * called again, and until then taps report nothing.
     */
    private var listener: ColorListener? = null
    private var textMode = false

    fun setListener(listener: ColorListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the sheet was created without an arguments bundle; a bundle
        // without the "isText" key gives false.
        textMode = requireArguments().getBoolean("isText")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_color_picker, container, false)

        val white = view.findViewById<ImageView>(R.id.wht)
        // BlendModeColorFilter needs API 29 (Q), so older devices use the PorterDuff overload.
        // SRC_ATOP paints the colour only over the drawable's opaque pixels, so the swatch keeps
        // its shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            white.background.setColorFilter(BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP))
        } else {
            white.background.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
        // The tag is the colour as an ARGB int, for example Color.WHITE is 0xFFFFFFFF, which is -1
        // as an Int, and bindSwatch reads it back when the swatch is tapped.
        white.tag = Color.WHITE

        val black = view.findViewById<ImageView>(R.id.black)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            black.background.setColorFilter(BlendModeColorFilter(Color.BLACK, BlendMode.SRC_ATOP))
        } else {
            black.background.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
        }
        black.tag = Color.BLACK

        val dkGray = view.findViewById<ImageView>(R.id.dkgray)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dkGray.background.setColorFilter(BlendModeColorFilter(Color.DKGRAY, BlendMode.SRC_ATOP))
        } else {
            dkGray.background.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_ATOP)
        }
        dkGray.tag = Color.DKGRAY

        val red = view.findViewById<ImageView>(R.id.red)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            red.background.setColorFilter(BlendModeColorFilter(Color.RED, BlendMode.SRC_ATOP))
        } else {
            red.background.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP)
        }
        red.tag = Color.RED

        val green = view.findViewById<ImageView>(R.id.green)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            green.background.setColorFilter(BlendModeColorFilter(Color.GREEN, BlendMode.SRC_ATOP))
        } else {
            green.background.setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP)
        }
        green.tag = Color.GREEN

        val blue = view.findViewById<ImageView>(R.id.blue)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            blue.background.setColorFilter(BlendModeColorFilter(Color.BLUE, BlendMode.SRC_ATOP))
        } else {
            blue.background.setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP)
        }
        blue.tag = Color.BLUE

        val yellow = view.findViewById<ImageView>(R.id.yellow)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            yellow.background.setColorFilter(BlendModeColorFilter(Color.YELLOW, BlendMode.SRC_ATOP))
        } else {
            yellow.background.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP)
        }
        yellow.tag = Color.YELLOW

        val cyan = view.findViewById<ImageView>(R.id.cyan)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cyan.background.setColorFilter(BlendModeColorFilter(Color.CYAN, BlendMode.SRC_ATOP))
        } else {
            cyan.background.setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_ATOP)
        }
        cyan.tag = Color.CYAN

        val magenta = view.findViewById<ImageView>(R.id.magenta)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            magenta.background.setColorFilter(BlendModeColorFilter(Color.MAGENTA, BlendMode.SRC_ATOP))
        } else {
            magenta.background.setColorFilter(Color.MAGENTA, PorterDuff.Mode.SRC_ATOP)
        }
        magenta.tag = Color.MAGENTA

        val ltGray = view.findViewById<ImageView>(R.id.ltgray)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ltGray.background.setColorFilter(BlendModeColorFilter(Color.LTGRAY, BlendMode.SRC_ATOP))
        } else {
            ltGray.background.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_ATOP)
        }
        ltGray.tag = Color.LTGRAY

        // The handlers read the tag only at click time, so each swatch reports the colour set
        // above.
        bindSwatch(white); bindSwatch(black); bindSwatch(dkGray)
        bindSwatch(red); bindSwatch(green); bindSwatch(blue)
        bindSwatch(yellow); bindSwatch(cyan); bindSwatch(magenta)
        bindSwatch(ltGray)

        return view
    }

    // Each swatch carries its colour value in its tag.
    private fun bindSwatch(view: ImageView) {
        view.setOnClickListener {
            // The tag must be an Int or the cast throws. textMode is passed through unchanged, so
            // the host can tell which use the colour is for.
            listener?.onColorSelected(view.tag as Int, textMode)
        }
    }
}
