package com.solnevik.sleep.sound

import com.solnevik.sleep.run.AppHost
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The backend replacement called as the app calls it: a JSON body (POST) or a query (GET), with an account's token. */
object Server {
    private val base: String by lazy { backend.Backend.start() }

    /** A new visitor account's token. */
    fun newAccount(): String = call("VisitorsLogin", null, """{"did":"${UUID.randomUUID()}"}""").data()["token"]!!.jsonPrimitive.content

    fun call(name: String, token: String?, body: String? = null, query: String = ""): JsonObject =
        Json.parseToJsonElement(get("api/Main/$name" + if (query.isEmpty()) "" else "?$query", token, body).decodeToString()).jsonObject

    /** The bytes the server answers at this path. */
    fun get(path: String, token: String? = null, body: String? = null): ByteArray {
        val c = URL(base + path).openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", it) }
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { it.readBytes() }
    }
}

fun JsonObject.status() = this["status"]!!.jsonPrimitive.int
fun JsonObject.msg() = this["msg"]!!.jsonPrimitive.content
fun JsonObject.data(): JsonObject = this["data"]!!.jsonObject
fun JsonElement.str(name: String) = jsonObject[name]!!.jsonPrimitive.content
fun JsonElement.list(name: String) = jsonObject[name]!!.jsonArray

/** The app started to its home as the visitor, the consent, the login page and a new visitor's cartoon passed where they show (the app's store outlives a test). */
fun home(): AppHost {
    return AppHost().launchHome()
}
