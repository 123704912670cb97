/*
 * Shows a reception receipt with a title, the guest's avatar and name, start and end times,
 * reception and guest codes, and a list of rewards. Callers build the dialog, set onReceiveAll if
 * needed, and call setData. onCreate and setData share one lazily inflated binding, so either
 * order fills the same views. The OK button only dismisses the dialog. The receive-all button
 * dismisses it first and then runs the callback.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.GuestAwardResult
import databinding.ReceiptDialogBinding
import decoration.SpaceItemDecoration
import dialog.BaseDialog
import dimen.dp
import extensions.click
import app.alarm.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

class ReceiptDialog(context: Context) : BaseDialog(context) {

    /**
     * When this is null, the receive-all button just closes the dialog.
     */
    var onReceiveAll: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        getBinding().btnOk.click {
            dismiss()
        }
        getBinding().btnReceiveAll.click {
            dismiss()
            onReceiveAll?.invoke()
        }
    }

    fun setData(data: GuestAwardResult, title: String) {
        getBinding().run {
            // A failure inside this block is swallowed. It stops only the remaining lines of the
            // block, such as the time fields, while the codes and rewards below are still filled.
            runCatching {
                binding.title.text = title

                //头像
                ivAvatar.load(data.headPicture)
                //用户名
                guestName.text = data.name

                // Incoming times use year/month/day, a dash, then hour:minute. They are rewritten
                // into DateUtils.dateTimeFormat for display.
                val from = SimpleDateFormat("yyyy/MM/dd-HH:mm", Locale.CHINA)
                val to = DateUtils.dateTimeFormat
                startTime.text =
                    "开始时间:%s".format(DateUtils.instance.reformatDate(data.startTime, from, to))
                endTime.text =
                    "结束时间:%s".format(DateUtils.instance.reformatDate(data.endTime, from, to))
            }
            //接待编号
            binding.jdCode.text = "接待编号:%s".format(data.jdCode)
            //旅客编号
            binding.lkCode.text = "旅客编号:%s".format(data.lkCode)
            // When reward is null, the loop is skipped entirely.
            data.reward?.forEach { item ->
                binding.brv.k(R.layout.item_receipt_list).d = { holder ->
                    //奖励名
                    holder.setText(R.id.item_name, "·%s·".format(item.name))
                    holder.setText(R.id.item_count, "+%s".format(item.num))
                    holder.findView<ImageView?>(R.id.item_image)?.load(item.picture)
                }
            }
            binding.brv.g(0)
            // Spacing is 39dp converted to pixels for the current screen density.
            binding.brv.addItemDecoration(SpaceItemDecoration().apply {
                spacing = dp(39F).toInt()
            })
        }
    }

    /**
     * The background behind the dialog is dimmed to 70%.
     */
    override fun getDimAmount(): Float {
        return 0.7f
    }

    /**
     * The JvmName on the getter keeps its generated name from clashing on the JVM with the
     * explicit getBinding() function below.
     */
    @get:JvmName("bindingValue") private val binding by lazy {
        ReceiptDialogBinding.inflate(layoutInflater)
    }

    fun getBinding(): ReceiptDialogBinding {
        return this.binding
    }
}
