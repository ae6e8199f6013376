/*
 * Builds the app's dependency graph from one AppModule. builder() returns a ComponentBuilder, and
 * setModule stores the module that build() hands to ComponentImpl. ComponentImpl creates seven
 * providers from that module and combines them through ProviderCombiner into a single provider.
 * Each call of its own build() takes an AppComponent from that combined provider.
 */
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

public abstract class ComponentFactory {
    public static ComponentFactory.ComponentBuilder builder() {
        return new ComponentFactory.ComponentBuilder();
    }

    public static final class ComponentBuilder {
        private AppModule module;

        private ComponentBuilder() {
        }

        public ComponentFactory.ComponentBuilder setModule(AppModule module) {
            this.module = (AppModule) Ke.b_2.b(module);
            return this;
        }

        public Component build() {
            // module is still null here unless setModule ran first; it is passed with
            // AppModule.class to Ke.b_2.a before the graph is made.
            Ke.b_2.a(this.module, AppModule.class);
            return new ComponentImpl(this.module);
        }
    }

    private static final class ComponentImpl implements Component {
        private final ComponentImpl self = this;
        private Wf.a_2 pageCacheProvider;
        private Wf.a_2 entryProvider;
        private Wf.a_2 dispatcherProvider;
        private Wf.a_2 serviceProvider;
        private Wf.a_2 storeProvider;
        private Wf.a_2 clientProvider;
        private Wf.a_2 repositoryProvider;
        private Wf.a_2 mailProvider;

        private ComponentImpl(AppModule module) {
            this.initialize(module);
        }

        /**
         * Each provider is created once, here, from the same module, and all seven must exist
         * before the combining call below reads them.
         */
        private void initialize(AppModule module) {
            this.pageCacheProvider = CacheFactory.create(module);
            this.entryProvider = EntryFactory.create(module);
            this.dispatcherProvider = DispatcherFactory.create(module);
            this.serviceProvider = ServiceFactory.create(module);
            this.storeProvider = StoreFactory.create(module);
            this.clientProvider = ClientFactory.create(module);
            this.repositoryProvider = RepositoryFactory.create(module);
            // The repository provider is cast to RepositoryFactory for this call, so
            // RepositoryFactory.create must return a RepositoryFactory or a ClassCastException is
            // thrown.
            this.mailProvider = Ke.a_2.a(ProviderCombiner.create(this.pageCacheProvider, this.entryProvider, this.dispatcherProvider, this.serviceProvider, this.storeProvider, this.clientProvider, (RepositoryFactory) this.repositoryProvider));
        }

        @Override
        public AppComponent build() {
            return (AppComponent)this.mailProvider.get();
        }
    }
}
