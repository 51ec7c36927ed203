package app.network2;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.retrofit.GsonConverterFactory;

import retrofit2.Retrofit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import netconfig.OkHttpConfigurator;

public final class ApiClient {
    public static ApiService appService;
    public static ApiService appUploadService;
    public static final ApiClient instance = new ApiClient();
    /** The same client, as other callers name it. */
    public static final ApiClient INSTANCE = instance;
    public static final Companion Companion = new Companion();
    public static SdkApi sdkService;
    /** The SDK service's base URL; SignatureInterceptor signs the requests under it. */
    static String sdkBaseUrl;
    /** Where ApiService's absolute stats upload URL goes instead, when the property stats.url is set. */
    private static String statsUrl;
    /** The one disk cache that every client built here uses. */
    private static Cache sharedCache;
    private static final String STATS_BASE = "https://stats-api.example/";

    private ApiClient() {
    }

    static {
        ApiClient apiClient = instance;
        apiClient.initServices();
    }

    private final OkHttpClient buildClient(long connectTimeout, long readTimeout, long writeTimeout) {
        File file = new File(App.Companion.getInstance().getCacheDir(), "zqzs_cache");
        // 10485760 bytes is a 10 MiB disk cache, shared by every client built here as one Cache
        // object on the same directory.
        if (sharedCache == null) {
            sharedCache = new Cache(file, 10485760L);
        }
        Cache cache = sharedCache;
        // Order matters: addInterceptor adds application interceptors and addNetworkInterceptor
        // network interceptors, each run in the order added.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (statsUrl != null) {
            builder.addInterceptor(chain -> {
                okhttp3.Request request = chain.request();
                String url = request.url().toString();
                return chain.proceed(url.startsWith(STATS_BASE) ? request.newBuilder().url(statsUrl + url.substring(STATS_BASE.length())).build() : request);
            });
        }
        builder = builder.cache(cache).addInterceptor(new CacheInterceptor()).addInterceptor(new TokenInterceptor()).addInterceptor(new SignatureInterceptor()).addInterceptor(new RetryInterceptor()).addNetworkInterceptor(new OuterNetworkInterceptor()).addNetworkInterceptor(new InnerNetworkInterceptor());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Timeouts are in seconds; the final 30-second value is set apart from the three passed
        // in.
        OkHttpClient.Builder timeoutConfig = builder.readTimeout(readTimeout, timeUnit).connectTimeout(connectTimeout, timeUnit).writeTimeout(writeTimeout, timeUnit).callTimeout(30L, timeUnit);
        // Extra configuration is applied before build so it affects the finished client.
        OkHttpConfigurator.INSTANCE.configure(timeoutConfig);
        OkHttpClient client = timeoutConfig.build();
        Intrinsics.checkNotNullExpressionValue(client, "builder.build()");
        return client;
    }

    private final <T> T createService(OkHttpClient client, String baseUrl, Class<T> serviceClass) {
        return new Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.Companion.createDefault()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(baseUrl).build().create(serviceClass);
    }

    public final ApiClient getInstance() {
        return this;
    }

    /** The stats upload as the analytics code calls it: project and log store, then the event body. */
    public final io.reactivex.Single<okhttp3.ResponseBody> postEvent(String project, String logStore, okhttp3.RequestBody body) {
        return getAppService().uploadSlsLog(project, logStore, body);
    }

    public final ApiService getAppService() {
        ApiService apiService = appService;
        if (apiService != null) {
            return apiService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appService");
        return null;
    }

    public final void setAppService(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "<set-?>");
        appService = apiService;
    }

    public final ApiService getAppUploadService() {
        ApiService apiService = appUploadService;
        if (apiService != null) {
            return apiService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appUploadService");
        return null;
    }

    public final void setAppUploadService(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "<set-?>");
        appUploadService = apiService;
    }

    public final SdkApi getSdkService() {
        SdkApi sdkApi = sdkService;
        if (sdkApi != null) {
            return sdkApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sdkService");
        return null;
    }

    public final void setSdkService(SdkApi sdkApi) {
        Intrinsics.checkNotNullParameter(sdkApi, "<set-?>");
        sdkService = sdkApi;
    }

    public final void initServices() {
        // Plain calls get 5-second timeouts; uploads get their own 20-second client against the
        // same base URL. The system properties api.sdk.url and api.app.url may point them elsewhere.
        statsUrl = System.getProperty("stats.url");
        OkHttpClient client = buildClient(5L, 5L, 5L);
        sdkBaseUrl = System.getProperty("api.sdk.url", "https://sdk-api.gamebox.example/v4d4/");
        String appBaseUrl = System.getProperty("api.app.url", "https://app-api.gamebox.example/v6d0/");
        setSdkService((SdkApi) createService(client, sdkBaseUrl, SdkApi.class));
        setAppUploadService((ApiService) createService(buildClient(20L, 20L, 20L), appBaseUrl, ApiService.class));
        setAppService((ApiService) createService(client, appBaseUrl, ApiService.class));
    }

    /** The forms Java callers of a Kotlin-style companion use. */
    public static final class Companion {
        private Companion() {
        }

        /** Every caller of Companion.getInstance() calls the app service's endpoints on it. */
        public final ApiService getInstance() {
            return instance.getAppService();
        }

        public final ApiService getAppService() {
            return instance.getAppService();
        }
    }
}
