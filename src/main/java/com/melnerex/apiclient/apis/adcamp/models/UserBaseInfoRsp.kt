package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.UserSexType

/**
 * A user's profile as the server returns it: the Long Id and ParentUserId are non-null, while
 * UserSex and every String may be null.
 */
data class UserBaseInfoRsp(
    val Id: Long,
    val AuthToken: String?,
    val NickName: String?,
    val UserHead: String?,
    val InvitationCode: String?,
    val ParentUserId: Long,
    val UserSex: UserSexType?,
    val UserBirthday: String?,
    val UserHobby: String?,
    val UserEducationBackground: String?,
    val UserJob: String?
)
