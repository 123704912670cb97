package com.solnevik.sleep.pages.dormitory

import android.widget.ImageView
import com.solnevik.sleep.R
import databinding.ActivityChumCircleBinding

// The chat page's views under the names ChumCircleActivity reads them by.

val ActivityChumCircleBinding.rvMessages get() = recyclerView
val ActivityChumCircleBinding.ivCouple: ImageView get() = root.findViewById(R.id.ivCouple)
