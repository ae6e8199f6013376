/*
 * Builds a MailItemLocalDataSource from fifteen database DAOs, each obtained from its own
 * Provider. The constructor only stores the providers, and nothing is fetched until get() runs.
 * get() calls every provider once per call and passes the results to newInstance in a fixed order
 * that must match the MailItemLocalDataSource constructor. create wraps the constructor, and
 * newInstance can be used directly when the DAOs are already at hand.
 */
package com.jallenor.entmail.and.data.repository.mailItem.local;

import com.jallenor.entmail.and.data.database.dao.AttachmentDao;
import com.jallenor.entmail.and.data.database.dao.CalendarEventDao;
import com.jallenor.entmail.and.data.database.dao.CalendarEventNotificationDao;
import com.jallenor.entmail.and.data.database.dao.ComposeMailConfigDao;
import com.jallenor.entmail.and.data.database.dao.ContactDao;
import com.jallenor.entmail.and.data.database.dao.FolderItemDao;
import com.jallenor.entmail.and.data.database.dao.GlobalSearchSuggestionDao;
import com.jallenor.entmail.and.data.database.dao.MailDescDao;
import com.jallenor.entmail.and.data.database.dao.MailItemDao;
import com.jallenor.entmail.and.data.database.dao.RalbeNixDetailDao;
import com.jallenor.entmail.and.data.database.dao.NotificationDao;
import com.jallenor.entmail.and.data.database.dao.ShareCalendarDao;
import com.jallenor.entmail.and.data.database.dao.SharedMailItemDao;
import com.jallenor.entmail.and.data.database.dao.ShowButtonDao;
import com.jallenor.entmail.and.data.database.dao.UserSettingsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailItemLocalDataSource_Factory implements Factory<MailItemLocalDataSource> {
  private final Provider<MailItemDao> mailItemDaoProvider;

  private final Provider<SharedMailItemDao> sharedMailItemDaoProvider;

  private final Provider<ShowButtonDao> showButtonDaoProvider;

  private final Provider<FolderItemDao> folderItemDaoProvider;

  /**
   * The field name and its type differ: this provider yields a MailDescDao, which fills the fifth
   * constructor slot, named editMailItemDao.
   */
  private final Provider<MailDescDao> editMailItemDaoProvider;

  private final Provider<RalbeNixDetailDao> ralbeNixDetailDaoProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<ComposeMailConfigDao> composeMailConfigDaoProvider;

  private final Provider<CalendarEventDao> calendarEventDaoProvider;

  private final Provider<GlobalSearchSuggestionDao> globalSearchSuggestionDaoProvider;

  private final Provider<ShareCalendarDao> shareCalendarDaoProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<ContactDao> contactDaoProvider;

  private final Provider<UserSettingsDao> userSettingsDaoProvider;

  /**
   * Supplies the CalendarEventNotificationDao, which is passed last. It is separate from the
   * NotificationDao provider held above.
   */
  private final Provider<CalendarEventNotificationDao> eventNotificationDaoProvider;

  public MailItemLocalDataSource_Factory(Provider<MailItemDao> mailItemDaoProvider,
      Provider<SharedMailItemDao> sharedMailItemDaoProvider,
      Provider<ShowButtonDao> showButtonDaoProvider,
      Provider<FolderItemDao> folderItemDaoProvider,
      Provider<MailDescDao> editMailItemDaoProvider,
      Provider<RalbeNixDetailDao> ralbeNixDetailDaoProvider,
      Provider<AttachmentDao> attachmentDaoProvider,
      Provider<ComposeMailConfigDao> composeMailConfigDaoProvider,
      Provider<CalendarEventDao> calendarEventDaoProvider,
      Provider<GlobalSearchSuggestionDao> globalSearchSuggestionDaoProvider,
      Provider<ShareCalendarDao> shareCalendarDaoProvider,
      Provider<NotificationDao> notificationDaoProvider, Provider<ContactDao> contactDaoProvider,
      Provider<UserSettingsDao> userSettingsDaoProvider,
      Provider<CalendarEventNotificationDao> eventNotificationDaoProvider) {
    // Only the providers are stored, so no DAO is requested when the factory is built. Each lookup
    // is deferred to get().
    this.mailItemDaoProvider = mailItemDaoProvider;
    this.sharedMailItemDaoProvider = sharedMailItemDaoProvider;
    this.showButtonDaoProvider = showButtonDaoProvider;
    this.folderItemDaoProvider = folderItemDaoProvider;
    this.editMailItemDaoProvider = editMailItemDaoProvider;
    this.ralbeNixDetailDaoProvider = ralbeNixDetailDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.composeMailConfigDaoProvider = composeMailConfigDaoProvider;
    this.calendarEventDaoProvider = calendarEventDaoProvider;
    this.globalSearchSuggestionDaoProvider = globalSearchSuggestionDaoProvider;
    this.shareCalendarDaoProvider = shareCalendarDaoProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.contactDaoProvider = contactDaoProvider;
    this.userSettingsDaoProvider = userSettingsDaoProvider;
    this.eventNotificationDaoProvider = eventNotificationDaoProvider;
  }

  @Override
  public MailItemLocalDataSource get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. For
    // example, the MailDescDao from editMailItemDaoProvider lands in the fifth argument. Every
    // call asks all fifteen providers again and builds a new MailItemLocalDataSource, so whether
    // DAOs are shared rests on the providers' scoping.
    return newInstance(mailItemDaoProvider.get(), sharedMailItemDaoProvider.get(), showButtonDaoProvider.get(), folderItemDaoProvider.get(), editMailItemDaoProvider.get(), ralbeNixDetailDaoProvider.get(), attachmentDaoProvider.get(), composeMailConfigDaoProvider.get(), calendarEventDaoProvider.get(), globalSearchSuggestionDaoProvider.get(), shareCalendarDaoProvider.get(), notificationDaoProvider.get(), contactDaoProvider.get(), userSettingsDaoProvider.get(), eventNotificationDaoProvider.get());
  }

  /**
   * Each parameter has a different DAO type, so passing two providers in swapped positions fails
   * to compile rather than silently wiring the wrong DAO.
   */
  public static MailItemLocalDataSource_Factory create(Provider<MailItemDao> mailItemDaoProvider,
      Provider<SharedMailItemDao> sharedMailItemDaoProvider,
      Provider<ShowButtonDao> showButtonDaoProvider,
      Provider<FolderItemDao> folderItemDaoProvider,
      Provider<MailDescDao> editMailItemDaoProvider,
      Provider<RalbeNixDetailDao> ralbeNixDetailDaoProvider,
      Provider<AttachmentDao> attachmentDaoProvider,
      Provider<ComposeMailConfigDao> composeMailConfigDaoProvider,
      Provider<CalendarEventDao> calendarEventDaoProvider,
      Provider<GlobalSearchSuggestionDao> globalSearchSuggestionDaoProvider,
      Provider<ShareCalendarDao> shareCalendarDaoProvider,
      Provider<NotificationDao> notificationDaoProvider, Provider<ContactDao> contactDaoProvider,
      Provider<UserSettingsDao> userSettingsDaoProvider,
      Provider<CalendarEventNotificationDao> eventNotificationDaoProvider) {
    return new MailItemLocalDataSource_Factory(mailItemDaoProvider, sharedMailItemDaoProvider, showButtonDaoProvider, folderItemDaoProvider, editMailItemDaoProvider, ralbeNixDetailDaoProvider, attachmentDaoProvider, composeMailConfigDaoProvider, calendarEventDaoProvider, globalSearchSuggestionDaoProvider, shareCalendarDaoProvider, notificationDaoProvider, contactDaoProvider, userSettingsDaoProvider, eventNotificationDaoProvider);
  }

  /**
   * Builds the data source straight from DAOs that were already obtained, with no providers
   * involved. The arguments follow the same positional order as get().
   */
  public static MailItemLocalDataSource newInstance(MailItemDao mailItemDao,
      SharedMailItemDao sharedMailItemDao, ShowButtonDao showButtonDao,
      FolderItemDao folderItemDao, MailDescDao editMailItemDao, RalbeNixDetailDao ralbeNixDetailDao,
      AttachmentDao attachmentDao, ComposeMailConfigDao composeMailConfigDao,
      CalendarEventDao calendarEventDao, GlobalSearchSuggestionDao globalSearchSuggestionDao,
      ShareCalendarDao shareCalendarDao, NotificationDao notificationDao, ContactDao contactDao,
      UserSettingsDao userSettingsDao, CalendarEventNotificationDao eventNotificationDao) {
    // Arguments go positionally into the MailItemLocalDataSource constructor. Adding a DAO there
    // means adding, at the same position, a field, a constructor parameter, a get() argument, and
    // parameters in both create and newInstance here.
    return new MailItemLocalDataSource(mailItemDao, sharedMailItemDao, showButtonDao, folderItemDao, editMailItemDao, ralbeNixDetailDao, attachmentDao, composeMailConfigDao, calendarEventDao, globalSearchSuggestionDao, shareCalendarDao, notificationDao, contactDao, userSettingsDao, eventNotificationDao);
  }
}
