/*
 * Screen for writing and sending a community post: either text with up to nine images, or one
 * recorded audio clip, chosen by the type extra in the launch intent. initData loads the tags into
 * a single-select horizontal list and preselects the first one, and publishPost refuses to send
 * without a checked tag. A publish click uploads the media first (images one at a time, skipping
 * paths already in uploadedUrls, or the audio file) and then passes the returned server URLs to
 * publishPost, which submits the body and closes the screen on success. All of these coroutines
 * share the publishing flag, so clicks made during a request only show the loading indicator.
 */
package com.solnevik.sleep.pages.community

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.AudioPlayer
import community.AddImageDelegate
import community.PostTagBinder
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.PublishPostBody
import com.solnevik.sleep.beans.resp.PostTagResult
import com.solnevik.sleep.dialogs.PostVisibleDialog
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import databinding.PublishPostBinding
import events.EventBus
import extensions.setOnClick
import extensions.setOnClickDebounced
import extensions.showToast
import app.ui.callbacks.ModuleHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.BindingListener
import com.drakeet.multitype.MultiTypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.touch.StatusBarUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("NotifyDataSetChanged")
class PublishPostActivity : ViewBindingActivity<PublishPostBinding>() {


    /**
     * Each launcher records the same tracking event after starting the screen. Type 1 opens the
     * image/text editor, and type 2 opens the audio editor with a path and duration.
     */
    companion object {

        /**
         * 启动页面
         * @param context 上下文对象
         */
        fun startNewPost(context: Context) {
            val intent = Intent(context, PublishPostActivity::class.java)
            intent.putExtra("type", 1)
            context.startActivity(intent)
            ThinkingHelper.instance.trackEvent("星空营地新建页", null)
        }


        /**
         * 启动页面
         * @param context 上下文对象
         * @param audioPath 音频本地地址
         * @param audioDuration 音频时长
         */
        fun startAudioPost(context: Context, audioPath: String, audioDuration: Int) {
            val intent = Intent(context, PublishPostActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("audio_path", audioPath)
            intent.putExtra("audio_duration", audioDuration)
            context.startActivity(intent)
            ThinkingHelper.instance.trackEvent("星空营地新建页", null)
        }

    }


    // 帖子类型 1-图文 2-音频
    private val mType: Int by lazy { intent.getIntExtra("type", 1) }
    // 音频地址
    private val mAudioPath: String? by lazy { intent.getStringExtra("audio_path") }
    // 音频时长
    private val mAudioDuration: Int by lazy { intent.getIntExtra("audio_duration", 0) }


    // 是否为发布音频帖子
    private val isAudioPost: Boolean
        get() {
            // Only type 2 counts as audio. A missing type extra defaults to 1, so that launch is
            // treated as an image/text post.
            return mType == 2
        }


    /**
     * Backing list for tagAdapter. It is changed in place, so the adapter shows new contents only
     * after a notify call.
     */
    private val tags = arrayListOf<PostTagResult.DetailsData>()

    private val tagAdapter = MultiTypeAdapter(tags, 6)

    // 已上传的图片 Map<本地图片地址, 服务器图片地址>
    private val uploadedUrls = HashMap<String, String>()


    /**
     * True while an upload or submit request is running. The publish button reads it to block a
     * second concurrent request.
     */
    private val publishing = AtomicBoolean(false)

    // 可见类型 0-公开 1-仅自己可见
    private var visibility = 0


    /**
     * 发布帖子
     * @param content 内容文本
     * @param urls 已经上传的图片信息的集合
     * @param audios 上传的音频信息
     */
    private fun publishPost(
        content: String,
        urls: List<String>? = null,
        audios: List<PublishPostBody.Audio>? = null
    ) {

        // This needs one checked tag. When none is checked, for example when the tag list came
        // back empty, nothing is published.
        val checkedTagId = tags.firstOrNull { it.isChecked }?.id
        if (checkedTagId == null) {
            publishing.set(false)
            "请先选择标签".showToast()
            return
        }
        // Sends the first checked tag's id. visibility is whatever the visibility dialog last
        // selected, and 0 if it was never opened.
        val body = PublishPostBody(content, urls, checkedTagId, visibility, audios)

        // onError resets the flag, so a failed request does not leave the button stuck showing the
        // loading indicator.
        launchWithLoadingActivity(false, onError = { publishing.set(false) }) {

            publishing.set(true)

            val r = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.submitPost(body)
            }

            // Cleared as soon as the response arrives, before the outcome is checked, so every
            // return path below leaves the button usable again.
            publishing.set(false)


            // A bind-phone response shows the tip dialog and keeps the screen open. uploadedUrls
            // is kept, so a later retry does not upload the same images again.
            if (r.needBindPhone()) {
                BindPhoneTipDialog.show(supportFragmentManager)
                return@launchWithLoadingActivity
            }

            if (r.respIsFail()) {
                publishing.set(false)
                r.msg.showToast()
                TrackHelper.track("CM.Release.Fail")
                return@launchWithLoadingActivity
            }

            // Cleared only after a successful submit. Failed attempts keep the path-to-URL mapping
            // for reuse.
            uploadedUrls.clear()
            "发布成功".showToast()

            TrackHelper.track("CM.Release.Success")
            // Reports the checked tag's name, the image count (0 when urls is null), the content
            // length and whether audio was attached.
            ThinkingHelper.instance.trackWithTry {
                val tag = tags.first { it.isChecked }.name
                trackPublish("新建", "帖子", tag, urls?.size ?: 0, content.length, audios != null)
            }

            finish()
        }

    }


    override fun initView() {

        TrackHelper.track("CM.Release.Show")

        // 透明状态栏
        StatusBarUtils.setTransparentStatusBar(this)

        binding.run {
            // 返回事件
            ivBack.setOnClick { finish() }

            // 外边距
            ViewCompat.setOnApplyWindowInsetsListener(contentLayout, ModuleHandler.publishPostInsets)

            // 文本输入
            etPost.hint = "将想要分享的内容写在这里吧~发送之前记得点击下方标签选择发送的内容圈子哦，点击底部的加号可以添加图片呢！\n星空营地是大家分享故事、有趣的梦境和心里话的地方。请不要发送发广告或不良内容，否则会被禁言处理哦…"

            // 图片增加组件
            addImageView.g(AddImageDelegate())
            // Removing an image also drops its uploaded URL, keyed by the deleted path, so the map
            // only holds images still in the list.
            addImageView.c = ItemViewDelegate().apply {
                onDeleteClick = { deleteUrl -> uploadedUrls.remove(deleteUrl) }
            }
            addImageView.adapter?.notifyDataSetChanged()
            // The picker limit is what remains of nine. For example, with 4 images already added,
            // up to 5 more can be picked.
            addImageView.setOnAddViewClickListener {
                // 最多可选择 9 张图片
                ImagePickerHelper.instance.pickImages(this@PublishPostActivity, 9 - addImageView.items.size) { path ->
                    if (path.isNotEmpty()) {
                        addImageView.f(path)
                    }
                }
            }

            // 标签栏
            rvTags.layoutManager = LinearLayoutManager(this@PublishPostActivity, LinearLayoutManager.HORIZONTAL, false)
            val tagBinder = PostTagBinder().apply {
                // Single selection: every tag is unchecked, then the clicked one is checked, and
                // the whole list is redrawn.
                itemClickListener = { item, _ ->
                    tags.forEach { tag -> tag.isChecked = false }
                    item.isChecked = true
                    // 通知数据变化
                    tagAdapter.notifyDataSetChanged()
                }
            }
            tagAdapter.register(PostTagResult.DetailsData::class.java, tagBinder)
            rvTags.adapter = tagAdapter

            // 音频动态隐藏其他图片
            if (mType == 1) {
                // Image/text posts hide the audio row and show the image grid. Audio posts do the
                // reverse.
                audioLayout.visibility = View.GONE
                addImageView.visibility = View.VISIBLE
            } else {
                audioLayout.visibility = View.VISIBLE
                addImageView.visibility = View.GONE
                // Shows the duration from the intent, e.g. 15 becomes "15秒". It is 0 if no
                // duration extra was passed.
                audioDurationText.text = String.format("%s秒", mAudioDuration.toString())
            }
        }

    }

    override fun initData() {
        // 获取标签
        launchWithLoadingActivity(false) {
            // Audio posts request tag type 2, and all other posts request type 0.
            val type = if (isAudioPost) 2 else 0
            val r = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostPlateData(type)
            }
            // On failure the tag list is left unchanged (empty on first load), so publishPost will
            // refuse to publish.
            if (r.isFailure) {
                return@launchWithLoadingActivity
            }
            val list = r.data?.detailsData ?: emptyList()
            tags.clear()
            // The first fetched tag is marked checked before the list is stored. An empty result
            // leaves no tag checked.
            list.firstOrNull()?.isChecked = true
            tags.addAll(list)
            tagAdapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {

        binding.run {
            // 文本内容变化
            etPost.addTextChangedListener(PostTextWatcher(binding))

            // 发布帖子
            btnPublish.setOnClick {

                // A click during a running request only shows the loading indicator and starts
                // nothing new.
                if (publishing.get()) {
                    showLoading()
                } else {

                    val text = etPost.text.toString()

                    // Empty text is rejected only when there are no images and the post is not
                    // audio. Audio posts can be sent with no text.
                    if (text.isEmpty() && addImageView.items.isEmpty() && !isAudioPost) {
                        "请先输入想要发布的动态哦".showToast()
                    } else {

                        // Empty text is replaced by a fixed placeholder for the media type, so the
                        // submitted content is never empty.
                        val content = if (text.isEmpty()) {
                            if (isAudioPost) "分享音频" else "分享图片"
                        } else {
                            text
                        }

                        // 音频帖子
                        if (isAudioPost) {
                            // Submits the post with no images and exactly one audio entry: the
                            // uploaded URL plus the duration from the intent.
                            val checkAudio: (String) -> Unit = {
                                publishPost(
                                    content,
                                    null,
                                    listOf(PublishPostBody.Audio(it, mAudioDuration))
                                )
                            }
                            // 音频不存在
                            if (mAudioPath.isNullOrEmpty()) {
                                "音频文件不存在".showToast()
                            } else {
                                launchWithLoadingActivity(false, onError = { publishing.set(false) }) {
                                    publishing.set(true)
                                    val r = withContext(Dispatchers.IO) {
                                        // The file is uploaded as one part under a generated key,
                                        // with its type declared as form-urlencoded.
                                        val file = File(mAudioPath ?: "")
                                        val params = HashMap<String, RequestBody>()
                                        val media = file.asRequestBody("application/x-www-form-urlencoded".toMediaType())
                                        // The key itself contains quote characters, so the key
                                        // string carries the field name followed by a filename
                                        // attribute holding the local file name.
                                        params["file\"; filename=\"${file.name}"] = media
                                        ApiHelper.api.putAudio(params)
                                    }
                                    publishing.set(false)
                                    if (r.isFailure) {
                                        "上传音频失败".showToast()
                                        return@launchWithLoadingActivity
                                    }
                                    // Reached only when the upload did not fail, which is why data
                                    // is dereferenced without a null check.
                                    val url = r.data!!.url
                                    if (url.isNullOrEmpty()) {
                                        "上传音频失败".showToast()
                                        return@launchWithLoadingActivity
                                    }
                                    // An upload can return a URL and still be rejected by review.
                                    // In that case nothing is published.
                                    if (r.data!!.isNotFound()) {
                                        "音频审核不通过".showToast()
                                        return@launchWithLoadingActivity
                                    }
                                    checkAudio.invoke(url)
                                }
                            }
                        }
                        // 上传图片
                        else {
                            // 获取图片
                            val images = addImageView.items
                            // With no images the text is published at once. If any listed item
                            // already holds a rejected ("notfound") URL from an earlier attempt,
                            // publishing is refused until it is deleted.
                            if (images.isEmpty()) {
                                // 直接发布文字
                                publishPost(content, null)
                            } else if (images.any { it.contains("notfound") }) {
                                "图片审核不通过，请删除后重试".showToast()
                            } else {
                                launchWithLoadingActivity(false, onError = { publishing.set(false) }) {
                                    publishing.set(true)
                                    // Paths already in uploadedUrls are skipped, so a retry only
                                    // uploads the images that did not finish last time.
                                    images.forEach {
                                        if (uploadedUrls.contains(it)) {
                                            return@forEach
                                        }
                                        val r = withContext(Dispatchers.IO) {
                                            ApiHelper.uploadFile(it)
                                        }
                                        if (r.isFailure) {
                                            publishing.set(false)
                                            "上传图片失败".showToast()
                                            return@launchWithLoadingActivity
                                        }
                                        val url = r.data!!.url
                                        if (url.isNullOrEmpty()) {
                                            publishing.set(false)
                                            "上传图片失败".showToast()
                                            return@launchWithLoadingActivity
                                        }
                                        // A rejected image replaces its local path in the list at
                                        // the same index. For example, if the second of three
                                        // images returns a notfound URL, item 1 becomes that URL,
                                        // nothing is published, and the next click hits the
                                        // review-failed check above.
                                        if (url.contains("notfound")) {
                                            publishing.set(false)
                                            val index = images.indexOf(it)
                                            addImageView.items[index] = url
                                            addImageView.adapter?.notifyItemChanged(index)
                                            return@launchWithLoadingActivity
                                        }
                                        // After the loop every image is a key in uploadedUrls. The
                                        // ordered list is then built by mapping images in display
                                        // order, which keeps the server URLs in the same order the
                                        // user arranged them.
                                        uploadedUrls[it] = url
                                    }
                                    // 记录顺序
                                    val orderedImages = images.map { uploadedUrls[it]!! }
                                    // 上传成功
                                    publishPost(content, orderedImages, null)
                                }
                            }
                        }
                    }
                }

                // Counted on every click, including clicks refused by the checks above.
                TrackHelper.track("CM.Release.Click")
            }

            // 可见性选择
            btnPostVisible.setOnClickDebounced {
                PostVisibleDialog(this@PublishPostActivity).apply {
                    show()
                    // The label shows public for option 0 and private for any other value.
                    onOptionSelected = { option ->
                        visibility = option
                        if (visibility == 0) {
                            visibilityText.text = "公开"
                        } else {
                            visibilityText.text = "仅自己可见"
                        }
                    }
                }
            }

            // 事件监听
            EventBus.register(this@PublishPostActivity, BindingListener(binding, 15))
        }

        // 播放音频相关
        binding.audioLayout.setOnClick {
            // Plays the local audio file, falling back to an empty path when the extra is missing,
            // and passes the play icon to the player.
            AudioPlayer.play(mAudioPath ?: "", binding.ivPlay, null)
        }

    }

    override fun createBinding(): PublishPostBinding {
        return PublishPostBinding.inflate(layoutInflater)
    }


    ///////////////////////////////////////////////////////////////////////////
    // 内部实现
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 文本监听管理
     */
    private class PostTextWatcher(private val binding: PublishPostBinding) : TextWatcher {

        /**
         * Looked up once when the watcher is created, because the watcher updates it on every
         * edit.
         */
        private val textCount = binding.textCount

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(p0: Editable?) {
            // Counts characters after each edit, e.g. 37 characters gives "37/1000". A null
            // Editable is shown as 0.
            val count = p0?.length ?: 0
            textCount.text = String.format("%s/1000", count.toString())
        }

    }


}
