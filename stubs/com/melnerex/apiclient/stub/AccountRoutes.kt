// Stand-in for the adhub ("adcamp") server: global settings and the account endpoints.
package com.melnerex.apiclient.stub

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.enums.UserSexType
import com.melnerex.apiclient.apis.adcamp.models.CheckAreaEnableRsp
import com.melnerex.apiclient.apis.adcamp.models.MessageDTO
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserInformationReq
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/** A user, found by its sign-in key (provider and open id) and by its current token. */
class User(val id: Long, var nickName: String, var head: String) {
    var token = ""
    var gold = 0
    var cash = 0.0
    var parentId = 0L
    // Digits only: the app refuses to bind any other code. The app shows a master's id as its code.
    val invitationCode get() = id.toString()
    var profile: UserInformationReq? = null
    // Each balance change leaves a flow row; messages are what the server sent the user. Newest first.
    val cashFlow = ArrayList<UserFlowAmountListRsp>()
    val goldFlow = ArrayList<UserGoldCoinFlowAmountListRsp>()
    val messages = ArrayList<MessageDTO>()

    fun addGold(amount: Int, reason: String) {
        gold += amount
        goldFlow.add(0, UserGoldCoinFlowAmountListRsp(amount, reason, now()))
    }

    fun addCash(amount: Double, reason: String) {
        cash += amount
        cashFlow.add(0, UserFlowAmountListRsp(amount, reason, now()))
    }

    fun postMessage(text: String) = messages.add(0, MessageDTO(text, now(), false))
}

fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

/** The users, by sign-in key and by token; signing in again gives a new token. */
class Users {
    private val bySignIn = HashMap<String, User>()
    private val byToken = HashMap<String, User>()

    @Synchronized
    fun signIn(key: String, nickName: String, head: String): User {
        // A sign-in that brings no nickname (WeChat sends none) gets one made from the user id.
        val user = bySignIn.getOrPut(key) { (bySignIn.size + 1L).let { User(it, nickName.ifEmpty { "用户$it" }, head) } }
        byToken.remove(user.token)
        user.token = UUID.randomUUID().toString()
        byToken[user.token] = user
        return user
    }

    @Synchronized
    fun byToken(token: String) = byToken[token]

    @Synchronized
    fun byInvitationCode(code: String) = bySignIn.values.firstOrNull { it.invitationCode == code }

    @Synchronized
    fun signOut(user: User) {
        byToken.remove(user.token)
        user.token = ""
    }
}

/** The user whose token the request carries; an unknown token is refused as unauthorised. */
fun BackendStandIn.user(req: Request) =
    users.byToken(req.token) ?: throw Refused(BaseRspCode.Unauthorization.value, "请先登录")

private fun baseInfo(u: User) =
    UserBaseInfoRsp(u.id, u.token, u.nickName, u.head, u.invitationCode, u.parentId, u.profile?.UserSex ?: UserSexType.Unknown,
        u.profile?.UserBirthday, u.profile?.UserHobby, u.profile?.UserEducationBackground, u.profile?.UserJob)

private fun BackendStandIn.signIn(provider: String, openId: String, proof: String, nickName: String, head: String): UserBaseInfoRsp {
    if (openId.isEmpty() || proof.isEmpty()) throw Refused(BaseRspCode.Fail.value, "授权失败")
    return baseInfo(users.signIn("$provider:$openId", nickName, head))
}

internal fun BackendStandIn.accountRoutes() {
    route("/app/report", Family.Adcamp) { req ->
        data.getAsJsonObject("Settings").deepCopy().apply {
            val upGrande = getAsJsonObject("UpGrande")
            val versionCode = req.envelope.get("appVersionCode")?.asInt ?: 0
            upGrande.addProperty("IsUpGrande", versionCode < upGrande.get("NewVersionNo").asInt)
            add("AppStaticPage", staticPages())
        }
    }
    route("/account/login_by_wechat", Family.Adcamp) {
        signIn("wechat", it.string("OpenId"), it.string("AccessToken"), it.string("NickName"), it.string("Avatar"))
    }
    route("/account/login_by_huawei", Family.Adcamp) {
        signIn("huawei", it.string("OpenId"), it.string("IdToken"), it.string("DisplayName"), it.string("AvatarUri"))
    }
    route("/account/base_info", Family.Adcamp) { baseInfo(user(it)) }
    route("/account/account_info", Family.Adcamp) { user(it).let { u -> UserAccountInfoRsp(u.gold, u.cash) } }
    route("/account/check_area", Family.Adcamp) {
        user(it)
        CheckAreaEnableRsp(true, data.get("AreaEnable").asBoolean)
    }
    route("/account/logout", Family.Adcamp) {
        users.signOut(user(it))
        null
    }
}
