/*
 * Binds stickerImageView into the holder's imageView after the normal-message base binding, and
 * clears it before the base unbind. A second unbind throws.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class StickerMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private StickerMessageContentViewHolder target;

  public StickerMessageContentViewHolder_ViewBinding(StickerMessageContentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no stickerImageView or the view found there is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.stickerImageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickerMessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    super.unbind();
  }
}
