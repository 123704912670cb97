/*
 * Shows a full-screen dialog where the user compares two sets of their data, the account data from
 * user.oldData and the local data from user.newData, and keeps one of them in two steps. setData
 * builds one selectable card per set, and each card has an inner list of detail rows produced by
 * buildItems. Tapping a card stores the choice in selectedSide and restyles the confirm button.
 * The first confirm press moves step to 1 and removes the other card. The second press passes the
 * chosen set's id to onIdSelected. The re-choose button resets step and rebuilds the cards through
 * setData, so setData must be called before the user can act.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.widgets.SuYuanTextView
import app.binding.DataMigrateBinding
import extensions.hide
import extensions.setClickListener
import extensions.show
import extensions.showToast
import me.simple.building.BuildingRecyclerView
import me.simple.ui.ImageCheckBox
import util.findChildViewById
import util.observe

/**
 * 数据迁移
 */
class DataMigrateDialog(context: Context) : BaseBindingDialog<DataMigrateBinding>(context) {

    companion object {

        const val DEFAULT_STEP = 0

        /**
         * Declared as an extension in the companion so it can read the private selectedSide. With
         * no selection (-1) the button uses the plain dialog background, and once either side is
         * chosen it uses the gradient background.
         */
        private fun DataMigrateDialog.updateSureButton() {
            when (selectedSide) {
                -1 -> {
                    binding.btnSure.setBackgroundResource(
                        R.drawable.shape_dialog_sure
                    )
                }
                else -> {
                    binding.btnSure.setBackgroundResource(
                        R.drawable.shape_button_gradient_bg
                    )
                }
            }
        }
    }

    /**
     * Kept after setData so the re-choose button can rebuild both cards from the same user.
     */
    private var user: User? = null
    /**
     * Receives the id of the chosen data set, and is called only on the confirm press in step 1.
     */
    var onIdSelected: ((id: String) -> Unit)? = null

    /**
     * The account card is added before the local card, and the confirm handler relies on that
     * order when it removes a card by index.
     */
    fun setData(user: User) {
        this@DataMigrateDialog.user = user
        binding.brv.h()
        user.oldData.observe { data ->
            binding.brv.k(R.layout.item_user_data).apply {
                onBind = { holder ->
                    holder.setText(R.id.tvTitle, "账号数据")
                    holder.findView<BuildingRecyclerView>(R.id.brv).observe(buildItems(data))
                    holder.findView<ImageCheckBox>(R.id.icbSelect).observe {
                        // The check mark follows the shared selectedSide, so only the account card
                        // shows as checked when it is the chosen side.
                        it.setChecked(selectedSide == 0)
                    }
                }
                // Tapping anywhere on the card selects the account side and updates the confirm
                // button.
                onClick = {
                    selectedSide = 0
                    binding.brv.i()
                    updateSureButton()
                }
            }
        }
        user.newData.observe { data ->
            binding.brv.k(R.layout.item_user_data).apply {
                onBind = { holder ->
                    holder.setText(R.id.tvTitle, "本地数据")
                    holder.findView<BuildingRecyclerView>(R.id.brv).observe(buildItems(data))
                    holder.findView<ImageCheckBox>(R.id.icbSelect).observe {
                        it.setChecked(selectedSide == 1)
                    }
                }
                // Same as the account card, but selects the local side (1).
                onClick = {
                    selectedSide = 1
                    binding.brv.i()
                    updateSureButton()
                }
            }
        }
        binding.brv.g(0)
    }

    /**
     * 当前处于第几步：0 代表刚打开对话框，1 代表确认选择
     */
    private var step = DEFAULT_STEP

    /**
     * 选中的数据：-1 未选择，0 账号数据，1 本地数据
     */
    private var selectedSide = -1

    override fun initViews() {
        binding.btnReChoice.setClickListener {
            // selectedSide is not reset, so after rebuilding, the previously chosen card is
            // checked again and the confirm button keeps its active style.
            step = DEFAULT_STEP
            binding.btnReChoice.hide()
            binding.tvTips.show()
            // Puts the list back at start alignment for the two-card layout, because step 1
            // centres the single remaining card.
            val params = binding.brv.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.START
            user.observe {
                setData(it)
            }
        }
        binding.btnSure.setClickListener {
            if (step == DEFAULT_STEP) {
                // In step 0 a press with nothing selected is ignored, so step 1 is always reached
                // with selectedSide set to 0 or 1.
                if (selectedSide == -1) {
                    return@setClickListener
                }
                step = 1
                binding.btnReChoice.show()
                binding.tvTips.hide()
                // Removes the card that was not chosen. For example, choosing account data (0)
                // removes index 1, the local card, and choosing local data (1) removes index 0.
                val removePosition = when (selectedSide) {
                    0 -> 1
                    else -> 0
                }
                binding.brv.items.removeAt(removePosition)
                binding.brv.i()
                val params = binding.brv.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.CENTER_HORIZONTAL
            } else {
                // In step 1 selectedSide is 0 or 1, so the else branch means local data.
                val conflict = when (selectedSide) {
                    0 -> user?.oldData
                    else -> user?.newData
                }
                if (conflict != null) {
                    onIdSelected?.invoke(conflict.id)
                } else {
                    // Reached when the user or the chosen data set is null, and onIdSelected is
                    // not called.
                    showToast("null")
                }
            }
        }
    }

    /**
     * Returns a lambda rather than filling a list directly, so each card's inner list is filled
     * with five rows when that card is bound. The rows show level, consecutive sleep days,
     * cumulative sleep days, gold count and tip count.
     */
    private fun buildItems(conflict: User.Conflict): (BuildingRecyclerView) -> Unit = { brv ->
        brv.h()
        brv.k(R.layout.item_user_data_detail).apply {
            // The level row shows the value with a prefix, for example level 5 is shown as "Lv.5".
            onBind = { holder ->
                holder.findView<TextView>(R.id.tvName).observe {
                    it.show()
                    it.text = "梦境等级"
                }
                holder.setText(R.id.tvContent, java.lang.String.format("Lv.%s", conflict.level))
            }
        }
        brv.k(R.layout.item_user_data_detail).apply {
            onBind = { holder ->
                holder.findView<TextView>(R.id.tvName).observe {
                    it.show()
                    it.text = "连续睡眠天数"
                }
                holder.setText(R.id.tvContent, conflict.sleepDays.toString())
            }
        }
        brv.k(R.layout.item_user_data_detail).apply {
            // The row labelled as cumulative sleep days shows conflict.sleepMaxDays.
            onBind = { holder ->
                holder.findView<TextView>(R.id.tvName).observe {
                    it.show()
                    it.text = "累计睡眠天数"
                }
                holder.setText(R.id.tvContent, conflict.sleepMaxDays.toString())
            }
        }
        brv.k(R.layout.item_user_data_detail).apply {
            // The gold and tip rows show an icon in place of a text name.
            onBind = { holder ->
                holder.findView<ImageView>(R.id.image1).observe {
                    it.show()
                    it.setImageResource(R.mipmap.icon_golds)
                }
                holder.setText(R.id.tvContent, conflict.goldNum.toString())
            }
        }
        brv.k(R.layout.item_user_data_detail).apply {
            onBind = { holder ->
                holder.findView<ImageView>(R.id.image1).observe {
                    it.show()
                    it.setImageResource(R.mipmap.icon_tip)
                }
                holder.setText(R.id.tvContent, conflict.tipNum.toString())
            }
        }
        brv.g()
    }

    /**
     * Width and height are both MATCH_PARENT, so the dialog fills the screen.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun createBinding(): DataMigrateBinding {
        val view = layoutInflater.inflate(R.layout.dialog_data_migrate, null, false)
        // 依次查找必需的子 View，缺少时抛出带资源名的异常
        var missingId = R.id.brv
        // Each lookup sets missingId before it runs, so when a view is absent, return@run leaves
        // the block with missingId naming that view. For example, if btnSure is absent, missingId
        // is R.id.btnSure.
        run {
            val brv = findChildViewById<BuildingRecyclerView>(view, R.id.brv) ?: return@run
            missingId = R.id.btnReChoice
            val btnReChoice = findChildViewById<TextView>(view, R.id.btnReChoice) ?: return@run
            missingId = R.id.btnSure
            val btnSure = findChildViewById<TextView>(view, R.id.btnSure) ?: return@run
            missingId = R.id.clContent
            findChildViewById<ConstraintLayout>(view, R.id.clContent) ?: return@run
            missingId = R.id.divider
            findChildViewById<View>(view, R.id.divider) ?: return@run
            missingId = R.id.tvDesc
            findChildViewById<TextView>(view, R.id.tvDesc) ?: return@run
            missingId = R.id.tvTips
            val tvTips = findChildViewById<TextView>(view, R.id.tvTips) ?: return@run
            missingId = R.id.tvTitle
            findChildViewById<SuYuanTextView>(view, R.id.tvTitle) ?: return@run
            missingId = R.id.viewContainer
            findChildViewById<FrameLayout>(view, R.id.viewContainer) ?: return@run
            // A non-local return from createBinding, reached only when all nine views exist. Only
            // four of the found children are passed to the binding.
            return DataMigrateBinding(view as ConstraintLayout, brv, btnReChoice, btnSure, tvTips)
        }
        // Turns the missing id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
