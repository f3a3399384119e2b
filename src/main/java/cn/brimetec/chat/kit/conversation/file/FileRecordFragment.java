/*
 * Loads file messages once, when the view is created, filtered by the optional conversation and
 * sender id in its arguments. It shows them in a list, or shows the tip when none match. Each row
 * takes the name and size from the message content's JSON, the sender's display name from the chat
 * manager, and the server time. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.third.utils.TimeUtils;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * 文件消息（内容类型 5）列表，没有时显示提示
 */
public class FileRecordFragment extends Fragment {

    /** 文件消息的内容类型 */
    private static final int CONTENT_TYPE_FILE = 5;

    /**
     * Package-private so view binding can assign it from the file_record_fragment layout.
     */
    LinearLayout fileRecordLinearLayout;
    RecyclerView fileRecordRecyclerView;
    TextView tipTextView;

    private Unbinder unbinder;

    /**
     * The values go in arguments rather than constructor parameters so they survive the fragment
     * being recreated.
     */
    public static FileRecordFragment newInstance(Conversation conversation, String userId) {
        FileRecordFragment fragment = new FileRecordFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.file_record_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        Conversation conversation = requireArguments().getParcelable("conversation");
        // The query runs once on the UI thread when the view is created. The list is not refreshed
        // when new file messages arrive.
        List<Message> files = ChatManager.Instance().getMessagesByContentType(conversation, CONTENT_TYPE_FILE,
                requireArguments().getString("userId"));
        // With no results the whole list container is hidden and only the tip is shown.
        if (files.isEmpty()) {
            fileRecordLinearLayout.setVisibility(View.GONE);
            tipTextView.setVisibility(View.VISIBLE);
        } else {
            tipTextView.setVisibility(View.GONE);
            fileRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            fileRecordRecyclerView.setAdapter(new FileAdapter(files));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references so the destroyed view can be released while the
        // fragment instance stays.
        unbinder.unbind();
    }

    private class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
        private final List<Message> files;

        FileAdapter(List<Message> files) {
            this.files = files;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.file_record_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Message message = files.get(position);
            // Reading the content's JSON gets name and size without casting to a specific content
            // class.
            JsonObject content = message.content.toJson(false);
            holder.fileNameTextView.setText(content.has("name") ? content.get("name").getAsString() : "文件");
            // A content without "size" is shown as 0.0K.
            long size = content.has("size") ? content.get("size").getAsLong() : 0;
            // Example: 1536 bytes gives 1536 / 1024 = "1.5K"; 3145728 bytes is at least 1024 *
            // 1024, so it shows "3.0M". String.format uses the default locale, so the decimal
            // separator can differ.
            holder.fileSizeTextView.setText(size >= 1024 * 1024 ? String.format("%.1fM", size / 1024f / 1024f)
                    : String.format("%.1fK", size / 1024f));
            // Sender info is fetched with refresh set to false.
            holder.fileFromTextView.setText("来自 " + ChatManager.Instance().getUserInfo(message.sender, false).displayName);
            holder.fileTimeTextView.setText(TimeUtils.getMsgFormatTime(message.serverTime));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView fileNameTextView;
            final TextView fileSizeTextView;
            final TextView fileFromTextView;
            final TextView fileTimeTextView;

            Holder(View itemView) {
                super(itemView);
                fileNameTextView = itemView.findViewById(R.id.fileNameTextView);
                fileSizeTextView = itemView.findViewById(R.id.fileSizeTextView);
                fileFromTextView = itemView.findViewById(R.id.fileFromTextView);
                fileTimeTextView = itemView.findViewById(R.id.fileTimeTextView);
            }
        }
    }
}
