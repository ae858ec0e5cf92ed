/*
 * Reads a response body into the target type through a Gson adapter, decrypting it first when the
 * config needs it. Any resulting BaseRsp envelope is passed to the config's response hook before
 * it is returned. Parse or decrypt failures are printed and yield null.
 */
package com.melnerex.apiclient.apis.collies.converter

import com.google.gson.TypeAdapter
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.models.base.BaseRsp
import com.melnerex.apiclient.infrastructure.DesCrypto
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter<T>(
	private val apiConfig: ApiConfig,
	private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T?> {

    private val contentType = "application/json;charset=utf-8"

    override fun convert(value: ResponseBody): T? {
		val result = parseBody(value)
        when (true) {
            (result is BaseRsp<*>) -> apiConfig.responseBodyInterceptor(result)
            else -> {}
        }
        return result
    }

    private fun parseBody(body: ResponseBody): T? {
		return try {
			when (true) {
				(body.contentType() == contentType.toMediaTypeOrNull()) -> adapter.fromJson(body.string())
				else -> {
					val content = when (true) {
						apiConfig.isEncrypt -> DesCrypto.decryptDES(body.string(), "DES_KEY_PLACEHOLDER")
						else -> body.string()
					}
					adapter.fromJson(content)
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
			null
		} finally {
			// The body is closed whether parsing succeeds or throws, which releases the
			// connection.
			body.close()
		}
    }

}
