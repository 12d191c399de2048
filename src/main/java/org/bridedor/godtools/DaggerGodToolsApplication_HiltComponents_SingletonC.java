/*
 * Builds the app's shared services on demand and wires them into activities, fragments, view
 * models and WorkManager workers. Each service getter is synchronized on this component. It builds
 * its object on the first call, caches it in a field, and calls the getters of whatever it needs,
 * so objects are built in the order they are first asked for. Nested builder and impl classes form
 * a chain from the retained component down to activity and fragment components. Each of them keeps
 * a reference back to this instance, and their inject methods fill screen fields from the shared
 * services. View models and workers are built through maps keyed by class name.
 */
package org.bridedor.godtools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.squareup.picasso.Picasso;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import org.bridedor.godtools.base.Settings;
import org.bridedor.godtools.base.ToolFileManager;
import org.bridedor.godtools.base.tool.service.ManifestManager;
import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView;
import org.bridedor.godtools.dagger.features.BundledContentFeatureDependencies;
import org.bridedor.godtools.db.room.GodToolsRoomDatabase;
import org.bridedor.godtools.download.manager.GodToolsDownloadManager;
import org.bridedor.godtools.model.Attachment;
import org.bridedor.godtools.model.Language;
import org.bridedor.godtools.model.Tool;
import org.bridedor.godtools.model.Translation;
import com.okta.oidc.SignInClient;
import org.bridedor.godtools.account.GodToolsAccountManager;
import org.bridedor.godtools.ui.profile.GlobalActivityFragment;
import org.bridedor.godtools.ui.profile.GlobalActivityFragment_GeneratedInjector;
import org.bridedor.godtools.ui.profile.ProfileActivity;
import org.bridedor.godtools.ui.profile.ProfileActivity_GeneratedInjector;
import org.bridedor.godtools.ui.tooldetails.ToolDetailsFragment;
import org.bridedor.godtools.ui.tooldetails.ToolDetailsFragmentViewModel;
import org.bridedor.godtools.ui.tooldetails.ToolDetailsFragment_GeneratedInjector;
import org.bridedor.godtools.ui.tools.ToolsFragment;
import org.bridedor.godtools.ui.tools.ToolsFragmentViewModel;
import org.bridedor.godtools.ui.tools.ToolsFragment_GeneratedInjector;
import org.ccci.gto.android.common.jsonapi.JsonApiConverter;
import org.fenvivex.godtools.android.db.GodToolsDao;
import org.bridedor.godtools.base.tool.ui.controller.BaseController;
import org.bridedor.godtools.base.tool.ui.controller.ButtonController;
import org.bridedor.godtools.tool.lesson.ui.LessonActivity;
import org.bridedor.godtools.tool.lesson.ui.LessonActivity_GeneratedInjector;
import org.bridedor.godtools.tract.activity.TractActivity;
import org.bridedor.godtools.tutorial.activity.TutorialActivity;
import org.bridedor.godtools.tutorial.activity.TutorialActivity_GeneratedInjector;
import org.bridedor.godtools.tract.activity.TractActivity_GeneratedInjector;
import org.bridedor.godtools.tract.activity.TractModalActivity;
import org.bridedor.godtools.tract.activity.TractModalActivity_GeneratedInjector;
import org.bridedor.godtools.tract.ui.tips.TipBottomSheetDialogFragment;
import org.bridedor.godtools.tract.ui.tips.TipBottomSheetDialogFragment_GeneratedInjector;
import org.bridedor.godtools.xml.model.Accordion;
import org.bridedor.godtools.xml.model.Animation;
import org.bridedor.godtools.xml.model.Base;
import org.bridedor.godtools.xml.model.Button;
import org.bridedor.godtools.xml.model.Form;
import org.bridedor.godtools.xml.model.Image;
import org.bridedor.godtools.xml.model.Input;
import org.bridedor.godtools.xml.model.Link;
import org.bridedor.godtools.xml.model.Paragraph;
import org.bridedor.godtools.xml.model.Spacer;
import org.bridedor.godtools.xml.model.Tabs;
import org.bridedor.godtools.xml.model.Text;
import org.bridedor.godtools.xml.model.Video;
import org.bridedor.godtools.xml.model.tips.InlineTip;
import org.bridedor.godtools.article.activity.BaseArticleActivity;
import org.bridedor.godtools.article.aem.service.AemArticleManager;
import org.bridedor.godtools.shortcuts.GodToolsShortcutManager;
import org.bridedor.godtools.shortcuts.UpdateShortcutsWorker;
import org.bridedor.godtools.sync.GodToolsSyncService;
import org.bridedor.godtools.sync.api.GodToolsApi;
import org.bridedor.godtools.sync.tasks.FollowupSyncTasks;
import org.bridedor.godtools.sync.tasks.ToolSyncTasks;
import org.bridedor.godtools.sync.work.SyncFollowupWorker;
import org.bridedor.godtools.sync.work.SyncToolSharesWorker;
import org.greenrobot.eventbus.EventBus;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import okhttp3.OkHttpClient;
import org.fenvivex.godtools.android.activity.MainActivity;
import org.fenvivex.godtools.android.activity.MainActivity_GeneratedInjector;

/**
 * The application's singleton component, in the form Hilt generates it: the retained, activity
 * and view model components nest inside it and reach the singletons through their impl fields.
 */
public final class DaggerGodToolsApplication_HiltComponents_SingletonC implements GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, BundledContentFeatureDependencies, ToolFileManager.Provider, DaggerPicassoImageView.PicassoProvider, BaseArticleActivity.Dependencies {
  /**
   * Passed in at construction and returned as both the application and the context. It is the
   * context given to Room, Settings, ToolFileManager, Picasso, the shortcut manager and the view
   * model factory.
   */
  public final Application application;

  /**
   * A self-reference under the name the nested components use, so builders, worker factory lambdas
   * and view model providers all reach these same cached instances.
   */
  public final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl = this;

  /**
   * Each cached service field below stays null until its getter is first called, and is read and
   * written only inside that synchronized getter. The null check and the assignment therefore
   * happen under this component's lock, and later calls get the same object.
   */
  private GodToolsDao dao;

  private GodToolsDownloadManager downloadManager;

  private JsonApiConverter jsonApiConverter;

  private Settings settings;

  private ToolFileManager fileManager;

  private Picasso picasso;

  private ManifestManager manifestManager;

  private GodToolsApi api;

  private GodToolsSyncService syncService;

  private FollowupSyncTasks followupSyncTasks;

  private ToolSyncTasks toolSyncTasks;

  private GodToolsShortcutManager godToolsShortcutManager;

  private AemArticleManager aemArticleManager;

  private GodToolsAccountManager accountManager;

  /**
   * Builds nothing up front; every service waits for the first call of its getter.
   */
  public DaggerGodToolsApplication_HiltComponents_SingletonC(Application application) {
    this.application = application;
  }

  @Override
  public Application application() {
    return application;
  }

  @Override
  public Context appContext() {
    return application;
  }

  /**
   * Opens the Room database named by GodToolsRoomDatabase.DATABASE_NAME on the first call and
   * wraps it in the DAO. Every later caller, on any thread, shares that one DAO and database.
   */
  @Override
  public synchronized GodToolsDao dao() {
    if (dao == null) {
      dao = new GodToolsDao(Room.databaseBuilder(application, GodToolsRoomDatabase.class, GodToolsRoomDatabase.DATABASE_NAME).build());
    }
    return dao;
  }

  @Override
  public synchronized GodToolsDownloadManager downloadManager() {
    if (downloadManager == null) {
      // Calls dao() and getFileManager() while already holding this component's lock. Java
      // monitors are reentrant, so these nested synchronized calls don't block, and a first call
      // here may also open the database and create the file manager.
      downloadManager = new GodToolsDownloadManager(dao(), getFileManager());
    }
    return downloadManager;
  }

  @Override
  public synchronized JsonApiConverter jsonApiConverter() {
    if (jsonApiConverter == null) {
      // The converter is built with exactly four model classes registered: Tool, Language,
      // Translation and Attachment.
      jsonApiConverter = new JsonApiConverter.Builder().addClasses(Tool.class, Language.class, Translation.class, Attachment.class).build();
    }
    return jsonApiConverter;
  }

  @Override
  public synchronized Settings settings() {
    // Many callers reach Settings first: api(), syncService(), several activity injectors and both
    // view models. Whichever comes first creates the single instance.
    if (settings == null) {
      settings = new Settings(application);
    }
    return settings;
  }

  /**
   * Shared by downloadManager() and manifestManager(), so both work with one ToolFileManager
   * instance.
   */
  @Override
  public synchronized ToolFileManager getFileManager() {
    if (fileManager == null) {
      fileManager = new ToolFileManager(application);
    }
    return fileManager;
  }

  @Override
  public synchronized Picasso picasso() {
    if (picasso == null) {
      // Built with the builder's defaults over the application context, and then shared by every
      // caller of this getter.
      picasso = new Picasso.Builder(application).build();
    }
    return picasso;
  }

  @Override
  public synchronized ManifestManager manifestManager() {
    if (manifestManager == null) {
      // Receives the same DAO and file manager as the download manager.
      manifestManager = new ManifestManager(dao(), getFileManager());
    }
    return manifestManager;
  }

  /**
   * Used by aemArticleManager(), syncService(), followupSyncTasks() and toolSyncTasks(). Its first
   * call also creates Settings, and the OkHttpClient it receives is created once, together with
   * the API.
   */
  public synchronized GodToolsApi api() {
    if (api == null) {
      api = new GodToolsApi(settings(), new OkHttpClient());
    }
    return api;
  }

  /**
   * MainActivity and ProfileActivity both receive this one instance through their injectors, so
   * both screens act on the same account manager.
   */
  public synchronized GodToolsAccountManager accountManager() {
    if (accountManager == null) {
      accountManager = new GodToolsAccountManager(new SignInClient());
    }
    return accountManager;
  }

  @Override
  public synchronized AemArticleManager aemArticleManager() {
    if (aemArticleManager == null) {
      // Article screens also reach this through BaseArticleActivity.Dependencies, which this
      // component implements, and get the same instance.
      aemArticleManager = new AemArticleManager(dao(), api());
    }
    return aemArticleManager;
  }

  @Override
  public synchronized GodToolsSyncService syncService() {
    // Arguments are evaluated left to right. On a fresh component, a first call creates the DAO,
    // then Settings and the API, then the file manager and download manager, then the JSON
    // converter, and finally the service. Later calls return the cached service directly.
    if (syncService == null) {
      syncService = new GodToolsSyncService(dao(), api(), downloadManager(), jsonApiConverter(), settings());
    }
    return syncService;
  }

  public synchronized FollowupSyncTasks followupSyncTasks() {
    if (followupSyncTasks == null) {
      // Built from the same cached DAO and API that the sync service uses.
      followupSyncTasks = new FollowupSyncTasks(dao(), api());
    }
    return followupSyncTasks;
  }

  public synchronized ToolSyncTasks toolSyncTasks() {
    if (toolSyncTasks == null) {
      // Like followupSyncTasks(), this shares the component's single DAO and API.
      toolSyncTasks = new ToolSyncTasks(dao(), api());
    }
    return toolSyncTasks;
  }

  public synchronized GodToolsShortcutManager godToolsShortcutManager() {
    // GodToolsApplication.onCreate calls this to start watching favorites, so its first call, and
    // the database opening inside dao(), happen at app start-up.
    if (godToolsShortcutManager == null) {
      godToolsShortcutManager = new GodToolsShortcutManager(application, dao());
    }
    return godToolsShortcutManager;
  }

  /**
   * The worker factory of WorkManager: each worker class's assisted factory.
   */
  public HiltWorkerFactory workerFactory() {
    // Keys are worker class names. Each provider returns a new assisted factory holding this
    // component every time it is invoked.
    Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> map = new HashMap<>();
    map.put(SyncFollowupWorker.class.getName(), () -> new SingletonFollowupSyncWorkerFactory(singletonImpl));
    map.put(SyncToolSharesWorker.class.getName(), () -> new SingletonToolSharesSyncWorkerFactory(singletonImpl));
    map.put(UpdateShortcutsWorker.class.getName(), () -> new SingletonUpdateShortcutsWorkerFactory(singletonImpl));
    // Nothing here is cached. GodToolsApplication calls this from its workManagerConfiguration
    // getter, so every read of that configuration builds a new map and a new HiltWorkerFactory.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
  }

  /**
   * Not cached in a field: every call returns EventBus's process-wide default bus, so every
   * caller, including tool details fragments, shares one bus.
   */
  @Override
  public EventBus eventBus() {
    return EventBus.getDefault();
  }

  /**
   * Used by hilt-android's retained component manager. Every builder returned makes a new
   * ActivityRetainedCImpl that is tied to this component.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonImpl);
  }

  /**
   * Lists the same two class names that ViewModelCImpl.getHiltViewModelMap() uses as provider
   * keys, so adding a view model means adding it to both places. A new set is built on each call.
   */
  public Set<String> viewModelKeys() {
    return new HashSet<>(Arrays.asList(ToolsFragmentViewModel.class.getName(), ToolDetailsFragmentViewModel.class.getName()));
  }

  /**
   * Has nothing to configure: build() needs only the singleton component it was given.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

    private ActivityRetainedCBuilder(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl) {
      this.singletonImpl = singletonImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(singletonImpl);
    }
  }

  /**
   * Holds no services of its own. It keeps the singleton component and a lifecycle object, and
   * hands the singleton component to every activity component it builds.
   */
  public static final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

    /**
     * A self-reference handed to activity builders, so that each activity component keeps a link
     * to its retained parent.
     */
    public final ActivityRetainedCImpl retainedImpl = this;

    /**
     * Created once per retained component and stored as Object. getActivityRetainedLifecycle()
     * casts it on each read.
     */
    private final Object lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    private ActivityRetainedCImpl(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl) {
      this.singletonImpl = singletonImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonImpl, retainedImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle;
    }

    /**
     * activity(...) has to be called before build(), otherwise the activity component is created
     * with a null activity.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
      private final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

      private final ActivityRetainedCImpl retainedImpl;

      private Activity activity;

      private ActivityCBuilder(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl, ActivityRetainedCImpl retainedImpl) {
        this.singletonImpl = singletonImpl;
        this.retainedImpl = retainedImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ActivityCImpl(singletonImpl, retainedImpl, activity);
      }
    }

    /**
     * One is built per activity instance. Its inject methods assign the activity's fields, and the
     * per-activity factories it creates all hold a reference to this component.
     */
    public static final class ActivityCImpl implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, MainActivity_GeneratedInjector, TractActivity_GeneratedInjector, TractModalActivity_GeneratedInjector, LessonActivity_GeneratedInjector, TutorialActivity_GeneratedInjector, ProfileActivity_GeneratedInjector {
      public final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

      public final ActivityRetainedCImpl retainedImpl;

      public final Activity activity;

      /**
       * A self-reference passed to fragment builders and to the adapter and controller factories,
       * so they can reach this activity's component.
       */
      public final ActivityCImpl activityCImpl = this;

      private ActivityCImpl(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl, ActivityRetainedCImpl retainedImpl, Activity activity) {
        this.singletonImpl = singletonImpl;
        this.retainedImpl = retainedImpl;
        this.activity = activity;
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Every call creates a new ViewModelCBuilder, so view model components are not shared. The
        // key set from viewModelKeys() tells the factory which view models it can construct.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singletonImpl.application, singletonImpl.viewModelKeys(), new ViewModelCBuilder(singletonImpl));
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment components hang off this activity component and reach singletons through
        // activityCImpl.singletonImpl.
        return new FragmentCBuilder(activityCImpl);
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        // Assigns shared instances, so MainActivity's sync service, settings and account manager
        // are the same objects other screens receive.
        mainActivity.syncService = singletonImpl.syncService();
        mainActivity.settings = singletonImpl.settings();
        mainActivity.accountManager = singletonImpl.accountManager();
      }

      @Override
      public void injectProfileActivity(ProfileActivity profileActivity) {
        profileActivity.accountManager = singletonImpl.accountManager();
        profileActivity.syncService = singletonImpl.syncService();
      }

      @Override
      public void injectTutorialActivity(TutorialActivity tutorialActivity) {
        tutorialActivity.settings = singletonImpl.settings();
      }

      @Override
      public void injectTractActivity(TractActivity tractActivity) {
        tractActivity.dao = singletonImpl.dao();
        tractActivity.settings = singletonImpl.settings();
        tractActivity.manifestManager = singletonImpl.manifestManager();
        // Apart from this factory, every field is a shared singleton. The factory is new for each
        // injection and holds this activity component.
        tractActivity.pagerAdapterFactory = new ManifestPagerAdapterFactory(activityCImpl);
        tractActivity.syncService = singletonImpl.syncService();
        tractActivity.downloadManager = singletonImpl.downloadManager();
      }

      @Override
      public void injectLessonActivity(LessonActivity lessonActivity) {
        lessonActivity.dao = singletonImpl.dao();
        lessonActivity.settings = singletonImpl.settings();
        lessonActivity.manifestManager = singletonImpl.manifestManager();
        // As with TractActivity, only the page adapter factory is created per activity; every
        // other field is a shared singleton.
        lessonActivity.pageAdapterFactory = new LessonPageAdapterFactory(activityCImpl);
        lessonActivity.syncService = singletonImpl.syncService();
        lessonActivity.downloadManager = singletonImpl.downloadManager();
      }

      @Override
      public void injectTractModalActivity(TractModalActivity tractModalActivity) {
        tractModalActivity.manifestManager = singletonImpl.manifestManager();
        // The modal controller factory is new for each injection; the manifest manager is the
        // shared instance.
        tractModalActivity.modalControllerFactory = new ModalControllerFactory(activityCImpl);
      }

      /**
       * The controller factory of each content type, for the content controllers' caches.
       */
      public Map<Class<? extends Base>, BaseController.Factory> contentControllerFactories() {
        // Keys are content model classes; a class that isn't listed has no entry in this map. Each
        // call builds a new map with new factory objects.
        Map<Class<? extends Base>, BaseController.Factory> map = new HashMap<>();
        map.put(Paragraph.class, new ParagraphControllerFactory(activityCImpl));
        map.put(Text.class, new TextControllerFactory(activityCImpl));
        map.put(Image.class, new ImageControllerFactory(activityCImpl));
        // Button's entry is a constructor reference, so unlike the other entries it holds no
        // reference to this activity component.
        map.put(Button.class, ButtonController::new);
        map.put(Link.class, new LinkControllerFactory(activityCImpl));
        map.put(Spacer.class, new SpacerControllerFactory(activityCImpl));
        map.put(Tabs.class, new TabsControllerFactory(activityCImpl));
        map.put(Accordion.class, new AccordionControllerFactory(activityCImpl));
        map.put(Animation.class, new AnimationControllerFactory(activityCImpl));
        map.put(Video.class, new VideoControllerFactory(activityCImpl));
        map.put(Form.class, new FormControllerFactory(activityCImpl));
        map.put(Input.class, new InputControllerFactory(activityCImpl));
        map.put(InlineTip.class, new InlineTipControllerFactory(activityCImpl));
        return map;
      }

      /**
       * fragment(...) has to be called before build(), or the fragment component holds a null
       * fragment.
       */
      private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(ActivityCImpl activityCImpl) {
          this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public FragmentComponent build() {
          return new FragmentCImpl(activityCImpl, fragment);
        }
      }

      /**
       * One is built per fragment. It keeps only its parent activity component and the fragment,
       * and reaches singletons through the parent.
       */
      public static final class FragmentCImpl implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ToolsFragment_GeneratedInjector, ToolDetailsFragment_GeneratedInjector, TipBottomSheetDialogFragment_GeneratedInjector, GlobalActivityFragment_GeneratedInjector {
        public final ActivityCImpl activityCImpl;

        public final Fragment fragment;

        private FragmentCImpl(ActivityCImpl activityCImpl, Fragment fragment) {
          this.activityCImpl = activityCImpl;
          this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates to the activity component, so a fragment's view models use the same key set
          // and singletons as its activity's, though each call still makes a new builder.
          return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectToolsFragment(ToolsFragment toolsFragment) {
        }

        @Override
        public void injectToolDetailsFragment(ToolDetailsFragment toolDetailsFragment) {
          DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl = activityCImpl.singletonImpl;
          // Passed as a Dagger Lazy: the first get() calls manifestManager() and later gets return
          // that same result, so the fragment can delay creating the manager until it needs it.
          toolDetailsFragment.setManifestManager(DoubleCheck.lazy(singletonImpl::manifestManager));
          toolDetailsFragment.setEventBus(singletonImpl.eventBus());
          toolDetailsFragment.setDownloadManager(singletonImpl.downloadManager());
        }

        @Override
        public void injectGlobalActivityFragment(GlobalActivityFragment globalActivityFragment) {
          globalActivityFragment.dao = activityCImpl.singletonImpl.dao();
        }

        @Override
        public void injectTipBottomSheetDialogFragment(TipBottomSheetDialogFragment tipBottomSheetDialogFragment) {
          tipBottomSheetDialogFragment.dao = activityCImpl.singletonImpl.dao();
          tipBottomSheetDialogFragment.manifestManager = activityCImpl.singletonImpl.manifestManager();
          // The cache factory is new for each injection and holds the parent activity component,
          // not this fragment component.
          tipBottomSheetDialogFragment.cacheFactory = new UiControllerCacheFactory(activityCImpl);
        }
      }
    }
  }

  /**
   * savedStateHandle(...) should be set before build(). The handle is stored as given and passed
   * to every view model the resulting component creates.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl) {
      this.singletonImpl = singletonImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelComponent build() {
      return new ViewModelCImpl(singletonImpl, savedStateHandle);
    }
  }

  /**
   * Joins the shared singletons with one SavedStateHandle for the view models built through it.
   */
  public static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

    public final SavedStateHandle savedStateHandle;

    private ViewModelCImpl(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl, SavedStateHandle savedStateHandle) {
      this.singletonImpl = singletonImpl;
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The providers are lambdas, so nothing is constructed until one is invoked, and each
      // invocation creates a new view model. For example, invoking the ToolsFragmentViewModel
      // provider calls dao(), settings(), syncService() and downloadManager(), building any that
      // don't exist yet, and passes them together with this component's handle.
      Map<String, Provider<ViewModel>> map = new HashMap<>();
      map.put(ToolsFragmentViewModel.class.getName(), () -> new ToolsFragmentViewModel(singletonImpl.dao(), singletonImpl.settings(), singletonImpl.syncService(), singletonImpl.downloadManager(), savedStateHandle));
      map.put(ToolDetailsFragmentViewModel.class.getName(), () -> new ToolDetailsFragmentViewModel(singletonImpl.dao(), singletonImpl.manifestManager(), singletonImpl.settings(), singletonImpl.downloadManager(), savedStateHandle));
      return map;
    }
  }
}
