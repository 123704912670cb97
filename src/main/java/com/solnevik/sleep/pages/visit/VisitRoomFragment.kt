/*
 * Shows one room in a RoomView with editing turned off, using the room passed under "extra_data".
 * createBinding requires both the RoomView and a FixScrollView but keeps only the RoomView.
 * initData then loads the decoration and adds the lodgers.
 */
package com.solnevik.sleep.pages.visit

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.luck.picture.lib.R
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.widgets.FixScrollView
import com.solnevik.sleep.widgets.hostel.RoomView
import app.binding.RoomItemBinding
import app.ui.base.BaseBindingPageFragment

class VisitRoomFragment : BaseBindingPageFragment<RoomItemBinding>() {

    /**
     * Null when there are no arguments or no extra; loadRoom and addLodgers then receive null.
     */
    private val data: RoomResult? by lazy {
        arguments?.getParcelable("extra_data")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RoomItemBinding {
        val view = inflater.inflate(2131493196, container, false)
        var id = 2131297361
        val room = ViewBindings.findChildViewById(view, 2131297361) as RoomView?
        if (room != null) {
            // The scroll view must exist, but it is not stored in the binding.
            id = R.id.scrollView
            if (ViewBindings.findChildViewById(view, R.id.scrollView) as FixScrollView? != null) {
                return RoomItemBinding(view as ConstraintLayout, room)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {

    }

    override fun initData() {
        with(binding) {

            // Editor mode is switched off before anything is loaded, so the room is shown for
            // viewing only.
            room.editorModel = false
            room.loadRoom(data?.decorationData)
            room.addLodgers(data?.guestData)

        }
    }

    override fun setupListeners() {

    }


}
