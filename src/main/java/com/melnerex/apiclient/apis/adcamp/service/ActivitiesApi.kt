/*
 * Wraps the Retrofit activities service in a singleton and offers each of its endpoints in two
 * forms: tasks, lucky wheels, scratch tickets, boxes, rankings, HorseraceLamps feeds and rewards.
 * The callback form passes the Call to enqueue with a matching wrapper class and returns at once,
 * so the result reaches the caller's lambda later. The suspend form switches to Dispatchers.IO,
 * runs the Call with execute and returns the parsed body directly. Both forms get the service
 * through the activitiesService getter, so this object caches no service and imposes no order
 * between calls.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BoxNumberDTO
import com.melnerex.apiclient.apis.adcamp.models.CheckAppAppMarketCommentRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckNewbieTaskCompletedRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserCompleteBaskIncomeTaskRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckWithdrawRsp
import com.melnerex.apiclient.apis.adcamp.models.CommonTask
import com.melnerex.apiclient.apis.adcamp.models.DoubleChineseOnlineRewardReq
import com.melnerex.apiclient.apis.adcamp.models.DoubleOpenBoxRsp
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultReq
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultRsp
import com.melnerex.apiclient.apis.adcamp.models.GetBrowseStrategyPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommentPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.GetDailyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.GetInvitationRankListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetJobCenterList
import com.melnerex.apiclient.apis.adcamp.models.GetLuckyWheel3PrizeInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeRankListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetOpenCalendarReminderPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp
import com.melnerex.apiclient.apis.adcamp.models.GetScratchTicketIconsRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterList
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinListRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinReq
import com.melnerex.apiclient.apis.adcamp.models.GetWithdrawRecordHorseraceLampsRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckWheel3UserPrize
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2LogReq
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog
import com.melnerex.apiclient.apis.adcamp.models.OpenBoxRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketReq
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp
import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelReq
import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelRsp
import com.melnerex.apiclient.apis.adcamp.models.SameDayTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemReq
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLogReq
import com.melnerex.apiclient.apis.adcamp.models.SportTaskReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A Kotlin object, so there is a single instance; its only member besides the methods is the
 * getter-backed property below, and it keeps no mutable state of its own.
 */
object ActivitiesApi {
    /**
     * Has no backing field, so every read runs the whole chain again: getInstance, then
     * createRetrofit with the current ApiConfig instance, then create. Each method below therefore
     * builds its service at call time. The `!!` throws NullPointerException if
     * RetrofitClient.getInstance returns null.
     */
    val activitiesService: ActivitiesService
        get() = RetrofitClient.Companion.getInstance()!!.createRetrofit(ApiConfig.Companion.getInstance()).create(
            ActivitiesService::class.java
        )

    /**
     * 上报完成分享任务
     * @param callback 回调
     */
    fun reportShareTask(callback: (BaseRsp<Any?>?) -> Unit) {
        // Returns as soon as the request is queued, so code after this line cannot assume the
        // report has reached the server. The outcome reaches the lambda through
        // ReportShareTaskCallback, and the lambda's nullable parameter type lets that wrapper
        // deliver null.
        activitiesService.reportShareTask().enqueue(ReportShareTaskCallback(callback))
    }

    /**
     * 获取用户解锁宝箱所有的数据
     * @param callback 回调
     */
    fun getBoxNumber(callback: (BaseRsp<BoxNumberDTO?>?) -> Unit) {
        // The getter runs again here, so this call uses a service built from whatever
        // ApiConfig.getInstance returns at this moment rather than from an earlier call.
        activitiesService.getBoxNumber().enqueue(GetBoxNumberCallback(callback))
    }

    /**
     * 上报系统通知开启
     * @param callback 回调
     */
    fun openSystemNotice(callback: (BaseRsp<Any?>?) -> Unit) {
        // The payload is typed Any?, so callers read the outcome from the BaseRsp wrapper instead
        // of from a typed data object.
        activitiesService.openSystemNotice().enqueue(OpenSystemNoticeCallback(callback))
    }

    /**
     * 执行大转盘2.0
     * @param callback 回调
     */
    fun runLuckyWheel2(callback: (BaseRsp<LuckyWheel2Rsp?>?) -> Unit) {
        // Each call creates and enqueues a new Call, so two quick calls send two separate spin
        // requests; this object does not merge or drop duplicates.
        activitiesService.runLuckyWheel2().enqueue(RunLuckyWheel2Callback(callback))
    }

    /**
     * 获取2.0大转盘用户信息
     * @param callback 回调
     */
    fun getLuckyWheel2UserInfo(callback: (BaseRsp<LuckyWheel2UserInfo?>?) -> Unit) {
        // Delivers LuckyWheel2UserInfo, the same payload type luckyWheel2WatchVideo answers with.
        activitiesService.getLuckyWheel2UserInfo().enqueue(
            GetLuckyWheel2UserInfoCallback(
                callback
            )
        )
    }

    /**
     * 转盘2 看视频获取抽奖机会
     * @param callback 回调
     */
    fun luckyWheel2WatchVideo(callback: (BaseRsp<LuckyWheel2UserInfo?>?) -> Unit) {
        // Unlike the other report-style calls here, this one answers with a typed
        // LuckyWheel2UserInfo rather than Any?.
        activitiesService.luckyWheel2WatchVideo().enqueue(LuckyWheel2WatchVideoCallback(callback))
    }

    /**
     * 转盘2.0中奖日志
     * @param req 请求参数
     * @param callback 回调
     */
    fun luckyWheel2Log(req: LuckyWheel2LogReq, callback: (BasePageRsp<LuckyWheelRewardLog?>?) -> Unit) {
        // Passes req through unchanged. It is one of three endpoints here that answer with
        // BasePageRsp instead of BaseRsp; the others are getScratchTicketList and
        // scratchTicketRewardLog.
        activitiesService.luckyWheel2Log(req).enqueue(LuckyWheel2LogCallback(callback))
    }

    /**
     * 获取转盘2奖励日志跑马灯
     * @param callback 回调
     */
    fun getLuckyWheelPrizeHorseraceLamps(callback: (BaseRsp<GetPrizeHorseraceLampsRsp?>?) -> Unit) {
        // Decodes into GetPrizeHorseraceLampsRsp, like getInvitationPrizeHorseraceLamps and
        // getGamePrizeHorseraceLamps; the three differ only in which service method they call.
        activitiesService.getLuckyWheelPrizeHorseraceLamps().enqueue(
            GetLuckyWheelPrizeHorseraceLampsCallback(
                callback
            )
        )
    }

    /**
     * 获取任务中心列表
     * @param callback 回调
     */
    fun getTaskCenterList(callback: (BaseRsp<GetTaskCenterList?>?) -> Unit) {
        // Both the BaseRsp and its GetTaskCenterList payload are nullable in the lambda's type, so
        // handlers must check each level.
        activitiesService.getTaskCenterList().enqueue(GetTaskCenterListCallback(callback))
    }

    /**
     * 获取任务中心列表领取奖励
     * @param req 请求参数
     * @param callback 回调
     */
    fun getTaskCenterReward(req: GetTaskCenterRewardReq, callback: (BaseRsp<GetTaskCenterRewardRsp?>?) -> Unit) {
        // This object adds nothing to req, so every field the server needs must already be set on
        // the GetTaskCenterRewardReq the caller passes in.
        activitiesService.getTaskCenterReward(req).enqueue(GetTaskCenterRewardCallback(callback))
    }

    /**
     * 上报领取行走金币任务奖励
     * @param req 请求参数
     * @param callback 回调
     */
    fun getWalkCoin(req: GetWalkCoinReq, callback: (BaseRsp<Any?>?) -> Unit) {
        // Not sequenced with getWalkCoinList. If getWalkCoinList is called right after this, it
        // may run before this claim is handled. To read the list after the claim, call it from
        // inside this lambda.
        activitiesService.getWalkCoin(req).enqueue(GetWalkCoinCallback(callback))
    }

    /**
     * 获取行走金币的任务记录
     * @param callback 回调
     */
    fun getWalkCoinList(callback: (BaseRsp<GetWalkCoinListRsp?>?) -> Unit) {
        // Takes no request body; the reply payload is GetWalkCoinListRsp.
        activitiesService.getWalkCoinList().enqueue(GetWalkCoinListCallback(callback))
    }

    /**
     * 获取当前系统所有的任务
     * @param callback 回调
     */
    fun getTodayTask(callback: (BaseRsp<MutableList<SameDayTaskDTO?>?>?) -> Unit) {
        // The payload is a MutableList whose elements are themselves nullable, so code iterating
        // it must skip null entries as well as handle a null list.
        activitiesService.getTodayTask().enqueue(GetTodayTaskCallback(callback))
    }

    /**
     * 检查是否完成新手任务
     * @param callback 回调
     */
    fun checkNewbieTaskCompleted(callback: (BaseRsp<CheckNewbieTaskCompletedRsp?>?) -> Unit) {
        // Independent of receiveNewbieTaskReward. To claim only after this check answers, start
        // the claim from this lambda.
        activitiesService.checkNewbieTaskCompleted().enqueue(CheckNewbieTaskCompletedCallback(callback))
    }

    /**
     * 检查是否有未完成的每日任务
     * @param callback 回调
     */
    fun getUnCompletedDailyTask(callback: (BaseRsp<GetDailyTaskDTO?>?) -> Unit) {
        // The payload is GetDailyTaskDTO, which is nullable inside BaseRsp.
        activitiesService.getUnCompletedDailyTask().enqueue(GetUnCompletedDailyTaskCallback(callback))
    }

    /**
     * 上报领取新手任务奖励
     * @param callback 回调
     */
    fun receiveNewbieTaskReward(callback: (BaseRsp<Any?>?) -> Unit) {
        // Enqueued on its own with an untyped Any? payload; any reward amount has to come from
        // another endpoint or from the BaseRsp wrapper.
        activitiesService.receiveNewbieTaskReward().enqueue(ReceiveNewbieTaskRewardCallback(callback))
    }

    /**
     * 上报激励视频看完的记录
     * @param callback 回调
     */
    fun insertIntervalIncentiveVideoRecord(callback: (BaseRsp<Any?>?) -> Unit) {
        // Sends no request body, so the server cannot tell from this call which video was watched.
        activitiesService.insertIntervalIncentiveVideoRecord().enqueue(
            InsertIntervalIncentiveVideoRecordCallback(
                callback
            )
        )
    }

    /**
     * 获取大转盘3抽奖奖品信息
     * @param callback 回调
     */
    fun getLuckyWheel3PrizeInfo(callback: (BaseRsp<GetLuckyWheel3PrizeInfoRsp?>?) -> Unit) {
        // Answers with GetLuckyWheel3PrizeInfoRsp. It is not chained to
        // watchVideoToGetLuckWheel3Chance, so reading after a video report needs explicit chaining
        // in the caller.
        activitiesService.getLuckyWheel3PrizeInfo().enqueue(GetLuckyWheel3PrizeInfoCallback(callback))
    }

    /**
     * 大转盘3 看视频获取抽奖机会
     * @param callback 回调
     */
    fun watchVideoToGetLuckWheel3Chance(callback: (BaseRsp<Any?>?) -> Unit) {
        // A report-style call with an Any? payload; the lambda gets no typed count of chances.
        activitiesService.watchVideoToGetLuckWheel3Chance().enqueue(WatchVideoToGetLuckWheel3ChanceCallback(callback))
    }

    /**
     * 获取大转盘3弹窗抽奖数据
     * @param callback 回调
     */
    fun fetchLuckWheel3Prize(callback: (BaseRsp<LuckWheel3UserPrize?>?) -> Unit) {
        // Returns LuckWheel3UserPrize and takes no request body, so any selection data must come
        // from the server side.
        activitiesService.fetchLuckWheel3Prize().enqueue(FetchLuckWheel3PrizeCallback(callback))
    }

    /**
     * 检查应用市场评论
     * @param callback 回调
     */
    fun checkAppAppMarketComment(callback: (BaseRsp<CheckAppAppMarketCommentRsp?>?) -> Unit) {
        // Asks for the comment state without a request body; the result is
        // CheckAppAppMarketCommentRsp.
        activitiesService.checkAppAppMarketComment().enqueue(CheckAppAppMarketCommentCallback(callback))
    }

    /**
     * 上报得到应用市场评论场奖励
     * @param callback 回调
     */
    fun getAppMarketCommentPrize(callback: (BaseRsp<GetCommentPrizeRsp?>?) -> Unit) {
        // Separate from checkAppAppMarketComment. Calling this without waiting for the check's
        // lambda sends both requests concurrently.
        activitiesService.getAppMarketCommentPrize().enqueue(GetAppMarketCommentPrizeCallback(callback))
    }

    /**
     * 获取预留刮刮卡id
     * @param callback 回调
     */
    fun getScratchTicketIcons(callback: (BaseRsp<GetScratchTicketIconsRsp?>?) -> Unit) {
        // Takes no parameters; the lambda receives GetScratchTicketIconsRsp.
        activitiesService.getScratchTicketIcons().enqueue(GetScratchTicketIconsCallback(callback))
    }

    /**
     * 获取当前用户刮刮卡列表
     * @param callback 回调
     */
    fun getScratchTicketList(
        req: ScratchTicketItemReq,
        callback: (BasePageRsp<ScratchTicketItemRsp?>?) -> Unit
    ) {
        // A paged call. The caller's ScratchTicketItemReq is sent as is, and the reply arrives as
        // BasePageRsp of ScratchTicketItemRsp entries.
        activitiesService.getScratchTicketList(req)
            .enqueue(GetScratchTicketListCallback(callback))
    }

    /**
     * 用户领取刮刮卡
     * @param req 请求参数
     * @param callback 回调
     */
    fun openScratchTicket(
        req: OpenScratchTicketReq,
        callback: (BaseRsp<OpenScratchTicketRsp?>?) -> Unit
    ) {
        // Passes OpenScratchTicketReq straight through; the result arrives as OpenScratchTicketRsp
        // via OpenScratchTicketCallback.
        activitiesService.openScratchTicket(req).enqueue(OpenScratchTicketCallback(callback))
    }

    /**
     * 查看中奖日志
     * @param req 请求参数
     * @param callback 回调
     */
    fun scratchTicketRewardLog(
        req: ScratchTicketRewardLogReq,
        callback: (BasePageRsp<ScratchTicketRewardLog?>?) -> Unit
    ) {
        // Paged like getScratchTicketList, but its entries are ScratchTicketRewardLog.
        activitiesService.scratchTicketRewardLog(req)
            .enqueue(ScratchTicketRewardLogCallback(callback))
    }

    /**
     * 查看未来刮刮卡卡面内容
     * @param req 请求参数
     * @param callback 回调
     */
    fun foreknowScratchTicketResult(
        req: ForeknowScratchTicketResultReq,
        callback: (BaseRsp<ForeknowScratchTicketResultRsp?>?) -> Unit
    ) {
        // Takes a ForeknowScratchTicketResultReq and answers with ForeknowScratchTicketResultRsp.
        // It is not chained to openScratchTicket.
        activitiesService.foreknowScratchTicketResult(req)
            .enqueue(ForeknowScratchTicketResultCallback(callback))
    }

    /**
     * 获取邀请排行榜奖励跑马灯
     * @param callback 回调
     */
    fun getInvitationPrizeHorseraceLamps(callback: (BaseRsp<GetPrizeHorseraceLampsRsp?>?) -> Unit) {
        // Shares GetPrizeHorseraceLampsRsp with the lucky wheel and game feeds.
        activitiesService.getInvitationPrizeHorseraceLamps()
            .enqueue(GetInvitationPrizeHorseraceLampsCallback(callback))
    }

    /**
     * 获取用户提现成功记录跑马灯
     *
     * @param callback 回调
     */
    fun getWithdrawRecordHorseraceLamps(callback: (BaseRsp<GetWithdrawRecordHorseraceLampsRsp?>?) -> Unit) {
        // Uses a response type of its own, GetWithdrawRecordHorseraceLampsRsp, not the prize feed
        // type.
        activitiesService.getWithdrawRecordHorseraceLamps()
            .enqueue(GetWithdrawRecordHorseraceLampsCallback(callback))
    }

    /**
     * 判断用户是否可以提现
     *
     * @param callback 回调
     */
    fun checkWithdraw(callback: (BaseRsp<CheckWithdrawRsp?>?) -> Unit) {
        // Answers with CheckWithdrawRsp and takes no request body.
        activitiesService.checkWithdraw().enqueue(CheckWithdrawCallback(callback))
    }

    /**
     * 获取首页宝箱跑马灯
     *
     * @param callback 回调
     */
    fun getGamePrizeHorseraceLamps(callback: (BaseRsp<GetPrizeHorseraceLampsRsp?>?) -> Unit) {
        // The third endpoint that decodes into GetPrizeHorseraceLampsRsp.
        activitiesService.getGamePrizeHorseraceLamps()
            .enqueue(GetGamePrizeHorseraceLampsCallback(callback))
    }

    /**
     * 获取用户邀请排行榜
     *
     * @param callback 回调
     */
    fun getInvitationRankList(callback: (BaseRsp<GetInvitationRankListRsp?>?) -> Unit) {
        // Overloaded with the suspend getInvitationRankList further down. Kotlin picks this one
        // because a lambda argument is given.
        activitiesService.getInvitationRankList().enqueue(GetInvitationRankListCallback(callback))
    }

    /**
     * 获取用户我的徒弟排行榜
     *
     * @param callback 回调
     */
    fun getMyApprenticeRankList(callback: (BaseRsp<GetMyApprenticeRankListRsp?>?) -> Unit) {
        // Answers with GetMyApprenticeRankListRsp and takes no parameters.
        activitiesService.getMyApprenticeRankList().enqueue(GetMyApprenticeRankListCallback(callback))
    }

    /**
     * 上报开启对赌用户福利的信息
     *
     * @param callback 回调
     */
    fun doubleOpenBox(callback: (BaseRsp<DoubleOpenBoxRsp?>?) -> Unit) {
        // Independent of openBox. Each enqueues its own request, and the two results may arrive in
        // either order.
        activitiesService.doubleOpenBox().enqueue(DoubleOpenBoxCallback(callback))
    }

    /**
     * 请求开宝箱
     *
     * @param callback 回调
     */
    fun openBox(callback: (BaseRsp<OpenBoxRsp?>?) -> Unit) {
        // Takes no request body; the result is OpenBoxRsp.
        activitiesService.openBox().enqueue(OpenBoxCallback(callback))
    }

    /**
     * 看资讯的策略获得了奖励
     *
     * @param callback 回调
     */
    fun getBrowseStrategyPrize(callback: (BaseRsp<GetBrowseStrategyPrizeRsp?>?) -> Unit) {
        // Answers with GetBrowseStrategyPrizeRsp and sends nothing from the caller.
        activitiesService.getBrowseStrategyPrize().enqueue(GetBrowseStrategyPrizeCallback(callback))
    }

    /**
     * 获取开启日历提醒的奖励
     *
     * @param callback 回调
     */
    fun getOpenCalendarReminderPrize(callback: (BaseRsp<GetOpenCalendarReminderPrizeRsp?>?) -> Unit) {
        // Answers with GetOpenCalendarReminderPrizeRsp; no request data is sent.
        activitiesService.getOpenCalendarReminderPrize()
            .enqueue(GetOpenCalendarReminderPrizeCallback(callback))
    }

    /**
     * 执行大转盘入口
     *
     * @param callback 回调
     */
    fun runLuckyWheel(req: RunLuckyWheelReq, callback: (BaseRsp<RunLuckyWheelRsp?>?) -> Unit) {
        // The only wheel call here that takes a request object. RunLuckyWheelReq is sent
        // unchanged.
        activitiesService.runLuckyWheel(req).enqueue(RunLuckyWheelCallback(callback))
    }

    /**
     * 请求接口获取界面显示的信息
     *
     * @param callback 回调
     */
    fun getJobCenterList(callback: (BaseRsp<GetJobCenterList?>?) -> Unit) {
        // Answers with GetJobCenterList and takes no parameters.
        activitiesService.getJobCenterList().enqueue(GetJobCenterListCallback(callback))
    }

    /**
     * 获取用户自己的任务列表
     *
     * @param callback 回调
     */
    fun getSportTaskList(callback: (BaseRsp<MutableList<CommonTask?>?>?) -> Unit) {
        // Like getTodayTask, the payload is a MutableList with nullable elements, here of
        // CommonTask.
        activitiesService.getSportTaskList().enqueue(GetSportTaskListCallback(callback))
    }

    /**
     * 上报执行任务事件
     *
     * @param req 请求参数
     * @param callback 回调
     */
    fun startSportTask(req: SportTaskReq, callback: (BaseRsp<Any?>?) -> Unit) {
        // Shares the SportTaskReq type with receiveSportTaskReward. Both are enqueued
        // independently, so calling them back to back does not guarantee the start is handled
        // first.
        activitiesService.startSportTask(req).enqueue(StartSportTaskCallback(callback))
    }

    /**
     * 领取对应的任务的奖励
     *
     * @param req 请求参数
     * @param callback 回调
     */
    fun receiveSportTaskReward(req: SportTaskReq, callback: (BaseRsp<Any?>?) -> Unit) {
        // To claim only after startSportTask has answered, call this from that method's lambda.
        activitiesService.receiveSportTaskReward(req).enqueue(ReceiveSportTaskRewardCallback(callback))
    }

    /**
     * Checks the task's completion state; the lambda receives CheckUserCompleteBaskIncomeTaskRsp,
     * which is nullable inside BaseRsp.
     */
    fun checkUserCompleteBaskIncomeTask(callback: (BaseRsp<CheckUserCompleteBaskIncomeTaskRsp?>?) -> Unit) {
        activitiesService.checkUserCompleteBaskIncomeTask()
            .enqueue(CheckUserCompleteBaskIncomeTaskCallback(callback))
    }

    /**
     * 读取获取中文计划的书秩序
     *
     * @param req 请求参数
     * @param callback 回调
     */
    fun getChineseOnlineReward(
        req: GetChineseOnlineRewardReq,
        callback: (BaseRsp<GetChineseOnlineRewardRsp?>?) -> Unit
    ) {
        // Sends the caller's GetChineseOnlineRewardReq unchanged and delivers
        // GetChineseOnlineRewardRsp.
        activitiesService.getChineseOnlineReward(req).enqueue(GetChineseOnlineRewardCallback(callback))
    }

    /**
     * 双倍获取中文计划的奖励
     *
     * @param req 请求参数
     * @param callback 回调
     */
    fun doubleChineseOnlineReward(req: DoubleChineseOnlineRewardReq, callback: (BaseRsp<Any?>?) -> Unit) {
        // Uses its own request type, DoubleChineseOnlineRewardReq, and answers with an untyped
        // Any? payload.
        activitiesService.doubleChineseOnlineReward(req).enqueue(DoubleChineseOnlineRewardCallback(callback))
    }

    /**
     * Blocking counterpart of the callback form; Kotlin picks this overload when no argument is
     * given. withContext(Dispatchers.IO) moves the blocking execute off the caller's thread, so a
     * main-thread coroutine is not stalled while the request runs.
     */
    suspend fun getInvitationRankList(): BaseRsp<GetInvitationRankListRsp?> {
        return withContext(Dispatchers.IO) {
            // execute throws IOException on network failure, and body is null for non-2xx
            // responses. The `!!` therefore turns an HTTP error into a NullPointerException, so
            // callers need a catch that covers both.
            activitiesService.getInvitationRankList().execute().body()!!
        }
    }

    /**
     * Coroutine cancellation cannot interrupt the blocking execute: the request runs to
     * completion, and only then does withContext throw CancellationException.
     */
    suspend fun checkAppAppMarketComment(): BaseRsp<CheckAppAppMarketCommentRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.checkAppAppMarketComment().execute().body()!!
        }
    }

    /**
     * Returns a non-null BaseRsp, unlike the callback form, whose lambda takes BaseRsp?. The inner
     * payload is still nullable.
     */
    suspend fun checkNewbieTaskCompleted(): BaseRsp<CheckNewbieTaskCompletedRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.checkNewbieTaskCompleted().execute().body()!!
        }
    }

    /**
     * The outer BaseRsp is non-null, but the list and each of its elements remain nullable.
     */
    suspend fun getTodayTask(): BaseRsp<MutableList<SameDayTaskDTO?>?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getTodayTask().execute().body()!!
        }
    }

    /**
     * In sequential coroutine code, awaiting this before the next call gives an ordering the
     * callback form cannot provide on its own.
     */
    suspend fun reportShareTask(): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            activitiesService.reportShareTask().execute().body()!!
        }
    }

    /**
     * Awaiting getWalkCoin first and then this method reads the list only after the claim has been
     * answered.
     */
    suspend fun getWalkCoinList(): BaseRsp<GetWalkCoinListRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getWalkCoinList().execute().body()!!
        }
    }

    /**
     * Body-less responses, such as an HTTP 204, also leave body null and so fail at `!!`.
     */
    suspend fun getUnCompletedDailyTask(): BaseRsp<GetDailyTaskDTO?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getUnCompletedDailyTask().execute().body()!!
        }
    }

    /**
     * Sends req unchanged. A non-2xx reply throws NullPointerException instead of returning an
     * error wrapper.
     */
    suspend fun getWalkCoin(req: GetWalkCoinReq): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getWalkCoin(req).execute().body()!!
        }
    }

    /**
     * Runs on the IO dispatcher's thread pool, so several of these suspend calls launched
     * concurrently do not block one another.
     */
    suspend fun getTaskCenterList(): BaseRsp<GetTaskCenterList?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getTaskCenterList().execute().body()!!
        }
    }

    /**
     * A report-style call whose Any? payload carries no typed result.
     */
    suspend fun receiveNewbieTaskReward(): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            activitiesService.receiveNewbieTaskReward().execute().body()!!
        }
    }

    /**
     * Takes no request body; the returned wrapper is the only result.
     */
    suspend fun insertIntervalIncentiveVideoRecord(): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            activitiesService.insertIntervalIncentiveVideoRecord().execute().body()!!
        }
    }

    /**
     * req is passed straight through; this function neither validates it nor copies it.
     */
    suspend fun getTaskCenterReward(req: GetTaskCenterRewardReq): BaseRsp<GetTaskCenterRewardRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getTaskCenterReward(req).execute().body()!!
        }
    }

    /**
     * Answers with GetLuckyWheel3PrizeInfoRsp from a single blocking request.
     */
    suspend fun getLuckyWheel3PrizeInfo(): BaseRsp<GetLuckyWheel3PrizeInfoRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getLuckyWheel3PrizeInfo().execute().body()!!
        }
    }

    /**
     * Awaiting this, then getLuckyWheel3PrizeInfo, reads the prize info only after the video
     * report has been answered.
     */
    suspend fun watchVideoToGetLuckWheel3Chance(): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            activitiesService.watchVideoToGetLuckWheel3Chance().execute().body()!!
        }
    }

    /**
     * The LuckWheel3UserPrize payload may still be null inside a successful BaseRsp.
     */
    suspend fun fetchLuckWheel3Prize(): BaseRsp<LuckWheel3UserPrize?> {
        return withContext(Dispatchers.IO) {
            activitiesService.fetchLuckWheel3Prize().execute().body()!!
        }
    }

    /**
     * Calling checkAppAppMarketComment first and awaiting it keeps the check ahead of this claim.
     */
    suspend fun getAppMarketCommentPrize(): BaseRsp<GetCommentPrizeRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getAppMarketCommentPrize().execute().body()!!
        }
    }

    /**
     * Takes no parameters; a failed request surfaces as an exception rather than as null.
     */
    suspend fun getScratchTicketIcons(): BaseRsp<GetScratchTicketIconsRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getScratchTicketIcons().execute().body()!!
        }
    }

    /**
     * The paged result comes back as a non-null BasePageRsp whose entries stay nullable.
     */
    suspend fun getScratchTicketList(req: ScratchTicketItemReq): BasePageRsp<ScratchTicketItemRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getScratchTicketList(req).execute().body()!!
        }
    }

    /**
     * Each call builds a new Call through the getter, so the one-shot limit on Call.execute never
     * applies across calls.
     */
    suspend fun openScratchTicket(req: OpenScratchTicketReq): BaseRsp<OpenScratchTicketRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.openScratchTicket(req).execute().body()!!
        }
    }

    /**
     * Paged reward log; a non-2xx status ends in NullPointerException at `!!`.
     */
    suspend fun scratchTicketRewardLog(req: ScratchTicketRewardLogReq): BasePageRsp<ScratchTicketRewardLog?> {
        return withContext(Dispatchers.IO) {
            activitiesService.scratchTicketRewardLog(req).execute().body()!!
        }
    }

    /**
     * Sends the ForeknowScratchTicketResultReq as given and returns the body of one request.
     */
    suspend fun foreknowScratchTicketResult(req: ForeknowScratchTicketResultReq): BaseRsp<ForeknowScratchTicketResultRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.foreknowScratchTicketResult(req).execute().body()!!
        }
    }

    /**
     * Returns the same response type as the lucky wheel and game feed methods.
     */
    suspend fun getInvitationPrizeHorseraceLamps(): BaseRsp<GetPrizeHorseraceLampsRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getInvitationPrizeHorseraceLamps().execute().body()!!
        }
    }

    /**
     * Has its own response type, GetWithdrawRecordHorseraceLampsRsp.
     */
    suspend fun getWithdrawRecordHorseraceLamps(): BaseRsp<GetWithdrawRecordHorseraceLampsRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getWithdrawRecordHorseraceLamps().execute().body()!!
        }
    }

    /**
     * A network failure propagates as IOException from execute; it is not wrapped into a BaseRsp.
     */
    suspend fun checkWithdraw(): BaseRsp<CheckWithdrawRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.checkWithdraw().execute().body()!!
        }
    }

    /**
     * No request body; returns the BoxNumberDTO wrapper.
     */
    suspend fun getBoxNumber(): BaseRsp<BoxNumberDTO?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getBoxNumber().execute().body()!!
        }
    }

    /**
     * An untyped report. Callers inspect only the returned BaseRsp.
     */
    suspend fun openSystemNotice(): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            activitiesService.openSystemNotice().execute().body()!!
        }
    }

    /**
     * Each call sends one spin request. Two concurrent coroutines calling this send two requests.
     */
    suspend fun runLuckyWheel2(): BaseRsp<LuckyWheel2Rsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.runLuckyWheel2().execute().body()!!
        }
    }

    /**
     * Returns the same LuckyWheel2UserInfo type as luckyWheel2WatchVideo.
     */
    suspend fun getLuckyWheel2UserInfo(): BaseRsp<LuckyWheel2UserInfo?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getLuckyWheel2UserInfo().execute().body()!!
        }
    }

    /**
     * Awaiting this returns a typed user-info payload as part of the report reply.
     */
    suspend fun luckyWheel2WatchVideo(): BaseRsp<LuckyWheel2UserInfo?> {
        return withContext(Dispatchers.IO) {
            activitiesService.luckyWheel2WatchVideo().execute().body()!!
        }
    }

    /**
     * Paged log; req is forwarded without changes.
     */
    suspend fun luckyWheel2Log(req: LuckyWheel2LogReq): BasePageRsp<LuckyWheelRewardLog?> {
        return withContext(Dispatchers.IO) {
            activitiesService.luckyWheel2Log(req).execute().body()!!
        }
    }

    /**
     * One of three methods returning GetPrizeHorseraceLampsRsp.
     */
    suspend fun getLuckyWheelPrizeHorseraceLamps(): BaseRsp<GetPrizeHorseraceLampsRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getLuckyWheelPrizeHorseraceLamps().execute().body()!!
        }
    }

    /**
     * Same response type as the invitation and lucky wheel feeds; only the endpoint differs.
     */
    suspend fun getGamePrizeHorseraceLamps(): BaseRsp<GetPrizeHorseraceLampsRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getGamePrizeHorseraceLamps().execute().body()!!
        }
    }

    /**
     * Takes no parameters and returns the rank list wrapper.
     */
    suspend fun getMyApprenticeRankList(): BaseRsp<GetMyApprenticeRankListRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getMyApprenticeRankList().execute().body()!!
        }
    }

    /**
     * Awaiting this and openBox in turn fixes their order; launching both concurrently does not.
     */
    suspend fun doubleOpenBox(): BaseRsp<DoubleOpenBoxRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.doubleOpenBox().execute().body()!!
        }
    }

    /**
     * A single blocking request on the IO dispatcher; the result is OpenBoxRsp.
     */
    suspend fun openBox(): BaseRsp<OpenBoxRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.openBox().execute().body()!!
        }
    }

    /**
     * No request data; failures surface as exceptions.
     */
    suspend fun getBrowseStrategyPrize(): BaseRsp<GetBrowseStrategyPrizeRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getBrowseStrategyPrize().execute().body()!!
        }
    }

    /**
     * Returns GetOpenCalendarReminderPrizeRsp from a body that must be non-null.
     */
    suspend fun getOpenCalendarReminderPrize(): BaseRsp<GetOpenCalendarReminderPrizeRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getOpenCalendarReminderPrize().execute().body()!!
        }
    }

    /**
     * Forwards RunLuckyWheelReq unchanged, as the callback form does.
     */
    suspend fun runLuckyWheel(req: RunLuckyWheelReq): BaseRsp<RunLuckyWheelRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.runLuckyWheel(req).execute().body()!!
        }
    }

    /**
     * Returns the GetJobCenterList wrapper; a non-2xx status throws at `!!`.
     */
    suspend fun getJobCenterList(): BaseRsp<GetJobCenterList?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getJobCenterList().execute().body()!!
        }
    }

    /**
     * The list and its CommonTask elements stay nullable.
     */
    suspend fun getSportTaskList(): BaseRsp<MutableList<CommonTask?>?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getSportTaskList().execute().body()!!
        }
    }

    /**
     * Awaiting this before receiveSportTaskReward ensures the start has been answered before the
     * claim is sent.
     */
    suspend fun startSportTask(req: SportTaskReq): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            activitiesService.startSportTask(req).execute().body()!!
        }
    }

    /**
     * Uses the same SportTaskReq type as startSportTask.
     */
    suspend fun receiveSportTaskReward(req: SportTaskReq): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            activitiesService.receiveSportTaskReward(req).execute().body()!!
        }
    }

    /**
     * Returns CheckUserCompleteBaskIncomeTaskRsp; the blocking call runs on the IO dispatcher.
     */
    suspend fun checkUserCompleteBaskIncomeTask(): BaseRsp<CheckUserCompleteBaskIncomeTaskRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.checkUserCompleteBaskIncomeTask().execute().body()!!
        }
    }

    /**
     * Sends req unchanged and returns the reward response of one request.
     */
    suspend fun getChineseOnlineReward(req: GetChineseOnlineRewardReq): BaseRsp<GetChineseOnlineRewardRsp?> {
        return withContext(Dispatchers.IO) {
            activitiesService.getChineseOnlineReward(req).execute().body()!!
        }
    }

    /**
     * The last method of the object. It returns an Any? payload, and network or HTTP errors
     * propagate as exceptions.
     */
    suspend fun doubleChineseOnlineReward(req: DoubleChineseOnlineRewardReq): BaseRsp<Any?> {
        return withContext(Dispatchers.IO) {
            activitiesService.doubleChineseOnlineReward(req).execute().body()!!
        }
    }
}
