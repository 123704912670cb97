/*
 * Lets the user pick one of two home styles in a horizontal list and passes the pick to
 * styleListener on confirm. The starting choice comes from the session user, which is restored
 * from the KV store if needed. Each tap moves the single checked flag in styleItems, and the
 * adapter reads that list directly. Picking the scene style without VIP opens the donate page
 * instead of calling the listener.
 */
package com.solnevik.sleep.pages.style

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.sleep.adapters.MultiItemBinder
import com.solnevik.sleep.R
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.sleep.beans.item.HomeStyleItem
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.TopCatDialogView
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import app.binding.RecyclerOnlyBinding
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.serialization.decodeFromString
import app.alarm.UserSession

class ChoiceHomeStyleDialog : TopCatDialogView() {
    private val contentBinding = lazy { RecyclerOnlyBinding.bind(layoutInflater.inflate(R.layout.recycler_only,null,false)) }
    val recyclerBinding: RecyclerOnlyBinding
        get() = contentBinding.value

    /**
     * Called with the chosen type only when the confirm gate passes; the dialog does not dismiss
     * itself, so the caller decides what happens next.
     */
    var styleListener: ((Int) -> Unit)? = null
    private val styleItems = ArrayList<HomeStyleItem>()
    private val adapter = MultiTypeAdapter(styleItems, 6)

    // the user held in memory, else the one saved in the KV store
    private var selectedStyle: Int = run {
        // Runs at construction. A stored string that fails to decode throws from here, and a
        // decoded user is cached in UserSession for later reads.
        var user = UserSession.currentUser
        if (user == null) {
            val string = KVConfig.kv.getString("user", "")
            if (!string.isNullOrEmpty()) {
                user = NetHelper.json.decodeFromString<User>(string)
                UserSession.currentUser = user
            }
        }
        // With no user at all this gives 0, the list style.
        user?.indexStyle ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addViewToContainer(recyclerBinding)
        val binder = MultiItemBinder(10)
        // Single choice: clear every flag, mark the tapped item, then redraw all rows. For
        // example, tapping the scene item sets selectedStyle to 1 and logs "Scene".
        binder.onItemClick = { any: Any, _: Int ->
            val item = any as HomeStyleItem
            styleItems.forEach { it.isChecked = false }
            item.isChecked = true
            adapter.notifyDataSetChanged()
            selectedStyle = item.type
            TrackHelper.trackEventWithValue("HomeSwitch.Pop.Choice",if (item.type==1) "Scene" else "Classic")
        }
        @Suppress("UNCHECKED_CAST")
        adapter.register(HomeStyleItem::class.java, binder as ItemViewBinder<HomeStyleItem, *>)

        // Cleared first so a recreated view does not duplicate rows; a selectedStyle other than 0
        // or 1 leaves neither item checked.
        styleItems.clear()
        styleItems.add(
            HomeStyleItem(
                type = 1,
                resId = R.drawable.home_style_scene,
                name = "手绘插画",
                isChecked = 1 == selectedStyle,
                showVip = true
            )
        )
        styleItems.add(
            HomeStyleItem(
                type = 0,
                resId = R.drawable.home_style_classic,
                name = "功能列表",
                isChecked = selectedStyle == 0,
                showVip = false
            )
        )

        recyclerBinding.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerBinding.listView.adapter=adapter
        setRightText("确认切换"){
            if (selectedStyle==1&&!UserSession.requireVip()){
                DonateActivity.start(requireContext(),"HomeSwitchPop")
            }else
                styleListener?.invoke(selectedStyle)
        }
    }
}
