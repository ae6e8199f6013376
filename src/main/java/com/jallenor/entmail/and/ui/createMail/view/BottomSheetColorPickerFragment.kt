/*
 * Shows a bottom sheet of ten fixed color swatches and reports the tapped color to a registered
 * listener. The report also carries a flag, read from the fragment arguments, telling whether the
 * color is for text. Each swatch's background is tinted with its color, and the same color int is
 * stored in the view's tag, which the shared click handler reads back. The host must supply an
 * arguments bundle. Taps made while no listener is set do nothing.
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

class BottomSheetColorPickerFragment : BottomSheetDialogFragment() {
    /**
     * Copied from the "isText" argument in onCreate and passed unchanged with every selection. It
     * stays false until onCreate runs.
     */
    var mIsText = false
    private var listener: ColorSelectorListener? = null
    /**
     * Replaces any previous listener. The sheet does not store the listener in its state, so a
     * sheet the framework recreates has none until this is called again.
     */
    fun setColorSelectorListener(listener: ColorSelectorListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments. A missing
        // "isText" key reads as false.
        mIsText = requireArguments().getBoolean("isText")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.bottom_sheet_color_pick, container, false)
        val color1 = view.findViewById<ImageView>(R.id.color_1)
        // BlendModeColorFilter exists only from API 29 (Q), so older devices use the PorterDuff
        // overload. Both tint with SRC_ATOP, which keeps the background's shape and replaces its
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            color1.background.setColorFilter(BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP))
        } else {
            color1.background.setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        // The tag holds the color as an Int, and setClickListener casts it back, so every swatch
        // needs its tag before it is clicked.
        color1.tag = Color.WHITE
        val color2 = view.findViewById<ImageView>(R.id.color_2)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            color2.background.setColorFilter(BlendModeColorFilter(Color.BLACK, BlendMode.SRC_ATOP))
        } else {
            color2.background.setColorFilter(
                Color.BLACK,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        color2.tag = Color.BLACK

        // The variable names do not follow the id numbers: colorGray is color_3, color3 is
        // color_4, and so on. Match swatches by id when editing them.
        val colorGray = view.findViewById<ImageView>(R.id.color_3)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            colorGray.background.setColorFilter(BlendModeColorFilter(Color.DKGRAY, BlendMode.SRC_ATOP))
        } else {
            colorGray.background.setColorFilter(
                Color.DKGRAY,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        colorGray.tag = Color.DKGRAY
        val color3 = view.findViewById<ImageView>(R.id.color_4)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            color3.background.setColorFilter(BlendModeColorFilter(Color.RED, BlendMode.SRC_ATOP))
        } else {
            color3.background.setColorFilter(
                Color.RED,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        color3.tag = Color.RED
        val color4 = view.findViewById<ImageView>(R.id.color_5)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            color4.background.setColorFilter(BlendModeColorFilter(Color.GREEN, BlendMode.SRC_ATOP))
        } else {
            color4.background.setColorFilter(
                Color.GREEN,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        color4.tag = Color.GREEN
        val color5 = view.findViewById<ImageView>(R.id.color_6)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            color5.background.setColorFilter(BlendModeColorFilter(Color.BLUE, BlendMode.SRC_ATOP))
        } else {
            color5.background.setColorFilter(
                Color.BLUE,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        color5.tag = Color.BLUE
        val color6 = view.findViewById<ImageView>(R.id.color_7)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            color6.background.setColorFilter(BlendModeColorFilter(Color.YELLOW, BlendMode.SRC_ATOP))
        } else {
            color6.background.setColorFilter(
                Color.YELLOW,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        color6.tag = Color.YELLOW
        val color7 = view.findViewById<ImageView>(R.id.color_8)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            color7.background.setColorFilter(BlendModeColorFilter(Color.CYAN, BlendMode.SRC_ATOP))
        } else {
            color7.background.setColorFilter(
                Color.CYAN,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        color7.tag = Color.CYAN
        val color8 = view.findViewById<ImageView>(R.id.color_9)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            color8.background.setColorFilter(BlendModeColorFilter(Color.MAGENTA, BlendMode.SRC_ATOP))
        } else {
            color8.background.setColorFilter(
                Color.MAGENTA,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        color8.tag = Color.MAGENTA
        val color9 = view.findViewById<ImageView>(R.id.color_10)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            color9.background.setColorFilter(BlendModeColorFilter(Color.LTGRAY, BlendMode.SRC_ATOP))
        } else {
            color9.background.setColorFilter(
                Color.LTGRAY,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        color9.tag = Color.LTGRAY

        setClickListener(color1)
        setClickListener(color2)
        setClickListener(colorGray)
        setClickListener(color3)
        setClickListener(color4)
        setClickListener(color5)
        setClickListener(color6)
        setClickListener(color7)
        setClickListener(color8)
        setClickListener(color9)
        return view
    }

    private fun setClickListener(view: ImageView) {
        view.setOnClickListener {
            // The listener is read at click time, so a listener registered after the view is built
            // still receives taps.
            if (listener != null) {
                listener!!.onColorSelect(view.tag as Int, mIsText)
            }
        }
    }

    /**
     * Receives the chosen color int and the isText flag taken from mIsText.
     */
    interface ColorSelectorListener {
        fun onColorSelect(color: Int, isTextColor: Boolean)
    }
}
