/*
 * RecyclerView adapter that shows each UserInfo as a portrait and a display name, and opens
 * UserInfoActivity for that member's uid on tap. The list is stored as passed, not copied, so
 * later changes to it appear only after the owner calls a notify method.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;

/**
 * 聊天信息里的成员头像，点开是用户信息
 */
class ConversationMemberAdapter extends RecyclerView.Adapter<ConversationMemberAdapter.Holder> {

    private final Fragment fragment;
    private final List<UserInfo> members;

    ConversationMemberAdapter(Fragment fragment, List<UserInfo> members) {
        this.fragment = fragment;
        this.members = members;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item_member_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UserInfo member = members.get(position);
        holder.nameTextView.setText(member.displayName);
        // The Glide request is tied to the fragment's lifecycle, and the default avatar shows
        // while the portrait loads.
        GlideApp.with(fragment).load(member.portrait).placeholder(R.mipmap.avatar_def).into(holder.portraitImageView);
        // The listener captures the member at this position, and each rebind replaces it with the
        // current one.
        holder.itemView.setOnClickListener(v -> UserInfoActivity.start(v.getContext(), member.uid));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView portraitImageView;
        final TextView nameTextView;

        Holder(View itemView) {
            super(itemView);
            // Views are looked up once per holder instead of on every bind.
            portraitImageView = itemView.findViewById(R.id.portraitImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
        }
    }
}
