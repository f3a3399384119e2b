/*
 * Shows the chosen topics as rows reading "#title", each with a delete icon, and adds a final row
 * for adding a topic while there are fewer than three. getItemCount and getItemViewType decide
 * whether that row exists and where it sits, and onCreateViewHolder picks the layout and holder
 * from the type. Taps on a delete icon or on the add text go through the holders to the one
 * listener set by setClickListener, with the holder's adapter position.
 */
package com.seldetra.tdplp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.AddTopicBean;

import java.util.List;

public class TopicsChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for every position that indexes into data.
     */
    private static final int TOPICS_ONE = 1;
    /**
     * View type for the add row, which can only sit at position data.size().
     */
    private static final int TOPICS_TWO = 2;
    /**
     * Stored as given, so later changes to the caller's list show after a notify call.
     */
    private List<AddTopicBean> data;
    private Context context;
    /**
     * Null until setClickListener is called; both holders check it, so taps are dropped until
     * then.
     */
    private OnItemClickListener clickListener;

    public TopicsChooseAdapter(Context context, List<AddTopicBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onAdd(View view, int position);

        void onDel(View view, int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Every type except TOPICS_TWO gets a topic row.
        if (viewType == TOPICS_TWO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_topices_choose_add, parent, false);
            holder = new AddViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_topices_choose_item, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add row binds nothing; a topic row's position is below data.size() here, so data.get
        // stays in range.
        if (!(holder instanceof AddViewHolder)) {
            ViewHolder topicHolder = (ViewHolder) holder;
            topicHolder.tv_msg.setText("#" + data.get(position).getTitle());
            topicHolder.image_del.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView image_del;
        private TextView tv_msg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_del = itemView.findViewById(R.id.image_del);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            image_del.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Passes the whole row view, not the tapped icon.
                clickListener.onDel(itemView, getAdapterPosition());
            }
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_add;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_add = itemView.findViewById(R.id.tv_add);
            tv_add.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onAdd(itemView, getAdapterPosition());
            }
        }
    }

    // Below three topics an extra "add" item is appended
    @Override
    public int getItemCount() {
        // Example: 2 topics give 3 items, the last being the add row; 3 topics give 3 items and no
        // add row; an empty list gives only the add row.
        if (data.size() > 2) {
            return data.size();
        } else {
            return data.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 topics, position 2 is past index 1 and gets TOPICS_TWO, while positions 0 and 1
        // get TOPICS_ONE.
        if (position > data.size() - 1) {
            return TOPICS_TWO;
        } else {
            return TOPICS_ONE;
        }
    }
}
