package app.binding

// The rank page's binding under the name the page uses: the like-rank page's class, which binds the same views.
typealias RankActivityBinding = com.solnevik.sleep.databinding.ActivityLikeRankBinding
