/*
 * Shows a dialog for sending a good-night note to one user, whose data is read from the fragment
 * arguments under the key "data". Once the view exists, it wires the three buttons and starts
 * loading suggested note texts into `texts`. The refresh button and this initial load both fill
 * that shared list, and refresh reads from it. Confirm sends the trimmed input with the
 * recipient's id. It then acts on the server's answer: an error toast, an illegal-content toast, a
 * bind-phone prompt, or a success toast and dismissal.
 */
package com.solnevik.sleep.dialogs

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.GoodNightBinding
import fragments.showDialog
import app.text.SpanTextBuilder
import app.ui.base.BaseBindingDialogFragment
import app.util.ViewUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.solnevik.sleep.beans.req.SendGoodNightBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import com.solnevik.sleep.widgets.textview.XLTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoodNightDialog : BaseBindingDialogFragment<androidx.viewbinding.ViewBinding>() {

    /**
     * Resolved on first access, so the arguments must be set before `getUserData` is first called.
     * It yields null when there are no arguments or no "data" entry.
     */
    private val dataLazy = lazy {
        arguments?.getParcelable<DormitoryMainResult.UserData>("data")
    }

    /**
     * Suggested note texts. Each successful list load clears and refills them, and a failed load
     * leaves them unchanged.
     */
    private val texts = arrayListOf<String>()

    fun getUserData(): DormitoryMainResult.UserData? {
        return dataLazy.value
    }

    /**
     * Inflates the layout without attaching it to `container`, then builds `GoodNightBinding` by
     * hand from the required children. If any child is absent, it throws instead.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131493097, container, false)
        // Each required child view is looked up in turn; the first missing one is reported by its id
        var missingId = 2131296454
        val btnCancel = ViewBindings.findChildViewById<XLTextView>(view, 2131296454)
        if (btnCancel != null) {
            missingId = 2131296467
            val btnConfirm = ViewBindings.findChildViewById<XLTextView>(view, 2131296467)
            if (btnConfirm != null) {
                missingId = 2131296535
                val btnRefresh = ViewBindings.findChildViewById<ShapeLinearLayout>(view, 2131296535)
                if (btnRefresh != null) {
                    missingId = 2131296653
                    // This container is only checked for presence and is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296653) != null) {
                        missingId = 2131296724
                        val etContent = ViewBindings.findChildViewById<EditText>(view, 2131296724)
                        if (etContent != null) {
                            missingId = 2131297966
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131297966)
                            if (tvTitle != null) {
                                // The root is cast to `ConstraintLayout`, so the layout's root
                                // view must be one.
                                return GoodNightBinding(
                                    view as ConstraintLayout,
                                    btnCancel,
                                    btnConfirm,
                                    btnRefresh,
                                    etContent,
                                    tvTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as GoodNightBinding).run {
            tvTitle.text = SpanTextBuilder().apply {
                append("确定要对", ForegroundColorSpan(Color.parseColor("#664F44")))
                // If the user data or nickname is missing, the middle segment is empty and only
                // the two fixed parts show.
                append(getUserData()?.nickName ?: "", ForegroundColorSpan(Color.parseColor("#A97CF8")))
                append("传递晚安小纸条吗?", ForegroundColorSpan(Color.parseColor("#664F44")))
            }

            ViewUtils.setOnClick(btnCancel) {
                dismissAllowingStateLoss()
            }

            ViewUtils.setOnClick(btnRefresh) {
                // With an empty list, this tap only reloads the texts and leaves the input
                // unchanged. A later tap, after a successful load, fills the input.
                if (texts.isEmpty()) {
                    launchWithLoadingFragment {
                        val rsp = withContext(Dispatchers.IO) {
                            ApiHelper.chatApi.getGoodNightList()
                        }
                        if (rsp.respIsFail()) {
                            ViewUtils.showToast(rsp.msg)
                            return@launchWithLoadingFragment
                        }
                        val result = rsp.data!!.detailsData.map {
                            it.content
                        }
                        texts.clear()
                        texts.addAll(result)
                    }

                } else {
                    // For example, with three loaded texts the index is drawn from 0..2. The same
                    // text can come up on consecutive taps.
                    val randomIndex = texts.indices.random()
                    etContent.setText(texts[randomIndex])
                }
            }

            ViewUtils.setOnClick(btnConfirm) {
                // Trimming makes whitespace-only input count as empty.
                val text = etContent.text.toString().trim()
                if (text.isEmpty()) {
                    ViewUtils.showToast("请输入祝福内容再点击确定哦！")
                } else {
                    // The recipient id falls back to an empty string when no user data was passed.
                    val body = SendGoodNightBody(getUserData()?.id ?: "", text)
                    launchWithLoadingFragment {
                        val rsp = withContext(Dispatchers.IO) {
                            ApiHelper.chatApi.sendGoodNight(body)
                        }
                        if (rsp.respIsFail()) {
                            ViewUtils.showToast(rsp.msg)
                            return@launchWithLoadingFragment
                        }

                        val result = rsp.data!!
                        // The checks run in order: request failure, illegal content, then unbound
                        // phone. Each one ends the coroutine and leaves the dialog open, and only
                        // the final path dismisses it.
                        if (result.hasIllegalContent()) {
                            ViewUtils.showToast("内容含有违规内容")
                            return@launchWithLoadingFragment
                        }

                        if (result.unBindPhone()) {
                            // The prompt is shown on the parent fragment manager, while this
                            // dialog stays open underneath.
                            BindPhoneTipDialog().also {
                                it.showDialog(parentFragmentManager)
                            }
                            return@launchWithLoadingFragment
                        }

                        ViewUtils.showToast("已经对@${getUserData()?.nickName ?: ""}传递晚安小纸条！")
                        dismissAllowingStateLoss()
                    }
                }
                // Runs on every confirm tap, including empty-input taps, and right after the send
                // is launched rather than after it finishes.
                ThinkingHelper.track("say 晚安确定按钮", null)
            }

        }

        // Initial load of suggestions. If refresh is tapped before this finishes, the list is
        // still empty and that tap starts a second load.
        launchWithLoadingFragment {
            val rsp = withContext(Dispatchers.IO) {
                ApiHelper.chatApi.getGoodNightList()
            }
            if (rsp.respIsFail()) {
                ViewUtils.showToast(rsp.msg)
                return@launchWithLoadingFragment
            }

            val result = rsp.data!!.detailsData.map {
                it.content
            }

            texts.clear()
            texts.addAll(result)
        }
    }

    companion object
}
