// Stand-in for the app's server: the community boards, posts and comments, their counts and likes,
// reports, follows, users' community pages, their visitors, and the messages (replies and likes to me).
package backend

import com.solnevik.sleep.beans.resp.PostTagResult
import java.time.LocalDateTime

class Post(val id: String, val author: Account, val plate: Plate, val content: String, val picture: List<String>,
           val audio: List<Pair<String, Int>>, var selfVisible: Int, val createTimestamp: Long) {
    val createTime: LocalDateTime = LocalDateTime.now()
    var viewsNum = 0L
    /** By the liker's id. */
    val likes = LinkedHashMap<String, Like>()
    val comments = ArrayList<Comment>()
}

/**
 * A comment on a post ([top] null) or a reply in a comment's thread ([top] the comment; [to] the
 * reply it answers, when it answers one). [read] is whether the one it is addressed to has seen it.
 */
class Comment(val id: String, val post: Post, val author: Account, val content: String, val picture: String,
              val top: Comment?, val to: Comment?) {
    val createTime: LocalDateTime = LocalDateTime.now()
    val likes = LinkedHashMap<String, Like>()
    val replies = ArrayList<Comment>()
    var read = false
    /** 1 a comment on the post, 2 a reply to a comment, 3 a reply to a reply. */
    val type get() = if (top == null) 1 else if (to == null) 2 else 3
    /** Who it is addressed to: the post's author, or the author of what it answers. */
    val addressee get() = (to ?: top)?.author ?: post.author
}

class Like(val by: Account) {
    val time: LocalDateTime = LocalDateTime.now()
    var read = false
}

class Visit(val visitor: Account, val owner: Account) {
    val time: LocalDateTime = LocalDateTime.now()
    var read = false
}

/** A board; [type] 0 takes text and image posts, 2 voice posts. */
class Plate(val id: Long, val name: String, val type: Int)

/** What the community keeps beside the posts, for one server state. */
class Social {
    /** Whom each account (by id) follows, in the order followed. */
    val follows = HashMap<String, LinkedHashSet<String>>()
    val visits = ArrayList<Visit>()
    val reports = ArrayList<Triple<Account, String, Int>>()
    fun following(a: Account) = follows.getOrPut(a.id) { LinkedHashSet() }
}

object Community {
    internal val plates = listOf(Plate(1, "睡眠日常", 0), Plate(2, "梦境分享", 0), Plate(3, "助眠好物", 0), Plate(4, "晚安之声", 2))
    /** The board ids the list pages use for "all" and "followed". */
    private const val ALL = -100L
    private const val FOLLOWED = -2L
    private const val ROWS = 10
    private const val DAYS_RECENT = 7L

    fun social() = Backend.state.social

    private fun posts() = Backend.state.posts
    private fun account(id: String?) = Backend.state.accounts.find { it.id == id } ?: throw Fail(400, "用户不存在")
    fun follows(a: Account, b: Account) = b.id in social().following(a)

    /** A post its author made visible to themselves only is shown to no one else. */
    private fun post(c: Call, id: String?) =
        posts().find { it.id == id && (it.selfVisible == 0 || it.author === c.user) } ?: throw Fail(400, "帖子不存在或已删除")

    private fun comments() = posts().flatMap { p -> p.comments.flatMap { listOf(it) + it.replies } }
    private fun comment(id: String?) = comments().find { it.id == id } ?: throw Fail(400, "评论不存在或已删除")

    private fun author(a: Account, viewer: Account) = arrayOf("userId" to a.id, "nickName" to a.nickName,
        "headimgurl" to a.headimgurl, "level" to 0, "isVip" to false, "isFocus" to follows(viewer, a),
        "pictureFrame" to "", "titlePicture" to "", "ip" to "", "ipName" to "")

    /** PostResult.DetailsData / PostDetailResult.DetailsData, as the viewer sees it. */
    private fun postJson(p: Post, viewer: Account) = obj(*author(p.author, viewer),
        "id" to p.id, "content" to p.content, "picture" to p.picture,
        "plateId" to p.plate.id, "plateName" to p.plate.name,
        "audio" to p.audio.map { obj("url" to it.first, "seconds" to it.second) },
        "commentNum" to p.comments.sumOf { 1 + it.replies.size }, "viewsNum" to p.viewsNum,
        "zanNum" to p.likes.size, "isZan" to (viewer.id in p.likes),
        "createTime" to p.createTime, "createTimestamp" to p.createTimestamp, "selfVisible" to p.selfVisible)

    /** PostCommentResult.DetailsData.SecondaryComment. */
    private fun replyJson(m: Comment, viewer: Account) = obj(*author(m.author, viewer),
        "id" to m.id, "byId" to (m.to ?: m.top)?.id, "type" to m.type, "content" to m.content, "picture" to m.picture,
        "byUserId" to m.addressee.id, "byNickName" to m.addressee.nickName, "createTime" to m.createTime,
        "zanNum" to m.likes.size)

    /** PostCommentResult.DetailsData with the first [replies] of its thread. */
    private fun commentJson(m: Comment, viewer: Account, replies: List<Comment> = m.replies.take(2)) = obj(*author(m.author, viewer),
        "id" to m.id, "content" to m.content, "picture" to m.picture, "createTime" to m.createTime,
        "zanNum" to m.likes.size, "isZan" to (viewer.id in m.likes), "viewsNum" to 0,
        "secondaryComments" to replies.map { replyJson(it, viewer) })

    private fun postData(p: Post) = obj("id" to p.id, "content" to p.content, "userId" to p.author.id,
        "nickName" to p.author.nickName, "picture" to p.picture.firstOrNull().orEmpty())

    private fun commentData(m: Comment) = obj("id" to m.id, "content" to m.content, "userId" to m.author.id,
        "nickName" to m.author.nickName, "picture" to m.picture)

    private fun likes(c: Call): HashMap<String, Like> {
        val id = c.need("id")
        return if (c.bool("isPost") != false) post(c, id).likes else comment(id).likes
    }

    private fun paging(c: Call) = (c.str("Page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1) to
        (c.str("Rows")?.toIntOrNull()?.coerceAtLeast(1) ?: ROWS)

    private fun <T> List<T>.page(c: Call): List<T> = paging(c).let { (no, rows) -> drop((no - 1) * rows).take(rows) }

    /** The replies and comments addressed to [a] by others, newest first. */
    private fun repliesTo(a: Account) = comments().filter { it.addressee === a && it.author !== a }.sortedByDescending { it.createTime }

    /** The likes others gave [a]'s posts and comments, newest first, each with what it liked. */
    private fun likesTo(a: Account): List<Pair<Like, Any>> =
        (posts().filter { it.author === a }.flatMap { p -> p.likes.values.map { it to (p as Any) } } +
            comments().filter { it.author === a }.flatMap { m -> m.likes.values.map { it to (m as Any) } })
            .filter { it.first.by !== a }.sortedByDescending { it.first.time }

    /** CommunityFollowResult.DetailsData of [a] as [viewer] sees them. */
    private fun followJson(a: Account, viewer: Account) = obj("id" to a.id, "nickName" to a.nickName,
        "headimgurl" to a.headimgurl, "pictureFrame" to "", "isFocus" to follows(viewer, a))

    private fun receivedLikes(a: Account) = posts().filter { it.author === a }.sumOf { it.likes.size } +
        comments().filter { it.author === a }.sumOf { it.likes.size }

    fun register() = with(Backend) {
        // The message badges: the replies and likes that others left me and I have not listed yet.
        authed("GetMyMsgIndexData") { c ->
            obj("commentsNoReadNum" to repliesTo(c.user).count { !it.read },
                "zanNoReadNum" to likesTo(c.user).count { !it.first.read })
        }
        authed("GetPostPlateData") { c ->
            val type = c.str("type")?.toIntOrNull() ?: 0
            // The feed (type 1) shows every board; publishing picks from the boards of its kind.
            val list = plates.filter { type == 1 || it.type == type }.map { PostTagResult.DetailsData(it.id, it.name) }
            bean(PostTagResult.serializer(), PostTagResult(list))
        }
        // Newest first, ten at a time; the next page starts below the createTimestamp given.
        authed("GetPostList") { c ->
            val plateId = c.long("plateId") ?: ALL
            val before = c.long("createTimestamp") ?: Long.MAX_VALUE
            val page = posts().asReversed().filter {
                (it.selfVisible == 0 || it.author === c.user) && it.createTimestamp < before &&
                    when (plateId) { ALL -> true; FOLLOWED -> follows(c.user, it.author); else -> it.plate.id == plateId }
            }.take(ROWS)
            obj("detailsData" to page.map { postJson(it, c.user) })
        }
        authed("SubmitPost") { c ->
            val content = c.str("content")?.trim().orEmpty()
            val picture = c.strings("picture")
            val audio = c.list("audio").map {
                (it.text("url") ?: throw Fail(400, "语音错误")) to (it.text("seconds")?.toIntOrNull() ?: 0)
            }
            if (content.isEmpty() && picture.isEmpty() && audio.isEmpty()) throw Fail(400, "内容不能为空")
            val plate = plates.find { it.id == c.long("plateId") } ?: throw Fail(400, "请选择板块")
            if ((plate.type == 2) != audio.isNotEmpty()) throw Fail(400, if (audio.isEmpty()) "该板块只能发布语音" else "语音只能发布到语音板块")
            val last = posts().lastOrNull()?.createTimestamp ?: 0
            posts() += Post("p${state.nextId()}", c.user, plate, content, picture, audio,
                if (c.str("selfVisible") == "1") 1 else 0, maxOf(System.currentTimeMillis(), last + 1))
            null
        }
        // Each opening counts as a view.
        authed("GetPostDetailsData") { c ->
            val p = post(c, c.str("id"))
            p.viewsNum++
            obj("detailsData" to postJson(p, c.user))
        }
        authed("CommentsThePost") { c ->
            val p = post(c, c.need("postId"))
            val content = c.str("content")?.trim().orEmpty()
            val picture = c.str("picture").orEmpty()
            if (content.isEmpty() && picture.isEmpty()) throw Fail(400, "评论内容不能为空")
            val m = Comment("c${state.nextId()}", p, c.user, content, picture, null, null)
            p.comments += m
            commentJson(m, c.user)
        }
        // A reply to a comment, or to a reply in its thread (it joins the same thread).
        authed("ReplyComment") { c ->
            val to = comment(c.need("commentsId"))
            val content = c.str("content")?.trim().orEmpty()
            val picture = c.str("picture").orEmpty()
            if (content.isEmpty() && picture.isEmpty()) throw Fail(400, "回复内容不能为空")
            val top = to.top ?: to
            val m = Comment("c${state.nextId()}", to.post, c.user, content, picture, top, to.takeIf { it !== top })
            top.replies += m
            replyJson(m, c.user)
        }
        // Newest first, by Page (from 1) and Rows; the comment topId, when given, leads the first page.
        authed("GetPostCommentsList") { c ->
            val p = post(c, c.need("postId"))
            val top = p.comments.find { it.id == c.str("topId") }
            val ordered = listOfNotNull(top) + p.comments.asReversed().filter { it !== top }
            obj("detailsData" to ordered.page(c).map { commentJson(it, c.user) })
        }
        // A comment with a page of its thread, oldest first.
        authed("GetPostCommentsDetailsData") { c ->
            val m = comment(c.need("CommentsId")).let { it.top ?: it }
            obj("detailsData" to commentJson(m, c.user, m.replies.page(c)))
        }
        authed("PostSetZan") { c -> likes(c).getOrPut(c.user.id) { Like(c.user) }; null }
        authed("PostCancelZan") { c -> likes(c).remove(c.user.id); null }
        authed("DelPost") { c ->
            val p = post(c, c.need("id"))
            if (p.author !== c.user) throw Fail(403, "只能删除自己的帖子")
            posts() -= p; null
        }
        // A comment or reply is deleted by its author; a comment goes with its thread.
        authed("DelComment") { c ->
            val m = comment(c.need("id"))
            if (m.author !== c.user) throw Fail(403, "只能删除自己的评论")
            if (m.top == null) m.post.comments -= m else m.top.replies -= m
            null
        }
        // A report is kept for review, with its reason.
        authed("ReportPost") { c -> social().reports += Triple(c.user, post(c, c.need("id")).id, c.str("type")?.toIntOrNull() ?: 0); null }
        authed("ReportComments") { c -> social().reports += Triple(c.user, comment(c.need("id")).id, c.str("type")?.toIntOrNull() ?: 0); null }
        authed("PostVisible") { c -> mine(c).selfVisible = 0; null }
        authed("PostSelfVisible") { c -> mine(c).selfVisible = 1; null }

        authed("GetMyFocusList") { c ->
            val who = c.str("userId")?.takeIf { it.isNotEmpty() }?.let { account(it) } ?: c.user
            val list = social().following(who).toList().asReversed().map { account(it) }
            obj("detailsData" to list.page(c).map { followJson(it, c.user) })
        }
        authed("GetFocusMeList") { c ->
            val who = c.str("userId")?.takeIf { it.isNotEmpty() }?.let { account(it) } ?: c.user
            val fans = state.accounts.filter { follows(it, who) }
            obj("detailsData" to fans.page(c).map { followJson(it, c.user) })
        }
        // The users I follow, as the visit list shows them (VisitResult).
        // A user's community page (mine when no userId); opening another's counts as a visit.
        authed("GetPostIndexData") { c ->
            val who = c.str("userId")?.takeIf { it.isNotEmpty() }?.let { account(it) } ?: c.user
            if (who !== c.user) social().visits += Visit(c.user, who)
            obj("id" to who.id, "nickName" to who.nickName, "headimgurl" to who.headimgurl, "level" to 0,
                "createTime" to who.createTime, "zanNum" to receivedLikes(who),
                "focusMeNum" to state.accounts.count { follows(it, who) }, "myFocusNum" to social().following(who).size,
                "isFocus" to follows(c.user, who), "isVip" to false)
        }
        // A user's posts, newest first; others do not see the ones kept to oneself.
        authed("GetPostIndexMyPostData") { c ->
            val who = c.str("userId")?.takeIf { it.isNotEmpty() }?.let { account(it) } ?: c.user
            val before = c.long("createTimestamp") ?: Long.MAX_VALUE
            val page = posts().asReversed().filter {
                it.author === who && (it.selfVisible == 0 || who === c.user) && it.createTimestamp < before
            }.take(ROWS)
            obj("detailsData" to page.map { postJson(it, c.user) })
        }
        // The visitors I have not seen in the list yet.
        authed("GetVisitorsNum") { c ->
            obj("num" to social().visits.filter { it.owner === c.user && !it.read }.map { it.visitor }.distinct().size)
        }
        // Each visitor once, by the last visit: those of the last seven days, then earlier ones; listing marks them seen.
        authed("GetVisitorsList") { c ->
            val now = LocalDateTime.now()
            val mine = social().visits.filter { it.owner === c.user }
            val items = mine.groupBy { it.visitor }.map { (visitor, visits) ->
                val last = visits.maxBy { it.time }
                last.time to obj("id" to visitor.id, "nickName" to visitor.nickName, "headimgurl" to visitor.headimgurl,
                    "isFocus" to follows(c.user, visitor), "isRead" to visits.all { it.read },
                    "monthNum" to visits.count { it.time.year == now.year && it.time.month == now.month },
                    "lastVisitTime" to last.time)
            }.sortedByDescending { it.first }
            mine.forEach { it.read = true }
            val (recent, earlier) = items.partition { it.first.isAfter(now.minusDays(DAYS_RECENT)) }
            obj("sevenDays" to recent.map { it.second }, "veryEarlyDays" to earlier.map { it.second })
        }
        // The comments on my posts and the replies to my comments; listing marks them read.
        authed("GetReplyToMeData") { c ->
            val page = repliesTo(c.user).page(c)
            page.forEach { it.read = true }
            obj("detailsData" to page.map { m ->
                obj(*author(m.author, c.user), "id" to m.id, "commentsId" to (m.top ?: m).id, "content" to m.content,
                    "type" to m.type, "createTime" to m.createTime, "picture" to m.picture,
                    "postData" to postData(m.post), "byCommentData" to (m.to ?: m.top)?.let { commentData(it) })
            })
        }
        // The likes on my posts (type 0) and comments (type 1); listing marks them read.
        authed("GetZanToMeData") { c ->
            val page = likesTo(c.user).page(c)
            page.forEach { it.first.read = true }
            obj("detailsData" to page.map { (like, liked) ->
                val m = liked as? Comment
                val p = m?.post ?: liked as Post
                obj(*author(like.by, c.user), "id" to (m?.id ?: p.id), "commentsId" to m?.let { (it.top ?: it).id },
                    "type" to if (m == null) 0 else 1, "createTime" to like.time,
                    "postData" to postData(p), "byCommentData" to m?.let { commentData(it) })
            })
        }
    }

    /** One of my posts, whether or not it is kept to myself. */
    private fun mine(c: Call) = posts().find { it.id == c.need("id") && it.author === c.user } ?: throw Fail(400, "帖子不存在或已删除")
}
