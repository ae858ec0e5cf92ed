/*
 * Declares a Retrofit request for one page of videos, like APIService but with an extra key query
 * parameter, returning an Observable of the paged response.
 */
package com.melnerex.apiclient.apis.other.service

import com.melnerex.apiclient.apis.other.models.base.BasePageRsp
import com.melnerex.apiclient.apis.other.models.rsp.GetVideosRsp

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface VideoService {
    @GET("/videos")
    fun getVideos(@Query("page") page: Int, @Query("size") size: Int, @Query("key") key : String): Observable<BasePageRsp<GetVideosRsp>>
}
