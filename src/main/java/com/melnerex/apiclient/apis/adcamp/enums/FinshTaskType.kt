/*
 * Lists sixteen task kinds; with no explicit values, only their names and declaration order tell
 * them apart.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class FinshTaskType {
    IntervalIncentiveVideo, ReadArticle, DailyReadDuration, IsWatchVideoSignIn, WithdrawCardNum, Invite, ContinuousLoginDays, InviteFriendNumber, ContinuousSignInDays, DailyWatchDuration, IncentiveVideo, IsBandingPhone, IsImprovingPersonal, IsOpenSystemNotice, NewbieTask, CPC
}
