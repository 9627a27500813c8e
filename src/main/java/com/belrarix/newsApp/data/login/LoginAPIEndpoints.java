/*
 * Retrofit interface posting a form with UID and origen fields to the entitlements endpoint,
 * emitting the response body as a String.
 */
package com.belrarix.newsApp.data.login;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginAPIEndpoints {

    @POST("access/getentitlements.php")
    @FormUrlEncoded
    Observable<String> getEntitlements(@Field("UID") String pUID, @Field("origen") String pOrigen);
}
