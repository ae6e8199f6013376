package module

import android.content.Context
import dagger.Module
import dagger.Provides

/**
 * Context of the settings screen for its presenter.
 */
@Module
class SettingsModule(context: Context) {
    private val mContext: Context = context

    @Provides
    fun provideContext(): Context {
        return mContext
    }
}
