/*
 * Builds DownloadService instances through Retrofit on an OkHttp client whose interceptor adds a
 * precomputed Basic Authorization header to every request.
 */
package com.dalralix.virtualrace.gameengine.api;

import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class DownloadServiceFactory {

  private String baseUrl;
  String basicAuthValue;

  public DownloadServiceFactory(String baseUrl, String trailName) {

    this.baseUrl = baseUrl;
    // The Basic credentials are the trail name as user with nothing after the colon; NO_WRAP keeps
    // the Base64 text free of line breaks, which a header value cannot hold.
    basicAuthValue = "Basic " + Base64.encodeToString((trailName + ":").getBytes(), Base64.NO_WRAP);
  }

  /**
   * Each call builds a new client and Retrofit instance; Retrofit rejects a baseUrl that does not
   * end in a slash.
   */
  public DownloadService getDownloadService() {
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    httpClient.addInterceptor(new Interceptor() {
      @Override
      public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("Authorization", basicAuthValue);
        return chain.proceed(requestBuilder.build());
      }
    });

    Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(httpClient.build())
      .build();

    return retrofit.create(DownloadService.class);
  }
}
