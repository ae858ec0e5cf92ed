/*
 * Declares three Retrofit GET calls to the root path, each sending a real_url header, that differ
 * only in whether the string response arrives as a Call, Observable or Flowable.
 */
package com.melnerex.apiclient.apis.other.service

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface TestService {

    @GET("/")
    @Headers("real_url:http://www.baidu.com")
    fun getBaidu(): Call<String>

    @GET("/")
    @Headers("real_url:http://www.baidu.com")
    fun getObservableBaidu(): Observable<String>

    @GET("/")
    @Headers("real_url:http://www.baidu.com")
    fun getFlowableBaidu(): Flowable<String>
}
