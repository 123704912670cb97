/*
 * Binds one avatar cell per item. The binder inflates a CircleImageBinding for each row, and on
 * bind it loads the item's headimgurl into ivItem with Coil.
 */
package app.adapter.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CircleImageBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.UserCreateResult

/**
 * 用户头像项代理
 */
class UserAvatarDelegate : ViewBindingItemBinder<Any, CircleImageBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = CircleImageBinding.inflate(inflater, parent, false)

    override fun bindItem(
        holder: BindingViewHolder,
        binding: CircleImageBinding,
        item: Any
    ) {
        // Items must be UserCreateResult.PlayUser; any other type makes this cast throw
        // ClassCastException.
        val result = item as UserCreateResult.PlayUser
        binding.ivItem.load(result.headimgurl)
    }
}
