/*
 * An open Fragment base with no members; BaseBindingPageFragment extends it.
 */
package app.ui.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
