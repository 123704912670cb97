/*
 * Holds the setup for one guide step: an anchor view, an optional layout to inflate for it, and an
 * ordered list of frames. Frames stay in the order that addHighLight and addCurtain are called,
 * and a curtain is a frame without gravity. The anchor and frames are internal, so code elsewhere
 * in the module reads them.
 */
package com.solnevik.sleep.widgets.guide

import android.view.View

class StepScene {
    companion object {
        fun  open():StepScene{
            return  StepScene()
        }

        const val topToTop = 0
        const val topToBottom = 1
        const val bottomToBottom = 2
        const val bottomToTop = 3
        const val startToStart = 4
        const val startToEnd = 5
        const val endToStart = 6
        const val endToEnd = 7
    }

    inner class AnchorData(var anchorView: View, var inflateRes:Int?=null)
    inner class Frame(val layoutRes: Int= -1 , val gravity:Int?=null)

    internal var  anchorData:AnchorData ?= null
    internal val  frameList= arrayListOf<Frame>()

    var onFinishInflateListener: ((guideView: GuideView)->Unit)? = null

    /**
     * A later call replaces the earlier anchor, since only one is kept.
     */
    fun anchorWith(view:View, inflateRes: Int?=null){
        anchorData = AnchorData(view,inflateRes)
    }

    fun addHighLight(layoutRes:Int, gravity:Int?=null){
        addFrame(Frame(layoutRes,gravity))
    }

    fun addCurtain(layoutRes: Int){
        addFrame(Frame(layoutRes,null))
    }

    private fun addFrame(frame: Frame){
        frameList.add(frame)
    }

}
