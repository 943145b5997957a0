/*
 * Wires the app's object graph by hand in the shape Dagger Hilt expects. One application component
 * holds cached providers for the API client and the repositories, and nested classes build the
 * activity-retained, activity, fragment and view-model components from it. Each child builder
 * keeps references to its parents, so every activity, fragment and view model reaches the same
 * application-level providers. View models are looked up by class name, through a key set built in
 * the activity component and a provider map built in the view-model component. Integer ids select
 * what each switching provider constructs, so an id passed to a constructor must match a case in
 * the matching get().
 */
package app.di;

import api.ApiService;

import app.ui.auth.AuthRepository;

import app.bookmark.ContentBookMarkRepository;

import com.taltatro.bonmink2.ui.activity.WhiteBoardViewModel;
import com.taltatro.bonmink2.ui.activity.videoPlayer.VideoViewModel;
import com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel;
import com.taltatro.bonmink2.ui.fragment.dashboard.DashBoardViewModel;
import com.taltatro.bonmink2.ui.fragment.home.HomeViewModel;
import com.taltatro.bonmink2.ui.fragment.profile.ProfileViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.home.HomeRepository;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import network.ApiFactory;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import profile.ProfileRepository;


import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.ui.WhiteBoardRepository;

import app.video.list.VideoRepository;

/**
 * Unchecked casts are needed because each switching provider returns its object as the type
 * parameter T, which the compiler cannot check against the id.
 */
@SuppressWarnings("unchecked")
public final class ApplicationComponentImpl extends ApplicationComponentBase {

    /**
     * Same reference as this, handed to child builders so they all point back to this application
     * component.
     */
    public final ApplicationComponentImpl self = this;

    /**
     * DoubleCheck keeps the first result of get(), so the ApiService and the five repositories
     * below are built at most once per application component. Id 1 selects the ApiService case in
     * SwitchingProvider.get().
     */
    public Provider<ApiService> provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
    /**
     * The auth, content-bookmark, home, profile and video repositories all receive the same cached
     * ApiService, so they share one HTTP client.
     */
    public Provider<AuthRepository> authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
    public Provider<ContentBookMarkRepository> contentBookMarkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
    public Provider<HomeRepository> homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
    public Provider<ProfileRepository> profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
    public Provider<VideoRepository> videoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));

    /**
     * An empty set supplies no value for this Hilt flag, which leaves the library default in
     * place.
     */
    @Override
    public final ImmutableSet<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Nothing is injected into the application object, but BaseApplication.onCreate still calls
     * this, which forces the component to exist early in startup.
     */
    @Override
    public final void inject() {
    }

    /**
     * Each call returns a fresh builder. Every retained component built from it gets its own
     * lifecycle but shares this component's cached providers.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(self);
    }

    /**
     * One class serves all six application-level bindings, and the id fixed at construction picks
     * which object get() builds. Instances are wrapped in DoubleCheck above, so get() normally
     * runs once per id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponentImpl component;
        public final int id;

        @Override
        public final T get() {
            switch (id) {
                // Repository cases fetch the ApiService through provideApiServiceProvider rather
                // than building case 1 themselves, which is what lets the cache hand back the
                // existing instance.
                case 0:
                    return (T) new AuthRepository(
                            component.provideApiServiceProvider.get());

                case 1:
                    {
                        // Builds the Retrofit client and the API proxy once and caches them in ApiFactory.
                        if (ApiFactory.retrofitBuilder == null) {
                            // Once ApiFactory.retrofitBuilder is non-null, later calls skip this
                            // whole block and only return ApiFactory.apiService. The steps below
                            // read the builder back from that static field rather than from this
                            // local.
                            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                            ApiFactory.retrofitBuilder = retrofitBuilder;
                            HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                            // With a null base the input is parsed on its own, so
                            // ApiFactory.baseUrl must return an absolute URL with a scheme, or
                            // parsing throws IllegalArgumentException.
                            urlBuilder.parse$okhttp(null, ApiFactory.baseUrl("https://app.example/api/"));
                            HttpUrl baseUrl = urlBuilder.build();
                            List<String> pathSegments = baseUrl.pathSegments();
                            // A trailing slash yields an empty last path segment. A path of /v1/
                            // gives segments [v1, ""] and passes, while /v1 gives [v1] and is
                            // rejected here before Retrofit sees it.
                            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                            }
                            retrofitBuilder.baseUrl(baseUrl);
                            // Bodies are converted with a Gson instance in its default
                            // configuration, so no custom type adapters or naming policies apply.
                            Gson json = new Gson();
                            GsonConverterFactory converterFactory = GsonConverterFactory.create(json);
                            retrofitBuilder.addConverterFactory(converterFactory);
                            Retrofit.Builder clientTarget = ApiFactory.retrofitBuilder;
                            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                            // Level BODY logs the request and response lines, the headers and the
                            // full bodies of every call.
                            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                            // Added as an application interceptor, so it runs once per call rather
                            // than once per network hop.
                            clientBuilder.interceptors().add(loggingInterceptor);
                            TimeUnit unit = TimeUnit.SECONDS;
                            // Connect, read and write each time out after 60 seconds. A call that
                            // exceeds any of these fails with an IOException from OkHttp.
                            clientBuilder.connectTimeout(60, unit);
                            clientBuilder.readTimeout(60, unit);
                            clientBuilder.writeTimeout(60, unit);
                            // This client becomes Retrofit's call factory, so every request made
                            // through ApiService runs on it.
                            clientTarget.callFactory(new OkHttpClient(clientBuilder));
                            Retrofit.Builder builder = ApiFactory.retrofitBuilder;
                            // Retrofit's build() requires a base URL, and the one set above
                            // satisfies that.
                            Retrofit retrofit = builder.build();
                            // Retrofit can proxy only interfaces, so a non-interface ApiService is
                            // rejected before its supertypes are walked.
                            if (!ApiService.class.isInterface()) {
                                throw new IllegalArgumentException("API declarations must be interfaces.");
                            }
                            // Breadth-first walk over ApiService and every interface it extends.
                            // Each one is checked for type parameters, and its own
                            // super-interfaces are queued. If ApiService extended Base<T>, the
                            // message would read "Type parameters are unsupported on Base which is
                            // an interface of ApiService", with full class names.
                            ArrayDeque deque = new ArrayDeque<>(1);
                            deque.add(ApiService.class);
                            while (!deque.isEmpty()) {
                                Class candidate = (Class) deque.removeFirst();
                                if (candidate.getTypeParameters().length != 0) {
                                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                                    message.append(candidate.getName());
                                    if (candidate != ApiService.class) {
                                        message.append(" which is an interface of ");
                                        message.append(ApiService.class.getName());
                                    }
                                    throw new IllegalArgumentException(message.toString());
                                }
                                Collections.addAll(deque, candidate.getInterfaces());
                            }
                            // Every call on the returned ApiService is routed to Retrofit's
                            // invocation handler built around this Retrofit instance.
                            ApiFactory.apiService = retrofit.create(ApiService.class);
                        }
                        // On later calls this returns whatever ApiFactory.apiService holds,
                        // without rebuilding anything.
                        return (T) ApiFactory.apiService;
                    }

                case 2:
                    return (T) new ContentBookMarkRepository(
                            component.provideApiServiceProvider.get());

                case 3:
                    return (T) new HomeRepository(
                            component.provideApiServiceProvider.get());

                case 4:
                    return (T) new ProfileRepository(
                            component.provideApiServiceProvider.get());

                case 5:
                    return (T) new VideoRepository(
                            component.provideApiServiceProvider.get());

                // Reached only when a provider was constructed with an id outside 0 to 5.
                default:
                    throw new AssertionError(id);
            }
        }

        /**
         * Stores the owning component so that each case can reach the other cached providers.
         */
        public SwitchingProvider(ApplicationComponentImpl component, int id) {
            this.component = component;
            this.id = id;
        }
    }

    /**
     * Each build() produces a new retained component, and nothing is configured between creating
     * the builder and building.
     */
    public static final class ActivityRetainedComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final ApplicationComponentImpl component;

        public ActivityRetainedComponentBuilder(ApplicationComponentImpl component) {
            this.component = component;
        }

        @Override
        public ActivityRetainedImpl build() {
            return new ActivityRetainedImpl(component);
        }
    }

    /**
     * Sits between the application and activity components. Its own cache holds the retained
     * lifecycle, and it passes itself and the application component to each activity builder.
     */
    public static final class ActivityRetainedImpl extends ActivityRetainedComponentBase {
        public final ActivityRetainedImpl self = this;
        public final ApplicationComponentImpl component;
        public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        public ActivityRetainedImpl(ApplicationComponentImpl component) {
            this.component = component;
            // DoubleCheck makes getActivityRetainedLifecycle() return the same
            // RetainedLifecycleImpl for the life of this object.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
                    new ActivityRetainedSwitchingProvider<>());
        }

        /**
         * Every activity component built from here shares this retained component, and through it
         * the same retained lifecycle.
         */
        @Override
        public final ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(component, self);
        }

        @Override
        public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * It needs no id because the retained component binds only this one object. Each uncached
         * get() makes a new RetainedLifecycleImpl.
         */
        public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
            @Override
            public final T get() {
                return (T) new RetainedLifecycleImpl();
            }
        }
    }

    /**
     * A new instance is made for each view-model request by ViewModelCBuilder. Its providers are
     * not wrapped in DoubleCheck, so each get() builds a new view model, though the repositories
     * passed in come from the application-level cache.
     */
    public static final class ViewModelCImpl extends ViewModelComponentBase implements ViewModelComponent {
        public final ApplicationComponentImpl component;
        public ViewModelSwitchingProvider authViewModleProvider;
        public ViewModelSwitchingProvider contentBookMarkViewModelProvider;
        public ViewModelSwitchingProvider dashBoardViewModelProvider;
        public ViewModelSwitchingProvider homeViewModelProvider;
        public ViewModelSwitchingProvider profileViewModelProvider;
        public ViewModelSwitchingProvider videoViewModelProvider;
        public ViewModelSwitchingProvider videoViewModelProvider2;
        public ViewModelSwitchingProvider whiteBoardViewModelProvider;

        /**
         * Ids 0 to 7 here must match the cases in ViewModelSwitchingProvider.get(). Swapping two
         * would build the wrong view model under a key.
         */
        public ViewModelCImpl(ApplicationComponentImpl component, ActivityRetainedImpl activityRetainedImpl) {
            this.component = component;
            this.authViewModleProvider = new ViewModelSwitchingProvider<>(component, this, 0);
            this.contentBookMarkViewModelProvider = new ViewModelSwitchingProvider<>(component, this, 1);
            this.dashBoardViewModelProvider = new ViewModelSwitchingProvider<>(component, this, 2);
            this.homeViewModelProvider = new ViewModelSwitchingProvider<>(component, this, 3);
            this.profileViewModelProvider = new ViewModelSwitchingProvider<>(component, this, 4);
            this.videoViewModelProvider = new ViewModelSwitchingProvider<>(component, this, 5);
            this.videoViewModelProvider2 = new ViewModelSwitchingProvider<>(component, this, 6);
            this.whiteBoardViewModelProvider = new ViewModelSwitchingProvider<>(component, this, 7);
        }

        /**
         * Keys are fully qualified class names and must match the set in
         * ActivityComponentImpl.getHiltInternalFactoryFactory(). The two VideoViewModel classes
         * live in different packages, so their keys differ; a repeated key would make
         * buildOrThrow() throw IllegalArgumentException. A new map is built on every call.
         */
        @Override
        public final ImmutableMap getHiltViewModelMap() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(8);
            builder.put("com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle", authViewModleProvider);
            builder.put("com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel", contentBookMarkViewModelProvider);
            builder.put("com.taltatro.bonmink2.ui.fragment.dashboard.DashBoardViewModel", dashBoardViewModelProvider);
            builder.put("com.taltatro.bonmink2.ui.fragment.home.HomeViewModel", homeViewModelProvider);
            builder.put("com.taltatro.bonmink2.ui.fragment.profile.ProfileViewModel", profileViewModelProvider);
            builder.put("com.taltatro.bonmink2.ui.activity.videoPlayer.VideoViewModel", videoViewModelProvider);
            builder.put("com.taltatro.bonmink2.ui.fragment.video.VideoViewModel", videoViewModelProvider2);
            builder.put("com.taltatro.bonmink2.ui.activity.WhiteBoardViewModel", whiteBoardViewModelProvider);
            return builder.buildOrThrow();
        }

        /**
         * Holds both the application component and the owning ViewModelCImpl, and the cases use
         * either one; both lead to the same application providers.
         */
        public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            public final ApplicationComponentImpl component;
            public final ViewModelCImpl viewModelImpl;
            public final int id;

            public ViewModelSwitchingProvider(
                    ApplicationComponentImpl component,
                    ViewModelCImpl viewModelImpl,
                    int id) {
                this.component = component;
                this.viewModelImpl = viewModelImpl;
                this.id = id;
            }

            @Override
            public final T get() {
                // Repository-backed cases ask the application-level cached providers. Two view
                // models of the same class therefore receive the same repository instance while
                // being distinct objects themselves.
                switch (id) {
                    case 0:
                        return (T)new AuthViewModle(
                                component.authRepositoryProvider.get());

                    case 1:
                        return (T)new ContentBookMarkViewModel(
                                component.contentBookMarkRepositoryProvider.get());

                    // DashBoardViewModel takes no dependencies.
                    case 2:
                        return (T)new DashBoardViewModel();

                    case 3:
                        return (T)new HomeViewModel(
                                component.homeRepositoryProvider.get());

                    case 4:
                        return (T)new ProfileViewModel(
                                component.profileRepositoryProvider.get());

                    // viewModelImpl.component is the same object as component, set in the
                    // ViewModelCImpl constructor. Cases 5 and 7 wrap the shared ApiService in a
                    // new WhiteBoardRepository on every call.
                    case 5:
                        return (T)new VideoViewModel(
                                new WhiteBoardRepository(
                                        viewModelImpl.component.provideApiServiceProvider.get()));

                    // Despite the shared simple name, this case builds the VideoViewModel from the
                    // other package, backed by the cached VideoRepository rather than a
                    // WhiteBoardRepository.
                    case 6:
                        return (T)new com.taltatro.bonmink2.ui.fragment.video.VideoViewModel(
                                component.videoRepositoryProvider.get());

                    case 7:
                        return (T)new WhiteBoardViewModel(
                                new WhiteBoardRepository(
                                        viewModelImpl.component.provideApiServiceProvider.get()));

                    // Ids outside 0 to 7 throw, with the offending id in the error.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One is made per activity build. It carries the application and retained components so that
     * view-model and fragment builders created from it reach the same caches.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase implements ActivityComponent {
        public final ActivityComponentImpl self = this;
        public final ApplicationComponentImpl component;
        public final ActivityRetainedImpl activityRetainedImpl;

        /**
         * Builds the set of view-model class names the Hilt factory serves and pairs it with a
         * builder that makes a fresh ViewModelCImpl for each request. Slots 0 to 5 are set
         * directly and the two names in others are copied into slots 6 and 7, giving the same
         * eight keys as getHiltViewModelMap(). A class name missing from this set is not created
         * through that map. A new set and builder are made on every call.
         */
        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Keys of the Hilt view models available to this activity.
            String[] others = {"com.taltatro.bonmink2.ui.fragment.video.VideoViewModel",
                    "com.taltatro.bonmink2.ui.activity.WhiteBoardViewModel"};
            Object[] elements = new Object[8];
            elements[0] = "com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle";
            elements[1] = "com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel";
            elements[2] = "com.taltatro.bonmink2.ui.fragment.dashboard.DashBoardViewModel";
            elements[3] = "com.taltatro.bonmink2.ui.fragment.home.HomeViewModel";
            elements[4] = "com.taltatro.bonmink2.ui.fragment.profile.ProfileViewModel";
            elements[5] = "com.taltatro.bonmink2.ui.activity.videoPlayer.VideoViewModel";
            System.arraycopy(others, 0, elements, 6, 2);
            ImmutableSet viewModelKeys = ImmutableSet.copyOf(elements);
            ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(component, activityRetainedImpl);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelCBuilder);
        }

        public ActivityComponentImpl(ApplicationComponentImpl component, ActivityRetainedImpl activityRetainedImpl) {
            this.component = component;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        /**
         * This and the other inject methods of this class have empty bodies, so calling them sets
         * no fields.
         */
        @Override
        public final void injectCompletion() {
        }

        @Override
        public final void injectError() {
        }

        /**
         * Passes this activity component and its parents on, so fragments share the activity's
         * view-model setup.
         */
        @Override
        public final FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(component, activityRetainedImpl, self);
        }

        @Override
        public final void injectVideoPlayer() {
        }

        @Override
        public final void injectHomeActivity() {
        }

        @Override
        public final void injectWhiteBoardActivity() {
        }

        @Override
        public final void injectFullScreenVideoActivity() {
        }
    }

    /**
     * Wraps one activity component and holds no caches of its own.
     */
    public static final class FragmentComponentImpl extends FragmentComponentBase implements FragmentComponent {
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentImpl(ActivityComponentImpl activityComponentImpl) {
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Delegates to the activity, so a fragment gets the same eight view-model keys and the
         * same retained component as its host activity, though a new factory object per call.
         */
        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Every inject method in this class has an empty body, including injectDashBoardFragment,
         * which ignores the fragment it receives.
         */
        @Override
        public final void injectShareDialog() {
        }

        @Override
        public final void injectRegisterFragment() {
        }

        @Override
        public final void injectLoginFragment() {
        }

        @Override
        public final void injectAuth() {
        }

        @Override
        public final void injectBookmark() {
        }

        @Override
        public final void injectBookmarkDialog() {
        }

        @Override
        public final void injectPager() {
        }

        @Override
        public final void injectPlayer() {
        }

        @Override
        public final void injectHome() {
        }

        @Override
        public final void injectProfile() {
        }

        @Override
        public final void injectVideo() {
        }

        @Override
        public final void inject() {
        }

        @Override
        public final void injectMyPlayListFragment() {
        }

        @Override
        public final void injectShowContentFragment() {
        }

        @Override
        public final void injectBookMarksFragment() {
        }

        @Override
        public final void injectMyContent() {
        }

        @Override
        public final void injectProfileFragment() {
        }

        @Override
        public final void injectDashBoardFragment(com.taltatro.bonmink2.ui.fragment.dashboard.DashBoardFragment fragment) {
        }
    }

    /**
     * Serves one view-model request: build() returns a new ViewModelCImpl tied to the given
     * application and retained components.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public final ApplicationComponentImpl component;
        public final ActivityRetainedImpl activityRetainedImpl;

        public ViewModelCBuilder(ApplicationComponentImpl component, ActivityRetainedImpl activityRetainedImpl) {
            this.component = component;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        /**
         * The handle is dropped, since none of the view models built in ViewModelCImpl take a
         * SavedStateHandle.
         */
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        /**
         * The lifecycle is likewise ignored, and the builder is returned for chaining.
         */
        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelCImpl build() {
            return new ViewModelCImpl(component, activityRetainedImpl);
        }
    }

    /**
     * Only the activity component is kept. The application and retained arguments are not stored,
     * because FragmentComponentImpl reaches them through the activity.
     */
    public static final class FragmentComponentBuilder
            implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentBuilder(ApplicationComponentImpl component, ActivityRetainedImpl activityRetainedImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * The fragment argument is ignored, and each build() still returns a new
         * FragmentComponentImpl.
         */
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            return this;
        }

        @Override
        public FragmentComponentImpl build() {
            return new FragmentComponentImpl(activityComponentImpl);
        }
    }

    /**
     * Builds activity components bound to one retained component, and activity(...) ignores its
     * argument.
     */
    public static final class ActivityComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public final ApplicationComponentImpl component;
        public final ActivityRetainedImpl activityRetainedImpl;

        public ActivityComponentBuilder(ApplicationComponentImpl component, ActivityRetainedImpl activityRetainedImpl) {
            this.component = component;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            return this;
        }

        @Override
        public ActivityComponentImpl build() {
            return new ActivityComponentImpl(component, activityRetainedImpl);
        }
    }
}
