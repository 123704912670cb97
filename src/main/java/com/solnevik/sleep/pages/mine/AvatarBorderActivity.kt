/*
 * Shows the user's avatar frames in a three-column grid and lets them take a frame off or put one
 * on. The first cell is a local entry built from the user's avatar image, and the frames the
 * server returns follow it. Tapping that first cell removes the worn frame, and tapping any other
 * cell opens a detail dialog for wearing one. Frames are loaded in initListeners and again on each
 * DonateEvent, and both paths rebuild the shared items list in place. After a remove or wear call
 * succeeds, the isUse flags are reset locally and the user is refreshed through Repo.
 */
package com.solnevik.sleep.pages.mine

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import binder.DetailsItemBinder
import app.binding.ImageRecyclerListBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.req.ItemsIdBody
import com.solnevik.sleep.beans.resp.AvatarBorderResult.DetailsData
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.mine.dialogs.AvatarBorderDetailDialog
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.alarm.UserSession
import app.touch.StatusBarUtils
import app.util.ViewUtils
import extensions.onClick
/**
 * 头像框列表界面
 */
@SuppressLint("NotifyDataSetChanged")
class AvatarBorderActivity : ViewBindingActivity<ImageRecyclerListBinding>() {

    /**
     * Backing list handed to the adapter, so each change here needs a notifyDataSetChanged to
     * appear; after a load, index 0 holds the local avatar entry.
     */
    private val items = ArrayList<DetailsData>()
    private val adapter = MultiTypeAdapter(items)

    override fun createBinding(): ImageRecyclerListBinding {
        return ImageRecyclerListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TrackHelper.trackEvent("HF.Page.Show")
        StatusBarUtils.transparent(this)
        EventBusHelper.register(EventBus.getDefault(), this)
        val binder = DetailsItemBinder()
        // The click position indexes items directly, so position 0 is the avatar entry, not a
        // frame.
        binder.onItemClick = { _, position ->
            if (position == 0) {
                //已佩戴，卸下
                val body = ItemsIdBody(null)
                launchWithLoadingActivity {
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.dormitoryApi.removePictureFrame(body)
                    }
                    if (result.respIsFail()) {
                        ViewUtils.showToast(result.msg)
                        return@launchWithLoadingActivity
                    }
                    // On success only the avatar entry is flagged in use, which stands for wearing
                    // no frame.
                    items.forEach {
                        it.isUse = false
                    }
                    items.first().isUse = true
                    adapter.notifyDataSetChanged()

                    Repo.refreshUserOnStart()
                }
            } else {
                // 查看所有头像框
                TrackHelper.trackEvent("HF.Detail.Show")
                val dialog = AvatarBorderDetailDialog(context)
                dialog.show()
                // The callback and the dialog data are set after show, but both are in place
                // before the user can pick.
                dialog.onAvatarSelected = {
                    //佩戴
                    TrackHelper.trackEvent("HF.DressUp.Click")
                    val newItemsId = it.itemsId
                    if (newItemsId.isNullOrEmpty()) {
                        // An item without an id cannot be sent, so only a toast is shown and no
                        // request is made.
                        ViewUtils.showToast("itemsId is null")
                    } else {
                        val body = ItemsIdBody(it.itemsId)
                        launchWithLoadingActivity {
                            val result = withContext(Dispatchers.IO) {
                                ApiHelper.dormitoryApi.usePictureFrame(body)
                            }
                            if (result.respIsFail()) {
                                ViewUtils.showToast(result.msg)
                                return@launchWithLoadingActivity
                            }
                            // Inside forEach, it is each grid item, while the it on the next line
                            // is the frame picked in the dialog; the dialog list holds the same
                            // objects as items, so flagging it also updates the grid cell.
                            items.forEach {
                                it.isUse = false
                            }
                            it.isUse = true
                            adapter.notifyDataSetChanged()

                            Repo.refreshUserOnStart()
                        }
                    }

                }
                // 弹窗中不包含第一项（当前头像），位置需减一
                val list = ArrayList<DetailsData>()
                // Shallow copy without the avatar entry; a tap on grid position 3 gives index 2,
                // the same frame in the dialog list.
                list.addAll(items)
                list.removeFirst()
                val index = position - 1
                dialog.dataList.clear()
                dialog.dataList.addAll(list)
                dialog.binding.recyclerView.scrollToPosition(index)
                dialog.position = index
            }
        }
        adapter.register(DetailsData::class.java, binder)

        binding.ivBack.onClick { finish() }
        binding.listView.layoutManager = GridLayoutManager(context, 3)
        binding.listView.adapter = adapter
    }

    override fun initData() {
    }

    override fun initListeners() {
        // A failed load returns before touching items and shows the server message, leaving the
        // grid empty.
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getPictureFrame()
            }
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // A missing detailsData counts as an empty list, so the avatar entry becomes the only
            // cell and is flagged in use.
            val data = result.data!!.detailsData ?: emptyList()

            //当已selected为null时，默认是卸下该配饰
            val empty = data.none { it.isUse == true }
            // 优先使用缓存的用户，没有时从本地存储读取
            var user = UserSession.currentUser
            // Falls back to the user JSON saved under "user" and caches the decoded user in the
            // session; with nothing saved, user stays null and the entry's img is null.
            if (user == null) {
                val userJson = KVConfig.kv.getString("user", "")
                if (!userJson.isNullOrEmpty()) {
                    user = NetHelper.json.decodeFromString<User>(userJson)
                    UserSession.currentUser = user
                }
            }
            val avatarData = DetailsData(
                typeId = "-1",
                img = user?.headimgurl,
                isSelect = true,
                isUse = empty
            )

            // Clearing and refilling keeps the same list object the adapter already holds.
            items.clear()
            items.add(0, avatarData)
            items.addAll(data)
            adapter.notifyDataSetChanged()
        }


    }

    /**
     * Repeats the load from initListeners on the main thread when a DonateEvent arrives, through
     * the registration made in initView; a failed reload keeps the current grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getPictureFrame()
            }
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!.detailsData ?: emptyList()

            //当已selected为null时，默认是卸下该配饰
            val empty = data.none { it.isUse == true }
            // 优先使用缓存的用户，没有时从本地存储读取
            var user = UserSession.currentUser
            if (user == null) {
                val userJson = KVConfig.kv.getString("user", "")
                if (!userJson.isNullOrEmpty()) {
                    user = NetHelper.json.decodeFromString<User>(userJson)
                    UserSession.currentUser = user
                }
            }
            val avatarData = DetailsData(
                typeId = "-1",
                img = user?.headimgurl,
                isSelect = true,
                isUse = empty
            )
            items.clear()
            items.add(0, avatarData)
            items.addAll(data)
            adapter.notifyDataSetChanged()
        }

    }

    companion object
}
