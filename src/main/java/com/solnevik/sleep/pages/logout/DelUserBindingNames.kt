package com.solnevik.sleep.pages.logout

import android.widget.TextView
import com.solnevik.sleep.databinding.ActivityDelUserBinding

/** The notice above the list of data that deleting the account clears: the layout's tvTitle. */
internal val ActivityDelUserBinding.tvContent: TextView get() = tvTitle
