/*
 * Thirteen activity kinds without fields; GetDailyTaskDTO and NewGuyTaskDTO keep one as UrlType.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class SameDayTaskActivityType {
    SearchTask, SameDayReadArticleNumber, SameDayReadNewsTime, LookVideoTimeNumber, ShareInvitationLink, ShareInvitationLinkWechat, BrowseStrategy, JxwTask, HowMuchMoney, CpcSameDayFristPRize, ImprovingPersonal, BandingInvicationCode, FirstInvication
}
