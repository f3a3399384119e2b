/*
 * Connects VideoMessageContentViewHolder to its layout. The constructor looks up the thumbnail (a
 * BubbleImageView), the play icon and the time text by id, and a tap anywhere on the video content
 * layout calls play. unbind reverses these steps and ends with the parent binding, which clears
 * the shared fields last.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.BubbleImageView;

public class VideoMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private VideoMessageContentViewHolder target;

    /**
     * Held only so the listener can be detached in unbind; the holder has no field for this view.
     */
    private View videoContentLayoutView;

    public VideoMessageContentViewHolder_ViewBinding(final VideoMessageContentViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", BubbleImageView.class);
        target.playImageView = Utils.findRequiredViewAsType(source, R.id.playImageView, "field 'playImageView'", ImageView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);

        // The description names the method, so a layout without videoContentLayout fails with an
        // error saying play could not be bound.
        videoContentLayoutView = Utils.findRequiredView(source, R.id.videoContentLayout, "method 'play'");
        videoContentLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.play();
            }
        });
    }

    @Override
    public void unbind() {
        VideoMessageContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.playImageView = null;
        target.time_tv = null;

        videoContentLayoutView.setOnClickListener(null);
        videoContentLayoutView = null;

        super.unbind();
    }
}
