/*
 * Runs the adcamp, news and collies API clients end to end under Robolectric, each with encryption
 * on and pointed at its host from ApiBaseUrls, while BackendStandIn.forApp answers. configure
 * fills each client's config before every test. The adcamp config's checkNetWork and createBaseReq
 * read the mutable online and token fields, so a test changes connectivity or sign-in state just
 * by assigning them. Every adcamp answer is also collected in seen through
 * responseBodyInterceptor, which lets tests check that error answers pass through that hook too.
 */
package com.melnerex.apiclient

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.converter.ResponseConverters
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseReq
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.WechatGetUserBaseInfoReq
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.melnerex.apiclient.apis.adcamp.service.ActivitiesApi
import com.melnerex.apiclient.apis.adcamp.service.AppSettingApi
import com.melnerex.apiclient.apis.collies.models.req.ShortVideoDataReq
import com.melnerex.apiclient.apis.collies.service.api
import com.melnerex.apiclient.apis.news.enums.NewsCategoryType
import com.melnerex.apiclient.apis.news.enums.UserSexType
import com.melnerex.apiclient.apis.news.models.GetNewArticleDetailsReqDTO
import com.melnerex.apiclient.apis.news.models.GetNewArticleRowsReqDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryReq
import com.melnerex.apiclient.apis.news.service.NewsArticleApi
import com.melnerex.apiclient.stub.BackendStandIn
import com.miroto.appshare.controller.ApiBaseUrls
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.idleUntil
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType
import kotlinx.coroutines.runBlocking
import java.net.ServerSocket
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.concurrent.thread
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.melnerex.apiclient.apis.collies.ApiConfig as ColliesConfig
import com.melnerex.apiclient.apis.news.ApiConfig as NewsConfig

/** The three clients, each through its Retrofit service, converters and DES, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiClientsTest {
    companion object {
        /**
         * A getter, not a stored value: each access evaluates BackendStandIn.forApp again.
         */
        val standIn get() = BackendStandIn.forApp
    }

    /**
     * Empty until signInGivesATokenThatLogoutEnds signs in; createBaseReq passes it into every
     * BaseReq it builds.
     */
    private var token = ""
    /**
     * Read by checkNetWork on each adcamp request. Only
     * networkDownUnknownPathAndBadBodyBecomeErrorAnswers turns it off, and it sets it back before
     * its next request.
     */
    private var online = true
    private val seen = ArrayList<BaseRsp<*>>()

    @Before
    fun configure() {
        standIn
        ApiConfig.getInstance().apply {
            isEncrypt = true
            apiHost = ApiBaseUrls.adHubUrl
            checkNetWork = { online }
            // A lambda, so each request picks up the token as it is at that moment, not its value
            // when configure ran.
            createBaseReq = { BaseReq("key", 0, "device", "15", "model", 0, "2024-01-01 00:00:00", token, null) }
            responseBodyInterceptor = { seen.add(it) }
        }
        // The news and collies configs always report the network as up, so in these tests only
        // adcamp requests can take the offline path.
        NewsConfig.instance.apply { isEncrypt = true; apiHost = ApiBaseUrls.newsUrl; checkNetWork = { true } }
        ColliesConfig.instance.apply { isEncrypt = true; apiHost = ApiBaseUrls.collieUrl; checkNetWork = { true } }
    }

    @Test
    fun settingsComeFromAppReport() {
        val rsp = AppSettingApi.appSettingService.getAppGlobalSetting().execute().body()!!
        assertTrue(rsp.IsSuccess)
        assertEquals(listOf("huoshan", "news", "task_center", "mine", "novel_to_earn"), rsp.BusParam!!.MenuSetting.map { it.IdName })
        assertTrue(rsp.BusParam!!.UpGrande.IsUpGrande)
    }

    @Test
    fun signInGivesATokenThatLogoutEnds() {
        val service = AccountApi.accountService
        // No token has been set yet, so the answer carries Unauthorization. Comparing it with
        // seen.last() shows that error answers also reach responseBodyInterceptor.
        val unknown = service.getUserBaseInfo().execute().body()!!
        assertEquals(BaseRspCode.Unauthorization.value, unknown.Code)
        assertFalse(unknown.IsSuccess)
        assertEquals(unknown, seen.last())

        val user = service.getUserBaseInfoByWeChatLogin(WechatGetUserBaseInfoReq("at", "open-1", "", "Ann")).execute().body()!!.BusParam!!
        // From here on, createBaseReq puts the signed-in user's token into each request, which is
        // why the next getUserBaseInfo returns the same Id.
        token = user.AuthToken!!
        assertEquals(user.Id, service.getUserBaseInfo().execute().body()!!.BusParam!!.Id)
        assertEquals(0, service.getUserAccountInfo().execute().body()!!.BusParam!!.UserGoldCoinBalance)
        assertTrue(service.loginOut().execute().body()!!.IsSuccess)
        // After loginOut the same token is refused, as the Unauthorization code shows.
        assertEquals(BaseRspCode.Unauthorization.value, service.getUserAccountInfo().execute().body()!!.Code)
    }

    @Test
    fun newsListsAndCountsReads() {
        val service = NewsArticleApi.getNewsArticleService()
        val categories = service.getCategories(NewsArticleCategoryReq(UserSexType.Unknown)).execute().body()!!.BusParam!!
        assertEquals(listOf(NewsCategoryType.Youlike, NewsCategoryType.NovelEarn), categories.filter { it.IsShow }.map { it.Key })
        val page = service.getRows(GetNewArticleRowsReqDTO(1, 2, NewsCategoryType.Youlike, null, 0, UserSexType.Unknown)).execute().body()!!
        assertEquals(listOf(1L, 2L), page.Rows!!.map { it.Id })
        assertTrue(page.HasNext!!)
        // The first details call only raises the count, so the second call's answer carries a
        // ReadCount of 2.
        service.getDetails(GetNewArticleDetailsReqDTO(2)).execute()
        assertEquals(2L, service.getDetails(GetNewArticleDetailsReqDTO(2)).execute().body()!!.BusParam!!.ReadCount)
    }

    @Test
    fun shortVideosComeSizedForTheScreen() {
        // blockingFirst waits for the first emission of the collies service's stream. For these
        // arguments, only video 103 is expected back, with its Width equal to 1080.
        val rows = api.apiService.getShortVideoData(ShortVideoDataReq(2, 2, 1920, 1080, 4000, 10.0, 0)).blockingFirst()
        assertEquals(listOf(103L), rows.map { it.Id })
        assertEquals(1080, rows[0].Width)
    }

    @Test
    fun networkDownUnknownPathAndBadBodyBecomeErrorAnswers() {
        // With online false, checkNetWork fails and the client answers with the NetWorkUnavailable
        // code. That answer also passes through responseBodyInterceptor.
        online = false
        val offline = AppSettingApi.appSettingService.getAppGlobalSetting().execute().body()!!
        assertEquals(BaseRspCode.NetWorkUnavailable.value, offline.Code)
        assertEquals(offline, seen.last())
        online = true
        // getAllRspCode is expected to come back with the NotFound code.
        assertEquals(BaseRspCode.NotFound.value, AppSettingApi.appSettingService.getAllRspCode().execute().body()!!.Code)

        val type = object : TypeToken<BaseRsp<Any>>() {}.type
        // Builds the adcamp response converter directly for BaseRsp<Any>, without going through a
        // service call.
        val converter = ResponseConverters.create(ApiConfig.getInstance()).responseBodyConverter(type, arrayOf(), retrofit2.Retrofit.Builder().baseUrl("http://localhost/").build())
        // A body that is not DES ciphertext converts to null instead of throwing.
        assertNull(converter.convert("not des".toResponseBody("text/plain".toMediaTypeOrNull())))
    }

    @Test
    fun aServerThatCannotBeReachedStillAnswersTheCallbacks() {
        // nothing listens on a port just freed
        val gone = "http://localhost:${ServerSocket(0).use { it.localPort }}/"
        // Both configs are shared instances. Pointing them at the freed port makes their requests
        // fail to connect.
        ApiConfig.getInstance().apiHost = gone
        NewsConfig.instance.apiHost = gone
        // A concurrent queue, because the callbacks and the thread below may add to it from
        // different threads.
        val answers = ConcurrentLinkedQueue<Int>()
        AccountApi.setTaskOn { answers += it.Code }
        ActivitiesApi.watchVideoToGetLuckWheel3Chance { answers += it!!.Code }
        NewsArticleApi.getCategories(NewsArticleCategoryReq(UserSexType.Unknown)) { answers += it.Code }
        // the reading reward's report waits for its callback
        thread { runBlocking { answers += AdCampApiClientDataManager.reportBrowsingHistory(RewardArticleType.Article, 1, "c").Code } }
        // Waits for four answers, one for each request started above.
        idleUntil { answers.size == 4 }
        // Every failed request still reaches its callback, and each answer carries the
        // NetWorkUnavailable code.
        assertEquals(List(4) { BaseRspCode.NetWorkUnavailable.value }, answers.toList())
        // The hosts are put back so that later tests using these shared configs reach
        // BackendStandIn.forApp again.
        ApiConfig.getInstance().apiHost = ApiBaseUrls.adHubUrl
        NewsConfig.instance.apiHost = ApiBaseUrls.newsUrl
    }
}
