// Stand-in for the app's server: the white-noise catalogue (a few sounds, each a small WAV file this
// server makes and serves), the official mixes, an account's likes (saved mixes) and the creations
// published from them.
package backend

import com.solnevik.sleep.beans.resp.AddNoiseLikeResult
import com.solnevik.sleep.beans.resp.FreeChoiceResult
import com.solnevik.sleep.beans.resp.LikeNoiseResult
import com.solnevik.sleep.beans.resp.OfficialRecommendResult
import com.solnevik.sleep.beans.resp.SelfCreateResult
import com.solnevik.sleep.beans.resp.UserCreateResult
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import java.util.WeakHashMap
import kotlin.random.Random
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** A catalogue sound; [classId] 0 is an official mix, which the free choice does not list. */
class Sound(val id: Long, val name: String, val classId: Int, val vip: Boolean)

/** One sound of a saved mix, at its volume (0 to 100) and rate. */
class Track(val sound: Sound, val volume: Int, val multiple: Float)

/** A like: a mix an account saved under a name. */
class NoiseLike(val id: Long, var name: String, var tracks: List<Track>)

/** A creation: a like published with a description; its plays are counted per listener. */
class Creation(val id: Long, val author: Account, val like: Long, val name: String, val description: String,
               val tracks: List<Track>) {
    val createTime: LocalDateTime = LocalDateTime.now()
    var plays = 0
    val listeners = LinkedHashSet<Account>()
}

class SoundStore {
    val likes = HashMap<String, MutableList<NoiseLike>>()
    val creations = ArrayList<Creation>()
}

object Sounds {
    private val classes = listOf(FreeChoiceResult.ZyxzClas(1, "自然", 1), FreeChoiceResult.ZyxzClas(2, "生活", 2),
        FreeChoiceResult.ZyxzClas(3, "乐器", 3))
    val catalogue = listOf(
        Sound(1, "雨声", 1, false), Sound(2, "海浪", 1, false), Sound(3, "溪流", 1, false), Sound(4, "雷雨", 1, true),
        Sound(5, "风扇", 2, false), Sound(6, "篝火", 2, false), Sound(7, "钢琴", 3, true),
        Sound(101, "雨夜书房", 0, false), Sound(102, "林间晨曦", 0, false), Sound(103, "深海冥想", 0, true)
    )
    private const val NAME_MAX = 10
    private const val DESCRIPTION_MAX = 50

    private val stores = WeakHashMap<State, SoundStore>()
    private fun store() = stores.getOrPut(Backend.state) { SoundStore() }
    private fun likes(a: Account) = store().likes.getOrPut(a.id) { ArrayList() }

    private fun bean(s: Sound, volume: Int = 100, multiple: Float = 1f) = WhiteNoiseResult.DetailsData(
        id = s.id, name = s.name, url = "${Backend.base}sounds/${s.id}.wav", isVip = s.vip, volume = volume.toFloat(),
        classId = s.classId, className = classes.find { it.id == s.classId }?.name ?: "官方推荐", sort = s.id.toInt(),
        multiple = multiple
    )
    private fun beans(tracks: List<Track>) = tracks.map { bean(it.sound, it.volume, it.multiple) }

    private fun creationBean(c: Creation) = UserCreateResult.AuthoringData(
        createTime = c.createTime.format(Backend.DATE_TIME), description = c.description, detailData = beans(c.tracks),
        headimgurl = c.author.headimgurl, id = c.id, name = c.name, nickName = c.author.nickName, playsNum = c.plays,
        playUser = c.listeners.map { UserCreateResult.PlayUser(it.headimgurl, it.nickName) }
    )

    private fun <T> page(c: Call, list: List<T>): List<T> {
        val rows = c.str("Rows")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val page = c.str("Page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return list.drop((page - 1) * rows).take(rows)
    }

    private fun id(c: Call) = c.long("id") ?: throw Fail(400, "缺少参数 id")

    /** A mix's tracks from the body's detailData: each a catalogue sound, volume 0 to 100, rate 0.5 to 1.5. */
    private fun tracks(c: Call): List<Track> {
        val tracks = c.list("detailData").map {
            val o = it as? JsonObject ?: throw Fail(400, "参数错误")
            fun field(name: String) = (o[name] as? JsonPrimitive)?.contentOrNull
            val sound = catalogue.find { s -> s.id == field("id")?.toLongOrNull() } ?: throw Fail(400, "白噪音不存在")
            val volume = field("volume")?.toFloatOrNull()?.toInt() ?: 100
            val multiple = field("multiple")?.toFloatOrNull() ?: 1f
            if (volume !in 0..100 || multiple < WhiteNoiseResult.DetailsData.MULTIPLE_MIN ||
                multiple > WhiteNoiseResult.DetailsData.MULTIPLE_MAX) throw Fail(400, "音量或倍速错误")
            Track(sound, volume, multiple)
        }
        if (tracks.isEmpty()) throw Fail(400, "请先选择白噪音")
        return tracks.distinctBy { it.sound.id }
    }

    fun register() = with(Backend) {
        catalogue.forEach { s -> file("/sounds/${s.id}.wav", "audio/wav") { wav(s) } }
        authed("GetWhiteNoiseData155zyxz") {
            bean(FreeChoiceResult.serializer(), FreeChoiceResult(catalogue.filter { it.classId != 0 }.map { bean(it) }, classes))
        }
        authed("GetWhiteNoiseData155gftj") {
            bean(OfficialRecommendResult.serializer(), OfficialRecommendResult(catalogue.filter { it.classId == 0 }.map { bean(it) }))
        }
        // The newest like first.
        authed("GetWhiteNoiseFavorites") { c ->
            bean(LikeNoiseResult.serializer(), LikeNoiseResult(page(c, likes(c.user).reversed()).map {
                LikeNoiseResult.FavoritesData(beans(it.tracks), it.id, it.name)
            }))
        }
        // Saves the mix as a new like, or under the like of the given id (its name and mix replaced).
        authed("SaveWhiteNoiseFavorites") { c ->
            val name = c.need("name").trim()
            if (name.length > NAME_MAX) throw Fail(400, "名称不能超过${NAME_MAX}个字")
            val tracks = tracks(c)
            val mine = likes(c.user)
            val like = c.long("id")?.let { id -> mine.find { it.id == id } ?: throw Fail(400, "喜欢不存在或已删除") }
                ?: NoiseLike(Backend.state.nextId(), name, tracks).also { mine += it }
            like.name = name
            like.tracks = tracks
            bean(AddNoiseLikeResult.serializer(), AddNoiseLikeResult(like.id))
        }
        authed("DelWhiteNoiseFavorites") { c ->
            val id = id(c)
            if (!likes(c.user).removeAll { it.id == id }) throw Fail(400, "喜欢不存在或已删除")
            null
        }
        // Every account's creations, the newest first.
        authed("GetWhiteNoiseAuthoring") {
            bean(UserCreateResult.serializer(), UserCreateResult(store().creations.reversed().map { creationBean(it) }))
        }
        authed("GetMyWhiteNoiseAuthoring") { c ->
            bean(SelfCreateResult.serializer(),
                SelfCreateResult(page(c, store().creations.filter { it.author === c.user }.reversed()).map { creationBean(it) }))
        }
        // Publishes one of the account's likes, once, with a description of at most 50 characters.
        authed("AuthoringWhiteNoise") { c ->
            val like = id(c).let { id -> likes(c.user).find { it.id == id } } ?: throw Fail(400, "喜欢不存在或已删除")
            val description = c.need("description").trim()
            if (description.length > DESCRIPTION_MAX) throw Fail(400, "说明不能超过${DESCRIPTION_MAX}个字")
            if (store().creations.any { it.author === c.user && it.like == like.id }) throw Fail(400, "该白噪音已发布过")
            store().creations += Creation(Backend.state.nextId(), c.user, like.id, like.name, description, like.tracks)
            null
        }
        authed("PlayWhiteNoiseAuthoring") { c ->
            val creation = creation(id(c))
            creation.plays++
            creation.listeners += c.user
            null
        }
        authed("DelWhiteNoiseAuthoring") { c ->
            val creation = creation(id(c))
            if (creation.author !== c.user) throw Fail(400, "只能删除自己的创作")
            store().creations.remove(creation)
            null
        }
    }

    private fun creation(id: Long) = store().creations.find { it.id == id } ?: throw Fail(400, "创作不存在或已删除")

    /** One second of the sound: noise, smoothed more or less by the sound, as 8 kHz 16-bit mono PCM in a WAV file. */
    fun wav(s: Sound): ByteArray {
        val rate = 8000
        val random = Random(s.id)
        val smooth = 1 + (s.id % 7).toInt()
        var level = 0.0
        val pcm = ByteArray(rate * 2)
        for (i in 0 until rate) {
            level += (random.nextDouble(-1.0, 1.0) - level) / smooth
            val v = (level * 8000).toInt()
            pcm[2 * i] = v.toByte()
            pcm[2 * i + 1] = (v shr 8).toByte()
        }
        return wav(pcm)
    }

    /** 8 kHz 16-bit mono PCM in a WAV file. */
    fun wav(pcm: ByteArray): ByteArray {
        val rate = 8000
        val out = ByteArrayOutputStream()
        fun int(v: Int, bytes: Int) = repeat(bytes) { out.write(v shr (8 * it)) }
        out.write("RIFF".toByteArray()); int(36 + pcm.size, 4); out.write("WAVEfmt ".toByteArray())
        int(16, 4); int(1, 2); int(1, 2); int(rate, 4); int(rate * 2, 4); int(2, 2); int(16, 2)
        out.write("data".toByteArray()); int(pcm.size, 4); out.write(pcm)
        return out.toByteArray()
    }
}
