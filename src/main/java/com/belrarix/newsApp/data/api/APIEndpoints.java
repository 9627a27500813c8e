/*
 * Retrofit endpoint that fetches a channel's RSS document from the relative path made of the
 * channel name plus .xml.
 */
package com.belrarix.newsApp.data.api;

import com.belrarix.newsApp.data.api.pojo.Rss;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface APIEndpoints {

    @GET("{channel}.xml")
    Observable<Rss> getNewsFromChannel(@Path("channel") String channel);
}
