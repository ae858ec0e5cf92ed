/*
 * Declares Retrofit POST endpoints for a check of installed app packages. One endpoint fetches the
 * check configuration as CompetingPackageCheckConfigDTO entries, and the other uploads results as
 * UploadCheckAppPackDTO entries. Each endpoint has Call, Observable and Flowable variants on the
 * same path.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CompetingPackageCheckConfigDTO
import com.melnerex.apiclient.apis.adcamp.models.UploadCheckAppPackDTO

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CompetingPackageService{
    //获取竞品包检测配置
    @POST("/competing/config")
    fun getCheckConfig(@Body body:String=""):Call<BaseRsp<List<CompetingPackageCheckConfigDTO>?>>
    @POST("/competing/config")
    fun getCheckConfigObservable(@Body body:String=""):Observable<BaseRsp<List<CompetingPackageCheckConfigDTO>?>>
    @POST("/competing/config")
    fun getCheckConfigFlowable(@Body body:String=""):Flowable<BaseRsp<List<CompetingPackageCheckConfigDTO>?>>


    //上传已安装应用包名
    @POST("/competing/report")
    fun uploadCheckAppPack(@Body req: List<UploadCheckAppPackDTO>):Call<BaseRsp<Any?>>
    /**
     * The body is a bare list, so a JSON converter writes it as a top-level array rather than an
     * object. An empty list is still sent as a request.
     */
    @POST("/competing/report")
    fun uploadCheckAppPackObservable(@Body req: List<UploadCheckAppPackDTO>):Observable<BaseRsp<Any?>>
    @POST("/competing/report")
    fun uploadCheckAppPackFlowable(@Body req: List<UploadCheckAppPackDTO>):Flowable<BaseRsp<Any?>>

}
