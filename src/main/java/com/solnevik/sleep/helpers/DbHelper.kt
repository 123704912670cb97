/*
 * Holds the app's single ObjectBox store, opened on first use with the App context, and builds the
 * sleep audio and sleep noise boxes from it lazily. Queries count, list or find records by
 * sleepId. The remove functions delete each matching record's file on disk as well as its row.
 * Removals run in coroutines launched on new, unretained scopes; any failure goes to
 * NetHelper.reportError, and callers get no signal when the work finishes.
 */
package com.solnevik.sleep.helpers

import com.solnevik.sleep.App
import com.solnevik.sleep.beans.db.MyObjectBox
import com.solnevik.sleep.beans.db.SleepAudioEntity
import com.solnevik.sleep.beans.db.SleepAudioEntity_
import com.solnevik.sleep.beans.db.SleepNoiseEntity
import com.solnevik.sleep.beans.db.SleepNoiseEntity_
import com.solnevik.sleep.nets.NetHelper
import io.objectbox.Box
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

object DbHelper {
    /**
     * The default lazy is synchronized, so concurrent first calls still build only one store; the
     * App context must be available by then.
     */
    private val boxStore: Lazy<BoxStore> = lazy {
        MyObjectBox.builder().androidContext(App.contextHolder.getContext()).build()
    }

    private val sleepAudioBox: Lazy<Box<SleepAudioEntity>> = lazy {
        getBoxStore().boxFor(SleepAudioEntity::class.java)
    }

    private val sleepNoiseBox: Lazy<Box<SleepNoiseEntity>> = lazy {
        getBoxStore().boxFor(SleepNoiseEntity::class.java)
    }
    /**
     * 获取存储器
     */
    fun getBoxStore(): BoxStore {
        return boxStore.value
    }

    /**
     * 获取 SleepAudio 表操作器
     */
    fun getSleepAudioBox(): Box<SleepAudioEntity> {
        return sleepAudioBox.value
    }

    /**
     * 计算与此 sleepId 有关联的音频文件数
     */
    fun countAudios(sleepId: Long, type: Int): Long {
        // Both equal conditions must hold; unlike findAudios, the count is not capped at five.
        val sleepAudios = getSleepAudioBox().query().apply { equal(SleepAudioEntity_.sleepId, sleepId);equal(SleepAudioEntity_.type, type.toLong()) }.build()
        return sleepAudios.count()
    }

    /**
     * 通过 sleepId 查找环境噪声
     */
    fun findNoiseBySleepId(sleepId: Long): SleepNoiseEntity? {
        val query = sleepNoiseBox.value.query().apply { equal(SleepNoiseEntity_.sleepId, sleepId) }.build()
        // Returns null when no noise row has this sleepId, and the first match when there are
        // several.
        return query.findFirst()
    }

    /**
     * 通过 sleepId 和类型查找音频文件（最多 5 条）
     */
    fun findAudios(sleepId: Long, type: Int): List<SleepAudioEntity> {
        val sleepAudios = getSleepAudioBox().query().apply { equal(SleepAudioEntity_.sleepId, sleepId);equal(SleepAudioEntity_.type, type.toLong()); orderDesc(SleepAudioEntity_.duration)}.build()
        // Offset 0 and limit 5 over a descending duration order give the five longest clips; with
        // 8 matches of 10 s to 80 s, the ones of 80 s down to 40 s come back.
        return sleepAudios.find(0, 5)
    }

    /**
     * 通过ID移除所有声音
     */
    fun removeAllAudio(sleepId: Long) {
        CoroutineScope(CoroutineExceptionHandler { coroutineContext, throwable ->
            NetHelper.reportError(throwable)
        }).launch(Dispatchers.IO) {
            // Matches on sleepId alone, so audio of every type is removed.
            val list = getSleepAudioBox().query().apply { equal(SleepAudioEntity_.sleepId,sleepId) }.build().find()
            list.forEach {
                // The Boolean result of delete is ignored, so a missing file still lets its row be
                // removed.
                File(it.filePath).delete()
            }
            getSleepAudioBox().removeByIds(list.map { it.id })
        }
    }

    /**
     * 移除不在id序列中的声音文件
     */
    fun removeExtraAudio(sleepId: Long,audios:List<SleepAudioEntity>) {
        CoroutineScope(CoroutineExceptionHandler { coroutineContext, throwable ->
            NetHelper.reportError(throwable)
        }).launch {
            val list = audios.map { it.id }
            getSleepAudioBox().query().apply { equal(SleepAudioEntity_.sleepId,sleepId) }.build().find().forEach {
                // Stored ids 1, 2 and 3 with audios holding 1 and 3 remove only record 2, its file
                // first and then its row.
                if (!list.contains(it.id)) {
                    File(it.filePath).delete()
                    getSleepAudioBox().remove(it.id)
                }
            }
        }
    }

    // The names the sleeping page calls these by.
    val audioBox: Box<SleepAudioEntity> get() = getSleepAudioBox()

    val noiseBox: Box<SleepNoiseEntity> get() = sleepNoiseBox.value

    /**
     * Returns at once, before the removal has run.
     */
    fun deleteSleepAudio(sleepId: Long) = removeAllAudio(sleepId)
}
