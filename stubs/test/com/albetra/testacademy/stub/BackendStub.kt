package com.albetra.testacademy.stub

import com.albetra.testacademy.response.LoginData
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Stands in for the app's backend and its app-check server, which can't be had. A MockWebServer on
 * 127.0.0.1 answers every ApiInterface call from state it keeps (accounts, tokens, exam choices,
 * results, purchase requests, tickets), loaded from the seed file; pictures and notes PDFs are served
 * from the images/ and notes/ folders beside it. start() points the app at it through the System
 * properties testacademy.baseUrl and testacademy.appCheckUrl, which MainApplication and MainActivity read.
 * Nothing becomes paid through the API: the billing stand-in answers unpaid, only markPaid changes that.
 */
class BackendStub(seed: File = File("stubs/seed.json")) {
    private val gson = Gson()
    private val data: Seed = seed.reader().use { gson.fromJson(it, Seed::class.java) }
    private val dir = seed.absoluteFile.parentFile
    private val server = MockWebServer()
    private val accounts = mutableListOf<Account>()
    private val exams = HashMap<Int, Pair<String, String>>()
    private val paid = HashSet<String>()
    private val savedResults = mutableListOf<Map<String, String>>()
    private val purchaseList = mutableListOf<Map<String, String>>()
    private val tickets = mutableListOf<Ticket>()
    private val uploads = HashMap<String, ByteArray>()
    private var lastId = 0

    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    fun start(): BackendStub {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@BackendStub) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty("testacademy.baseUrl", baseUrl)
        System.setProperty("testacademy.appCheckUrl", baseUrl + "api/")
        return this
    }

    fun shutdown() {
        server.shutdown()
        System.clearProperty("testacademy.baseUrl")
        System.clearProperty("testacademy.appCheckUrl")
    }

    /** Creates an account as rest/register would and returns what rest/Register/login would answer. */
    @Synchronized
    fun addUser(name: String, email: String, mobile: String, password: String): LoginData {
        require(accounts.none { it.email.equals(email, true) || it.mobile == mobile }) { "already registered" }
        return loginData(Account(++lastId, name, email, mobile, password).also { accounts += it }, false)
    }

    /** The only way a paper ("Paper") or a note ("Notes") becomes paid for a user. */
    @Synchronized
    fun markPaid(token: String, type: String, resourceId: String) {
        require(type == "Paper" || type == "Notes") { "type must be Paper or Notes" }
        paid += "${account(token).id}:$type:$resourceId"
    }

    @Synchronized
    fun purchases(token: String): List<Map<String, String>> = purchaseList.filter { it["user_id"] == account(token).id.toString() }

    @Synchronized
    fun results(paperId: String): List<Map<String, String>> = savedResults.filter { it["paper_id"] == paperId }

    @Synchronized
    fun userExam(token: String): Pair<String, String>? = exams[account(token).id]

    private fun account(token: String) = accounts.first { it.token == token }

    private fun handle(req: RecordedRequest): MockResponse {
        val url = req.requestUrl
        val path = url.encodedPath().removePrefix("/")
        val body = req.body.readByteArray()
        val type = req.getHeader("Content-Type") ?: ""
        val parts = if (type.startsWith("multipart/")) multipart(type, body) else emptyList()
        val f: Map<String, String> = if (type.startsWith("application/x-www-form-urlencoded")) form(String(body))
            else parts.filter { it.fileName == null }.associate { it.name to String(it.bytes, Charsets.UTF_8) }
        val route = "${req.method} $path"
        when {
            route.startsWith("GET images/") -> return file(uploads[path.removePrefix("images/")] ?: asset(path), "image/png")
            route.startsWith("GET notes/") -> return file(asset(path), "application/pdf")
            route == "GET api/checkApp" -> return json(mapOf("status" to true,
                "data" to mapOf("paid" to false, "name" to data.appCheck.name, "deactivemessage" to data.appCheck.message)))
            route == "POST rest/register" -> return register(f)
            route == "POST rest/Register/login" -> return login(f["emai_phone"].orEmpty().trim(), f["password"].orEmpty())
            route != "GET profile" && !path.startsWith("rest/") -> return MockResponse().setResponseCode(404)
        }
        val user = accounts.firstOrNull { "Bearer ${it.token}" == req.getHeader("Authorization") } ?: return fail("Unauthorized")
        val q = { name: String -> url.queryParameter(name) ?: "" }
        return when (route) {
            "GET profile" -> ok(loginData(user, false))
            "POST rest/user/update_profile_pic" -> {
                if (f["full_name"].isNullOrBlank()) return fail("Name is required")
                user.name = f.getValue("full_name").trim()
                parts.firstOrNull { it.name == "profile_image" && it.fileName != null }?.let {
                    uploads["profile_${user.id}.png"] = it.bytes
                    user.image = "${baseUrl}images/profile_${user.id}.png"
                }
                ok(mapOf("full_name" to user.name, "image" to user.image), "Profile updated")
            }
            "GET rest/home/home" -> ok(mapOf("slider" to sliders(), "exam" to data.categories.map { it.json() },
                "testimonaial" to data.testimonials.map { mapOf("name" to it.name, "message" to it.message, "rating" to it.rating, "image" to img(it.image)) },
                "popup" to data.popup?.let { img(it) }))
            "GET rest/api/slider" -> ok(sliders())
            "GET rest/Coaching/exam_category" -> ok(data.categories.map { it.json() })
            "POST rest/Coaching/exam_sub_category" -> ok(data.subCategories.filter { it.categoryId == f["exam_cat"] }.map { mapOf("id" to it.id, "title" to it.title) })
            "GET rest/Coaching/exam_subjects" -> ok(data.subjects.filter { it.subCategoryId == q("sub_exam") }.map { mapOf("id" to it.id, "name" to it.name) })
            "POST rest/user/update_user_exam" -> {
                if (data.subCategories.none { it.id == f["exam_sub_cat"] && it.categoryId == f["exam_id"] }) return fail("Unknown exam")
                exams[user.id] = f.getValue("exam_id") to f.getValue("exam_sub_cat")
                ok(paperList(user), "Exam updated")
            }
            "GET rest/home/get_paper_free_by_exam_id" -> ok(paperList(user))
            "POST rest/test" -> data.papers.firstOrNull { it.id == f["paper_id"] }?.let { ok(mapOf("paper" to paper(it, user, f["language"].orEmpty()))) }
                ?: fail("Paper not found")
            "POST rest/test/save_exam_result" -> {
                if (data.papers.none { it.id == f["paper_id"] }) return fail("Paper not found")
                val id = (++lastId).toString()
                savedResults += f + mapOf("id" to id, "user_id" to user.id.toString(), "full_name" to user.name, "created_at" to now())
                ok(mapOf("id" to id), "Result saved")
            }
            "GET rest/test/lederboard" -> ok(results(q("paper_id")).sortedByDescending { it["test_marks"]?.toFloatOrNull() ?: 0f }
                .map { mapOf("full_name" to it["full_name"], "total_marks" to it["test_marks"]) })
            "POST rest/Coaching/notes" -> ok(data.notes.filter { it.subjectId == f["subject_id"] }.map {
                mapOf("id" to it.id, "title" to it.title, "amount" to it.amount, "is_free" to it.isFree,
                    "is_paid" to isPaid(user, "Notes", it.id), "docunment" to "${baseUrl}notes/${it.file}") })
            "GET rest/Coaching/purchased_notes" -> ok(data.notes.filter { isPaid(user, "Notes", it.id) }
                .map { mapOf("title" to it.title, "amount" to it.amount, "docunment" to it.file) })
            "GET rest/Coaching/purchase_history" -> ok(purchaseList.filter { it["user_id"] == user.id.toString() }.reversed()
                .map { it.filterKeys { k -> k in listOf("id", "type", "amount", "status", "created_at") } })
            "GET rest/Coaching/notification" -> ok(data.notifications)
            "POST rest/Coaching/purchease" -> purchase(user, f, parts, type.startsWith("multipart/"))
            "POST rest/tickets/create_ticket" -> {
                if (f["subject"].isNullOrBlank() || f["message"].isNullOrBlank()) return fail("Subject and message are required")
                val ticket = Ticket((++lastId).toString(), user.id, f.getValue("subject").trim(), now())
                tickets += ticket
                ticket.messages += message(f.getValue("message"), "user")
                data.ticketGreeting?.let { ticket.messages += message(it, "admin") }
                ok(mapOf("id" to ticket.id), "Ticket created")
            }
            "GET rest/tickets/my_tickets" -> ok(tickets.filter { it.userId == user.id }.reversed()
                .map { mapOf("id" to it.id, "subject" to it.subject, "status" to it.status, "created_at" to it.createdAt) })
            "POST rest/tickets/chat" -> {
                val ticket = tickets.firstOrNull { it.id == f["ticket_id"] && it.userId == user.id } ?: return fail("Ticket not found")
                if (f["message"].isNullOrBlank()) return fail("Message is required")
                ticket.messages += message(f.getValue("message"), "user")
                ok(ticket.messages.last(), "Message sent")
            }
            "POST rest/tickets/messages" -> tickets.firstOrNull { it.id == f["ticket_id"] && it.userId == user.id }?.let { ok(it.messages) }
                ?: fail("Ticket not found")
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun register(f: Map<String, String>): MockResponse {
        val email = f["email"].orEmpty().trim()
        val mobile = f["mobile_no"].orEmpty().trim()
        return when {
            f["name"].isNullOrBlank() || email.isEmpty() || mobile.isEmpty() || f["password"].isNullOrEmpty() -> fail("All fields are required")
            f["password"] != f["cpassword"] -> fail("Password and confirm password do not match")
            accounts.any { it.email.equals(email, true) } -> fail("This email is already registered")
            accounts.any { it.mobile == mobile } -> fail("This mobile number is already registered")
            else -> ok(loginData(Account(++lastId, f.getValue("name").trim(), email, mobile, f.getValue("password")).also { accounts += it }, true),
                "Registered successfully")
        }
    }

    private fun login(id: String, password: String): MockResponse {
        if (!id.contains("@") && !id.matches(Regex("\\d{10}"))) return fail("Enter a valid email or 10-digit mobile number")
        val user = accounts.firstOrNull { it.email.equals(id, true) || it.mobile == id } ?: return fail("No account found for $id")
        return if (user.password == password) ok(loginData(user, false), "Login successful") else fail("Incorrect password")
    }

    private fun purchase(user: Account, f: Map<String, String>, parts: List<Part>, multipart: Boolean): MockResponse {
        val type = f["type"].orEmpty()
        val known = if (type == "Paper") data.papers.map { it.id } else if (type == "Notes") data.notes.map { it.id } else emptyList()
        if (f["resource_id"] !in known) return fail("Unknown item")
        if (multipart && f["utr_number"].isNullOrBlank()) return fail("Please enter the UTR number")
        if (multipart && parts.none { it.name == "payment_screenshot" && it.fileName != null }) return fail("Please attach the payment screenshot")
        purchaseList += mapOf("id" to (++lastId).toString(), "user_id" to user.id.toString(), "type" to type, "amount" to f["amount"].orEmpty(),
            "other" to f["other"].orEmpty(), "resource_id" to f.getValue("resource_id"), "utr_number" to f["utr_number"].orEmpty(),
            "status" to "Pending", "created_at" to now())
        return ok(null, "Payment request submitted. It will be verified soon.")
    }

    private fun paperList(user: Account) = data.papers.filter { it.subCategoryId == exams[user.id]?.second }.map {
        mapOf("paper_id" to it.id, "title" to it.title, "time" to it.time, "total_marks" to it.subjects.sumOf { s -> s.questions.sumOf { q -> q.pMark } }.toString(),
            "amount" to it.amount, "is_free" to it.isFree)
    }

    private fun paper(p: Paper, user: Account, language: String) = mapOf("title" to p.title, "time" to p.time, "amount" to p.amount,
        "is_free" to p.isFree, "is_paid" to isPaid(user, "Paper", p.id), "featured_image" to img(p.image),
        "subjects" to p.subjects.map { s ->
            mapOf("subject_id" to s.subjectId, "subjects" to data.subjects.firstOrNull { it.id == s.subjectId }?.name, "time" to s.time,
                "question" to s.questions.filter { it.language.equals(language, true) }.ifEmpty { s.questions }.map { q ->
                    mapOf("id" to q.id, "subject_id" to s.subjectId, "question" to q.question, "answer" to q.answer, "solution" to q.solution,
                        "p_mark" to q.pMark, "n_mark" to q.nMark, "image" to q.image?.let { img(it) }, "solution_image" to q.solutionImage?.let { img(it) },
                        "language" to q.language, "is_status" to "1") + q.options.mapIndexed { i, o -> "opt${i + 1}" to o }
                })
        })

    private fun isPaid(user: Account, type: String, id: String) = "${user.id}:$type:$id" in paid
    private fun sliders() = data.sliders.map { mapOf("image" to img(it)) }
    private fun img(name: String) = "${baseUrl}images/$name"
    private fun Category.json() = mapOf("id" to id, "name" to name, "image" to img(image))
    private fun message(text: String, userType: String) =
        mapOf("id" to (++lastId).toString(), "message" to text.trim(), "user_type" to userType, "created_at" to now())
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    private fun loginData(a: Account, register: Boolean) = LoginData(a.token, a.name, a.image,
        if (register) null else a.mobile, if (register) a.mobile else null, a.email)

    private fun asset(path: String): ByteArray? =
        File(dir, path).takeIf { !path.contains("..") && it.isFile }?.readBytes()

    private fun file(bytes: ByteArray?, type: String) = if (bytes == null) MockResponse().setResponseCode(404)
        else MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))

    private fun ok(payload: Any?, message: String = "Success") = json(mapOf("success" to true, "message" to message, "data" to payload))
    private fun fail(message: String) = json(mapOf("success" to false, "message" to message))
    private fun json(payload: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(payload))

    private fun form(body: String) = body.split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    /** Splits a multipart body at the boundary named in the Content-Type header. */
    private fun multipart(contentType: String, body: ByteArray): List<Part> {
        val boundary = contentType.substringAfter("boundary=", "").substringBefore(";").trim('"')
        if (boundary.isEmpty()) return emptyList()
        return String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { chunk ->
            val head = chunk.substringBefore("\r\n\r\n", "")
            val name = Regex("[; ]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            Part(name, Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1),
                chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    private class Part(val name: String, val fileName: String?, val bytes: ByteArray)
    private class Account(val id: Int, var name: String, val email: String, val mobile: String, val password: String,
                          val token: String = UUID.randomUUID().toString().replace("-", ""), var image: String = "")
    private class Ticket(val id: String, val userId: Int, val subject: String, val createdAt: String, val status: String = "Open",
                         val messages: MutableList<Map<String, String>> = mutableListOf())
}

/** The shape of stubs/seed.json; image and file names are relative to stubs/images and stubs/notes. */
private class Seed(val appCheck: AppCheck = AppCheck(), val popup: String? = null, val sliders: List<String> = listOf(),
                   val testimonials: List<Testimonial> = listOf(), val notifications: List<Map<String, String>> = listOf(),
                   val ticketGreeting: String? = null, val categories: List<Category> = listOf(), val subCategories: List<SubCategory> = listOf(),
                   val subjects: List<Subject> = listOf(), val papers: List<Paper> = listOf(), val notes: List<Note> = listOf())
private class AppCheck(val name: String = "", val message: String = "")
private class Testimonial(val name: String = "", val message: String = "", val rating: Float = 0f, val image: String = "")
private class Category(val id: String = "", val name: String = "", val image: String = "")
private class SubCategory(val id: String = "", val categoryId: String = "", val title: String = "")
private class Subject(val id: String = "", val subCategoryId: String = "", val name: String = "")
private class Paper(val id: String = "", val subCategoryId: String = "", val title: String = "", val time: String = "", val amount: String = "",
                    val isFree: String = "No", val image: String = "", val subjects: List<PaperSubject> = listOf())
private class PaperSubject(val subjectId: String = "", val time: String = "", val questions: List<Question> = listOf())
private class Question(val id: String = "", val question: String = "", val options: List<String> = listOf(), val answer: String = "",
                       val solution: String = "", val pMark: Int = 0, val nMark: Float = 0f, val language: String = "English",
                       val image: String? = null, val solutionImage: String? = null)
private class Note(val id: String = "", val subjectId: String = "", val title: String = "", val amount: String = "", val isFree: String = "No", val file: String = "")
