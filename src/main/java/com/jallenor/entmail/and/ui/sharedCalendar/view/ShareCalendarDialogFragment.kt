/*
 * Shows a bottom-sheet form that collects an email address and a read or read-write permission for
 * sharing a calendar. onCreate reads the "email", "permission" and "isUpdate" arguments, then
 * onCreateView inflates the layout and passes it to findView, which fills the widgets from those
 * values and wires their listeners. Typed text goes out through OnDialogOption, and matches come
 * back in through setSuggestionList. Share sends the address, the chosen spinner label and the
 * update flag to the listener.
 */
package com.jallenor.entmail.and.ui.sharedCalendar.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.adapter.SuggestListItemAdapter
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

class ShareCalendarDialogFragment : BottomSheetDialogFragment {

    private var mListener: OnDialogOption? = null
    private var mEmail: String? = ""
    private var mPermission: String? = ""
    private var mAutoCompleteListAdapter: SuggestListItemAdapter? = null
    private val mEmailSuggestionList = ArrayList<GabItem>()
    /**
     * Null when the fragment has no arguments, because of the safe call in onCreate; findView then
     * leaves the address editable, and the share click does nothing.
     */
    private var mIsUpdate: Boolean? = false

    /**
     * The framework recreates a fragment through this no-argument constructor; a fragment built
     * that way has no listener, so every mListener call below is skipped.
     */
    constructor() : super() {

    }

    constructor(listener: OnDialogOption) : this() {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)

        mEmail = arguments?.getString("email", "")
        mPermission = arguments?.getString("permission", "")

        mIsUpdate = arguments?.getBoolean("isUpdate", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_share_calendar_dialog, container, false)
        findView(view)
        return view
    }


    private fun findView(view: View) {

        val btnShare: Button = view.findViewById(R.id.btn_share)
        val btnClear: Button = view.findViewById(R.id.btn_clear)
        val autoCompleteMail: AutoCompleteTextView = view.findViewById(R.id.autoCompleteMail)
        // In update mode the address is fixed and only the permission can change; a null or false
        // flag leaves the field editable.
        autoCompleteMail.isEnabled = (mIsUpdate == null || mIsUpdate != true)
        val spinnerPermission: Spinner = view.findViewById(R.id.spinner_permission)

        val spinnerArray: MutableList<String?> = ArrayList()
        spinnerArray.add(getString(R.string.read))
        spinnerArray.add(getString(R.string.read_write))

        val arrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line, spinnerArray
        )

        spinnerPermission.adapter = arrayAdapter

        spinnerPermission.setSelection(0)

        if (!TextUtils.isEmpty(mEmail)) {
            autoCompleteMail.setText(mEmail)
        }
        if (!TextUtils.isEmpty(mPermission)) {
            // Compares the saved label with the same string resources that fill the spinner: the
            // read label gives 0, the read-write label gives 1, and any other text falls back to
            // 0.
            val permission =
                if (mPermission == getString(R.string.read)) 0
                else {
                    if (mPermission == getString(R.string.read_write)) 1
                    else 0
                }
            spinnerPermission.setSelection(permission)
        }

        mAutoCompleteListAdapter = SuggestListItemAdapter(mEmailSuggestionList, requireContext())

        // With a threshold of 2 the dropdown opens from the second character, which matches the
        // length check in onTextChanged.
        autoCompleteMail.threshold = 2
        autoCompleteMail.dropDownVerticalOffset = 5
        autoCompleteMail.setAdapter(mAutoCompleteListAdapter)

        //callBack for textChangeListener
        autoCompleteMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Sends only at two or more characters: typing "a" sends nothing, and "ab"
                    // sends "ab"; each later keystroke sends the whole text again.
                    if (s.isNotEmpty() and (s.length > 1)) {
                        mListener?.onAutoCompleteTextChanged(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                //Not in need
            }
        })


        btnClear.setOnClickListener {
            spinnerPermission.setSelection(0)
            autoCompleteMail.setText("")
        }

        btnShare.setOnClickListener {

            // Only an empty address is refused; text made of spaces still goes to the listener.
            if (autoCompleteMail.text.isEmpty()) {
                Toast.makeText(requireContext(), "Email is empty", Toast.LENGTH_SHORT).show()
            } else {
                mIsUpdate?.let {
                    mListener?.onShareButtonClick(
                        autoCompleteMail.text.toString(),
                        spinnerPermission.selectedItem as String, mIsUpdate!!
                    )
                }
            }
        }
    }

    interface OnDialogOption {
        fun onAutoCompleteTextChanged(email: String)
        fun onAutoCompleteAfterTextChanged(pattern: String)
        fun onShareButtonClick(email: String, permission: String, isUpdate: Boolean)
    }

    /**
     * Clears and refills the list object given to the adapter instead of replacing it, then
     * notifies the adapter; before onCreateView runs the adapter is null, so only the list
     * changes.
     */
    fun setSuggestionList(list: List<GabItem>) {
        mEmailSuggestionList.clear()
        mEmailSuggestionList.addAll(list)
        mAutoCompleteListAdapter?.notifyDataSetChanged()
    }
}
