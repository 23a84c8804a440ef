/*
 * Retrofit endpoints for streamed downloads of a metadata manifest and of one virtual-race
 * document per identifier.
 */
package com.dalralix.virtualrace.gameengine.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface DownloadService {

  @GET("documents/metadata/")
  @Streaming
  Call<ResponseBody> getManifest();

  /**
   * The leading slash makes this path resolve from the host root and ignore any path in the base
   * URL, unlike the relative manifest path.
   */
  @GET("/documents/groups/virtual_races/names/{documentIdentifier}/?platform=android")
  @Streaming
  Call<ResponseBody> get(@Path("documentIdentifier") String documentIdentifier);

}
