// Stand-in for the app's three servers (adhub "adcamp", news, collies): one small loopback HTTP server.
package com.melnerex.apiclient.stub

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melnerex.apiclient.infrastructure.DesCrypto
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** A server family: the DES key its client's converters use, and the names of its envelope fields. */
enum class Family(val key: String, val token: String, val busParam: String) {
    Adcamp("YOUR_KEY", "appAuthToken", "busParam"),
    News("CHANGEME", "appAuthToken", "busParam"),
    Collies("DES_KEY_PLACEHOLDER", "AuthToken", "BusParam")
}

/** One decoded request: its BaseReq envelope and the endpoint's BusParam. */
class Request(val family: Family, val envelope: JsonObject) {
    val busParam: JsonObject get() = envelope.get(family.busParam)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    val token: String get() = envelope.get(family.token)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    fun int(name: String, default: Int = 0) = busParam.get(name)?.takeIf { it.isJsonPrimitive }?.asInt ?: default
    fun string(name: String) = busParam.get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
}

/** A handler's refusal: answered as a failed BaseRsp with this code and message. */
class Refused(val code: Int, message: String) : Exception(message)

/** A page answer: BasePageRsp's Rows, Total and HasNext in place of BusParam. */
class Page(val rows: List<Any>, val total: Int, val hasNext: Boolean) {
    companion object {
        fun of(all: List<Any>, pageNum: Int, pageSize: Int): Page {
            val from = ((pageNum.coerceAtLeast(1) - 1) * pageSize).coerceAtMost(all.size)
            val to = (from + pageSize.coerceAtLeast(0)).coerceAtMost(all.size)
            return Page(all.subList(from, to), all.size, to < all.size)
        }
    }
}

/**
 * Decodes each request with the app's DesCrypto (or plain JSON when the client doesn't encrypt),
 * hands it to the handler registered for its path, and encodes the answer the same way. State lives
 * in memory; [data] is the settings and catalogue data read from backend-data.json.
 */
class BackendStandIn(dataFile: File = File("stubs/com/melnerex/apiclient/stub/backend-data.json")) {
    val gson = Gson()
    val data: JsonObject = dataFile.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    val users = Users()
    private val handlers = HashMap<String, Pair<Family, (Request) -> Any?>>()
    private val bare = HashSet<String>()
    private val raw = HashMap<String, (HttpExchange) -> Unit>()
    private var server: HttpServer? = null
    /** Plain GET answers by folder ("/v/"): the file's name -> its bytes, null for none. */
    val files = HashMap<String, (String) -> ByteArray?>()
    var baseUrl = ""
        private set

    /** Registers [path]; a [bareAnswer] endpoint answers its value without the BaseRsp envelope. */
    fun route(path: String, family: Family, bareAnswer: Boolean = false, handler: (Request) -> Any?) {
        val key = "/" + path.trimStart('/')
        handlers[key] = family to handler
        if (bareAnswer) bare.add(key)
    }

    /** Registers a path prefix whose requests are not the app's envelope (uploads, files): the handler answers. */
    fun rawRoute(prefix: String, handler: (HttpExchange) -> Unit) {
        raw[prefix] = handler
    }

    /** Starts on a loopback port (0 = any free one) and returns the base URL. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        baseUrl = "http://${http.address.hostString}:${http.address.port}"
        return baseUrl
    }

    /** Starts and points ApiBaseUrls' three settings and the upload host (api.uploadUrl) at this server. */
    fun startForApp(port: Int = 0): String = start(port).also { url ->
        listOf("api.adHubUrl", "api.newsUrl", "api.collieUrl", "api.uploadUrl").forEach { System.setProperty(it, url) }
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        raw.entries.firstOrNull { path.startsWith(it.key) }?.let { return it.value(exchange) }
        files[path.substringBeforeLast('/') + "/"]?.invoke(path.substringAfterLast('/'))?.let { bytes ->
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            return exchange.responseBody.write(bytes)
        }
        val (family, handler) = handlers[path] ?: return exchange.sendResponseHeaders(404, -1)
        val encrypted = exchange.requestHeaders.getFirst("Content-Type")?.startsWith("text/plain") == true
        val envelope = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            JsonParser.parseString(if (encrypted) DesCrypto.decrypt(body, family.key) else body).asJsonObject
        } catch (e: Exception) {
            return exchange.sendResponseHeaders(400, -1)
        }
        val answer = try {
            val result = handler(Request(family, envelope))
            if (path in bare) gson.toJsonTree(result) else answer(0, "", true, result)
        } catch (e: Refused) {
            answer(e.code, e.message ?: "", false, null)
        }
        val text = answer.toString().let { if (encrypted) DesCrypto.encrypt(it, family.key) else it }
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", if (encrypted) "text/plain; charset=utf-8" else "application/json;charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(code: Int, msg: String, success: Boolean, result: Any?): JsonElement = JsonObject().apply {
        addProperty("Code", code)
        addProperty("Msg", msg)
        addProperty("IsSuccess", success)
        if (result is Page) {
            add("Rows", gson.toJsonTree(result.rows))
            addProperty("Total", result.total)
            addProperty("HasNext", result.hasNext)
        } else {
            add("BusParam", gson.toJsonTree(result))
        }
    }

    init {
        accountRoutes()
        contentRoutes()
        scratchLuckyWheelRoutes()
        withdrawRoutes()
        taskCenterRoutes()
        mineRoutes()
        walkCoinRoutes()
        shortVideoRoutes()
        homeRoutes()
        articleRewardRoutes()
    }

    companion object {
        /** The one stand-in tests point the app at: ApiBaseUrls reads its settings once per process. */
        val forApp by lazy { BackendStandIn().apply { startForApp() } }
    }
}

/** Runs the stand-in alone: `main [port]`, default 8080; prints the base URL to give the app. */
fun main(args: Array<String>) {
    val url = BackendStandIn().startForApp(args.firstOrNull()?.toInt() ?: 8080)
    println("backend stand-in on $url  (-Dapi.adHubUrl=$url -Dapi.newsUrl=$url -Dapi.collieUrl=$url)")
}
