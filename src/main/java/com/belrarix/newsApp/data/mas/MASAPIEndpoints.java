/*
 * One Retrofit POST, its three path segments filled from the arguments, emitting the response body
 * as a String.
 */
package com.belrarix.newsApp.data.mas;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MASAPIEndpoints {

    @POST("instance/{IID}/{ORIGIN}/{APPID}")
    Observable<String> registerToken( @Path("IID") String iid, @Path("ORIGIN") String origin, @Path("APPID") String appid);

}
