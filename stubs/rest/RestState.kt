// Stand-in for the app's REST backend (not served): the in-memory state and its rules, seeded from /rest/seed.json.
package rest

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

/** A refusal the server answers with [status] and {"code", "message"}. */
class ApiError(val status: Int, message: String) : RuntimeException(message)

/** One uploaded file: its bytes and content type. */
class StoredFile(val contentType: String, val bytes: ByteArray)

class RestState(private val baseUrl: String) {
    private val doctors = mutableListOf<JsonObject>()
    private val users = mutableListOf<JsonObject>()
    private val appointments = mutableListOf<JsonObject>()
    private val emrs = mutableListOf<JsonObject>()
    private val notifications = mutableListOf<JsonObject>()
    private val slots = mutableListOf<JsonObject>()
    private val transactions = mutableListOf<JsonObject>()
    private val guides = mutableListOf<JsonObject>()
    private val carousel = mutableListOf<JsonObject>()
    private val files = mutableMapOf<String, StoredFile>()
    private val bindings = mutableMapOf<String, JsonObject>()
    private var counter = 0

    // ---- seed ----

    fun load() {
        listOf(doctors, users, appointments, emrs, notifications, slots, transactions, guides, carousel).forEach { it.clear() }
        files.clear(); bindings.clear(); counter = 0
        val text = RestState::class.java.getResourceAsStream("/rest/seed.json")?.use { String(it.readBytes(), Charsets.UTF_8) }
            ?: error("/rest/seed.json is not on the class path")
        val now = Instant.now()
        val root = resolve(JsonParser.parseString(text), now).asJsonObject
        fun objects(key: String) = root.getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()
        doctors += objects("doctors"); users += objects("users"); emrs += objects("emrs")
        notifications += objects("notifications"); transactions += objects("transactions")
        guides += objects("user_guides"); carousel += objects("carousel")
        objects("appointments").forEach { a ->
            a.addProperty("total_appointment_fees", a.int("doctor_fees") + a.int("service_fees"))
            if (!a.has("updatedAt")) a.addProperty("updatedAt", a.str("createdAt"))
            if (!a.has("date_of_issue")) a.addProperty("date_of_issue", a.str("createdAt"))
            appointments += a
        }
        objects("slots").forEach { s ->
            val start = time(s.str("start"))!!.atZone(ZoneOffset.UTC)
            s.addProperty("nameOfday", DateTimeFormatter.ofPattern("EEE", java.util.Locale.ENGLISH).format(start))
            s.addProperty("nameOfDate", DateTimeFormatter.ofPattern("dd").format(start))
            slots += s
        }
        root.getAsJsonObject("files")?.entrySet()?.forEach { (key, data) ->
            files[key] = StoredFile(contentTypeOf(key, null), Base64.getDecoder().decode(data.asString))
        }
    }

    /** Replaces "{base}" in strings and turns X_offset_minutes / X_day_time keys into the date-time X. */
    private fun resolve(e: JsonElement, now: Instant): JsonElement = when {
        e.isJsonObject -> JsonObject().also { out ->
            e.asJsonObject.entrySet().forEach { (k, v) ->
                when {
                    k.endsWith("_offset_minutes") ->
                        out.addProperty(k.removeSuffix("_offset_minutes"), iso(now.plus(Duration.ofMinutes(v.asLong))))
                    k.endsWith("_day_time") -> {
                        val (day, hm) = v.asString.trim().split(" ")
                        val date = LocalDate.now(ZoneOffset.UTC).plusDays(day.toLong())
                        out.addProperty(k.removeSuffix("_day_time"), iso(date.atTime(LocalTime.parse(hm)).toInstant(ZoneOffset.UTC)))
                    }
                    else -> out.add(k, resolve(v, now))
                }
            }
        }
        e.isJsonArray -> JsonArray().also { out -> e.asJsonArray.forEach { out.add(resolve(it, now)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString -> JsonPrimitive(e.asString.replace("{base}", baseUrl))
        else -> e
    }

    // ---- people ----

    /** The known user (doctor or patient) whose firebase_id is [token]. */
    fun caller(token: String): JsonObject? = (doctors + users).firstOrNull { it.str("firebase_id") == token }

    private fun person(id: String?): JsonObject? =
        (doctors + users).firstOrNull { it.str("_id") == id || it.str("firebase_id") == id }

    private fun isOnline(p: JsonObject?): Boolean =
        time(p?.str("last_active"))?.let { Duration.between(it, Instant.now()).toMinutes() < 5 } ?: false

    private fun age(p: JsonObject): String? = p.str("dob")?.let {
        runCatching { Period.between(LocalDate.parse(it), LocalDate.now(ZoneOffset.UTC)).years.toString() }.getOrNull()
    } ?: p.str("age")

    fun profile(token: String, type: String): JsonObject {
        val list = when (type) { "doctors" -> doctors; "users" -> users; else -> throw ApiError(404, "Unknown profile type $type") }
        val p = list.firstOrNull { it.str("firebase_id") == token } ?: throw ApiError(404, "No ${type.dropLast(1)} profile for this account")
        return obj("_id" to p.str("_id"), "name" to p.str("name"), "gender" to p.str("gender"), "dob" to p.str("dob"),
            "address" to p.str("address"), "wallet_balance" to (p.get("wallet_balance")?.asInt ?: 0), "mobile" to p.str("mobile"),
            "imageUrl" to p.str("imageUrl"), "packages" to (p.get("packages") ?: JsonArray()), "firebase_id" to p.str("firebase_id"))
    }

    fun patient(id: String): JsonObject {
        val p = users.firstOrNull { it.str("_id") == id || it.str("firebase_id") == id } ?: throw ApiError(404, "No user $id")
        return obj("_id" to p.str("_id"), "name" to p.str("name"), "imageUrl" to p.str("imageUrl"), "gender" to p.str("gender"))
    }

    fun usersByFirebaseIds(ids: String): JsonObject = obj("data" to JsonArray().also { out ->
        ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { id ->
            (doctors + users).firstOrNull { it.str("firebase_id") == id }?.let {
                out.add(obj("_id" to it.str("_id"), "imageUrl" to it.str("imageUrl"), "name" to it.str("name"), "firebase_id" to id))
            }
        }
    })

    fun lastActive(id: String): JsonObject =
        obj("last_active" to (person(id) ?: throw ApiError(404, "No user $id")).str("last_active"))

    fun setOnline(caller: JsonObject, id: String, body: JsonObject): JsonObject {
        val p = person(id) ?: throw ApiError(404, "No user $id")
        if (p !== caller) throw ApiError(403, "Only your own online status can be set")
        val at = time(body.str("timestamp")) ?: throw ApiError(400, "timestamp must be an ISO date-time")
        p.addProperty("last_active", iso(at))
        return obj("last_active" to p.str("last_active"))
    }

    // ---- appointments ----

    private fun isParty(caller: JsonObject, a: JsonObject) =
        a.str("doctor_id") == caller.str("_id") || a.str("patient_id") == caller.str("_id")

    private fun appointment(caller: JsonObject, id: String): JsonObject =
        appointments.firstOrNull { it.str("_id") == id && isParty(caller, it) } ?: throw ApiError(404, "No appointment $id")

    private fun appointmentView(a: JsonObject): JsonObject {
        val v = a.deepCopy()
        v.remove("patient_attachments")
        v.addProperty("chat_start_time", a.str("start"))
        v.addProperty("chat_end_time", a.str("end"))
        val p = person(a.str("patient_id"))
        if (p != null) v.add("patient", obj("_id" to p.str("_id"), "name" to p.str("name"), "imageUrl" to p.str("imageUrl"), "is_online" to isOnline(p)))
        v.addProperty("is_online", isOnline(p))
        recordOf(a.str("_id"))?.let { (emr, rec) ->
            v.add("medical_record", obj("is_published" to rec.bool("is_published"), "emr_id" to emr.str("_id"), "record_id" to rec.str("_id")))
        }
        return v
    }

    /** [statuses]: null for all, else a comma list such as "6,7,4,3". Newest first. */
    fun appointments(caller: JsonObject, statuses: String?, skip: Int, limit: Int): JsonArray {
        val wanted = statuses?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.toSet()
        return page(appointments.filter { isParty(caller, it) && (wanted == null || it.int("booking_status") in wanted) }
            .sortedByDescending { time(it.str("start")) }, skip, limit).map(::appointmentView).toJsonArray()
    }

    fun doctorAppointments(id: String): JsonArray {
        val d = doctors.firstOrNull { it.str("_id") == id || it.str("firebase_id") == id } ?: throw ApiError(404, "No doctor $id")
        return appointments.filter { it.str("doctor_id") == d.str("_id") }.sortedByDescending { time(it.str("start")) }
            .map(::appointmentView).toJsonArray()
    }

    fun changeStatus(caller: JsonObject, id: String, body: JsonObject): JsonObject {
        val a = appointment(caller, id)
        val to = body.get("status")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt
            ?: throw ApiError(400, "status must be a number")
        if (to !in 1..7) throw ApiError(400, "Unknown status $to")
        val from = a.int("booking_status")
        if (to !in (ALLOWED[from] ?: emptySet())) throw ApiError(400, when (to) {
            5 -> "Only an ongoing appointment can be completed"
            2 -> "Only a pending appointment can be accepted"
            3 -> "Only a pending appointment can be rejected"
            else -> "An appointment in status $from cannot change to status $to"
        })
        a.addProperty("booking_status", to)
        a.addProperty("updatedAt", iso(Instant.now()))
        if (to == 2 && a.str("conversation_sid") == null) a.addProperty("conversation_sid", "CH" + hex32())
        if (to == 5) person(a.str("doctor_id"))?.let { d ->
            val fee = a.int("doctor_fees")
            d.addProperty("wallet_balance", (d.get("wallet_balance")?.asInt ?: 0) + fee)
            transactions += obj("_id" to newId("t"), "user_id" to d.str("_id"), "transferred_participant" to person(a.str("patient_id"))?.str("name"),
                "transferred_wallet_id" to a.str("patient_id"), "flow" to "in", "amount" to fee, "transaction_type" to "appointment",
                "date" to iso(Instant.now()))
        }
        return appointmentView(a)
    }

    // ---- EMRs ----

    private fun recordOf(appointmentId: String?): Pair<JsonObject, JsonObject>? {
        for (emr in emrs) for (r in emr.getAsJsonArray("records")) {
            if (r.asJsonObject.str("appointment") == appointmentId) return emr to r.asJsonObject
        }
        return null
    }

    private fun isDoctor(p: JsonObject) = doctors.any { it === p }

    private fun patientOfEmr(p: JsonObject?) = obj("_id" to p?.str("_id"), "name" to p?.str("name"), "imageUrl" to p?.str("imageUrl"),
        "address" to p?.str("address"), "dob" to p?.str("dob"), "gender" to p?.str("gender"), "age" to p?.let(::age))

    private fun visibleRecords(caller: JsonObject, emr: JsonObject): List<JsonObject> =
        emr.getAsJsonArray("records").map { it.asJsonObject }.filter { r ->
            if (isDoctor(caller)) appointments.any { it.str("_id") == r.str("appointment") && it.str("doctor_id") == caller.str("_id") }
            else emr.str("patient_id") == caller.str("_id") && r.bool("is_published")
        }

    fun allEmrs(caller: JsonObject): JsonObject = obj("patients" to emrs.filter { visibleRecords(caller, it).isNotEmpty() }.map { emr ->
        val p = person(emr.str("patient_id"))
        obj("age" to p?.let(::age), "emr_id" to emr.str("_id"), "imageUrl" to p?.str("imageUrl"), "name" to p?.str("name"))
    }.toJsonArray())

    fun emrRecords(caller: JsonObject, emrId: String): JsonObject {
        val emr = emrs.firstOrNull { it.str("_id") == emrId } ?: throw ApiError(404, "No EMR $emrId")
        val records = visibleRecords(caller, emr).ifEmpty { throw ApiError(404, "No EMR $emrId") }
        val dated = records.map { r -> r to time(appointments.first { it.str("_id") == r.str("appointment") }.str("start"))!! }
            .sortedByDescending { it.second }
        val day = DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH).withZone(ZoneOffset.UTC)
        val groups = dated.groupBy { day.format(it.second) }.map { (date, rs) ->
            obj("date" to date, "data" to rs.map { (r, at) -> obj("_id" to r.str("_id"), "appointment" to r.str("appointment"), "appointment_date" to iso(at)) }.toJsonArray())
        }
        return obj("_id" to emr.str("_id"), "patient" to patientOfEmr(person(emr.str("patient_id"))), "records" to groups.toJsonArray())
    }

    /** The EMR record of an appointment; before one is written, the appointment's data with empty fields. */
    fun emrDetail(caller: JsonObject, appointmentId: String): JsonObject {
        val a = appointment(caller, appointmentId)
        val rec = recordOf(appointmentId)?.second
        if (!isDoctor(caller) && rec?.bool("is_published") != true) throw ApiError(404, "No published EMR for appointment $appointmentId")
        val d = person(a.str("doctor_id"))
        return obj("_id" to (rec?.str("_id") ?: a.str("_id")), "appointment" to a.str("_id"), "appointment_date" to a.str("start"),
            "createdAt" to (rec?.str("createdAt") ?: a.str("createdAt")), "updatedAt" to (rec?.str("updatedAt") ?: a.str("updatedAt")),
            "reason" to a.str("reason"), "is_published" to (rec?.bool("is_published") ?: false),
            "clinical_findings" to rec?.str("clinical_findings"), "diagnosis" to rec?.str("diagnosis"),
            "treatments" to rec?.str("treatments"), "doctor_sama" to rec?.str("doctor_sama"),
            "doctor" to obj("_id" to d?.str("_id"), "name" to d?.str("name"), "imageUrl" to d?.str("imageUrl"), "gender" to d?.str("gender")),
            "doctor_attachments" to (rec?.get("doctor_attachments") ?: JsonArray()),
            "patient_attachments" to (a.get("patient_attachments") ?: JsonArray()),
            "patient" to patientOfEmr(person(a.str("patient_id"))))
    }

    fun addEmr(caller: JsonObject, appointmentId: String, body: JsonObject): JsonObject {
        val a = appointment(caller, appointmentId)
        if (a.str("doctor_id") != caller.str("_id")) throw ApiError(403, "Only the appointment's doctor can write its EMR")
        if (a.int("booking_status") != 5) throw ApiError(400, "An EMR can only be added to a completed appointment")
        if (recordOf(appointmentId) != null) throw ApiError(400, "This appointment already has an EMR")
        val emr = emrs.firstOrNull { it.str("patient_id") == a.str("patient_id") }
            ?: obj("_id" to newId("e"), "patient_id" to a.str("patient_id"), "records" to JsonArray()).also { emrs += it }
        val now = iso(Instant.now())
        val record = obj("_id" to newId("r"), "appointment" to appointmentId, "is_published" to false, "createdAt" to now, "updatedAt" to now,
            "doctor_attachments" to JsonArray())
        applyFields(record, body)
        emr.getAsJsonArray("records").add(record)
        return emrDetail(caller, appointmentId)
    }

    /** Edits the fields present in [body] ("images" replaces the attachments); [addedImages] are appended. */
    fun patchRecord(caller: JsonObject, emrId: String, recordId: String, body: JsonObject, addedImages: List<String> = emptyList()): JsonObject {
        val emr = emrs.firstOrNull { it.str("_id") == emrId } ?: throw ApiError(404, "No EMR $emrId")
        val rec = emr.getAsJsonArray("records").map { it.asJsonObject }.firstOrNull { it.str("_id") == recordId }
            ?: throw ApiError(404, "No record $recordId in EMR $emrId")
        val a = appointments.first { it.str("_id") == rec.str("appointment") }
        if (a.str("doctor_id") != caller.str("_id")) throw ApiError(403, "Only the appointment's doctor can change its EMR")
        applyFields(rec, body)
        addedImages.forEach { rec.getAsJsonArray("doctor_attachments").add(it) }
        rec.addProperty("updatedAt", iso(Instant.now()))
        return emrDetail(caller, a.str("_id")!!)
    }

    private fun applyFields(rec: JsonObject, body: JsonObject) {
        for (k in listOf("doctor_sama", "clinical_findings", "diagnosis", "treatments")) {
            body.get(k)?.takeIf { !it.isJsonNull }?.let { rec.addProperty(k, it.asString) }
        }
        body.get("images")?.takeIf { !it.isJsonNull }?.let {
            if (!it.isJsonArray) throw ApiError(400, "images must be a list of URLs")
            rec.add("doctor_attachments", it.deepCopy())
        }
        body.get("is_published")?.takeIf { !it.isJsonNull }?.let {
            val b = it.asString.lowercase()
            if (b != "true" && b != "false") throw ApiError(400, "is_published must be true or false")
            rec.addProperty("is_published", b == "true")
        }
    }

    // ---- files ----

    /** Stores an upload and returns its key; it is served back at baseUrl + "files/" + key. */
    fun saveFile(fileName: String?, contentType: String?, bytes: ByteArray): String {
        val ext = fileName?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() && it.length <= 5 }
            ?: contentType?.substringAfter('/')?.substringBefore(';')?.trim() ?: "bin"
        val key = "${UUID.randomUUID()}.$ext"
        files[key] = StoredFile(contentTypeOf(key, contentType), bytes)
        return key
    }

    fun file(key: String): StoredFile? = files[key]

    fun fileUrl(key: String) = "${baseUrl}files/$key"

    // ---- schedule, wallet, content ----

    fun slots(id: String): JsonArray {
        val d = doctors.firstOrNull { it.str("_id") == id || it.str("firebase_id") == id } ?: throw ApiError(404, "No doctor $id")
        return slots.filter { it.str("doctor_id") == d.str("_id") }.sortedBy { time(it.str("start")) }
            .map { s -> s.deepCopy().also { it.remove("doctor_id") } }.toJsonArray()
    }

    fun transactions(caller: JsonObject, id: String, skip: Int, limit: Int): JsonArray {
        val p = person(id) ?: throw ApiError(404, "No user $id")
        if (p !== caller) throw ApiError(403, "Only your own transactions can be read")
        return page(transactions.filter { it.str("user_id") == p.str("_id") }.sortedByDescending { time(it.str("date")) }, skip, limit)
            .map { t -> t.deepCopy().also { it.remove("user_id") } }.toJsonArray()
    }

    fun userGuides(type: String?): JsonArray =
        guides.filter { type.isNullOrEmpty() || it.str("user_guide_type").equals(type, ignoreCase = true) }.map { it.deepCopy() }.toJsonArray()

    fun carousel(skip: Int, limit: Int): JsonArray = page(carousel, skip, limit).map { it.deepCopy() }.toJsonArray()

    // ---- notifications ----

    private fun typesOf(types: String?) = types?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()?.ifEmpty { null }

    private fun notificationsOf(caller: JsonObject) = notifications.filter { it.str("recipient") == caller.str("firebase_id") }

    fun notifications(caller: JsonObject, types: String?, skip: Int, limit: Int): JsonObject {
        val mine = notificationsOf(caller)
        val wanted = typesOf(types)
        val selected = mine.filter { wanted == null || it.str("notification_type") in wanted }.sortedByDescending { time(it.str("sent")) }
        return obj("total_unread_count" to mine.count { !it.bool("is_read") }, "limit" to limit, "skip" to skip,
            "results" to obj("unread_count" to selected.count { !it.bool("is_read") },
                "notifications" to page(selected, skip, limit).map { n -> n.deepCopy().also { it.remove("recipient") } }.toJsonArray()))
    }

    private fun isRead(body: JsonObject): Boolean = body.get("is_read")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
        ?: throw ApiError(400, "is_read must be true or false")

    fun markRead(caller: JsonObject, id: String, body: JsonObject): JsonObject {
        val n = notificationsOf(caller).firstOrNull { it.str("_id") == id } ?: throw ApiError(404, "No notification $id")
        n.addProperty("is_read", isRead(body))
        return n.deepCopy().also { it.remove("recipient") }
    }

    fun markAllRead(caller: JsonObject, types: String?, body: JsonObject): JsonObject {
        val read = isRead(body)
        val wanted = typesOf(types)
        val hit = notificationsOf(caller).filter { wanted == null || it.str("notification_type") in wanted }
        hit.forEach { it.addProperty("is_read", read) }
        return obj("updated" to hit.size)
    }

    // ---- push bindings ----

    fun registerNotify(caller: JsonObject, body: JsonObject): JsonObject {
        val address = body.str("address")?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "address is required")
        val identity = caller.str("firebase_id")
        val sid = bindings.entries.firstOrNull { it.value.str("address") == address && it.value.str("identity") == identity }?.key
            ?: ("BS" + hex32()).also {
                bindings[it] = obj("address" to address, "binding_type" to (body.str("binding_type") ?: "fcm"), "identity" to identity)
            }
        return obj("sid" to sid)
    }

    fun unregisterNotify(caller: JsonObject, sid: String) {
        if (bindings[sid]?.str("identity") != caller.str("firebase_id")) throw ApiError(404, "No binding $sid")
        bindings.remove(sid)
    }

    // ---- communications ----

    /** The appointment between two users that the call and chat rules look at: the ongoing one, else the next, else the last. */
    private fun appointmentBetween(a: JsonObject, b: JsonObject): JsonObject? {
        val ids = setOf(a.str("_id"), b.str("_id"))
        val between = appointments.filter { setOf(it.str("doctor_id"), it.str("patient_id")) == ids }
        val now = Instant.now()
        return between.firstOrNull { it.int("booking_status") == 2 && inWindow(it, now) }
            ?: between.filter { it.int("booking_status") in setOf(1, 2) && time(it.str("start"))!!.isAfter(now) }.minByOrNull { time(it.str("start"))!! }
            ?: between.maxByOrNull { time(it.str("start"))!! }
    }

    private fun inWindow(a: JsonObject, now: Instant) = !now.isBefore(time(a.str("start"))!!) && now.isBefore(time(a.str("end"))!!)

    fun communications(caller: JsonObject, doctorFirebaseId: String?, patientFirebaseId: String?): JsonObject {
        val a = person(doctorFirebaseId ?: throw ApiError(400, "doctorFirebaseId is required")) ?: throw ApiError(404, "No user $doctorFirebaseId")
        val b = person(patientFirebaseId ?: throw ApiError(400, "patientFirebaseId is required")) ?: throw ApiError(404, "No user $patientFirebaseId")
        if (caller !== a && caller !== b) throw ApiError(403, "Not one of these users")
        val appt = appointmentBetween(a, b) ?: throw ApiError(404, "No appointment between these users")
        val now = Instant.now()
        val start = time(appt.str("start"))!!
        val end = time(appt.str("end"))!!
        val allowed = appt.int("booking_status") == 2 && inWindow(appt, now)
        val eta = when {
            allowed -> obj("description" to "Ends in ${spell(Duration.between(now, end))}", "seconds" to Duration.between(now, end).seconds.toInt())
            now.isBefore(start) -> obj("description" to "Starts in ${spell(Duration.between(now, start))}", "seconds" to Duration.between(now, start).seconds.toInt())
            appt.int("booking_status") == 1 -> obj("description" to "Not accepted yet", "seconds" to 0)
            else -> obj("description" to "Appointment is over", "seconds" to 0)
        }
        val voip = obj("start" to appt.str("start"), "end" to appt.str("end"), "isCommunicationAllowed" to allowed, "eta" to eta)
        return obj("chat" to voip, "video" to voip.deepCopy(), "voice" to voip.deepCopy())
    }

    fun accessToken(caller: JsonObject, body: JsonObject): JsonObject {
        val token = obj("token" to caller.str("firebase_id"))
        val id = body.str("appointmentId") ?: return token
        val a = appointment(caller, id)
        if (a.int("booking_status") != 2 || !inWindow(a, Instant.now())) throw ApiError(403, "It is not the time of this appointment")
        val other = person(if (a.str("doctor_id") == caller.str("_id")) a.str("patient_id") else a.str("doctor_id"))
        token.addProperty("roomSid", "RM" + UUID.nameUUIDFromBytes(id.toByteArray()).toString().replace("-", ""))
        other?.str("firebase_id")?.let { token.addProperty("callee", it) }
        return token
    }

    // ---- helpers ----

    private fun newId(prefix: String) = "$prefix-new-${++counter}"

    private fun hex32() = UUID.randomUUID().toString().replace("-", "")

    private fun spell(d: Duration): String {
        val m = (d.seconds + 59) / 60
        return if (m >= 60) "${m / 60} h ${m % 60} min" else "$m min"
    }

    companion object {
        private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
        private val LENIENT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]")
        private val ALLOWED = mapOf(1 to setOf(2, 3, 4, 6, 7), 2 to setOf(4, 5, 6, 7))

        fun iso(i: Instant): String = ISO.format(i)

        /** Reads "…SSS'Z'", "…SSS+0000" and other ISO date-times. */
        fun time(s: String?): Instant? = s?.let {
            runCatching { OffsetDateTime.parse(it, LENIENT).toInstant() }.getOrNull() ?: runCatching { Instant.parse(it) }.getOrNull()
        }

        fun contentTypeOf(key: String, given: String?): String = given?.takeIf { it.isNotBlank() } ?: when (key.substringAfterLast('.').lowercase()) {
            "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "gif" -> "image/gif"; "webp" -> "image/webp"
            else -> "application/octet-stream"
        }

        private fun <T> page(list: List<T>, skip: Int, limit: Int): List<T> =
            list.drop(skip.coerceAtLeast(0)).let { if (limit > 0) it.take(limit) else it }

        private fun List<JsonElement>.toJsonArray() = JsonArray().also { a -> forEach { a.add(it) } }

        private fun JsonObject.str(k: String): String? = get(k)?.takeIf { !it.isJsonNull }?.asString
        private fun JsonObject.int(k: String): Int = get(k)?.takeIf { !it.isJsonNull }?.asInt ?: 0
        private fun JsonObject.bool(k: String): Boolean = get(k)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

        /** A JSON object of the pairs whose value is not null. */
        fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o ->
            for ((k, v) in pairs) when (v) {
                null -> Unit
                is JsonElement -> o.add(k, v)
                is String -> o.addProperty(k, v)
                is Number -> o.addProperty(k, v)
                is Boolean -> o.addProperty(k, v)
                else -> o.addProperty(k, v.toString())
            }
        }
    }
}
