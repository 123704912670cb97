package app.login

import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.sleep.pages.login.AreaCodeActivity
import com.solnevik.sleep.widgets.AZWaveSideBarView
import app.binding.AreaCodeBinding

class AreaCodeSideBarListener(val activity: AreaCodeActivity, val binding: AreaCodeBinding) : AZWaveSideBarView.OnLetterSelectedListener {
    override fun onLetterSelected(letter: String) {
        // Finds the first detail whose index equals the letter. A letter with no entries gives -1
        // and nothing scrolls.
        val position = activity.details.map { it.index }.indexOf(letter)
        if (position != -1) {
            (binding.rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                position, 0
            )
        }
    }
}
