/*
 * Handles side-bar letter picks by scrolling the area-code list so that the first detail whose
 * index equals the letter sits at the top; a letter with no match leaves the list where it is.
 */
package app.login

import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.sleep.pages.login.AreaCodeActivity
import com.solnevik.sleep.widgets.AZWaveSideBarView
import app.binding.ActivityAreaCodeBinding

class AreaCodeSideBarListener(val activity: AreaCodeActivity, val binding: ActivityAreaCodeBinding) : AZWaveSideBarView.OnLetterSelectedListener {
    override fun onLetterSelected(letter: String) {
        val position = activity.details.map { it.index }.indexOf(letter)
        if (position != -1) {
            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                position, 0
            )
        }
    }
}
