package com.jallenor.entmail.and.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.di.component.CommonRepositoryComponent

/**
 * Base of the screens hosted in a fragment. Like BaseActivity, it injects first, inflates the
 * subclass layout and then lets the subclass find its views.
 */
abstract class BaseFragment : Fragment() {

    protected val commonRepositoryComponent: CommonRepositoryComponent
        get() = (requireActivity().application as RediffApplication).commonItemRepositoryComponent

    abstract fun getLayoutId(): Int
    abstract fun initPresenter()
    abstract fun findViews()

    /**
     * The screen's arguments come as an Intent, set before the fragment is added.
     */
    abstract fun setArguments(intent: Intent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initPresenter()
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews()
    }
}
