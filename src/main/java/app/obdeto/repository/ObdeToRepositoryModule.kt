/*
 * Gives Dagger two bindings of the same CloudRepository type, one for local storage and one for
 * the cloud, told apart by the "local" and "remote" qualifiers.
 */
package app.obdeto.repository

import cloud.CloudFileRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import localsource.RCloudLocalDataSource

@Module
public class ObdeToRepositoryModule {
    @Provides
    @Named("local")
    public fun provideLocalDataSource(obdeToLocalDataSource: RCloudLocalDataSource): CloudRepository {
        return obdeToLocalDataSource
    }

    @Provides
    @Named("remote")
    public fun provideRemoteDataSource(obdeToRemoteDataSource: CloudFileRepository): CloudRepository {
        return obdeToRemoteDataSource
    }
}
