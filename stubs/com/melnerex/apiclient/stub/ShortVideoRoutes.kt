// Stand-in for the collies short-video endpoints and adcamp's /ad/h5_2 banners; serves its catalogue's video, cover, banner and page files itself.
package com.melnerex.apiclient.stub

import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/** The H5 ads of [space], in their order in the data, with their urls on this server. */
internal fun BackendStandIn.h5Ads(space: String) = data.getAsJsonArray("H5Ads").map { it.asJsonObject }.filter { it.get("SpaceName").asString == space }
    .map { ad -> ad.deepCopy().apply { listOf("ImageUrl", "AdUrl", "LinkUrl").forEach { if (has(it)) addProperty(it, baseUrl + get(it).asString) } } }

internal fun BackendStandIn.shortVideoRoutes() {
    val videos = data.getAsJsonArray("Videos").map { it.asJsonObject }
    val informed = ConcurrentHashMap.newKeySet<Long>()
    // A row as the client gets it: absolute urls on this server, sized for the asking screen.
    fun row(video: JsonObject, req: Request) = video.deepCopy().apply {
        for (name in listOf("Url", "CoverImg")) addProperty(name, baseUrl + get(name).asString)
        addProperty("Width", req.int("Width"))
        addProperty("Height", req.int("Height"))
        addProperty("BitRate", req.int("Bitrate"))
        addProperty("IsAdultLimit", get("Id").asLong in informed)
    }
    fun page(rows: List<JsonObject>, req: Request) =
        Page.of(rows, req.int("Page", 1), req.int("Size", 10)).rows.map { row(it as JsonObject, req) }

    route("api/short_video/get_short_video_data", Family.Collies, bareAnswer = true) { req -> page(videos, req) }

    // The ranking turns with RefreshTime, so each refresh starts at another video.
    route("api/short_video/get_optimization_data", Family.Collies, bareAnswer = true) { req ->
        val shift = Math.floorMod(req.int("RefreshTime"), videos.size)
        page(videos.drop(shift) + videos.take(shift), req)
    }
    route("api/short_video/get_newest_data_by_type", Family.Collies, bareAnswer = true) { req ->
        page(videos.filter { it.get("TypeId").asInt == req.int("TypeId") }.sortedByDescending { it.get("Id").asLong }, req)
    }
    // A report is taken only for a video of the catalogue; later rows carry it as IsAdultLimit.
    route("api/short_video/inform_adult_limit", Family.Collies, bareAnswer = true) { req ->
        val id = req.busParam.get("Id")?.asLong
        videos.any { it.get("Id").asLong == id }.also { if (it) informed.add(id!!) }
    }
    route("/ad/h5_2", Family.Adcamp) { req -> h5Ads(req.string("SpaceName")) }
    // Files: a page is a heading, a video a small mp4-typed body, a picture a one-colour PNG, each made from the name.
    files["/v/"] = { name ->
        if (name.endsWith(".html")) htmlPage(name)
        else if (name.endsWith(".png")) ByteArrayOutputStream().also { out ->
            val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, name.hashCode() and 0xFFFFFF)
            ImageIO.write(image, "png", out)
        }.toByteArray()
        else "\u0000\u0000\u0000\u0018ftypisom$name".let { head -> ByteArray(64 * 1024) { head[it % head.length].code.toByte() } }
    }
}
