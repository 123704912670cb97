/*
 * Dialog that asks for a name and shows the sounds currently loaded in MixerAudioPlayer as a grid.
 * Its layout is inflated lazily against the base dialog's root and added as content in
 * onViewCreated, where the buttons, the length counter and the grid are wired up. Confirming with
 * a non-blank name passes the trimmed text to onNameConfirmed and closes the dialog.
 */
package com.solnevik.sleep.pages.music.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.dialogs.TopCat2DialogFragment
import com.solnevik.sleep.helpers.MixerAudioPlayer
import app.binding.DialogAddToLikeBinding
import app.adapter.detail.WhiteNoiseGridDelegate
import com.drakeet.multitype.MultiTypeAdapter
import util.setupTitleStyle

class AddToLikeDialog : TopCat2DialogFragment() {

    /**
     * Read only when the confirm button is pressed, so it must be set before then; it receives the
     * trimmed name.
     */
    var onNameConfirmed: ((String) -> Unit)? = null

    // Content layout, inflated against the base dialog's root
    val otherBinding: DialogAddToLikeBinding by lazy {
        DialogAddToLikeBinding.inflate(layoutInflater, binding.root, false)
    }

    private val items = ArrayList<WhiteNoiseResult.DetailsData>()

    /**
     * Wraps the same items list, so whatever onViewCreated puts into items is what the grid
     * displays.
     */
    private val adapter = MultiTypeAdapter(items, 6)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addContent(otherBinding)
        setLeftBtnClick("取消") { dismissAllowingStateLoss() }
        setRightBtnClick("确定") {
            val name = otherBinding.etName.text.toString().trim()
            // Blank or whitespace-only input keeps the dialog open and skips the callback.
            if (name.isNotEmpty()) {
                onNameConfirmed?.invoke(name)
                dismissAllowingStateLoss()
            }
        }
        otherBinding.tvTitle.setupTitleStyle()
        otherBinding.etName.addTextChangedListener(NameTextWatcher(otherBinding))
        adapter.register(WhiteNoiseResult.DetailsData::class.java, WhiteNoiseGridDelegate())
        // Clearing first keeps a recreated view from showing each sound twice.
        items.clear()
        items.addAll(
            MixerAudioPlayer.currentList()
        )
        otherBinding.rvItem.adapter = adapter
    }

    class NameTextWatcher(private val binding: DialogAddToLikeBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Counts the raw length, spaces included, so typing "ab " shows 3/10 although only 2
            // characters would be confirmed.
            val text = s?.length ?: 0
            binding.tvCount.text = "%s/10".format(text)
        }
    }

}
