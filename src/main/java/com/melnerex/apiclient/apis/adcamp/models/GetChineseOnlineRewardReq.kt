/*
 * Reward request whose ID, book name and chapter name may each be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetChineseOnlineRewardReq(
        val Id : String?,
        /*书名*/
        val BookName :String?,
        /*章节名*/
        val ChapterName :String?,
)
