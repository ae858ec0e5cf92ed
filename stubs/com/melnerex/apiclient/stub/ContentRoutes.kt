// Stand-in for the news server: article categories, lists and details.
package com.melnerex.apiclient.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melnerex.apiclient.apis.news.enums.BaseRspCode
import java.util.concurrent.ConcurrentHashMap

internal fun BackendStandIn.contentRoutes() {
    val articles = data.getAsJsonArray("Articles").map { it.asJsonObject }
    val readCounts = ConcurrentHashMap<Long, Long>()
    fun row(a: JsonObject) = JsonObject().apply {
        for (name in listOf("Id", "Title", "AuthorName", "PublishTime", "PublishTimeStr")) add(name, a.get(name))
        add("CoverImgs", a.get("CoverImgs") ?: JsonArray())
        addProperty("ReadCount", readCounts[a.get("Id").asLong] ?: 0L)
        addProperty("CommentCount", 0)
    }

    route("/article/categories", Family.News) {
        data.getAsJsonArray("NewsCategories").map { it.asJsonObject.deepCopy() }.onEach { c ->
            c.addProperty("IsShow", articles.any { it.get("Category") == c.get("Key") })
        }
    }
    route("/article/list", Family.News) { req ->
        val rows = articles.filter { it.get("Category").asString == req.string("Category") }.map(::row)
        Page.of(rows, req.int("PageNum", 1), req.int("PageSize", 10))
    }
    // Recommendations: the category's other pages, the page number wrapping round its page count.
    route("/article/recommend", Family.News) { req ->
        val rows = articles.filter { it.get("Category").asString == req.string("Category") }.map(::row)
        val size = req.int("PageSize", 10).coerceAtLeast(1)
        val pages = (rows.size + size - 1) / size
        if (pages == 0) rows else Page.of(rows, (req.int("PageNum", 1) - 1).mod(pages) + 1, size).rows
    }
    route("/article/detail", Family.News) { req ->
        val article = articles.firstOrNull { it.get("Id").asLong == req.busParam.get("Id")?.asLong }
            ?: throw Refused(BaseRspCode.NotFound.value, "文章不存在")
        readCounts.merge(article.get("Id").asLong, 1L, Long::plus)
        row(article).apply {
            add("Comment", article.get("Comment"))
            add("NewsCategory", article.get("Category"))
        }
    }
}
