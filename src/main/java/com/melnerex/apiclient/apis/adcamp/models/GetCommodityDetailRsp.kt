/*
 * Commodity detail: header image, title, original price, claimed count and detail image URLs.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetCommodityDetailRsp(
        val headerImgUrl :String?,//头部图片链接
        val Title :String?,       //标题
        val OriginalPrice : Double,//原始价钱
        val receivedNum : Int,    //已领取数
        val DetailImgs : List<String>)
