/*
 * Open, empty Fragment subclass that adds nothing of its own.
 */
package com.solnevik.sleep.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
