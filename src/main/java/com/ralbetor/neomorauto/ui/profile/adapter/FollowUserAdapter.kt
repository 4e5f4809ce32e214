/*
 * Shows followed or following users, each with an avatar, a shortened nickname and a follow
 * toggle. The from value given at construction picks the toggle's unchecked text: FROM_FOCUS uses
 * the cancel-follow string and any other value uses the follow string. The checked text is the
 * same in both cases. Tapping the toggle flips it locally and then reports the user to
 * onFollowClicked. Tapping the avatar passes an id to onAvatarClicked, which can be assigned after
 * construction.
 */
package com.ralbetor.neomorauto.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.ItemFollowDefaultBinding
import com.ralbetor.neomorauto.ui.profile.FROM_FOCUS
import com.ralbetor.neomorauto.ui.profile.data.FollowUser
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.window.clickWithDebounce

class FollowUserAdapter(
    private val from: Int,
    val onFollowClicked: (FollowUser) -> Unit
) : RecyclerView.Adapter<FollowUserAdapter.Holder>() {
    /**
     * This is read when a tap happens, not when a row is bound, so assigning it later still
     * reaches rows already on screen.
     */
    var onAvatarClicked:((String)->Unit)?=null
    private val items: MutableList<FollowUser> = arrayListOf()

    fun update(data: List<FollowUser>?) {
        data?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemFollowDefaultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class Holder(private val binding: ItemFollowDefaultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(user: FollowUser) {
            if (from==FROM_FOCUS){
                binding.followBtn.setTextOn("互相关注")
                binding.followBtn.setTextOff(RUtil.getString(com.ralbetor.community.R.string.cancel_follow_text))

            }else{
                binding.followBtn.setTextOn("互相关注")
                binding.followBtn.setTextOff(RUtil.getString(com.ralbetor.community.R.string.follow_text))
            }

            Glide.with(binding.userAvatar)
                .load(user.image)
                .placeholder(com.ralbetor.view.R.drawable.ic_user_avatar_default)
                .error(com.ralbetor.view.R.drawable.ic_user_avatar_default)
                .into(binding.userAvatar)
            // Any non-zero ifInterrelation checks the toggle; only 0 leaves it unchecked.
            binding.followBtn.isChecked = user.ifInterrelation != 0
            binding.userNameTv.text = user.nickname
            // Names over 8 UTF-16 units keep their first 8 plus an ellipsis, so a 10-character
            // name shows as 9 characters.
            if (binding.userNameTv.text.length > 8) {
                binding.userNameTv.text = binding.userNameTv.text.subSequence(0,8) .toString()+"…"
            }
            binding.followBtn.clickWithDebounce {
                // Flipping the toggle here does not change the user's data, so a later rebind
                // restores the state from ifInterrelation unless update supplies new data.
                binding.followBtn.isChecked = !binding.followBtn.isChecked
                onFollowClicked.invoke(user)
            }
            // memberId is used when present, and otherwise followId is used. The id is worked out
            // once per bind and captured by the avatar listener.
            val memberId = user.memberId?.toString()?:user.followId.toString()
            binding.userAvatar.clickWithDebounce {
                onAvatarClicked?.invoke(memberId)
            }
        }

    }
}
