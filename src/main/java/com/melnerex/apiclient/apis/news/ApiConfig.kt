/*
 * Bundles the encryption switch, base host, request envelope factory, network check and parsed
 * response hook that the client, the header interceptor and the body converters all read.
 */
package com.melnerex.apiclient.apis.news

import com.melnerex.apiclient.apis.news.models.BaseReq
import com.melnerex.apiclient.apis.news.models.BaseRsp

class ApiConfig(var isEncrypt:Boolean,var apiHost:String,var createBaseReq:()->BaseReq<Any>,var checkNetWork:()->Boolean,var responseBodyInterceptor:(result:BaseRsp<*>)->Unit){
    companion object {
        val instance:ApiConfig=ApiConfig(false,"",{BaseReq("",0,"","","",0,"","",null)},{false},{})
    }

}
