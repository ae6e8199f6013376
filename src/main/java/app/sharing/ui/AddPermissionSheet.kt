/*
 * Shows a bottom sheet that collects an email address and a role (view or edit) for calendar
 * sharing and reports them to a Listener. The host passes email, permission and isUpdate as
 * fragment arguments, which onCreate reads, so they must be set before the sheet is shown.
 * bindViews then fills the input and role spinner from those values. Typing two or more characters
 * sends the text to the listener as a query. The host sends matching addresses back through
 * updateSuggestions, which refills the list the autocomplete adapter was built from. Submit hands
 * the email, the selected role label and isUpdate to the listener.
 */
package app.sharing.ui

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
import app.attachment.EmailSuggestAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddPermissionSheet : BottomSheetDialogFragment {
    /**
     * Null when the no-argument constructor is used. Every call goes through ?., so the sheet
     * still works in that case but reports nothing.
     */
    private var listener: Listener? = null


    constructor() : super()
    constructor(listener: Listener) : super() {
        this.listener = listener
    }

    private var email: String? = ""
    private var permission: String? = ""
    /**
     * The list the suggestion adapter is built from. updateSuggestions changes it in place rather
     * than replacing it, then notifies that adapter.
     */
    private val suggestions = arrayListOf<String>()
    /**
     * Nullable because onCreate reads it through arguments?. If no arguments were set it falls
     * back to false, a new entry.
     */
    private var isUpdate: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        email = arguments?.getString("email", "")
        permission = arguments?.getString("permission", "")
        isUpdate = arguments?.getBoolean("isUpdate", false) ?: false

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_share_calendar_add, container, false)
        bindViews(view)
        return view
    }

    private var suggestAdapter: EmailSuggestAdapter? = null

    private fun bindViews(view: View) {
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        val btnClear = view.findViewById<Button>(R.id.btnClear)
        val inputEmail = view.findViewById<AutoCompleteTextView>(R.id.inputEmail)
        // When editing an existing share, the address stays fixed and only the role can change.
        inputEmail.isEnabled = isUpdate != true

        val spinnerRole = view.findViewById<Spinner>(R.id.spinnerRole)
        val permissions = listOf(
            getString(R.string.sharing_view),
            getString(R.string.sharing_edit)
        )
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            permissions
        )
        spinnerRole.adapter = adapter
        spinnerRole.setSelection(0)   // default = view
        if (!TextUtils.isEmpty(this.email)) {
            inputEmail.setText(this.email)
        }
        // The stored permission is matched against the same localized labels the spinner shows. A
        // value that matches neither label falls back to index 0 (view).
        if (!TextUtils.isEmpty(this.permission)) {
            // map string to index
            val permIndex = when (this.permission) {
                getString(R.string.sharing_view) -> 0
                getString(R.string.sharing_edit) -> 1
                else -> 0
            }
            spinnerRole.setSelection(permIndex)
        }

        suggestAdapter = EmailSuggestAdapter(suggestions, requireContext())
        // The dropdown opens after two characters, in step with the length > 1 check in
        // onTextChanged that sends a query.
        inputEmail.setThreshold(2)
        inputEmail.dropDownVerticalOffset = 5
        inputEmail.setAdapter(suggestAdapter)
        inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                ch: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                ch: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // For example, typing "a" sends nothing and typing "ab" sends "ab". Each later
                // edit sends the full current text, including deletions, as long as at least two
                // characters remain.
                if (ch != null && ch.length > 1
                ) listener?.onQueryChanged(ch.toString())

            }

            override fun afterTextChanged(editable: Editable?) {
            }

        })

        // Clear resets the form to its defaults (empty email, first role) and leaves the sheet
        // open.
        btnClear.setOnClickListener { cancel(spinnerRole, inputEmail, it) }
        btnSubmit.setOnClickListener { onSubmitClicked(inputEmail, spinnerRole, it) }
    }

    private fun cancel(
        spinnerRole: Spinner,
        inputEmail: AutoCompleteTextView,
        btnSubmit: View?
    ) {
        spinnerRole.setSelection(0)
        inputEmail.setText("")
    }

    private fun onSubmitClicked(
        inputEmail: AutoCompleteTextView,
        spinnerRole: Spinner,
        btnSubmit: View?
    ) {


        val email = inputEmail.text
        // Only an empty field is rejected. The text is not otherwise checked as an address.
        if (email.isEmpty()) {
            Toast.makeText(requireContext(), "Email is empty", Toast.LENGTH_SHORT).show()
            return
        }


        // isUpdate is never null after onCreate, so the listener is always called here. The role
        // is sent as the spinner's label string, not its index. Closing the sheet is left to the
        // listener.
        isUpdate?.let {
            listener?.onPermissionSubmitted(
                inputEmail.text.toString(),
                spinnerRole.selectedItem as String,
                it
            )
        }

    }

    interface Listener {
        fun onQueryChanged(query: String)
        fun onPermissionSubmitted(email: String, permission: String, isUpdate: Boolean)
    }

    /**
     * Replaces the earlier suggestions rather than merging with them. Before bindViews has run the
     * adapter is null, so the list is filled without a notify, and the adapter created later reads
     * it.
     */
    fun updateSuggestions(emails: List<String>) {
        suggestions.clear()
        suggestions.addAll(emails)
        suggestAdapter?.notifyDataSetChanged()
    }
}
