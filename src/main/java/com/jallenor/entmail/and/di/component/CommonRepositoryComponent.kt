/*
 * Dagger singleton component that builds repositories from seven modules and exposes four of them
 * (login, mail item, ObdeTo and shared preference) through provision methods. A component that
 * depends on this one, such as ControllerComponent, can see only these four bindings. The other
 * module bindings stay internal to this component.
 */
package com.jallenor.entmail.and.di.component

import com.jallenor.entmail.and.AppModule
import com.jallenor.entmail.and.data.database.DatabaseModule
import com.jallenor.entmail.and.data.network.ApiServiceModule
import com.jallenor.entmail.and.data.repository.login.LoginRepository
import com.jallenor.entmail.and.data.repository.login.LoginRepositoryModule
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepositoryModule
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceModule
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepositoryModule
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [LoginRepositoryModule::class,
        MailItemRepositoryModule::class,
        ObdeToRepositoryModule::class,
        AppModule::class,
        ApiServiceModule::class,
        DatabaseModule::class,
        SharedPreferenceModule::class
    ]
)
@Singleton
interface CommonRepositoryComponent {

    fun provideLoginRepository(): LoginRepository

    fun provideMailItemRepository() : MailItemRepository

    fun provideObdeToRepository() : ObdeToRepository

    fun provideSharedPreferenceRepository() : SharedPreferenceRepository

}
