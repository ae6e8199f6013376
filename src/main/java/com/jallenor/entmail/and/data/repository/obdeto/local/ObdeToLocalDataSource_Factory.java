/*
 * Builds a new ObdeToLocalDataSource on each get(). It resolves the file, folder and share-list
 * DAO providers and hands the three DAOs to newInstance, which calls the constructor directly.
 * Unlike the module-backed factories, there is no null check and no module. The constructor
 * arguments come straight from the providers, in the order cloud file, cloud folder, share list.
 */
package com.jallenor.entmail.and.data.repository.obdeto.local;

import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFileDao;
import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFolderDao;
import com.jallenor.entmail.and.data.database.dao.obdeto.ShareListDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ObdeToLocalDataSource from the cloud file, cloud folder and share list DAOs.
 */
public final class ObdeToLocalDataSource_Factory implements Factory<ObdeToLocalDataSource> {
  private final Provider<CloudFileDao> cloudFileDaoProvider;

  private final Provider<CloudFolderDao> cloudFolderDaoProvider;

  private final Provider<ShareListDao> shareListDaoProvider;

  public ObdeToLocalDataSource_Factory(Provider<CloudFileDao> cloudFileDaoProvider,
      Provider<CloudFolderDao> cloudFolderDaoProvider, Provider<ShareListDao> shareListDaoProvider) {
    this.cloudFileDaoProvider = cloudFileDaoProvider;
    this.cloudFolderDaoProvider = cloudFolderDaoProvider;
    this.shareListDaoProvider = shareListDaoProvider;
  }

  @Override
  public ObdeToLocalDataSource get() {
    // DAOs are fetched left to right, so a failure in the file DAO provider leaves the folder and
    // share-list providers unrequested.
    return newInstance(cloudFileDaoProvider.get(), cloudFolderDaoProvider.get(), shareListDaoProvider.get());
  }

  public static ObdeToLocalDataSource_Factory create(Provider<CloudFileDao> cloudFileDaoProvider,
      Provider<CloudFolderDao> cloudFolderDaoProvider, Provider<ShareListDao> shareListDaoProvider) {
    return new ObdeToLocalDataSource_Factory(cloudFileDaoProvider, cloudFolderDaoProvider, shareListDaoProvider);
  }

  public static ObdeToLocalDataSource newInstance(CloudFileDao cloudFileDao,
      CloudFolderDao cloudFolderDao, ShareListDao shareListDao) {
    // Each DAO has its own type, so a misordered argument would not compile. The constructor
    // receives exactly the three values resolved in get().
    return new ObdeToLocalDataSource(cloudFileDao, cloudFolderDao, shareListDao);
  }
}
