/*
 * Wraps each news-article endpoint of a Retrofit service in two forms: a callback form that queues
 * the request, and a suspending form that runs it blocking on the IO dispatcher. Every call in
 * both forms fetches a freshly built service from getNewsArticleService. The callback form turns a
 * transport failure into a failedRsp or failedPageRsp value, so the caller gets a response object
 * rather than the Throwable. The suspending form has no such mapping: an exception from execute,
 * or a null body hit by the not-null assertion, propagates out of withContext to the caller.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.news.service

import com.melnerex.apiclient.apis.news.models.failedRsp
import com.melnerex.apiclient.apis.news.models.failedPageRsp
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.client.ApiClient
import com.melnerex.apiclient.apis.news.models.BasePageRsp
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.apis.news.models.GetNewArticleDetailsReqDTO
import com.melnerex.apiclient.apis.news.models.GetNewArticleRowsReqDTO
import com.melnerex.apiclient.apis.news.models.GetNewsArticleRecommendReqDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryReq
import com.melnerex.apiclient.apis.news.models.NewsArticleDetailsDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleIncrementReadReq
import com.melnerex.apiclient.apis.news.models.NewsArticleRowDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no fields, so concurrent calls share no state within this object.
 */
object NewsArticleApi {

    /**
     * Builds the service anew on every call from ApiClient's singleton and ApiConfig.instance; the
     * !! throws NullPointerException before any request is made if getInstance returns null.
     */
    fun getNewsArticleService(): NewsArticleService {
        return ApiClient.getInstance()!!
            .createRetrofit(ApiConfig.instance)
            .create(NewsArticleService::class.java)
    }

    /**
     * 获取新闻文章列表行信息
     *
     * @param req GetNewArticleRowsReqDTO
     * @param callback 返回结果回调
     */
    fun getRows(req: GetNewArticleRowsReqDTO, callback: (BasePageRsp<NewsArticleRowDTO>) -> Unit) {
        // enqueue returns at once, so getRows returns before the callback runs; the result arrives
        // later through onResponse or onFailure.
        getNewsArticleService().getRows(req)
            .enqueue(object : Callback<BasePageRsp<NewsArticleRowDTO>> {
                override fun onResponse(
                    call: Call<BasePageRsp<NewsArticleRowDTO>>,
                    response: Response<BasePageRsp<NewsArticleRowDTO>>
                ) {
                    // Retrofit leaves body() null for non-2xx responses, so only a 2xx response
                    // that carries a body reaches the callback from here.
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BasePageRsp<NewsArticleRowDTO>>, t: Throwable) {
                    // A network error, or an exception while building the request or reading the
                    // response, becomes a failedPageRsp value of the same page type the success
                    // path delivers.
                    callback(failedPageRsp())
                }
            })
    }

    /**
     * 获取新闻文章列表行信息（挂起形式）
     *
     * @param req GetNewArticleRowsReqDTO
     * @return BasePageRsp<NewsArticleRowDTO>
     */
    suspend fun getRows(req: GetNewArticleRowsReqDTO): BasePageRsp<NewsArticleRowDTO> {
        // Moves the blocking execute onto the IO dispatcher, so a caller on a main or UI
        // dispatcher is not held while the request is in flight.
        return withContext(Dispatchers.IO) {
            // Unlike the callback form, nothing is mapped to a failed value here: an IOException
            // from execute propagates, and a non-2xx status or missing body leaves body() null, so
            // !! throws NullPointerException.
            getNewsArticleService().getRows(req).execute().body()!!
        }
    }

    /**
     * 获取新闻文章分类
     *
     * @param req NewsArticleCategoryReq
     * @param callback 返回结果回调
     */
    fun getCategories(
        req: NewsArticleCategoryReq,
        callback: (BaseRsp<List<NewsArticleCategoryDTO>>) -> Unit
    ) {
        // Follows the same queue-and-callback pattern as getRows, but uses the non-paged BaseRsp
        // wrapper holding a list.
        getNewsArticleService().getCategories(req)
            .enqueue(object : Callback<BaseRsp<List<NewsArticleCategoryDTO>>> {
                override fun onResponse(
                    call: Call<BaseRsp<List<NewsArticleCategoryDTO>>>,
                    response: Response<BaseRsp<List<NewsArticleCategoryDTO>>>
                ) {
                    // As in getRows, only a 2xx response with a body reaches the callback here.
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BaseRsp<List<NewsArticleCategoryDTO>>>, t: Throwable) {
                    // Uses failedRsp rather than failedPageRsp because this callback expects
                    // BaseRsp.
                    callback(failedRsp())
                }
            })
    }

    /**
     * 获取新闻文章分类（挂起形式）
     *
     * @param req NewsArticleCategoryReq
     * @return BaseRsp<List<NewsArticleCategoryDTO>>
     */
    suspend fun getCategories(req: NewsArticleCategoryReq): BaseRsp<List<NewsArticleCategoryDTO>> {
        return withContext(Dispatchers.IO) {
            // Behaves like the suspending getRows: it throws on a network error or a null body.
            getNewsArticleService().getCategories(req).execute().body()!!
        }
    }

    /**
     * 根据入参 req 获取新闻文章详细信息
     *
     * @param req GetNewArticleDetailsReqDTO
     * @param callback 返回结果回调
     */
    fun getDetails(
        req: GetNewArticleDetailsReqDTO,
        callback: (BaseRsp<NewsArticleDetailsDTO>) -> Unit
    ) {
        getNewsArticleService().getDetails(req)
            .enqueue(object : Callback<BaseRsp<NewsArticleDetailsDTO>> {
                override fun onResponse(
                    call: Call<BaseRsp<NewsArticleDetailsDTO>>,
                    response: Response<BaseRsp<NewsArticleDetailsDTO>>
                ) {
                    // When the status is non-2xx, the callback is not invoked at all, because only
                    // onFailure produces a fallback value.
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BaseRsp<NewsArticleDetailsDTO>>, t: Throwable) {
                    // Gives the callback the same failedRsp fallback that the other BaseRsp
                    // endpoints use.
                    callback(failedRsp())
                }
            })
    }

    /**
     * 根据入参 req 获取新闻文章详细信息（挂起形式）
     *
     * @param req GetNewArticleDetailsReqDTO
     * @return BaseRsp<NewsArticleDetailsDTO>
     */
    suspend fun getDetails(req: GetNewArticleDetailsReqDTO): BaseRsp<NewsArticleDetailsDTO> =
        withContext(Dispatchers.IO) {
            // The expression body returns withContext's result directly; a null body throws here
            // instead of returning a failed value.
            getNewsArticleService().getDetails(req).execute().body()!!
        }

    /**
     * 刷新 Cache 缓存（无入参）
     *
     * @param callback 返回结果回调
     */
    fun refreshCacheData(callback: (BaseRsp<Any>) -> Unit) {
        // Takes no request object, so the service method is called with no arguments.
        getNewsArticleService().refreshCacheData()
            .enqueue(object : Callback<BaseRsp<Any>> {
                override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                    // A transport failure reaches the callback as failedRsp, typed here as
                    // BaseRsp<Any>.
                    callback(failedRsp())
                }
            })
    }

    /**
     * 刷新 Cache 缓存（无入参，挂起形式）
     *
     * @return BaseRsp<Any>
     */
    suspend fun refreshCacheData(): BaseRsp<Any> = withContext(Dispatchers.IO) {
        // Like the other suspending forms, this blocks on the IO dispatcher and throws
        // NullPointerException on a null body.
        getNewsArticleService().refreshCacheData().execute().body()!!
    }

    /**
     * 获取推荐新闻文章列表行信息
     *
     * @param req GetNewsArticleRecommendReqDTO
     * @param callback 返回结果回调
     */
    fun getRecommend(
        req: GetNewsArticleRecommendReqDTO,
        callback: (BaseRsp<List<NewsArticleRowDTO>>) -> Unit
    ) {
        // Returns a plain list wrapped in BaseRsp, not the paged wrapper that getRows uses, even
        // though both use NewsArticleRowDTO elements.
        getNewsArticleService().getRecommend(req)
            .enqueue(object : Callback<BaseRsp<List<NewsArticleRowDTO>>> {
                override fun onResponse(
                    call: Call<BaseRsp<List<NewsArticleRowDTO>>>,
                    response: Response<BaseRsp<List<NewsArticleRowDTO>>>
                ) {
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BaseRsp<List<NewsArticleRowDTO>>>, t: Throwable) {
                    // On failure the callback receives failedRsp, not an empty list, so callers
                    // tell failure from an empty result through the wrapper.
                    callback(failedRsp())
                }
            })
    }

    /**
     * 获取推荐新闻文章列表行信息（挂起形式）
     *
     * @param req GetNewsArticleRecommendReqDTO
     * @return BaseRsp<List<NewsArticleRowDTO>>
     */
    suspend fun getRecommend(req: GetNewsArticleRecommendReqDTO): BaseRsp<List<NewsArticleRowDTO>> =
        withContext(Dispatchers.IO) {
            // Throws on a network error or a null body, in the same way as the other suspending
            // forms.
            getNewsArticleService().getRecommend(req).execute().body()!!
        }

    /**
     * 阅读数+1
     *
     * @param req NewsArticleIncrementReadReq
     * @param callback 返回结果回调
     */
    fun incrementRead(
        req: NewsArticleIncrementReadReq,
        callback: (BaseRsp<Any>) -> Unit
    ) {
        // Each call sends one request; this object does no de-duplication, so calling it twice
        // sends two requests.
        getNewsArticleService().incrementRead(req)
            .enqueue(object : Callback<BaseRsp<Any>> {
                override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                    // A 2xx response without a body calls nothing; a failure gets the offline
                    // answer from onFailure.
                    response.body()?.let { callback(it) }
                }

                override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                    // Matches the fallback in refreshCacheData, because both callbacks take
                    // BaseRsp<Any>.
                    callback(failedRsp())
                }
            })
    }


    /**
     * 阅读数+1（挂起形式）
     *
     * @param req NewsArticleIncrementReadReq
     * @return BaseRsp<Any>
     */
    suspend fun incrementRead(req: NewsArticleIncrementReadReq): BaseRsp<Any> =
        withContext(Dispatchers.IO) {
            // Like the other suspending forms, this blocks on the IO dispatcher, and a null body
            // throws NullPointerException rather than yielding a failed value.
            getNewsArticleService().incrementRead(req).execute().body()!!
        }
}
