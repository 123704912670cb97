/*
 * Lets a user write a dream record, or edit one passed in, with text and a list of images, and
 * then publish it. An optional parcelable extra "data" picks edit mode, and without it the form
 * starts empty as a new record. Every edit to the text or the image list calls
 * updatePublishButton, which uses hasContent or hasChanges to swap the publish button's
 * background. Publishing first uploads local image paths and caches each path's URL in
 * uploadedUrls, so a retry skips uploads that already finished. It then rebuilds the picture list
 * in its original order and sends the request; on success it clears the cache, posts an update
 * event and finishes.
 */
package com.solnevik.sleep.pages.record

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateDreamlandEvent
import com.solnevik.sleep.beans.req.CreateDreamlandBody
import com.solnevik.sleep.beans.resp.DreamlandResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.CommonAlertDialog2
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.ItemViewDelegate
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import com.solnevik.sleep.widgets.textview.XLTextView
import community.AddImageDelegate
import app.binding.EditorFormBinding
import events.EventCenter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layout.LayoutWatcher
import me.simple.ui.ImageCheckBox
import me.simple.view.AddImageView
import ui.actions.ViewActionTask
import ui.setupWindow
import extensions.onClick
import clicks.onViewClick
import extensions.showToast
class AddDreamlandRecordActivity : ViewBindingActivity<EditorFormBinding>() {
    /**
     * Read from the intent only on first access, so the extra is parsed once; a null result means
     * a new record (see isNewRecord).
     */
    val dataLazy: Lazy<DreamlandResult.DetailsData?> =
        lazy { intent.getParcelableExtra("data") }
    /**
     * Maps a local image path to its uploaded URL. It survives failed publish attempts so later
     * clicks skip finished uploads, and it is cleared only after a successful publish.
     */
    val uploadedUrls = HashMap<String, String>()
    /**
     * Set while uploads or the create request are running; the publish click checks it before
     * starting anything.
     */
    val submitting = AtomicBoolean(false)

    override fun initView() {
        setupWindow(this)

        // 初始化返回按钮
        binding.icon.onClick {
            // Routed through onBackPressed so the discard-confirmation dialog also guards the top
            // icon.
            onBackPressed()
        }

        // 设置文本输入监听
        binding.input.addTextChangedListener(ContentTextWatcher(binding, this))
        
        // 初始化图片选择器
        binding.addImage.g(AddImageDelegate())
        binding.addImage.c = ItemViewDelegate().apply {
            // The deleted item's string is also the cache key, so its uploaded URL is dropped
            // before the button state is refreshed.
            onDeleteClick = { item ->
                uploadedUrls.remove(item)
                updatePublishButton()
            }
        }
        binding.addImage.adapter?.notifyDataSetChanged()
        
        // 设置添加图片点击事件
        binding.addImage.setOnAddViewClickListener {
            // Asks the picker for the free slots out of 9; e.g. with 3 images already listed,
            // remain is 6.
            val remain = 9 - binding.addImage.items.size
            ImagePickerHelper.pickImages(currentActivity(), remain) { paths ->
                if (paths.isNotEmpty()) {
                    binding.addImage.f(paths)
                    updatePublishButton()
                }
            }
        }

        // Posted so it runs after the first layout, giving the publish button its unselected look
        // until updatePublishButton runs.
        binding.root.post {
            binding.title.setBackgroundResource(R.drawable.bg_unselected)
        }
        // Restores the saved share choice and focuses the text with the keyboard up.
        binding.input.post(ViewActionTask(binding, 0))

        // 注册窗口布局监听
        LayoutWatcher.register(window) {
            // INVISIBLE rather than GONE, so the container keeps its space in the layout while
            // hidden.
            if (it) {
                binding.container.visibility = View.INVISIBLE
            } else {
                binding.container.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        // 如果是编辑模式，加载已有数据
        if (!isNewRecord) {
            // Edit mode prefills the text with the cursor at the end, and copies the picture list
            // into a new mutable list so that editing does not touch the loaded record's list,
            // which hasChanges compares against.
            detailsData?.let { data ->
                binding.input.setText(data.content)
                binding.input.setSelection(binding.input.text.length)
                binding.addImage.items = data.picture.toMutableList()
                updatePublishButton()
            }
        }
    }

    override fun initListener() {
        // 发布按钮点击事件
        binding.title.onClick {
            // A click while a submit is running only shows loading and reports the click, so no
            // second request is started.
            if (submitting.get()) {
                showLoading()
                ThinkingHelper.reportClick("梦境记录发布按钮", null)
                return@onClick
            }
            // Trimmed, so whitespace-only text counts as empty in the checks below.
            val content = binding.input.text.trim().toString()
            val picture = binding.addImage.items

            // 发布笔记并处理结果
            val publish: (List<String>) -> Unit = { resultPictures ->
                val isShared = if (binding.checkBox.b) 1 else 0
                val createDreamlandBody =
                    CreateDreamlandBody(detailsData?.id, content, resultPictures, isShared)
                launchWithLoadingActivity(
                    activity = this@AddDreamlandRecordActivity,
                    cancelable = false,
                    cancelBlock = {
                        submitting.set(false)
                    }) {
                    submitting.set(true)
                    val apiResult = withContext(Dispatchers.IO) {
                        ApiHelper.getDreamlandRecordApi().createDreamRecording(createDreamlandBody)
                    }
                    // Cleared as soon as the request returns, before the result is inspected, so a
                    // later click can retry.
                    submitting.set(false)

                    // Shows the bind-phone tip and keeps the page open, so the form and the cached
                    // uploads stay in place.
                    if (apiResult.needBindPhone()) {
                        // 需要绑定手机号
                        BindPhoneTipDialog.show(supportFragmentManager)
                        return@launchWithLoadingActivity
                    }

                    if (apiResult.respIsFail()) {
                        // 发布失败
                        submitting.set(false)
                        apiResult.msg.showToast()
                        return@launchWithLoadingActivity
                    }

                    // 发布成功
                    uploadedUrls.clear()
                    "发布成功".showToast()
                    // Posts UpdateDreamlandEvent on EventCenter before the page closes.
                    EventCenter.getDefault().post(UpdateDreamlandEvent())
                    finish()
                }
            }

            // 处理内容和图片
            when {
                // Nothing to publish when both the trimmed text and the picture list are empty.
                content.isEmpty() && picture.isEmpty() -> {
                    "请输入内容或添加图片".showToast()
                }

                // In edit mode, if the text and the pictures (compared element by element, in
                // order) match the loaded record, the click does nothing but the report at the
                // end.
                detailsData != null && content == detailsData!!.content && picture == detailsData!!.picture -> {
                    // 内容没有变更
                }

                else -> {
                    // Text-only records skip the upload phase entirely.
                    if (picture.isEmpty()) {
                        // 无图片
                        publish(emptyList())
                    } else {
                        // 检查是否有审核不通过的图片
                        val hasError = picture.any {
                            // A "notfound" item can only come from an earlier attempt, where the
                            // upload returned such a URL and it was written into the list; the
                            // user must delete it first.
                            it.contains("notfound")
                        }
                        if (hasError) {
                            "图片审核不通过，请删除后重试".showToast()
                        } else {
                            // 有图片
                            launchWithLoadingActivity(
                                activity = this@AddDreamlandRecordActivity,
                                cancelable = false,
                                cancelBlock = {
                                    submitting.set(false)
                                }
                            ) {
                                submitting.set(true)
                                picture.forEach {
                                    // Skips paths already uploaded in an earlier attempt and items
                                    // that are already remote, such as pictures loaded from the
                                    // record being edited.
                                    if (uploadedUrls.containsKey(it) || it.startsWith("http")) {
                                        return@forEach
                                    }

                                    // 上传图片
                                    val uploadResult = withContext(Dispatchers.IO) {
                                        ApiHelper.uploadFile(it)
                                    }

                                    // Any failure ends the whole coroutine, but uploads finished
                                    // so far stay in uploadedUrls for the next click.
                                    if (uploadResult.isFailure()) {
                                        // 上传图片失败
                                        submitting.set(false)
                                        "上传图片失败".showToast()
                                        return@launchWithLoadingActivity
                                    }

                                    val uploadUrl = uploadResult.data!!.url
                                    if ((uploadUrl == null || uploadUrl.isEmpty())) {
                                        // 上传图片失败
                                        submitting.set(false)
                                        "上传图片失败".showToast()
                                        return@launchWithLoadingActivity
                                    }
                                    // 图片未过审
                                    if (uploadUrl.contains("notfound")) {
                                        // Puts the returned URL in place of the local path so the
                                        // thumbnail updates, and the next click then stops at the
                                        // "notfound" check before uploading anything.
                                        val index = picture.indexOf(it)
                                        binding.addImage.items[index] = uploadUrl
                                        binding.addImage.adapter?.notifyItemChanged(index)
                                        submitting.set(false)
                                        return@launchWithLoadingActivity
                                    }
                                    // 上传图片成功
                                    uploadedUrls[it] = uploadUrl
                                }

                                // 重新排序
                                val resultPictures = mutableListOf<String>()
                                picture.forEach {
                                    if (it.startsWith("http")) {
                                        resultPictures.add(it)
                                    } else {
                                        resultPictures.add(uploadedUrls[it]!!)
                                    }
                                }
                                publish(resultPictures)
                            }
                        }
                    }
                }
            }
            // Runs for every click that gets past the in-progress check, whichever branch the when
            // block took; that early return reports on its own.
            ThinkingHelper.reportClick("梦境记录发布按钮", null)
        }

        // 状态框点击事件
        binding.container.onViewClick {
            // Flips the checkbox and saves its b value under "dreamland_record_is_share", the key
            // the share choice is restored from when the page opens.
            binding.checkBox.setChecked(!binding.checkBox.b)
            // 保存所选状态
            KVConfig.editor().putBoolean(
                "dreamland_record_is_share",
                binding.checkBox.b
            ).apply()
        }
    }

    override fun createBinding(): EditorFormBinding {
        // Inflated without a parent; the root must be a ConstraintLayout for the cast in the
        // return below.
        val view = layoutInflater.inflate(2131492894, null, false)
        // id always holds the view currently being looked up. A failed lookup leaves run with id
        // still naming the missing view, which the exception message then reports.
        var id = 2131296357
        // 逐个查找必需的子视图，缺失时抛出异常
        run {
            val addImage = ViewBindings.findChildViewById<AddImageView>(view, id) ?: return@run
            id = 2131296409
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131296527
            val title = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131296623
            val checkBox = ViewBindings.findChildViewById<ImageCheckBox>(view, id) ?: return@run
            id = 2131296732
            val input = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = 2131296879
            val icon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131297443
            val container = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = 2131297667
            // Only the presence of this view is required; the result is not kept.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131297755
            val label = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // A non-local return from createBinding, reached only when every lookup succeeded.
            return EditorFormBinding(
                view as ConstraintLayout, addImage, layout, title, checkBox, input,
                icon, container, label
            )
        }
        // Reached only after one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBackPressed() {
        // For a new record, hasChanges compares against a null record and is always true, so only
        // hasContent decides. In edit mode the dialog appears only when the form differs from the
        // loaded data.
        if (hasContent() && hasChanges()) {
            // 展示退出确认对话框
            val commonAlertDialog = CommonAlertDialog2(this)
            commonAlertDialog.show()
            commonAlertDialog.setTitle("提示")
            commonAlertDialog.setContent("退出后已输入的内容将不会保存，确定退出吗")
            commonAlertDialog.setCancelButton("取消") {
                commonAlertDialog.dismiss()
            }
            commonAlertDialog.setConfirmButton("确定") {
                commonAlertDialog.dismiss()
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 页面销毁时移除窗口布局监听
     */
    override fun onDestroy() {
        // Takes whatever is stored under tag key -8 on the window's content view and, only if it
        // is an OnGlobalLayoutListener, detaches it from that view's tree observer before
        // destruction.
        val content = window.findViewById<View>(android.R.id.content)
        content?.getTag(-8)?.let {
            if (it is ViewTreeObserver.OnGlobalLayoutListener) {
                content.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
        }
        super.onDestroy()
    }

    val detailsData: DreamlandResult.DetailsData?
        get() = dataLazy.value

    val isNewRecord: Boolean
        get() = detailsData == null

    /**
     * A new record activates the button once there is any text or image. An edit activates it only
     * when the form differs from the loaded record, so reopening a record without editing it
     * leaves the button unselected.
     */
    fun updatePublishButton() {
        if (isNewRecord) {
            // 新建模式下的逻辑
            binding.title.setBackgroundResource(
                if (hasContent()) R.drawable.bg_btn_icon else R.drawable.bg_unselected
            )
        } else {
            // 编辑模式下的逻辑
            binding.title.setBackgroundResource(
                if (hasChanges()) R.drawable.bg_btn_icon else R.drawable.bg_unselected
            )
        }
    }

    fun hasContent(): Boolean {
        val content = binding.input.text.trim().toString()
        val pictures = binding.addImage.items
        // Uses the trimmed text, so spaces alone do not count as content.
        return content.isNotEmpty() || pictures.isNotEmpty()
    }

    fun hasChanges(): Boolean {
        val currentContent = binding.input.text.trim().toString()
        val currentPictures = binding.addImage.items
        
        // When detailsData is null, the trimmed text, a non-null String, never equals the null
        // content, so this returns true for every new record.
        return !(currentContent == detailsData?.content && currentPictures == detailsData?.picture)
    }

    companion object {
        /**
         * Passing null opens the page as a new record; the data goes into the "data" extra that
         * dataLazy reads, and the page view is reported after startActivity.
         */
        fun start(context: Context, data: DreamlandResult.DetailsData?) {
            val intent = Intent(context, AddDreamlandRecordActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
            // 数据上报：梦境记录编辑页
            ThinkingHelper.reportPageView("梦境记录编辑页", null)
        }
    }

    /**
     * Holds the binding and the activity so each edit can refresh the counter and the button,
     * including the setText call made while prefilling in edit mode.
     */
    class ContentTextWatcher(
        private val binding: EditorFormBinding,
        private val activity: AddDreamlandRecordActivity
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            // Shows the untrimmed length over 500, e.g. "12/500" after 12 characters; a null
            // Editable shows "0/500".
            binding.label.text = "%s/500".format(s?.length ?: 0)
            activity.updatePublishButton()
        }
    }
}
