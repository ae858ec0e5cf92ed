package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.UserSexType

/**
 * Profile edit request; every field is required and non-null, with the sex as a UserSexType.
 */
data class UserInformationReq(
    val UserJob: String,
    val UserEducationBackground: String,
    val UserHobby: String,
    val UserBirthday: String,
    val UserSex: UserSexType
)
