// Stand-in for the app's REST backend (not served): an HTTP server on 127.0.0.1 answering the app's Retrofit endpoints.
package rest

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Callers send "Authorization: Bearer <firebase uid>" and are answered as that user. State lives in memory
 * and is seeded from the class path resource /rest/seed.json at start() and reset().
 */
class RestServer(private val port: Int = 0) {
    private val lock = Any()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var state: RestState? = null
    private var boundPort = -1

    /** "http://127.0.0.1:PORT/", once started. */
    val baseUrl: String
        get() = check(boundPort > 0) { "RestServer is not started" }.let { "http://127.0.0.1:$boundPort/" }

    /** Binds 127.0.0.1 (port 0 picks a free one), loads the seed and returns the bound port. */
    fun start(): Int {
        check(server == null) { "RestServer is already started" }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        boundPort = s.address.port
        state = RestState(baseUrl).also { it.load() }
        executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "rest-stand-in").apply { isDaemon = true } }
        s.executor = executor
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return boundPort
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null; executor = null; state = null; boundPort = -1
    }

    /** Drops every change and reloads the seed (times are computed again from now). */
    fun reset() = synchronized(lock) { checkNotNull(state) { "RestServer is not started" }.load() }

    private class Reply(val status: Int, val body: ByteArray, val type: String = JSON_TYPE)

    private fun json(status: Int, e: JsonElement) = Reply(status, GSON.toJson(e).toByteArray(Charsets.UTF_8))

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val body = ex.requestBody.readBytes()
            synchronized(lock) { route(ex, body) }
        } catch (e: ApiError) {
            json(e.status, RestState.obj("code" to e.status, "message" to e.message))
        } catch (e: Exception) {
            json(500, RestState.obj("code" to 500, "message" to e.toString()))
        }
        println("[rest] ${ex.requestMethod} ${ex.requestURI} -> ${reply.status}")
        ex.responseHeaders.add("Content-Type", reply.type)
        if (reply.body.isEmpty()) ex.sendResponseHeaders(reply.status, -1)
        else {
            ex.sendResponseHeaders(reply.status, reply.body.size.toLong())
            ex.responseBody.write(reply.body)
        }
        ex.close()
    }

    private fun route(ex: HttpExchange, body: ByteArray): Reply {
        val s = checkNotNull(state)
        val method = ex.requestMethod.uppercase()
        val p = ex.requestURI.rawPath.split("/").filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val q = query(ex.requestURI.rawQuery)
        fun at(m: String, pattern: String): Boolean {
            val parts = pattern.split("/")
            return m == method && parts.size == p.size && parts.indices.all { parts[it] == "*" || parts[it] == p[it] }
        }
        fun num(k: String) = q[k]?.let { it.toIntOrNull() ?: throw ApiError(400, "$k must be a number") } ?: 0
        fun ok(e: JsonElement) = json(200, e)

        // Files are fetched by image loaders without a token.
        if (at("GET", "files/*")) {
            val f = s.file(p[1]) ?: throw ApiError(404, "No file ${p[1]}")
            return Reply(200, f.bytes, f.contentType)
        }
        val auth = ex.requestHeaders.getFirst("Authorization")
        val token = auth?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw ApiError(401, "Missing bearer token")
        if (at("GET", "*/profile")) return ok(s.profile(token, p[0]))
        val me = s.caller(token) ?: throw ApiError(401, "Unknown user")
        val jsonBody by lazy { jsonObject(body) }
        return when {
            at("GET", "appointments") -> ok(s.appointments(me, q["booking_status"], num("skip"), num("limit")))
            at("PATCH", "appointments/*") -> ok(s.changeStatus(me, p[1], jsonBody))
            at("GET", "appointments/*/emr") -> ok(s.emrDetail(me, p[1]))
            at("POST", "appointments/*/emr") -> json(201, s.addEmr(me, p[1], jsonBody))
            at("GET", "doctors/*/appointments") -> ok(s.doctorAppointments(p[1]))
            at("GET", "doctors/*/slots") -> ok(s.slots(p[1]))
            at("GET", "users") -> ok(s.usersByFirebaseIds(q["firebase_ids"] ?: ""))
            at("GET", "users/*") -> ok(s.patient(p[1]))
            at("GET", "users/*/last-active") -> ok(s.lastActive(p[1]))
            at("PATCH", "users/*/online") -> ok(s.setOnline(me, p[1], jsonBody))
            at("GET", "users/*/transactions") -> ok(s.transactions(me, p[1], num("skip"), num("limit")))
            at("GET", "notifications") -> ok(s.notifications(me, q["notification_types"], num("skip"), num("limit")))
            at("PATCH", "notifications") -> ok(s.markAllRead(me, q["notification_types"], jsonBody))
            at("PATCH", "notifications/*") -> ok(s.markRead(me, p[1], jsonBody))
            at("GET", "emrs") -> ok(s.allEmrs(me))
            at("GET", "emrs/*") -> ok(s.emrRecords(me, p[1]))
            at("PATCH", "emrs/*/records/*") -> {
                val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
                if (!type.startsWith("multipart/", ignoreCase = true)) ok(s.patchRecord(me, p[1], p[3], jsonBody))
                else {
                    val fields = JsonObject()
                    val added = mutableListOf<String>()
                    for (part in multipart(type, body)) {
                        if (part.fileName != null) added += s.fileUrl(s.saveFile(part.fileName, part.contentType, part.bytes))
                        else fields.add(part.name, JsonPrimitive(String(part.bytes, Charsets.UTF_8)))
                    }
                    ok(s.patchRecord(me, p[1], p[3], fields, added))
                }
            }
            at("POST", "emr-images") -> {
                val images = JsonArray()
                files(ex, body).forEach { part ->
                    val key = s.saveFile(part.fileName, part.contentType, part.bytes)
                    images.add(RestState.obj("key" to key, "location" to s.fileUrl(key)))
                }
                json(201, RestState.obj("images" to images))
            }
            at("POST", "images") -> {
                json(201, JsonArray().also { out ->
                    files(ex, body).forEach { out.add(s.fileUrl(s.saveFile(it.fileName, it.contentType, it.bytes))) }
                })
            }
            at("POST", "notify") -> json(201, s.registerNotify(me, jsonBody))
            at("DELETE", "notify/*") -> { s.unregisterNotify(me, p[1]); Reply(200, ByteArray(0)) }
            at("GET", "communications") -> ok(s.communications(me, q["doctorFirebaseId"], q["patientFirebaseId"]))
            at("POST", "communications/access_token") -> ok(s.accessToken(me, jsonBody))
            at("GET", "carousel") -> ok(s.carousel(num("skip"), num("limit")))
            at("GET", "user-guides") -> ok(s.userGuides(q["user_guide_type"]))
            else -> throw ApiError(404, "No route for $method /${p.joinToString("/")}")
        }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    private fun jsonObject(body: ByteArray): JsonObject {
        if (body.isEmpty()) return JsonObject()
        val e = runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)) }.getOrNull()
        return e?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(400, "The body must be a JSON object")
    }

    private class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

    /** The file parts of a multipart request; at least one is required. */
    private fun files(ex: HttpExchange, body: ByteArray): List<Part> {
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!type.startsWith("multipart/", ignoreCase = true)) throw ApiError(400, "Expected a multipart body")
        return multipart(type, body).filter { it.fileName != null }.ifEmpty { throw ApiError(400, "No file parts") }
    }

    private fun multipart(contentType: String, body: ByteArray): List<Part> {
        val boundary = contentType.split(";").map { it.trim() }.firstOrNull { it.startsWith("boundary=") }
            ?.substringAfter("=")?.trim('"') ?: throw ApiError(400, "Multipart body without boundary")
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val parts = mutableListOf<Part>()
        var at = indexOf(body, delimiter, 0)
        while (at >= 0) {
            val start = at + delimiter.size
            if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            val next = indexOf(body, delimiter, start)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
            if (headerEnd < 0 || headerEnd > next) throw ApiError(400, "Malformed multipart body")
            val headers = String(body, start, headerEnd - start, Charsets.UTF_8).split("\r\n").filter { it.contains(':') }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val params = headers["content-disposition"].orEmpty().split(";").map { it.trim() }.filter { it.contains('=') }
                .associate { it.substringBefore('=').lowercase() to it.substringAfter('=').trim('"') }
            parts += Part(params["name"].orEmpty(), params["filename"], headers["content-type"],
                body.copyOfRange(headerEnd + 4, maxOf(headerEnd + 4, next - 2)))
            at = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    private companion object {
        const val JSON_TYPE = "application/json; charset=utf-8"
        val GSON = GsonBuilder().disableHtmlEscaping().create()
    }
}

/** Runs the stand-in on the port given (default 8080) until the process is stopped. */
fun main(args: Array<String>) {
    val server = RestServer(args.firstOrNull()?.toInt() ?: 8080)
    server.start()
    println("[rest] REST stand-in listening at ${server.baseUrl}")
    Thread.currentThread().join()
}
