// Stand-in for the app's server (not to be had): an in-memory HTTP server on a loopback port with only
// the /api/Main endpoints the core jobs call, answering in the app's BaseResult envelope.
package backend

import com.solnevik.sleep.beans.BaseResult
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/** A business failure: answered as the envelope with this status and msg, HTTP 200. */
class Fail(val status: Int, msg: String) : RuntimeException(msg)

/** One request: GET query parameters, the POST JSON body (or a multipart one), and the account its token found. */
class Call(val query: Map<String, String>, val body: JsonObject, val account: Account?, private val multipart: Pair<String, ByteArray>? = null) {
    val user: Account get() = account!!
    fun str(name: String): String? =
        (body[name] as? JsonPrimitive)?.contentOrNull ?: query[name]
    fun need(name: String): String = str(name)?.takeIf { it.isNotBlank() } ?: throw Fail(400, "缺少参数 $name")
    fun long(name: String): Long? = str(name)?.toLongOrNull()
    fun bool(name: String): Boolean? = (body[name] as? JsonPrimitive)?.booleanOrNull
    fun list(name: String): List<JsonElement> = (body[name] as? JsonArray) ?: emptyList()
    fun strings(name: String): List<String> = list(name).mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
    /** The client's "time" (yyyy-MM-dd HH:mm:ss), or now when it is absent. */
    fun time(): LocalDateTime = str("time")?.let {
        runCatching { LocalDateTime.parse(it, Backend.DATE_TIME) }.getOrElse { throw Fail(400, "时间格式错误") }
    } ?: LocalDateTime.now()

    /** The file of a multipart body (its first part with a filename): the name and the bytes. */
    fun file(): Pair<String, ByteArray>? {
        val (boundary, raw) = multipart ?: return null
        val text = String(raw, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            return name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }
}

class Route(val needsUser: Boolean, val run: (Call) -> JsonElement?)

object Backend {
    val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; encodeDefaults = true }

    private val routes = HashMap<String, Route>()
    private val files = HashMap<String, Pair<String, Lazy<ByteArray>>>()
    private val services = HashMap<String, (Map<String, String>) -> JsonElement>()
    private var server: HttpServer? = null
    var state = State()

    /** Answered without a token. */
    internal fun open(name: String, run: (Call) -> JsonElement?) { routes[name] = Route(false, run) }
    /** Needs the Authorization token of a logged-in account, else top-level status -1. */
    internal fun authed(name: String, run: (Call) -> JsonElement?) { routes[name] = Route(true, run) }
    /** Answered at this whole path, from its query, in the JSON of a service of its own (not the /api/Main envelope). */
    internal fun service(path: String, run: (Map<String, String>) -> JsonElement) { services[path] = run }
    /** A file of this content type served at this path (made on its first request). */
    internal fun file(path: String, type: String, make: () -> ByteArray) { files[path] = type to lazy(make) }

    /** Starts the server (once) on 127.0.0.1 with a free port and gives the base URL for sleep.base.url. */
    @Synchronized
    fun start(): String {
        if (routes.isEmpty()) { Accounts.register(); Sleeps.register(); Community.register(); Store.register(); Vip.register(); Home.register(); Dormitories.register(); Inns.register(); Records.register(); Settings.register(); Slips.register(); Uploads.register(); Alarms.register(); Plans.register(); Sounds.register(); Naps.register(); Focus.register(); Rerecord.register() }
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).also {
            state = State()
            it.createContext("/") { ex -> handle(ex) }
            it.start()
            server = it
        }
        base = "http://127.0.0.1:${running.address.port}/"
        return base
    }

    /** The base URL the server answers on (its own addresses, such as the report pages, start with it). */
    var base = ""
        private set

    /** Stops the server; its state is dropped. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The code the last GetPhoneCode for this number would have sent by SMS. */
    @Synchronized
    fun smsCode(phone: String): String? = state.smsCodes[phone]

    /** Where a stored file is fetched from. */
    fun fileUrl(name: String) = "http://127.0.0.1:${server!!.address.port}/files/$name"

    private fun handle(ex: HttpExchange) {
        val stored = if (ex.requestURI.path.startsWith("/files/")) synchronized(this) { state.files[ex.requestURI.path.removePrefix("/files/")] } else null
        if (stored != null) {
            ex.sendResponseHeaders(200, stored.size.toLong())
            ex.responseBody.use { it.write(stored) }
            return
        }
        files[ex.requestURI.path]?.let { (type, file) -> return send(ex, 200, type, file.value) }
        services[ex.requestURI.path]?.let { run ->
            val answer = synchronized(this) { run(query(ex)) }
            return send(ex, 200, "application/json; charset=utf-8", answer.toString().toByteArray())
        }
        val (http, text) = try {
            val route = routes[ex.requestURI.path.removePrefix("/api/Main/")]
            if (!ex.requestURI.path.startsWith("/api/Main/") || route == null) { System.err.println("backend 404 " + ex.requestURI.path); 404 to "not found" }
            else 200 to answer(route, ex)
        } catch (e: Exception) {
            500 to e.toString()
        }
        send(ex, http, if (http == 200) "application/json; charset=utf-8" else "text/plain", text.toByteArray())
    }

    private fun send(ex: HttpExchange, http: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        if (ex.requestMethod == "HEAD") { // the length alone (a download asks it before it fetches)
            ex.responseHeaders.set("Content-Length", bytes.size.toString())
            ex.sendResponseHeaders(http, -1)
            return ex.close()
        }
        ex.sendResponseHeaders(http, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to
                URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private fun answer(route: Route, ex: HttpExchange): String {
        val query = query(ex)
        val bytes = ex.requestBody.use { it.readBytes() }
        val boundary = ex.requestHeaders.getFirst("Content-Type").orEmpty().takeIf { it.startsWith("multipart/") }
            ?.substringAfter("boundary=")?.trim('"')
        val raw = if (boundary != null) "" else bytes.toString(Charsets.UTF_8)
        val token = ex.requestHeaders.getFirst("Authorization")
        val result = synchronized(this) {
            try {
                val body = if (raw.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(raw).jsonObject
                val account = token?.let { state.tokens[it] }
                if (route.needsUser && account == null) envelope(-1, "登录已失效，请重新登录", null)
                else envelope(200, "ok", route.run(Call(query, body, account, boundary?.let { it to bytes })) ?: JsonObject(emptyMap()))
            } catch (f: Fail) {
                envelope(f.status, f.message, null)
            } catch (e: IllegalArgumentException) { // a body that is not a JSON object
                envelope(400, "参数错误", null)
            }
        }
        return result
    }

    private fun envelope(status: Int, msg: String?, data: JsonElement?): String =
        json.encodeToString(BaseResult.serializer(JsonElement.serializer()), BaseResult(status, msg, data))

    /** An app bean as the app decodes it. */
    fun <T> bean(serializer: KSerializer<T>, value: T): JsonElement = json.encodeToJsonElement(serializer, value)
}

/** A JSON value from plain Kotlin values, for the shapes whose beans are not in the build. */
fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is LocalDateTime -> JsonPrimitive(v.format(Backend.DATE_TIME))
    is List<*> -> JsonArray(v.map { j(it) })
    else -> throw IllegalStateException("no JSON for $v")
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to j(it.second) })

fun JsonElement.text(name: String): String? = ((this as? JsonObject)?.get(name) as? JsonPrimitive)?.contentOrNull

fun later(a: LocalDateTime, b: LocalDateTime) = if (a.isAfter(b)) a else b
