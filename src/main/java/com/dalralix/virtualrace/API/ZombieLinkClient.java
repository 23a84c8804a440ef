/*
 * Builds the Retrofit client behind the app's API services. Its OkHttp stack adds platform,
 * version and device headers, plus a JWT Authorization header from AuthRepository, to every
 * request, and it logs the user out on a 403. On an authentication challenge it fetches a new
 * token with the saved email and password, stores it and resends the request with it. The service
 * getters create each interface on first call and reuse it. The run-locations service alone uses a
 * plain OkHttp client without these headers, the authenticator or the timeouts.
 */
package com.dalralix.virtualrace.API;

import com.dalralix.virtualrace.API.endpoints.AuthService;
import com.dalralix.virtualrace.API.endpoints.BrandService;
import com.dalralix.virtualrace.API.endpoints.EntryService;
import com.dalralix.virtualrace.API.endpoints.RunLocationsService;
import com.dalralix.virtualrace.API.endpoints.RunService;
import com.dalralix.virtualrace.gameengine.GsonHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import android.os.Build;
import android.text.TextUtils;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZombieLinkClient {

    private final Retrofit retrofit;

    /**
     * Set only while this thread runs the synchronous token call. Because that call goes through
     * this same client, a 401 on it would reenter the authenticator on the same thread, which then
     * returns null instead of refreshing again.
     */
    private final ThreadLocal<Boolean> refreshingToken = new ThreadLocal<>();

    public static final String AUTHORIZATION = "Authorization";

    /**
     * The server's address, read when a client is built. The start command and the tests point it
     * at the local stand-in (stubs/.../stubserver/StubServer).
     */
    public static String baseUrl = "https://api.service.example/v2/";

    private RunLocationsService runLocationsService;
    private RunService runService;
    private EntryService entryService;
    private AuthService authService;
    private BrandService brandService;

    @Inject
    public ZombieLinkClient(final AuthRepository repository) {

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                Request.Builder builder = originalRequest.newBuilder();

                String deviceInfo = Build.MANUFACTURER + " (" + Build.MODEL + ")";
                String osVersion = Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")";
                builder.addHeader("Accept", "application/json; charset=UTF-8");
                builder.addHeader("X-Platform", "Android");
                builder.addHeader("X-OS-Version", osVersion);
                builder.addHeader("X-App-Version", "1.1.0 (944)");
                builder.addHeader("X-Device", deviceInfo);

                String authToken = repository.getAuthToken();
                if (!TextUtils.isEmpty(authToken)) {

                    // Saved tokens with or without the prefix both end up sent as JWT followed by
                    // the token.
                    if (!authToken.startsWith("JWT ")) {
                        authToken = "JWT " + authToken;
                    }

                    builder.addHeader(AUTHORIZATION, authToken);
                }

                Request finalRequest = builder.build();

                Response response = chain.proceed(finalRequest);

                // logout runs on this network thread and blocks until brand data is deleted; the
                // 403 response is still handed back to the caller.
                if (response.code() == 403) {
                    repository.logout();
                }

                return response;
            }
        });
        httpClientBuilder.authenticator(new Authenticator() {
            @Override
            public Request authenticate(Route route, Response response) throws IOException {

                Request newRequest = null;

                // OkHttp calls this when a response is 401; returning null stops retrying and
                // delivers that response as is.
                if (Boolean.TRUE.equals(refreshingToken.get())) {
                    return null;
                }

                Credential credential = repository.getCurrentCredential();
                String authHeader =  response.request().header(AUTHORIZATION);
                // Without a saved password no refresh is tried and null is returned, so the 401
                // reaches the caller and the stored credential is left unchanged.
                if (credential != null && credential.getPassword() != null) {
                    // Goes through this same client, so the token request also carries the
                    // interceptor's headers, including the current token.
                    AuthService authService = createService(AuthService.class);
                    Call<Credential> tokenCall = authService.getToken(credential);
                    Credential newCredential;
                    refreshingToken.set(Boolean.TRUE);
                    try {
                        newCredential = tokenCall.execute().body();
                    } finally {
                        refreshingToken.remove();
                    }

                    String newToken = null;
                    if (newCredential != null) {
                        newToken = newCredential.getToken();
                    }
                    // Check that we have a valid token
                    if (TextUtils.isEmpty(newToken) || ("JWT " + newToken).equals(authHeader)) {
                        repository.logout();
                    } else {
                        repository.store(new Credential(credential.getEmail(), credential.getPassword(), credential.getUsername(), newToken));

                        // create a new request and modify it accordingly using the new token
                        newRequest = response.request().newBuilder()
                                .header(AUTHORIZATION, "JWT " + newToken)
                                .build();
                    }
                }


                return newRequest;
            }
        });

        // These 15-second limits apply to the main client only.
        httpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(15, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(15, TimeUnit.SECONDS);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClientBuilder.build())
                .build();
    }

    /**
     * Builds a new service proxy on each call; the getters below cache theirs.
     */
    public <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    public AuthService getAuthService() {
        if (authService == null) {
            authService = createService(AuthService.class);
        }

        return authService;
    }

    public BrandService getBrandService() {
        if (brandService == null) {
            brandService = createService(BrandService.class);
        }

        return brandService;
    }

    public EntryService getEntryService() {
        if (entryService == null) {
            entryService = createService(EntryService.class);
        }

        return entryService;
    }

    public RunService getRunService() {
        if (runService == null) {
            runService = createService(RunService.class);
        }

        return runService;
    }

    /**
     * baseUrl is read here on first call rather than when the client was built, so a change made
     * in between affects only this service.
     */
    public RunLocationsService getRunLocationsService() {
        if (runLocationsService == null) {
            runLocationsService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(GsonHelper.getGson()))
                    .client(new OkHttpClient.Builder().build())
                    .build()
                    .create(RunLocationsService.class);
        }

        return runLocationsService;
    }
}
