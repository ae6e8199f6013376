package app.di;

import modules.AppModule;
import modules.CacheFactory;
import modules.ClientFactory;
import modules.DispatcherFactory;
import modules.EntryFactory;
import modules.RepositoryFactory;
import modules.ServiceFactory;
import modules.StoreFactory;

import core.AppComponent;
import core.ProviderCombiner;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public abstract class ComponentFactory {
    public static ComponentFactory.ComponentBuilder builder() {
        return new ComponentFactory.ComponentBuilder();
    }

    public static final class ComponentBuilder {
        private AppModule module;

        private ComponentBuilder() {
        }

        /**
         * The module is stored as returned by Preconditions.checkNotNull; a later call replaces an earlier one.
         */
        public ComponentFactory.ComponentBuilder setModule(AppModule module) {
            this.module = (AppModule) Preconditions.checkNotNull(module);
            return this;
        }

        public Component build() {
            // build() hands the last set module and AppModule.class to Preconditions.checkBuilderRequirement before
            // constructing, so setModule should be called first.
            Preconditions.checkBuilderRequirement(this.module, AppModule.class);
            return new ComponentImpl(this.module);
        }
    }

    private static final class ComponentImpl implements Component {
        private final ComponentImpl self = this;
        private Provider pageCacheProvider;
        private Provider entryProvider;
        private Provider dispatcherProvider;
        private Provider serviceProvider;
        private Provider storeProvider;
        private Provider clientProvider;
        private Provider repositoryProvider;
        private Provider mailProvider;

        private ComponentImpl(AppModule module) {
            this.initialize(module);
        }

        /**
         * Every factory receives the same module, and all seven fields must be set before the
         * combiner call reads them in this fixed order.
         */
        private void initialize(AppModule module) {
            this.pageCacheProvider = CacheFactory.create(module);
            this.entryProvider = EntryFactory.create(module);
            this.dispatcherProvider = DispatcherFactory.create(module);
            this.serviceProvider = ServiceFactory.create(module);
            this.storeProvider = StoreFactory.create(module);
            this.clientProvider = ClientFactory.create(module);
            this.repositoryProvider = RepositoryFactory.create(module);
            // The cast requires RepositoryFactory.create to have returned a RepositoryFactory;
            // otherwise construction throws ClassCastException.
            this.mailProvider = DoubleCheck.provider(ProviderCombiner.create(this.pageCacheProvider, this.entryProvider, this.dispatcherProvider, this.serviceProvider, this.storeProvider, this.clientProvider, (RepositoryFactory) this.repositoryProvider));
        }

        /**
         * Each call asks mailProvider for an instance and casts it to AppComponent.
         */
        @Override
        public AppComponent build() {
            return (AppComponent)this.mailProvider.get();
        }
    }
}
