/*
 * Shows a dormitory's members in a three-column grid, seeded from a DormitoryMainResult passed in
 * the fragment arguments. The users list backs the adapter, and setupListeners refills that list
 * from mainResult. getData replaces mainResult with fresh server data and calls setupListeners
 * again to reload the list. EventBus events drive three behaviours: a bed change triggers a
 * refetch, MoveToSelfEvent scrolls to the current user's cell, and UpdateDormitoryEvent type 2
 * closes the host activity. Clicking the add cell opens an invite and share flow. Clicking a
 * member either opens bed changing, for the current user, or shows that member's profile dialog.
 */
package com.solnevik.sleep.pages.dormitory.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingPageFragment
import events.registerSafely
import com.drakeet.multitype.MultiTypeAdapter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.ChangeBedEvent
import com.solnevik.sleep.beans.event.MoveToSelfEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.ktx.setSoundClickListener
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.dormitory.ChangeBedActivity
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity
import com.solnevik.sleep.pages.dormitory.binders.OurDormitoryNewUserItemBinder as DormitoryMainItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.InviteJoinDormitoryDialog
import com.solnevik.sleep.pages.dormitory.dialogs.UserDialog
import app.binding.FragmentNormalDormitoryBinding
import dimen.dp
import extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import share.dormitory.NormalShareListener as ShareResultListener
import app.alarm.UserSession as UserStore

class NormalDormitoryFragment : BaseBindingPageFragment<FragmentNormalDormitoryBinding>() {

    companion object {
        /**
         * 寝室id
         */
        const val EXTRA_ID = "extra_id"

        /**
         * 寝室数据
         */
        const val EXTRA_DATA = "extra_data"
    }

    /**
     * 寝室id
     */
    private val dormitoryId: String? by lazy { arguments?.getString(EXTRA_ID) }
    /**
     * Holds the latest dormitory data. It starts from the arguments and is replaced by each
     * successful getData. The invite dialog reads its password from here.
     */
    private var mainResult: DormitoryMainResult? = null

    /**
     * This is the same list instance the adapter was built with, so it must be changed in place
     * and followed by a notify call, never reassigned.
     */
    private val users = ArrayList<DormitoryMainResult.UserData>()
    private val adapter = MultiTypeAdapter(users)

    override fun initData() {
        EventBus.getDefault().registerSafely(this)
        mainResult = arguments?.getParcelable(EXTRA_DATA)

        adapter.register(
            DormitoryMainResult.UserData::class.java,
            DormitoryMainItemBinder().apply {
                // The invite dialog opens only when a dormitory id exists, but the button sound
                // plays either way.
                onAddUserClick = {
                    if (!dormitoryId.isNullOrEmpty()) {
                        InviteJoinDormitoryDialog(requireActivity()).apply {
                            show()
                            bindInviteInfo(dormitoryId!!, mainResult?.password)
                            // The shared bitmap is wrapped as a UMImage and sent to the platform
                            // the user picked. The result is reported through ShareResultListener,
                            // which is bound to this fragment.
                            onShareResult = { bitmap, platform ->
                                val image = UMImage(requireActivity(), bitmap)
                                ShareAction(requireActivity()).setPlatform(platform)
                                    .withMedia(image).setCallback(ShareResultListener(this@NormalDormitoryFragment))
                                    .share()
                            }
                        }
                    }
                    SoundPoolHelper.playButtonSound()
                }

                // Items with a null or empty id are ignored apart from the click sound.
                itemClickListener = { t: DormitoryMainResult.UserData, _: Int ->
                    if (!t.id.isNullOrEmpty()) {

                        val uid = t.id
                        // cached user, otherwise restored from the stored JSON
                        var user: User? = UserStore.user
                        // If no user is cached, the user is decoded from the JSON stored under
                        // "user" and cached. If nothing is stored, user stays null; since uid is
                        // non-empty here, the comparison below then fails and the profile dialog
                        // opens.
                        if (user == null) {
                            val string = KVConfig.getStorage().getString("user", "")
                            if (string.isNullOrEmpty()) {
                                user = null
                            } else {
                                user = NetHelper.json.decodeFromString<User>(string)
                                UserStore.user = user
                            }
                        }

                        // Clicking your own cell goes to bed changing. Clicking anyone else shows
                        // their profile and records a tracking event.
                        if (uid == user?.id) {
                            ChangeBedActivity.start(requireActivity())
                        } else {
                            UserDialog(requireActivity()).apply {
                                show()
                                setData(t)
                            }
                            TrackHelper.onEvent("U.Information.Show", mapOf("Enter" to "寝室"))
                        }
                    }
                    SoundPoolHelper.playButtonSound()
                }
            })

        binding.rvUsers.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvUsers.adapter = adapter
    }

    /**
     * Replaces the whole list with mainResult.userData, or with nothing when mainResult or its
     * userData is null, then redraws every cell.
     */
    override fun setupListeners() {
        users.clear()
        users.addAll(mainResult?.userData ?: emptyList())
        adapter.notifyDataSetChanged()
    }

    override fun initViews() {
        binding.ivDormitoryBuilding.setSoundClickListener {
            DormitoryBuildingActivity.start(requireActivity(), "寝室页")
        }
    }

    /**
     * The id variable follows each lookup, so if, for example, rv_users is missing, the exception
     * names rv_users rather than the first id that was checked.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNormalDormitoryBinding {
        val view: View = inflater.inflate(R.layout.fragment_normal_dormitory, container, false)
        var id = R.id.iv_dormitory_building
        val ivDormitoryBuilding = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivDormitoryBuilding != null) {
            id = R.id.rv_users
            val rvUsers = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (rvUsers != null) {
                id = R.id.scrollView
                val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                if (scrollView != null) {
                    return FragmentNormalDormitoryBinding(view as ConstraintLayout, ivDormitoryBuilding, rvUsers, scrollView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeBedEvent(event: ChangeBedEvent) {
        // A refetch happens only when the dormitory id is known, which is also the only path into
        // getData and its non-null assertion.
        if (!dormitoryId.isNullOrEmpty()) {
            launchWithLoadingFragment {
                getData()
            }
        }
    }

    private suspend fun getData() {
        // The network call runs on the IO dispatcher. The code after it updates fields and views,
        // so it depends on the caller running on the main thread.
        val result = withContext(Dispatchers.IO) {
            ApiHelper.getDormitoryApi().getDormitoryIndex(dormitoryId!!)
        }
        // On failure the server message is shown as a toast, and the current mainResult and list
        // stay as they were.
        if (result.isFailure) {
            result.msg.toast()
            return
        }
        mainResult = result.data!!
        setupListeners()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoveToSelfEvent(event: MoveToSelfEvent) {
        try {
            // Finds the current user's position in the list, using the same cached-or-stored
            // lookup as the item click.
            val index = users.indexOfFirst { t: DormitoryMainResult.UserData ->
                var user: User? = UserStore.user
                if (user == null) {
                    val string = KVConfig.getStorage().getString("user", "")
                    if (string.isNullOrEmpty()) {
                        user = null
                    } else {
                        user = NetHelper.json.decodeFromString<User>(string)
                        UserStore.user = user
                    }
                }
                t.id == user?.id
            }
            if (index < 0) return
            // The list index is used as a child index of rvUsers, so a missing child view ends the
            // method quietly.
            val itemView = binding.rvUsers.getChildAt(index) ?: return

            // Aims to bring the item to about the middle of the screen. For example, with the
            // item's top at 900 px inside rvUsers and a root height of 1200 px, top is 900 − 600 =
            // 300, and the scroll goes to 300 plus 30 dp. An item in the upper half gives a
            // negative value and no scroll.
            val top = itemView.top - (binding.root.height / 2)
            if (top < 0) return

            binding.scrollView.smoothScrollTo(0, top + dp(30f).toInt())
        } catch (e: Throwable) {
            // Any exception thrown here, such as a failure decoding the stored user JSON, is
            // handed to NetHelper.handleError instead of crashing.
            NetHelper.handleError(e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateDormitoryEvent) {
        // Only type 2 is handled here, and it closes the host activity. All other types are
        // ignored by this fragment.
        if (event.type == 2) {
            activity?.finish()
        }
    }
}
