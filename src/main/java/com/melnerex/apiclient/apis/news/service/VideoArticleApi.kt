/*
 * Wraps the VideoArticleService endpoints so each one can be called either with a callback or from
 * a coroutine. Every method first gets a service proxy from getVideoArticleService, builds the
 * matching Call from its request object, and then either enqueues it or runs it blocking on the IO
 * dispatcher. The object holds no state of its own. The only shared inputs are the ApiClient
 * instance and ApiConfig.instance, which are read on every call.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.news.service

import com.melnerex.apiclient.apis.news.models.failedPageRsp
import com.melnerex.apiclient.apis.news.models.failedRsp
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.client.ApiClient
import com.melnerex.apiclient.apis.news.models.BasePageRsp
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.apis.news.models.GetVideoArticleDetailsReqDTO
import com.melnerex.apiclient.apis.news.models.GetVideoArticleRecommendReqDTO
import com.melnerex.apiclient.apis.news.models.GetVideoArticleRowsReqDTO
import com.melnerex.apiclient.apis.news.models.VideoArticleCategoryDTO
import com.melnerex.apiclient.apis.news.models.VideoArticleCategoryReq
import com.melnerex.apiclient.apis.news.models.VideoArticleIncrementPlayReq
import com.melnerex.apiclient.apis.news.models.VideoArticleRowDTO

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each endpoint has two forms. The callback form enqueues the call and reports a non-null body, or
 * the offline answer when the request fails. The suspend form returns the body or throws.
 */
object VideoArticleApi {
    /**
     * Rebuilt on every endpoint call rather than cached here. If ApiClient.getInstance() returns
     * null, the !! throws NullPointerException before any request is created.
     */
    fun getVideoArticleService(): VideoArticleService {
        return ApiClient.getInstance()!!.createRetrofit(ApiConfig.instance).create(VideoArticleService::class.java)
    }

    fun getCategories(
        req: VideoArticleCategoryReq,
        callback: (BaseRsp<MutableList<VideoArticleCategoryDTO>>) -> Unit
    ) {
        // enqueue returns at once and the request runs in the background. Retrofit then invokes
        // exactly one of onResponse or onFailure for this call.
        getVideoArticleService().getCategories(req).enqueue(object : Callback<BaseRsp<MutableList<VideoArticleCategoryDTO>>> {
            override fun onResponse(
                call: Call<BaseRsp<MutableList<VideoArticleCategoryDTO>>>,
                response: Response<BaseRsp<MutableList<VideoArticleCategoryDTO>>>
            ) {
                // Retrofit gives a null body for non-2xx replies, so on an HTTP error the callback
                // is not called from here. The other callback variants behave the same way.
                response.body()?.let { callback(it) }
            }

            // Retrofit reaches this on transport or conversion exceptions, not on an HTTP error
            // status. Passing failedRsp() keeps the callback's argument type the same as on
            // success, so callers need only one handler.
            override fun onFailure(call: Call<BaseRsp<MutableList<VideoArticleCategoryDTO>>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    /**
     * execute() blocks the thread, so withContext moves it onto Dispatchers.IO while the caller
     * suspends. A network error comes out as the exception thrown by execute(). An HTTP error
     * reply has a null body, which the !! turns into a NullPointerException.
     */
    suspend fun getCategories(req: VideoArticleCategoryReq): BaseRsp<MutableList<VideoArticleCategoryDTO>> = withContext(
        Dispatchers.IO) {
            getVideoArticleService().getCategories(req).execute().body()!!
    }

    fun getDetails(
        req: GetVideoArticleDetailsReqDTO,
        callback: (BaseRsp<VideoArticleRowDTO>) -> Unit
    ) {
        // Same flow as getCategories, but the body carries a single VideoArticleRowDTO instead of
        // a list.
        getVideoArticleService().getDetails(req).enqueue(object : Callback<BaseRsp<VideoArticleRowDTO>> {
            override fun onResponse(
                call: Call<BaseRsp<VideoArticleRowDTO>>,
                response: Response<BaseRsp<VideoArticleRowDTO>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<VideoArticleRowDTO>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    suspend fun getDetails(req: GetVideoArticleDetailsReqDTO): BaseRsp<VideoArticleRowDTO> = withContext(
        Dispatchers.IO) {
        // Throws in the same two ways as the suspend getCategories: execute() on a network error,
        // or !! on a null body.
        getVideoArticleService().getDetails(req).execute().body()!!
    }

    /**
     * Paged endpoint: both success and failure arrive as BasePageRsp, not BaseRsp.
     */
    fun getRows(req: GetVideoArticleRowsReqDTO, callback: (BasePageRsp<VideoArticleRowDTO>) -> Unit) {
        getVideoArticleService().getRows(req).enqueue(object : Callback<BasePageRsp<VideoArticleRowDTO>> {
            override fun onResponse(
                call: Call<BasePageRsp<VideoArticleRowDTO>>,
                response: Response<BasePageRsp<VideoArticleRowDTO>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BasePageRsp<VideoArticleRowDTO>>, t: Throwable) {
                // Uses failedPageRsp() rather than failedRsp() because the callback expects the
                // paged wrapper type.
                callback(failedPageRsp())
            }
        })
    }

    suspend fun getRows(req: GetVideoArticleRowsReqDTO): BasePageRsp<VideoArticleRowDTO> = withContext(
        Dispatchers.IO) {
        // Runs blocking on Dispatchers.IO. A null body from an HTTP error reply makes !! throw
        // NullPointerException.
        getVideoArticleService().getRows(req).execute().body()!!
    }

    fun getRecommend(
        req: GetVideoArticleRecommendReqDTO,
        callback: (BaseRsp<MutableList<VideoArticleRowDTO>>) -> Unit
    ) {
        // The response wraps a list of rows in BaseRsp, like getCategories, rather than the paged
        // wrapper used by getRows.
        getVideoArticleService().getRecommend(req).enqueue(object : Callback<BaseRsp<MutableList<VideoArticleRowDTO>>> {
            override fun onResponse(
                call: Call<BaseRsp<MutableList<VideoArticleRowDTO>>>,
                response: Response<BaseRsp<MutableList<VideoArticleRowDTO>>>
            ) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<MutableList<VideoArticleRowDTO>>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    suspend fun getRecommend(req: GetVideoArticleRecommendReqDTO): BaseRsp<MutableList<VideoArticleRowDTO>> = withContext(
        Dispatchers.IO) {
        getVideoArticleService().getRecommend(req).execute().body()!!
    }

    /**
     * The payload is typed Any, so any data inside must be cast by the caller.
     */
    fun incrementPlay(req: VideoArticleIncrementPlayReq, callback: (BaseRsp<Any>) -> Unit) {
        getVideoArticleService().incrementPlay(req).enqueue(object : Callback<BaseRsp<Any>> {
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                // Same fallback as the other BaseRsp endpoints. failedRsp() is inferred here as
                // BaseRsp<Any> from the callback's parameter type.
                callback(failedRsp())
            }
        })
    }

    suspend fun incrementPlay(req: VideoArticleIncrementPlayReq): BaseRsp<Any> = withContext(
        Dispatchers.IO) {
        getVideoArticleService().incrementPlay(req).execute().body()!!
    }

    fun refreshCacheData(callback: (BaseRsp<Any>) -> Unit) {
        // The only endpoint with no request object. The call is built from the service method
        // alone.
        getVideoArticleService().refreshCacheData().enqueue(object : Callback<BaseRsp<Any>> {
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                response.body()?.let { callback(it) }
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback(failedRsp())
            }
        })
    }

    suspend fun refreshCacheData(): BaseRsp<Any> = withContext(
        Dispatchers.IO) {
        // Same throwing behaviour as the other suspend forms: a network error propagates from
        // execute(), and a null body trips the !!.
        getVideoArticleService().refreshCacheData().execute().body()!!
    }
}
