/*
 * Calls the backend replacement's white-noise endpoints directly through Server, with no app
 * screens involved. Each test makes fresh visitor accounts, so likes and creations from other
 * tests never show up. The tests check validation messages, list order, saving again under an id,
 * ownership on delete and publish, and how plays are counted on a creation.
 */
package com.solnevik.sleep.sound

import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server's rules for likes (saved mixes) and the creations published from them. */
class SoundRulesTest {
    /**
     * Builds the save body by splicing the arguments in unquoted where needed. id defaults to the
     * literal null, which creates a new like, while an existing id saves over that like. Because
     * sounds goes inside the brackets as given, an empty string yields an empty detailData array.
     */
    private fun like(token: String, name: String, sounds: String, id: String = "null") =
        Server.call("SaveWhiteNoiseFavorites", token, """{"name":"$name","id":$id,"detailData":[$sounds]}""")

    /**
     * Only the first page of up to ten likes is read, which is enough for the two or three each
     * test makes.
     */
    private fun likes(token: String) = Server.call("GetWhiteNoiseFavorites", token, query = "Page=1&Rows=10").data()["favoritesData"]!!.jsonArray

    @Test
    fun aLikeIsANamedMixOfCatalogueSoundsAtTheirVolumeAndRate() {
        val me = Server.newAccount()
        // The name is eleven characters, one past the ten allowed.
        assertEquals("名称不能超过10个字", like(me, "一二三四五六七八九十一", """{"id":1,"volume":80,"multiple":1.0}""").msg())
        assertEquals("请先选择白噪音", like(me, "雨夜", "").msg())
        assertEquals("白噪音不存在", like(me, "雨夜", """{"id":999,"volume":80,"multiple":1.0}""").msg())
        // A volume of 120 is refused, while 80, 30 and 100 are accepted elsewhere in this test. A
        // rate of 2.0 is refused, while 1.0 and 1.5 pass.
        assertEquals("音量或倍速错误", like(me, "雨夜", """{"id":1,"volume":120,"multiple":1.0}""").msg())
        assertEquals("音量或倍速错误", like(me, "雨夜", """{"id":1,"volume":80,"multiple":2.0}""").msg())

        val first = like(me, "雨夜", """{"id":1,"volume":80,"multiple":1.0},{"id":2,"volume":30,"multiple":1.5}""").data().str("id")
        like(me, "海边", """{"id":2,"volume":100,"multiple":1.0}""")
        assertEquals(listOf("海边", "雨夜"), likes(me).map { it.str("name") }) // the newest first
        val rain = likes(me)[1].list("detailData")
        // Names come from the catalogue by id (1 and 2 here), and the volume sent as 80 comes back
        // as "80.0".
        assertEquals(listOf("雨声:80.0", "海浪:30.0"), rain.map { it.str("name") + ":" + it.str("volume") })

        // Saving under the first like's id renames it in place: the list still holds two likes,
        // with the renamed one in second position.
        like(me, "雨夜长", """{"id":3,"volume":50,"multiple":1.0}""", id = first) // saved again under its id
        assertEquals(listOf("海边", "雨夜长"), likes(me).map { it.str("name") })

        val other = Server.newAccount()
        // A stranger's delete gets the same not-found message as a missing like. The owner's
        // delete then succeeds with status 200.
        assertEquals("喜欢不存在或已删除", Server.call("DelWhiteNoiseFavorites", other, """{"id":$first}""").msg())
        assertEquals(200, Server.call("DelWhiteNoiseFavorites", me, """{"id":$first}""").status())
        assertEquals(listOf("海边"), likes(me).map { it.str("name") })
    }

    @Test
    fun aLikeIsPublishedOnceAndOnlyItsAuthorDeletesTheCreation() {
        val me = Server.newAccount()
        val id = like(me, "林间", """{"id":3,"volume":60,"multiple":1.0}""").data().str("id")
        // Publishing another account's like is refused with the not-found message, so only the
        // like's owner can publish it.
        assertEquals("喜欢不存在或已删除", Server.call("AuthoringWhiteNoise", Server.newAccount(), """{"id":$id,"description":"好听"}""").msg())
        // The description is 51 characters, one over the 50 allowed.
        assertEquals("说明不能超过50个字", Server.call("AuthoringWhiteNoise", me, """{"id":$id,"description":"${"好".repeat(51)}"}""").msg())
        assertEquals(200, Server.call("AuthoringWhiteNoise", me, """{"id":$id,"description":"溪水声"}""").status())
        assertEquals("该白噪音已发布过", Server.call("AuthoringWhiteNoise", me, """{"id":$id,"description":"再来"}""").msg())

        // single() fails unless the author has exactly one creation, which also shows that the
        // refused second publish added none.
        val mine = Server.call("GetMyWhiteNoiseAuthoring", me, query = "Page=1").data()["authoringData"]!!.jsonArray.single()
        assertEquals("林间 溪水声", mine.str("name") + " " + mine.str("description"))
        val creation = mine.str("id")

        val listener = Server.newAccount()
        // One listener plays twice: playsNum counts both plays (2), but playUser lists that
        // listener once (1).
        repeat(2) { Server.call("PlayWhiteNoiseAuthoring", listener, """{"id":$creation}""") }
        val played = Server.call("GetWhiteNoiseAuthoring", me).data()["authoringData"]!!.jsonArray.first { it.str("id") == creation }
        assertEquals(2, played.str("playsNum").toInt()) // each play counts, each listener shows once
        assertEquals(1, played.list("playUser").size)

        assertEquals("只能删除自己的创作", Server.call("DelWhiteNoiseAuthoring", listener, """{"id":$creation}""").msg())
        // The delete's result isn't checked here; the play below shows the creation is gone.
        Server.call("DelWhiteNoiseAuthoring", me, """{"id":$creation}""")
        assertEquals("创作不存在或已删除", Server.call("PlayWhiteNoiseAuthoring", listener, """{"id":$creation}""").msg())
    }
}
