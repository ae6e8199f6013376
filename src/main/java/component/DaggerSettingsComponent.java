/*
 * Builds the settings screen's presenter and puts it into SettingsActivity. The Builder takes the
 * SettingsModule and the application component. inject then calls profilePresenter, which takes
 * three repositories from the application component, the IO and UI schedulers from a
 * SchedulerModule this component creates, and the context from SettingsModule. The presenter is
 * handed to SettingsActivity_MembersInjector, which stores it on the activity.
 */
package component;

import com.jallenor.entmail.and.di.component.CommonRepositoryComponent;
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity;
import com.jallenor.entmail.and.ui.settings.view.SettingsActivity_MembersInjector;
import com.jallenor.entmail.and.utils.schedulers.SchedulerModule;
import dagger.internal.Preconditions;
import module.SettingsModule;
import profile.ProfilePresenter;

/**
 * Hand-kept component for the settings screen: its ProfilePresenter gets the repositories of the
 * application component and the context of SettingsModule.
 */
public final class DaggerSettingsComponent {
  private final SettingsModule settingsModule;

  private final CommonRepositoryComponent appComponent;

  /**
   * Created by the component itself, not passed through the Builder, so each component has its own
   * SchedulerModule.
   */
  private final SchedulerModule schedulerModule = new SchedulerModule();

  private DaggerSettingsComponent(SettingsModule settingsModule, CommonRepositoryComponent appComponent) {
    this.settingsModule = settingsModule;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call builds a new presenter; the repositories are read from the application component
   * each time.
   */
  private ProfilePresenter profilePresenter() {
    // Arguments must follow ProfilePresenter's constructor order: login, mail item and shared
    // preference repositories, then the IO and UI schedulers, then the context.
    // checkNotNullFromComponent throws if the application component returns null for any
    // repository.
    return new ProfilePresenter(Preconditions.checkNotNullFromComponent(appComponent.provideLoginRepository()),
        Preconditions.checkNotNullFromComponent(appComponent.provideMailItemRepository()),
        Preconditions.checkNotNullFromComponent(appComponent.provideSharedPreferenceRepository()),
        schedulerModule.provideIoScheduler(), schedulerModule.provideUiScheduler(),
        settingsModule.provideContext());
  }

  public void inject(SettingsActivity settingsActivity) {
    SettingsActivity_MembersInjector.injectMPresenter(settingsActivity, profilePresenter());
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private CommonRepositoryComponent appComponent;

    private Builder() {
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      // A null argument fails here with NullPointerException, instead of being counted as missing
      // later in build.
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder appComponent(CommonRepositoryComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters are required; build throws IllegalStateException naming the one not called.
     */
    public DaggerSettingsComponent build() {
      Preconditions.checkBuilderRequirement(settingsModule, SettingsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, CommonRepositoryComponent.class);
      return new DaggerSettingsComponent(settingsModule, appComponent);
    }
  }
}
