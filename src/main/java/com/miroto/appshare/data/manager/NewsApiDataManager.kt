/*
 * Wraps the news article service. init configures the shared news ApiConfig, and each query method
 * builds a request DTO and calls the service. Most Observable methods pass the response through
 * getBusParam, which emits the business payload or fails the stream. getNewsRows returns the raw
 * paged response, and getNewsCategoriesSync blocks and returns the raw response. init must run
 * before any request so that the host, encryption and base request fields are set.
 */
package com.miroto.appshare.data.manager

import android.annotation.SuppressLint
import android.os.Build
import com.miroto.appshare.R
import com.miroto.appshare.controller.ApiBaseUrls
import com.miroto.appshare.controller.AppFlags
import com.miroto.mumulibrary.extentions.toast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.utils.AdInfo
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.mumulibrary.utils.DeviceIdHelper
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.enums.BaseRspCode
import com.melnerex.apiclient.apis.news.enums.NewsCategoryType
import com.melnerex.apiclient.apis.news.enums.UserSexType
import com.melnerex.apiclient.apis.news.models.BasePageRsp
import com.melnerex.apiclient.apis.news.models.BaseReq
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.apis.news.models.GetNewArticleDetailsReqDTO
import com.melnerex.apiclient.apis.news.models.GetNewArticleRowsReqDTO
import com.melnerex.apiclient.apis.news.models.GetNewsArticleRecommendReqDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryReq
import com.melnerex.apiclient.apis.news.models.NewsArticleDetailsDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleRowDTO
import com.melnerex.apiclient.apis.news.service.NewsArticleApi
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date

object NewsApiDataManager {
    /**
     * Emits BusParam only when the response succeeded and carried a payload. Otherwise it throws,
     * and because it runs inside flatMap, RxJava turns the exception into onError with errorStr as
     * the message.
     */
    private fun <T> getBusParam(rsp: BaseRsp<T>, errorStr:String = "获取业务参数失败"): Observable<T> {
        if(rsp.IsSuccess && rsp.BusParam != null){
            return Observable.just(rsp.BusParam!!)
        }else{
            throw Exception(errorStr)
        }
    }

    fun getNewsCategories(sexType: UserSexType):Observable<List<NewsArticleCategoryDTO>> {
        return NewsArticleApi.getNewsArticleService().getCategoriesObservable(NewsArticleCategoryReq(sexType)).flatMap {
            getBusParam(it)
        }
    }

    fun getNewsCategoriesSync(sexType: UserSexType):BaseRsp<List<NewsArticleCategoryDTO>> {
        // execute() runs the call on the current thread, so this must not be called from the main
        // thread. body()!! throws NullPointerException when Retrofit returns no body, as it does
        // for a non-2xx status.
        return NewsArticleApi.getNewsArticleService().getCategories(NewsArticleCategoryReq(sexType)).execute().body()!!
    }

    fun getNewsDetail(id:Long) :Observable<NewsArticleDetailsDTO>  {
        return NewsArticleApi.getNewsArticleService().getDetailsObservable(GetNewArticleDetailsReqDTO(id)).flatMap {
            getBusParam(it)
        }
    }

    /**
     * 获取推荐新闻
     */
    fun getNewsRecommend(pageNum:Int,pageSize:Int,category:NewsCategoryType):Observable<List<NewsArticleRowDTO>>{
        // The DTO receives category, pageSize and pageNum in that order, which differs from this
        // method's parameter order.
        return NewsArticleApi.getNewsArticleService().getRecommendObservable(GetNewsArticleRecommendReqDTO(category, pageSize, pageNum)).flatMap {
            getBusParam(it)
        }
    }

    /**
     * 获取新闻列表
     */
    @SuppressLint("SimpleDateFormat")
    fun getNewsRows(pageNum:Int, pageSize:Int, category: NewsCategoryType, lastRefreshDate: Date, refreshTime:Int, userSexType: UserSexType): Observable<BasePageRsp<NewsArticleRowDTO>> {
        // The result is not unwrapped by getBusParam, so callers must check IsSuccess on the
        // returned BasePageRsp themselves. lastRefreshDate is formatted in the device's default
        // time zone.
        return NewsArticleApi.getNewsArticleService().getRowsObservable(
            GetNewArticleRowsReqDTO(
                pageNum, pageSize, category,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastRefreshDate), refreshTime, userSexType))
    }

    @SuppressLint("SimpleDateFormat")
    fun init() {
        val context = ActivityStackManager.getApplicationContext()
        ApiConfig.instance.isEncrypt = !AppFlags.isForced
        ApiConfig.instance.apiHost = ApiBaseUrls.newsUrl
        // The token is read from AdCampApiClientDataManager each time the lambda runs, so later
        // requests pick up a refreshed token.
        ApiConfig.instance.createBaseReq = {
            BaseReq(context.getString(R.string.app_package_key),
                AppUtils.getVersionCode(context),DeviceIdHelper.obtainDeviceNo(context),
                Build.VERSION.RELEASE.toString(),
                Build.MODEL.toString(),
                AppUtils.getUmengChannel(context),
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),AdCampApiClientDataManager.getAppAuthToken(), null)
        }
        ApiConfig.instance.responseBodyInterceptor = {
            if(it.Code == BaseRspCode.Unauthorization.value) {//token过期时不弹出提醒
            }else if(it.Code == BaseRspCode.NetWorkUnavailable.value) {
                "请检查网络连接".toast()
            }else if(!it.IsSuccess && (it.Msg.isNotEmpty())) {
                it.Msg.toast()
            }
        }
        ApiConfig.instance.checkNetWork = {
            AdInfo.isNetworkAvailable()
        }
    }


}
