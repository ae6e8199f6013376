/*
 * A Dagger module whose provider methods each build a fragment or service with its no-argument
 * constructor. None carries a scope annotation, so Dagger calls the method again for every
 * injection and no instance is shared.
 */
package com.jallenor.entmail.and.ui.navigationDrawer

import com.jallenor.entmail.and.backgroundTask.RalbeNixService
import com.jallenor.entmail.and.obdeTo.ui.ObdeToSaveAttachmentFragment
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import com.jallenor.entmail.and.ui.search.GlobalSearchFragment

import dagger.Module
import dagger.Provides

@Module
class NavigationPresenterModule {

    /**
     * Returns a fresh InboxFragment with no arguments bundle set here.
     */
    @Provides
    fun provideInboxFragment(): InboxFragment{
        return InboxFragment()
    }

    @Provides
    fun provideObdeToSaveAttachmentFragment(): ObdeToSaveAttachmentFragment {
        return ObdeToSaveAttachmentFragment()
    }


    @Provides
    fun provideReadMailFragment(): ReadMailFragment{
        return ReadMailFragment()
    }

    @Provides
    fun provideGlobalSearchFragment(): GlobalSearchFragment{
        return GlobalSearchFragment()
    }

    @Provides fun provideRalbenixService(): RalbeNixService{
        return RalbeNixService()
    }

}
