// Stand-in for the adhub ("adcamp") server's "mine" endpoints (messages, balance flows, profile, feedback) and the upload host.
package com.melnerex.apiclient.stub

import com.google.gson.JsonObject
import com.melnerex.apiclient.apis.adcamp.enums.AdveringSpaceName
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackNotReadCountRsp
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp
import com.melnerex.apiclient.apis.adcamp.models.UserInformationReq

/** One user's feedback, newest first, and how many of the replies they have listed. */
private class Feedback {
    val rows = ArrayList<FeelBackListRsp>()
    var repliesSeen = 0
    val replies get() = rows.count { it.TopicState == "Replied" }
}

internal const val PROFILE_GOLD = 200

/** The settings' static pages, each at its address on this server. */
internal fun BackendStandIn.staticPages() = data.getAsJsonObject("Settings").getAsJsonArray("AppStaticPage").deepCopy().onEach {
    it.asJsonObject.addProperty("DataUrl", baseUrl + it.asJsonObject.get("DataUrl").asString)
}

/** A plain page with [title] as its title and heading. */
internal fun htmlPage(title: String) = "<html><head><title>$title</title></head><body><h1>$title</h1></body></html>".toByteArray(Charsets.UTF_8)

internal fun BackendStandIn.mineRoutes() {
    val feedback = HashMap<Long, Feedback>()
    val uploads = ArrayList<ByteArray>()
    fun feedbackOf(req: Request) = feedback.getOrPut(user(req).id) { Feedback() }

    route("/msg", Family.Adcamp) { req ->
        val u = user(req)
        val page = Page.of(u.messages, req.int("PageNum", 1), req.int("PageSize", 10))
        // Listing a page marks its messages read.
        page.rows.forEach { m -> u.messages.indexOf(m).let { i -> u.messages[i] = u.messages[i].copy(HaveRead = true) } }
        page
    }
    route("/msg/quick", Family.Adcamp) { req -> user(req).messages.take(req.int("Count", 3)) }
    route("/ad/h5", Family.Adcamp) { req ->
        val space = AdveringSpaceName.valueOf(req.string("SpaceName"))
        val ad = h5Ads(space.name).firstOrNull()
            ?: throw Refused(BaseRspCode.NotFound.value, "没有广告")
        gson.fromJson(ad, GetH5AdRsp::class.java)
    }
    route("/app/static_page", Family.Adcamp) { staticPages() }
    // A static page: its name as title and heading, found by its key.
    files["/pages/"] = { key ->
        staticPages().map { it.asJsonObject }.firstOrNull { it.get("PageKey").asString == key }?.get("PageName")?.asString
            ?.let { htmlPage(it) }
    }
    route("/account/edit_profile", Family.Adcamp) { req ->
        val u = user(req)
        // The first profile completes the profile task.
        if (u.profile == null) u.addGold(PROFILE_GOLD, "完善资料奖励")
        u.profile = gson.fromJson(req.busParam, UserInformationReq::class.java)
        null
    }
    route("/account/flow", Family.Adcamp) { req -> Page.of(user(req).cashFlow, req.int("PageNum", 1), req.int("PageSize", 20)) }
    route("/account/gold_flow", Family.Adcamp) { req -> Page.of(user(req).goldFlow, req.int("PageNum", 1), req.int("PageSize", 20)) }
    route("/feedback/add", Family.Adcamp) { req ->
        val images = listOf("TopicImg1", "TopicImg2", "TopicImg3").map { req.string(it) }
        val content = req.string("TopicContent")
        if (content.isBlank() && images.all { it.isEmpty() }) throw Refused(BaseRspCode.Fail.value, "请输入文字或提交图片")
        feedbackOf(req).rows.add(0, FeelBackListRsp(content, images[0], images[1], images[2], "Pending", now(), null, null, "", "", "", null))
        user(req).postMessage("您的反馈已收到，我们会尽快处理")
        null
    }
    route("/feedback/list", Family.Adcamp) { req ->
        val f = feedbackOf(req)
        f.repliesSeen = f.replies
        Page.of(f.rows, req.int("PageNum", 1), req.int("PageSize", 20))
    }
    route("/feedback/read_count", Family.Adcamp) { req -> feedbackOf(req).let { FeelBackNotReadCountRsp(it.replies - it.repliesSeen) } }

    // The upload host: a multipart POST stores each file part and answers the paths it is served at.
    rawRoute("/api/Upload/images") { exchange ->
        val boundary = "--" + exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=")
        val body = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        val base = "http://${exchange.localAddress.hostString}:${exchange.localAddress.port}"
        val paths = body.split(boundary).filter { "filename=\"" in it.substringBefore("\r\n\r\n") }.map { part ->
            val name = part.substringAfter("filename=\"").substringBefore('"')
            synchronized(uploads) {
                uploads.add(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
                "$base/uploads/${uploads.size - 1}/$name"
            }
        }
        val answer = JsonObject().apply {
            addProperty("IsSuccess", paths.isNotEmpty())
            addProperty("Message", if (paths.isEmpty()) "没有图片" else "")
            add("Paths", gson.toJsonTree(paths))
        }.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
        exchange.sendResponseHeaders(200, answer.size.toLong())
        exchange.responseBody.write(answer)
    }
    rawRoute("/uploads/") { exchange ->
        val bytes = exchange.requestURI.path.split('/').getOrNull(2)?.toIntOrNull()?.let { synchronized(uploads) { uploads.getOrNull(it) } }
            ?: return@rawRoute exchange.sendResponseHeaders(404, -1)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
