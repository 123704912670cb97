// Stand-in for the app's server: the community boards, posts and comments, their counts and likes.
package backend

import com.solnevik.sleep.beans.resp.PostTagResult
import java.time.LocalDateTime

class Post(val id: String, val author: Account, val plate: Plate, val content: String, val picture: List<String>,
           val audio: List<Pair<String, Int>>, val selfVisible: Int, val createTimestamp: Long) {
    val createTime: LocalDateTime = LocalDateTime.now()
    var viewsNum = 0L
    val likes = HashSet<String>()
    val comments = ArrayList<Comment>()
}

class Comment(val id: String, val author: Account, val content: String, val picture: String) {
    val createTime: LocalDateTime = LocalDateTime.now()
    val likes = HashSet<String>()
}

/** A board; [type] 0 takes text and image posts, 2 voice posts. */
class Plate(val id: Long, val name: String, val type: Int)

object Community {
    internal val plates = listOf(Plate(1, "睡眠日常", 0), Plate(2, "梦境分享", 0), Plate(3, "助眠好物", 0), Plate(4, "晚安之声", 2))
    /** The board ids the list pages use for "all" and "followed". */
    private const val ALL = -100L
    private const val FOLLOWED = -2L
    private const val ROWS = 10

    private fun posts() = Backend.state.posts

    /** A post its author made visible to themselves only is shown to no one else. */
    private fun post(c: Call, id: String?) =
        posts().find { it.id == id && (it.selfVisible == 0 || it.author === c.user) } ?: throw Fail(400, "帖子不存在或已删除")

    private fun author(a: Account) = arrayOf("userId" to a.id, "nickName" to a.nickName, "headimgurl" to a.headimgurl,
        "level" to 0, "isVip" to false, "isFocus" to false, "pictureFrame" to "", "titlePicture" to "",
        "ip" to "", "ipName" to "")

    /** PostResult.DetailsData / PostDetailResult.DetailsData (not in the build yet), as the viewer sees it. */
    private fun postJson(p: Post, viewer: Account) = obj(*author(p.author),
        "id" to p.id, "content" to p.content, "picture" to p.picture,
        "plateId" to p.plate.id, "plateName" to p.plate.name,
        "audio" to p.audio.map { obj("url" to it.first, "seconds" to it.second) },
        "commentNum" to p.comments.size, "viewsNum" to p.viewsNum,
        "zanNum" to p.likes.size, "isZan" to (viewer.id in p.likes),
        "createTime" to p.createTime, "createTimestamp" to p.createTimestamp, "selfVisible" to p.selfVisible)

    /** PostCommentResult.DetailsData (not in the build yet). */
    private fun commentJson(m: Comment, viewer: Account) = obj(*author(m.author),
        "id" to m.id, "content" to m.content, "picture" to m.picture, "createTime" to m.createTime,
        "zanNum" to m.likes.size, "isZan" to (viewer.id in m.likes), "viewsNum" to 0,
        "secondaryComments" to emptyList<Any>())

    private fun likes(c: Call): HashSet<String> {
        val id = c.need("id")
        return if (c.bool("isPost") != false) post(c, id).likes
        else posts().flatMap { it.comments }.find { it.id == id }?.likes ?: throw Fail(400, "评论不存在或已删除")
    }

    fun register() = with(Backend) {
        // The home's message badge: the comments and likes that others left on my posts (no read state is kept).
        authed("GetMyMsgIndexData") { c ->
            val mine = posts().filter { it.author === c.user }
            obj("commentsNoReadNum" to mine.sumOf { p -> p.comments.count { it.author !== c.user } },
                "zanNoReadNum" to mine.sumOf { p -> p.likes.count { it != c.user.id } })
        }
        authed("GetPostPlateData") { c ->
            val type = c.str("type")?.toIntOrNull() ?: 0
            val list = plates.filter { it.type == type }.map { PostTagResult.DetailsData(it.id, it.name) }
            bean(PostTagResult.serializer(), PostTagResult(list))
        }
        // Newest first, ten at a time; the next page starts below the createTimestamp given. No follows are
        // kept, so the followed list is empty.
        authed("GetPostList") { c ->
            val plateId = c.long("plateId") ?: ALL
            val before = c.long("createTimestamp") ?: Long.MAX_VALUE
            val page = posts().asReversed().filter {
                (it.selfVisible == 0 || it.author === c.user) && it.createTimestamp < before && plateId != FOLLOWED &&
                    (plateId == ALL || it.plate.id == plateId)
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
            val m = Comment("c${state.nextId()}", c.user, content, picture)
            p.comments += m
            commentJson(m, c.user)
        }
        // Newest first, by Page (from 1) and Rows; the comment topId, when given, leads the first page.
        authed("GetPostCommentsList") { c ->
            val p = post(c, c.need("postId"))
            val rows = c.str("Rows")?.toIntOrNull()?.coerceAtLeast(1) ?: ROWS
            val pageNo = c.str("Page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val top = p.comments.find { it.id == c.str("topId") }
            val ordered = listOfNotNull(top) + p.comments.asReversed().filter { it !== top }
            obj("detailsData" to ordered.drop((pageNo - 1) * rows).take(rows).map { commentJson(it, c.user) })
        }
        authed("PostSetZan") { c -> likes(c) += c.user.id; null }
        authed("PostCancelZan") { c -> likes(c) -= c.user.id; null }
        authed("DelPost") { c ->
            val p = post(c, c.need("id"))
            if (p.author !== c.user) throw Fail(403, "只能删除自己的帖子")
            posts() -= p; null
        }
        // A comment is deleted by its author or by the author of its post.
        authed("DelComment") { c ->
            val id = c.need("id")
            val p = posts().find { p -> p.comments.any { it.id == id } } ?: throw Fail(400, "评论不存在或已删除")
            val m = p.comments.first { it.id == id }
            if (m.author !== c.user && p.author !== c.user) throw Fail(403, "只能删除自己的评论")
            p.comments -= m; null
        }
    }
}
