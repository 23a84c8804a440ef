/*
 * Declares the Retrofit calls for accounts: requesting a token, registering and fetching the
 * account at accounts/me. Two methods post to the same token path: one returns a Call of
 * Credential, the other a Flowable of CredentialResponse.
 */
package com.dalralix.virtualrace.API.endpoints;

import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.API.data.CredentialResponse;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthService {

    @POST("accounts/token/")
    Call<Credential> getToken(@Body Credential creds);

    @POST("accounts/token/")
    Flowable<CredentialResponse> getTokenObservable(@Body Credential creds);

    @POST("accounts/register/")
    Call<Credential> registerAccount(@Body Credential creds);

    @GET("accounts/me")
    Call<Credential> getMyAccount();
}
