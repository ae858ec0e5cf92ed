/*
 * Declares a Retrofit service for the POST endpoints under /activity that drive reward campaigns:
 * treasure boxes, three lucky wheels, scratch tickets, newbie, sport, daily and task-center
 * missions, walking coins, marquees and rankings. Each Call method has an Observable and a
 * Flowable twin with the same path, body and payload type, so a caller can choose an adapter
 * without changing the request. The two RxJava forms work only if an RxJava 2 call adapter is
 * registered on the Retrofit builder that creates this interface. Payloads come wrapped in
 * BaseRsp, or in BasePageRsp for the three paged logs and lists.
 */
package com.melnerex.apiclient.apis.adcamp.service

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

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Implemented at runtime by Retrofit's create, which turns each annotated method into an HTTP
 * request. Each path begins with a slash, so Retrofit resolves it against the host root of the
 * base URL and drops any path segment the base URL has. Endpoints with no request model take a
 * String body that defaults to empty, so callers can leave out the argument; the others post a
 * request object through the registered converter. When an endpoint path changes, all three of its
 * variants must be changed together, or they will post to different URLs. Several methods share
 * response types: three marquee calls return GetPrizeHorseraceLampsRsp, and the wheel 2 user-info
 * and watch-video calls both return LuckyWheel2UserInfo.
 */
interface ActivitiesService {
    /**
     * 检查App市场评论
     */
    @POST("/activity/check_app_market_comment")
    fun checkAppAppMarketComment(@Body body:String = "") : Call<BaseRsp<CheckAppAppMarketCommentRsp>>
    /**
     * 检查新手任务是否完成
     */
    @POST("/activity/check_newbie_task_completed")
    fun checkNewbieTaskCompleted(@Body body:String = "") : Call<BaseRsp<CheckNewbieTaskCompletedRsp>>
    /**
     * 检查是否完成分享任务
     */
    @POST("/activity/check_share")
    fun checkUserCompleteBaskIncomeTask(@Body body:String = "") : Call<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>
    /**
     * 检查是否提现
     */
    @POST("/activity/check_withdraw")
    fun checkWithdraw(@Body body:String = "") : Call<BaseRsp<CheckWithdrawRsp>>
    /**
     * 双倍在线奖励
     */
    @POST("/activity/double_chinese_online_reward")
    fun doubleChineseOnlineReward(@Body req:DoubleChineseOnlineRewardReq) : Call<BaseRsp<Any>>
    /**
     * 双倍开启宝箱
     */
    @POST("/activity/double_unpack")
    fun doubleOpenBox(@Body body:String = "") : Call<BaseRsp<DoubleOpenBoxRsp>>
    /**
     * 领取奖品
     */
    @POST("/activity/luckwheel3_fetch_prize")
    fun fetchLuckWheel3Prize(@Body body:String = "") : Call<BaseRsp<LuckWheel3UserPrize>>
    /**
     * 预请求刮刮卡结果
     */
    @POST("/activity/pre_req_scratch_ticket")
    fun foreknowScratchTicketResult(@Body req:ForeknowScratchTicketResultReq) : Call<BaseRsp<ForeknowScratchTicketResultRsp>>
    /**
     * App市场评论奖励
     */
    @POST("/activity/app_market_comment_prize")
    fun getAppMarketCommentPrize(@Body body:String = "") : Call<BaseRsp<GetCommentPrizeRsp>>
    /**
     * 打开宝箱序号
     */
    @POST("/activity/unpack_no")
    fun getBoxNumber(@Body body:String = "") : Call<BaseRsp<BoxNumberDTO>>
    /**
     * 浏览攻略奖励
     */
    @POST("/activity/read_strategy_prize")
    fun getBrowseStrategyPrize(@Body body:String = "") : Call<BaseRsp<GetBrowseStrategyPrizeRsp>>
    /**
     * 领取在线奖励
     */
    @POST("/activity/get_chinese_online_reward")
    fun getChineseOnlineReward(@Body req:GetChineseOnlineRewardReq) : Call<BaseRsp<GetChineseOnlineRewardRsp>>
    /**
     * 游戏奖励跑马灯
     */
    @POST("/activity/game_prize_marquee")
    fun getGamePrizeHorseraceLamps(@Body body:String = "") : Call<BaseRsp<GetPrizeHorseraceLampsRsp>>
    /**
     * 邀请奖励跑马灯
     */
    @POST("/activity/invite_prize_marquee")
    fun getInvitationPrizeHorseraceLamps(@Body body:String = "") : Call<BaseRsp<GetPrizeHorseraceLampsRsp>>
    /**
     * 邀请排行榜
     */
    @POST("/activity/invitation_rank_list")
    fun getInvitationRankList(@Body body:String = "") : Call<BaseRsp<GetInvitationRankListRsp>>
    /**
     * 任务中心
     */
    @POST("/activity/missions")
    fun getJobCenterList(@Body body:String = "") : Call<BaseRsp<GetJobCenterList>>
    /**
     * 幸运转盘2用户信息
     */
    @POST("/activity/lucky_wheel2_user_info")
    fun getLuckyWheel2UserInfo(@Body body:String = "") : Call<BaseRsp<LuckyWheel2UserInfo>>
    /**
     * 奖品信息
     */
    @POST("/activity/luckwheel3_prize_info")
    fun getLuckyWheel3PrizeInfo(@Body body:String = "") : Call<BaseRsp<GetLuckyWheel3PrizeInfoRsp>>
    /**
     * 幸运转盘2奖励跑马灯
     */
    @POST("/activity/lucky_wheel2_prize_marquee")
    fun getLuckyWheelPrizeHorseraceLamps(@Body body:String = "") : Call<BaseRsp<GetPrizeHorseraceLampsRsp>>
    /**
     * 我的徒弟排行榜
     */
    @POST("/activity/my_aprentice_rank_list")
    fun getMyApprenticeRankList(@Body body:String = "") : Call<BaseRsp<GetMyApprenticeRankListRsp>>
    /**
     * 获取开启日历提醒奖励
     */
    @POST("/activity/open_calendar_reminder_prize")
    fun getOpenCalendarReminderPrize(@Body body:String = "") : Call<BaseRsp<GetOpenCalendarReminderPrizeRsp>>
    /**
     * 刮刮卡图标
     */
    @POST("/activity/scratch_ticket_icons")
    fun getScratchTicketIcons(@Body body:String = "") : Call<BaseRsp<GetScratchTicketIconsRsp>>
    /**
     * 刮刮卡列表
     */
    @POST("/activity/scratch_ticket_list")
    fun getScratchTicketList(@Body req:ScratchTicketItemReq) : Call<BasePageRsp<ScratchTicketItemRsp>>
    /**
     * 运动任务列表
     */
    @POST("/activity/sport_task_list")
    fun getSportTaskList(@Body body:String = "") : Call<BaseRsp<List<CommonTask>>>
    /**
     * 任务中心
     */
    @POST("/activity/missions2")
    fun getTaskCenterList(@Body body:String = "") : Call<BaseRsp<GetTaskCenterList>>
    /**
     * 任务中心奖励
     */
    @POST("/activity/missions2_prize")
    fun getTaskCenterReward(@Body req:GetTaskCenterRewardReq) : Call<BaseRsp<GetTaskCenterRewardRsp>>
    /**
     * 今日任务
     */
    @POST("/activity/today_mission")
    fun getTodayTask(@Body body:String = "") : Call<BaseRsp<List<SameDayTaskDTO>>>
    /**
     * 未完成的每日任务
     */
    @POST("/activity/unfinished_missions")
    fun getUnCompletedDailyTask(@Body body:String = "") : Call<BaseRsp<GetDailyTaskDTO>>
    /**
     * 走路领取金币
     */
    @POST("/activity/walk_coin")
    fun getWalkCoin(@Body req:GetWalkCoinReq) : Call<BaseRsp<Any>>
    /**
     * 走路金币列表
     */
    @POST("/activity/walk_coin_list")
    fun getWalkCoinList(@Body body:String = "") : Call<BaseRsp<GetWalkCoinListRsp>>
    /**
     * 提现跑马灯
     */
    @POST("/activity/withdraw_record_marquee")
    fun getWithdrawRecordHorseraceLamps(@Body body:String = "") : Call<BaseRsp<GetWithdrawRecordHorseraceLampsRsp>>
    /**
     * 插入间隔激励视频记录
     */
    @POST("/activity/interval_incentive_video_record")
    fun insertIntervalIncentiveVideoRecord(@Body body:String = "") : Call<BaseRsp<Any>>
    /**
     * 幸运转盘2日志
     */
    @POST("/activity/lucky_wheel2_log")
    fun luckyWheel2Log(@Body req:LuckyWheel2LogReq) : Call<BasePageRsp<LuckyWheelRewardLog>>
    /**
     * 幸运转盘2观看视频
     */
    @POST("/activity/lucky_wheel2_watch_video")
    fun luckyWheel2WatchVideo(@Body body:String = "") : Call<BaseRsp<LuckyWheel2UserInfo>>
    /**
     * 打开宝箱
     */
    @POST("/activity/unpack")
    fun openBox(@Body body:String = "") : Call<BaseRsp<OpenBoxRsp>>
    /**
     * 开启刮刮卡
     */
    @POST("/activity/open_scratch_ticket")
    fun openScratchTicket(@Body req:OpenScratchTicketReq) : Call<BaseRsp<OpenScratchTicketRsp>>
    /**
     * 打开系统通知奖励
     */
    @POST("/activity/open_notice_prize")
    fun openSystemNotice(@Body body:String = "") : Call<BaseRsp<Any>>
    /**
     * 领取新手任务奖励
     */
    @POST("/activity/receive_newbie_task_award")
    fun receiveNewbieTaskReward(@Body body:String = "") : Call<BaseRsp<Any>>
    /**
     * 运动任务领取
     */
    @POST("/activity/sport_task_reward")
    fun receiveSportTaskReward(@Body req:SportTaskReq) : Call<BaseRsp<Any>>
    /**
     * 分享
     */
    @POST("/activity/share_prize")
    fun reportShareTask(@Body body:String = "") : Call<BaseRsp<Any>>
    /**
     * 运行幸运转盘
     */
    @POST("/activity/run_lucky_wheel")
    fun runLuckyWheel(@Body req:RunLuckyWheelReq) : Call<BaseRsp<RunLuckyWheelRsp>>
    /**
     * 幸运转盘2
     */
    @POST("/activity/run_lucky_wheel2")
    fun runLuckyWheel2(@Body body:String = "") : Call<BaseRsp<LuckyWheel2Rsp>>
    /**
     * 刮刮卡奖励记录
     */
    @POST("/activity/scratch_ticket_log")
    fun scratchTicketRewardLog(@Body req:ScratchTicketRewardLogReq) : Call<BasePageRsp<ScratchTicketRewardLog>>
    /**
     * 开始运动
     */
    @POST("/activity/sport_task_start")
    fun startSportTask(@Body req:SportTaskReq) : Call<BaseRsp<Any>>
    /**
     * 观看视频获得幸运转盘3次数
     */
    @POST("/activity/luckwheel3_watch_video")
    fun watchVideoToGetLuckWheel3Chance(@Body body:String = "") : Call<BaseRsp<Any>>

    /**
     * checkAppAppMarketComment observable
     */
    @POST("/activity/check_app_market_comment")
    fun checkAppAppMarketCommentObservable(@Body body:String = "") : Observable<BaseRsp<CheckAppAppMarketCommentRsp>>
    /**
     * checkAppAppMarketComment flowable
     */
    @POST("/activity/check_app_market_comment")
    fun checkAppAppMarketCommentFlowable(@Body body:String = "") : Flowable<BaseRsp<CheckAppAppMarketCommentRsp>>

    /**
     * checkNewbieTaskCompleted observable
     */
    @POST("/activity/check_newbie_task_completed")
    fun checkNewbieTaskCompletedObservable(@Body body:String = "") : Observable<BaseRsp<CheckNewbieTaskCompletedRsp>>
    /**
     * checkNewbieTaskCompleted flowable
     */
    @POST("/activity/check_newbie_task_completed")
    fun checkNewbieTaskCompletedFlowable(@Body body:String = "") : Flowable<BaseRsp<CheckNewbieTaskCompletedRsp>>

    /**
     * checkUserCompleteBaskIncomeTask observable
     */
    @POST("/activity/check_share")
    fun checkUserCompleteBaskIncomeTaskObservable(@Body body:String = "") : Observable<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>
    /**
     * checkUserCompleteBaskIncomeTask flowable
     */
    @POST("/activity/check_share")
    fun checkUserCompleteBaskIncomeTaskFlowable(@Body body:String = "") : Flowable<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>

    /**
     * checkWithdraw observable
     */
    @POST("/activity/check_withdraw")
    fun checkWithdrawObservable(@Body body:String = "") : Observable<BaseRsp<CheckWithdrawRsp>>
    /**
     * checkWithdraw flowable
     */
    @POST("/activity/check_withdraw")
    fun checkWithdrawFlowable(@Body body:String = "") : Flowable<BaseRsp<CheckWithdrawRsp>>

    /**
     * doubleChineseOnlineReward observable
     */
    @POST("/activity/double_chinese_online_reward")
    fun doubleChineseOnlineRewardObservable(@Body req:DoubleChineseOnlineRewardReq) : Observable<BaseRsp<Any>>
    /**
     * doubleChineseOnlineReward flowable
     */
    @POST("/activity/double_chinese_online_reward")
    fun doubleChineseOnlineRewardFlowable(@Body req:DoubleChineseOnlineRewardReq) : Flowable<BaseRsp<Any>>

    /**
     * doubleOpenBox observable
     */
    @POST("/activity/double_unpack")
    fun doubleOpenBoxObservable(@Body body:String = "") : Observable<BaseRsp<DoubleOpenBoxRsp>>
    /**
     * doubleOpenBox flowable
     */
    @POST("/activity/double_unpack")
    fun doubleOpenBoxFlowable(@Body body:String = "") : Flowable<BaseRsp<DoubleOpenBoxRsp>>

    /**
     * fetchLuckWheel3Prize observable
     */
    @POST("/activity/luckwheel3_fetch_prize")
    fun fetchLuckWheel3PrizeObservable(@Body body:String = "") : Observable<BaseRsp<LuckWheel3UserPrize>>
    /**
     * fetchLuckWheel3Prize flowable
     */
    @POST("/activity/luckwheel3_fetch_prize")
    fun fetchLuckWheel3PrizeFlowable(@Body body:String = "") : Flowable<BaseRsp<LuckWheel3UserPrize>>

    /**
     * foreknowScratchTicketResult observable
     */
    @POST("/activity/pre_req_scratch_ticket")
    fun foreknowScratchTicketResultObservable(@Body req:ForeknowScratchTicketResultReq) : Observable<BaseRsp<ForeknowScratchTicketResultRsp>>
    /**
     * foreknowScratchTicketResult flowable
     */
    @POST("/activity/pre_req_scratch_ticket")
    fun foreknowScratchTicketResultFlowable(@Body req:ForeknowScratchTicketResultReq) : Flowable<BaseRsp<ForeknowScratchTicketResultRsp>>

    /**
     * getAppMarketCommentPrize observable
     */
    @POST("/activity/app_market_comment_prize")
    fun getAppMarketCommentPrizeObservable(@Body body:String = "") : Observable<BaseRsp<GetCommentPrizeRsp>>
    /**
     * getAppMarketCommentPrize flowable
     */
    @POST("/activity/app_market_comment_prize")
    fun getAppMarketCommentPrizeFlowable(@Body body:String = "") : Flowable<BaseRsp<GetCommentPrizeRsp>>

    /**
     * getBoxNumber observable
     */
    @POST("/activity/unpack_no")
    fun getBoxNumberObservable(@Body body:String = "") : Observable<BaseRsp<BoxNumberDTO>>
    /**
     * getBoxNumber flowable
     */
    @POST("/activity/unpack_no")
    fun getBoxNumberFlowable(@Body body:String = "") : Flowable<BaseRsp<BoxNumberDTO>>

    /**
     * getBrowseStrategyPrize observable
     */
    @POST("/activity/read_strategy_prize")
    fun getBrowseStrategyPrizeObservable(@Body body:String = "") : Observable<BaseRsp<GetBrowseStrategyPrizeRsp>>
    /**
     * getBrowseStrategyPrize flowable
     */
    @POST("/activity/read_strategy_prize")
    fun getBrowseStrategyPrizeFlowable(@Body body:String = "") : Flowable<BaseRsp<GetBrowseStrategyPrizeRsp>>

    /**
     * getChineseOnlineReward observable
     */
    @POST("/activity/get_chinese_online_reward")
    fun getChineseOnlineRewardObservable(@Body req:GetChineseOnlineRewardReq) : Observable<BaseRsp<GetChineseOnlineRewardRsp>>
    /**
     * getChineseOnlineReward flowable
     */
    @POST("/activity/get_chinese_online_reward")
    fun getChineseOnlineRewardFlowable(@Body req:GetChineseOnlineRewardReq) : Flowable<BaseRsp<GetChineseOnlineRewardRsp>>

    /**
     * getGamePrizeHorseraceLamps observable
     */
    @POST("/activity/game_prize_marquee")
    fun getGamePrizeHorseraceLampsObservable(@Body body:String = "") : Observable<BaseRsp<GetPrizeHorseraceLampsRsp>>
    /**
     * getGamePrizeHorseraceLamps flowable
     */
    @POST("/activity/game_prize_marquee")
    fun getGamePrizeHorseraceLampsFlowable(@Body body:String = "") : Flowable<BaseRsp<GetPrizeHorseraceLampsRsp>>

    /**
     * getInvitationPrizeHorseraceLamps observable
     */
    @POST("/activity/invite_prize_marquee")
    fun getInvitationPrizeHorseraceLampsObservable(@Body body:String = "") : Observable<BaseRsp<GetPrizeHorseraceLampsRsp>>
    /**
     * getInvitationPrizeHorseraceLamps flowable
     */
    @POST("/activity/invite_prize_marquee")
    fun getInvitationPrizeHorseraceLampsFlowable(@Body body:String = "") : Flowable<BaseRsp<GetPrizeHorseraceLampsRsp>>

    /**
     * getInvitationRankList observable
     */
    @POST("/activity/invitation_rank_list")
    fun getInvitationRankListObservable(@Body body:String = "") : Observable<BaseRsp<GetInvitationRankListRsp>>
    /**
     * getInvitationRankList flowable
     */
    @POST("/activity/invitation_rank_list")
    fun getInvitationRankListFlowable(@Body body:String = "") : Flowable<BaseRsp<GetInvitationRankListRsp>>

    /**
     * getJobCenterList observable
     */
    @POST("/activity/missions")
    fun getJobCenterListObservable(@Body body:String = "") : Observable<BaseRsp<GetJobCenterList>>
    /**
     * getJobCenterList flowable
     */
    @POST("/activity/missions")
    fun getJobCenterListFlowable(@Body body:String = "") : Flowable<BaseRsp<GetJobCenterList>>

    /**
     * getLuckyWheel2UserInfo observable
     */
    @POST("/activity/lucky_wheel2_user_info")
    fun getLuckyWheel2UserInfoObservable(@Body body:String = "") : Observable<BaseRsp<LuckyWheel2UserInfo>>
    /**
     * getLuckyWheel2UserInfo flowable
     */
    @POST("/activity/lucky_wheel2_user_info")
    fun getLuckyWheel2UserInfoFlowable(@Body body:String = "") : Flowable<BaseRsp<LuckyWheel2UserInfo>>

    /**
     * getLuckyWheel3PrizeInfo observable
     */
    @POST("/activity/luckwheel3_prize_info")
    fun getLuckyWheel3PrizeInfoObservable(@Body body:String = "") : Observable<BaseRsp<GetLuckyWheel3PrizeInfoRsp>>
    /**
     * getLuckyWheel3PrizeInfo flowable
     */
    @POST("/activity/luckwheel3_prize_info")
    fun getLuckyWheel3PrizeInfoFlowable(@Body body:String = "") : Flowable<BaseRsp<GetLuckyWheel3PrizeInfoRsp>>

    /**
     * getLuckyWheelPrizeHorseraceLamps observable
     */
    @POST("/activity/lucky_wheel2_prize_marquee")
    fun getLuckyWheelPrizeHorseraceLampsObservable(@Body body:String = "") : Observable<BaseRsp<GetPrizeHorseraceLampsRsp>>
    /**
     * getLuckyWheelPrizeHorseraceLamps flowable
     */
    @POST("/activity/lucky_wheel2_prize_marquee")
    fun getLuckyWheelPrizeHorseraceLampsFlowable(@Body body:String = "") : Flowable<BaseRsp<GetPrizeHorseraceLampsRsp>>

    /**
     * getMyApprenticeRankList observable
     */
    @POST("/activity/my_aprentice_rank_list")
    fun getMyApprenticeRankListObservable(@Body body:String = "") : Observable<BaseRsp<GetMyApprenticeRankListRsp>>
    /**
     * getMyApprenticeRankList flowable
     */
    @POST("/activity/my_aprentice_rank_list")
    fun getMyApprenticeRankListFlowable(@Body body:String = "") : Flowable<BaseRsp<GetMyApprenticeRankListRsp>>

    /**
     * getOpenCalendarReminderPrize observable
     */
    @POST("/activity/open_calendar_reminder_prize")
    fun getOpenCalendarReminderPrizeObservable(@Body body:String = "") : Observable<BaseRsp<GetOpenCalendarReminderPrizeRsp>>
    /**
     * getOpenCalendarReminderPrize flowable
     */
    @POST("/activity/open_calendar_reminder_prize")
    fun getOpenCalendarReminderPrizeFlowable(@Body body:String = "") : Flowable<BaseRsp<GetOpenCalendarReminderPrizeRsp>>

    /**
     * getScratchTicketIcons observable
     */
    @POST("/activity/scratch_ticket_icons")
    fun getScratchTicketIconsObservable(@Body body:String = "") : Observable<BaseRsp<GetScratchTicketIconsRsp>>
    /**
     * getScratchTicketIcons flowable
     */
    @POST("/activity/scratch_ticket_icons")
    fun getScratchTicketIconsFlowable(@Body body:String = "") : Flowable<BaseRsp<GetScratchTicketIconsRsp>>

    /**
     * getScratchTicketList observable
     */
    @POST("/activity/scratch_ticket_list")
    fun getScratchTicketListObservable(@Body req:ScratchTicketItemReq) : Observable<BasePageRsp<ScratchTicketItemRsp>>
    /**
     * getScratchTicketList flowable
     */
    @POST("/activity/scratch_ticket_list")
    fun getScratchTicketListFlowable(@Body req:ScratchTicketItemReq) : Flowable<BasePageRsp<ScratchTicketItemRsp>>

    /**
     * getSportTaskList observable
     */
    @POST("/activity/sport_task_list")
    fun getSportTaskListObservable(@Body body:String = "") : Observable<BaseRsp<List<CommonTask>>>
    /**
     * getSportTaskList flowable
     */
    @POST("/activity/sport_task_list")
    fun getSportTaskListFlowable(@Body body:String = "") : Flowable<BaseRsp<List<CommonTask>>>

    /**
     * getTaskCenterList observable
     */
    @POST("/activity/missions2")
    fun getTaskCenterListObservable(@Body body:String = "") : Observable<BaseRsp<GetTaskCenterList>>
    /**
     * getTaskCenterList flowable
     */
    @POST("/activity/missions2")
    fun getTaskCenterListFlowable(@Body body:String = "") : Flowable<BaseRsp<GetTaskCenterList>>

    /**
     * getTaskCenterReward observable
     */
    @POST("/activity/missions2_prize")
    fun getTaskCenterRewardObservable(@Body req:GetTaskCenterRewardReq) : Observable<BaseRsp<GetTaskCenterRewardRsp>>
    /**
     * getTaskCenterReward flowable
     */
    @POST("/activity/missions2_prize")
    fun getTaskCenterRewardFlowable(@Body req:GetTaskCenterRewardReq) : Flowable<BaseRsp<GetTaskCenterRewardRsp>>

    /**
     * getTodayTask observable
     */
    @POST("/activity/today_mission")
    fun getTodayTaskObservable(@Body body:String = "") : Observable<BaseRsp<List<SameDayTaskDTO>>>
    /**
     * getTodayTask flowable
     */
    @POST("/activity/today_mission")
    fun getTodayTaskFlowable(@Body body:String = "") : Flowable<BaseRsp<List<SameDayTaskDTO>>>

    /**
     * getUnCompletedDailyTask observable
     */
    @POST("/activity/unfinished_missions")
    fun getUnCompletedDailyTaskObservable(@Body body:String = "") : Observable<BaseRsp<GetDailyTaskDTO>>
    /**
     * getUnCompletedDailyTask flowable
     */
    @POST("/activity/unfinished_missions")
    fun getUnCompletedDailyTaskFlowable(@Body body:String = "") : Flowable<BaseRsp<GetDailyTaskDTO>>

    /**
     * getWalkCoin observable
     */
    @POST("/activity/walk_coin")
    fun getWalkCoinObservable(@Body req:GetWalkCoinReq) : Observable<BaseRsp<Any>>
    /**
     * getWalkCoin flowable
     */
    @POST("/activity/walk_coin")
    fun getWalkCoinFlowable(@Body req:GetWalkCoinReq) : Flowable<BaseRsp<Any>>

    /**
     * getWalkCoinList observable
     */
    @POST("/activity/walk_coin_list")
    fun getWalkCoinListObservable(@Body body:String = "") : Observable<BaseRsp<GetWalkCoinListRsp>>
    /**
     * getWalkCoinList flowable
     */
    @POST("/activity/walk_coin_list")
    fun getWalkCoinListFlowable(@Body body:String = "") : Flowable<BaseRsp<GetWalkCoinListRsp>>

    /**
     * getWithdrawRecordHorseraceLamps observable
     */
    @POST("/activity/withdraw_record_marquee")
    fun getWithdrawRecordHorseraceLampsObservable(@Body body:String = "") : Observable<BaseRsp<GetWithdrawRecordHorseraceLampsRsp>>
    /**
     * getWithdrawRecordHorseraceLamps flowable
     */
    @POST("/activity/withdraw_record_marquee")
    fun getWithdrawRecordHorseraceLampsFlowable(@Body body:String = "") : Flowable<BaseRsp<GetWithdrawRecordHorseraceLampsRsp>>

    /**
     * insertIntervalIncentiveVideoRecord observable
     */
    @POST("/activity/interval_incentive_video_record")
    fun insertIntervalIncentiveVideoRecordObservable(@Body body:String = "") : Observable<BaseRsp<Any>>
    /**
     * insertIntervalIncentiveVideoRecord flowable
     */
    @POST("/activity/interval_incentive_video_record")
    fun insertIntervalIncentiveVideoRecordFlowable(@Body body:String = "") : Flowable<BaseRsp<Any>>

    /**
     * luckyWheel2Log observable
     */
    @POST("/activity/lucky_wheel2_log")
    fun luckyWheel2LogObservable(@Body req:LuckyWheel2LogReq) : Observable<BasePageRsp<LuckyWheelRewardLog>>
    /**
     * luckyWheel2Log flowable
     */
    @POST("/activity/lucky_wheel2_log")
    fun luckyWheel2LogFlowable(@Body req:LuckyWheel2LogReq) : Flowable<BasePageRsp<LuckyWheelRewardLog>>

    /**
     * luckyWheel2WatchVideo observable
     */
    @POST("/activity/lucky_wheel2_watch_video")
    fun luckyWheel2WatchVideoObservable(@Body body:String = "") : Observable<BaseRsp<LuckyWheel2UserInfo>>
    /**
     * luckyWheel2WatchVideo flowable
     */
    @POST("/activity/lucky_wheel2_watch_video")
    fun luckyWheel2WatchVideoFlowable(@Body body:String = "") : Flowable<BaseRsp<LuckyWheel2UserInfo>>

    /**
     * openBox observable
     */
    @POST("/activity/unpack")
    fun openBoxObservable(@Body body:String = "") : Observable<BaseRsp<OpenBoxRsp>>
    /**
     * openBox flowable
     */
    @POST("/activity/unpack")
    fun openBoxFlowable(@Body body:String = "") : Flowable<BaseRsp<OpenBoxRsp>>

    /**
     * openScratchTicket observable
     */
    @POST("/activity/open_scratch_ticket")
    fun openScratchTicketObservable(@Body req:OpenScratchTicketReq) : Observable<BaseRsp<OpenScratchTicketRsp>>
    /**
     * openScratchTicket flowable
     */
    @POST("/activity/open_scratch_ticket")
    fun openScratchTicketFlowable(@Body req:OpenScratchTicketReq) : Flowable<BaseRsp<OpenScratchTicketRsp>>

    /**
     * openSystemNotice observable
     */
    @POST("/activity/open_notice_prize")
    fun openSystemNoticeObservable(@Body body:String = "") : Observable<BaseRsp<Any>>
    /**
     * openSystemNotice flowable
     */
    @POST("/activity/open_notice_prize")
    fun openSystemNoticeFlowable(@Body body:String = "") : Flowable<BaseRsp<Any>>

    /**
     * receiveNewbieTaskReward observable
     */
    @POST("/activity/receive_newbie_task_award")
    fun receiveNewbieTaskRewardObservable(@Body body:String = "") : Observable<BaseRsp<Any>>
    /**
     * receiveNewbieTaskReward flowable
     */
    @POST("/activity/receive_newbie_task_award")
    fun receiveNewbieTaskRewardFlowable(@Body body:String = "") : Flowable<BaseRsp<Any>>

    /**
     * receiveSportTaskReward observable
     */
    @POST("/activity/sport_task_reward")
    fun receiveSportTaskRewardObservable(@Body req:SportTaskReq) : Observable<BaseRsp<Any>>
    /**
     * receiveSportTaskReward flowable
     */
    @POST("/activity/sport_task_reward")
    fun receiveSportTaskRewardFlowable(@Body req:SportTaskReq) : Flowable<BaseRsp<Any>>

    /**
     * reportShareTask observable
     */
    @POST("/activity/share_prize")
    fun reportShareTaskObservable(@Body body:String = "") : Observable<BaseRsp<Any>>
    /**
     * reportShareTask flowable
     */
    @POST("/activity/share_prize")
    fun reportShareTaskFlowable(@Body body:String = "") : Flowable<BaseRsp<Any>>

    /**
     * runLuckyWheel observable
     */
    @POST("/activity/run_lucky_wheel")
    fun runLuckyWheelObservable(@Body req:RunLuckyWheelReq) : Observable<BaseRsp<RunLuckyWheelRsp>>
    /**
     * runLuckyWheel flowable
     */
    @POST("/activity/run_lucky_wheel")
    fun runLuckyWheelFlowable(@Body req:RunLuckyWheelReq) : Flowable<BaseRsp<RunLuckyWheelRsp>>

    /**
     * runLuckyWheel2 observable
     */
    @POST("/activity/run_lucky_wheel2")
    fun runLuckyWheel2Observable(@Body body:String = "") : Observable<BaseRsp<LuckyWheel2Rsp>>
    /**
     * runLuckyWheel2 flowable
     */
    @POST("/activity/run_lucky_wheel2")
    fun runLuckyWheel2Flowable(@Body body:String = "") : Flowable<BaseRsp<LuckyWheel2Rsp>>

    /**
     * scratchTicketRewardLog observable
     */
    @POST("/activity/scratch_ticket_log")
    fun scratchTicketRewardLogObservable(@Body req:ScratchTicketRewardLogReq) : Observable<BasePageRsp<ScratchTicketRewardLog>>
    /**
     * scratchTicketRewardLog flowable
     */
    @POST("/activity/scratch_ticket_log")
    fun scratchTicketRewardLogFlowable(@Body req:ScratchTicketRewardLogReq) : Flowable<BasePageRsp<ScratchTicketRewardLog>>

    /**
     * startSportTask observable
     */
    @POST("/activity/sport_task_start")
    fun startSportTaskObservable(@Body req:SportTaskReq) : Observable<BaseRsp<Any>>
    /**
     * startSportTask flowable
     */
    @POST("/activity/sport_task_start")
    fun startSportTaskFlowable(@Body req:SportTaskReq) : Flowable<BaseRsp<Any>>

    /**
     * watchVideoToGetLuckWheel3Chance observable
     */
    @POST("/activity/luckwheel3_watch_video")
    fun watchVideoToGetLuckWheel3ChanceObservable(@Body body:String = "") : Observable<BaseRsp<Any>>
    /**
     * watchVideoToGetLuckWheel3Chance flowable
     */
    @POST("/activity/luckwheel3_watch_video")
    fun watchVideoToGetLuckWheel3ChanceFlowable(@Body body:String = "") : Flowable<BaseRsp<Any>>

}
