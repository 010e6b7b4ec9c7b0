/*
 * Defines the Dagger component tree that Hilt uses to inject this app, from one application-wide
 * root down to per-view components. SingletonC is the root and gathers the data, network,
 * database, analytics, media, manager and worker modules. It installs ServiceC and
 * ActivityRetainedC; ActivityRetainedC installs ActivityC and ViewModelC, ActivityC installs
 * FragmentC and ViewC, and FragmentC installs ViewWithFragmentC. Each child is wired the same way:
 * a small module names the subcomponent and binds its Builder to Hilt's matching builder
 * interface, and the parent implements an entry point through which Hilt's component managers
 * reach that builder. A child sees all bindings of its ancestors but none of its siblings'.
 */
package com.garbeno.abssstations;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.garbeno.abssstations.manager.di.ManagersModule;
import com.garbeno.abssstations.media.PlaybackService_GeneratedInjector;
import com.garbeno.abssstations.media.di.MediaActivityModule;
import com.garbeno.abssstations.media.di.MediaSingletonModule;
import com.garbeno.abssstations.ui.BaseActivity_GeneratedInjector;
import com.garbeno.abssstations.ui.BaseFragment_GeneratedInjector;
import com.garbeno.abssstations.ui.SplashScreenActivity_GeneratedInjector;
import com.garbeno.abssstations.ui.main.MainActivity_GeneratedInjector;
import com.garbeno.abssstations.ui.main.MainSideMenuActivity_GeneratedInjector;
import com.garbeno.domain.analytics.AnalyticsModule;
import com.garbeno.domain.data.di.DataModule;
import com.garbeno.domain.data.di.DomainModule;
import com.garbeno.domain.data.di.NetworkModule;
import com.garbeno.domain.data.di.RepositoryModule;
import com.garbeno.domain.data.local.di.DatabaseModule;
import com.garbeno.domain.data.remote.workers.CurrentlyWatchingWorker_HiltModule;
import com.garbeno.domain.data.remote.workers.DeleteWatchingWorker_HiltModule;
import com.garbeno.domain.data.remote.workers.WatchedWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The private constructor blocks instances; all content is the nested component and module types.
 */
public final class ARApplication_HiltComponents {
  private ARApplication_HiltComponents() {
  }

  /**
   * The root component. Every module listed here contributes bindings to the whole tree, and the
   * two builder modules make ServiceC and ActivityRetainedC its direct children. Dropping a module
   * removes its bindings for all descendants, so any injection site that still needs them fails
   * when Dagger builds the graph.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AnalyticsModule.class,
          ApplicationContextModule.class,
          CurrentlyWatchingWorker_HiltModule.class,
          DataModule.class,
          DatabaseModule.class,
          DeleteWatchingWorker_HiltModule.class,
          DomainModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ManagersModule.class,
          MediaSingletonModule.class,
          NetworkModule.class,
          PositivaPTModule.class,
          RepositoryModule.class,
          WatchedWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ARApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Makes ServiceC a child of whichever component installs this module, which here is SingletonC.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets a request for ServiceComponentBuilder, made through SingletonC's service entry point,
     * receive ServiceC's own builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Per-service component with no scope and no modules of its own, so it sees only SingletonC
   * bindings; its inherited injector method fills PlaybackService.
   */
  @Subcomponent
  public abstract static class ServiceC implements PlaybackService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC, the only component that installs this module.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Hands out ActivityRetainedC's builder wherever an ActivityRetainedComponentBuilder is
     * requested, as through SingletonC's builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Through ActivityRetainedC's activity builder entry point, this binding supplies the builder
     * that ActivityComponentManager uses to make each ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Per-activity component that injects the four activity types it implements. It has no scope
   * annotation, adds MediaActivityModule and the default view-model factory wiring, and installs
   * FragmentC and ViewC as its children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MediaActivityModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MainSideMenuActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC, so fragments see activity bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Serves FragmentComponentManager, which asks for the builder through ActivityC's fragment
     * entry point.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Serves ViewComponentManager, reached through ActivityC's view builder entry point.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Per-fragment component that injects BaseFragment types, supplies the fragment's default
   * view-model factory, and is the only component that installs ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so a view injected through it sees only ActivityC bindings and
   * those above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC rather than of ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Gives HiltViewModelFactory a way to build a fresh ViewModelC when it creates a view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Per-view-model component; its factory module and entry point hand HiltViewModelFactory the
   * view-model providers. Because its parent is ActivityRetainedC, it cannot see ActivityC or
   * fragment bindings.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through FragmentC's view-with-fragment entry point by ViewComponentManager.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Views injected here see fragment, activity and higher bindings, unlike ViewC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
