/*
 * Wires a SecretConversationInfoFragment to its layout in the same way as the group screen.
 * Required views are stored in the fragment's fields, click listeners forward taps to handlers
 * such as setSecretChatBurnTime and destroySecretChat, and two resource arrays for burn times are
 * loaded. unbind, callable once, clears the view fields and detaches every listener.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.kyleduo.switchbutton.SwitchButton;

public class SecretConversationInfoFragment_ViewBinding implements Unbinder {
  private SecretConversationInfoFragment target;

  private View fileRecordOptionItem;

  private View burnOptionItemView;

  private View clearMessagesOptionItemView;

  private View searchMessageOptionItemView;

  /**
   * destroySecretChatButton, like the clear and search views, exists only here: the fragment gets
   * the handler call but has no field for the view.
   */
  private View destroySecretChatButton;

  public SecretConversationInfoFragment_ViewBinding(final SecretConversationInfoFragment target,
      View source) {
    this.target = target;

    // Switches are bound by type only, with no listener; reacting to their toggles is left to the
    // fragment.
    target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
    target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem' and method 'fileRecord'");
    target.fileRecordOptionItem = Utils.castView(view, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem'", OptionItemView.class);
    fileRecordOptionItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.burnOptionItemView, "field 'burnOptionItemView' and method 'setSecretChatBurnTime'");
    target.burnOptionItemView = Utils.castView(view, R.id.burnOptionItemView, "field 'burnOptionItemView'", OptionItemView.class);
    burnOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSecretChatBurnTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
    clearMessagesOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
    searchMessageOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchGroupMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.destroySecretChatButton, "method 'destroySecretChat'");
    destroySecretChatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.destroySecretChat();
      }
    });
    // Resources come from the source view's context, so the arrays follow that context's
    // configuration, for example its locale for the description strings.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The description strings and the integer burn times are read as two separate arrays. Nothing
    // here checks that they have the same length, so pairing them by index relies on the resource
    // files.
    target.messageBurnTimeDesc = res.getStringArray(R.array.secret_chat_message_burn_time_desc);
    target.messageBurnTime = res.getIntArray(R.array.secret_chat_message_burn_time);
  }

  /**
   * unbind leaves the arrays loaded from resources in place and clears only view fields and
   * listeners. A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    SecretConversationInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickTopSwitchButton = null;
    target.silentSwitchButton = null;
    target.fileRecordOptionItem = null;
    target.burnOptionItemView = null;

    // Listener removal covers all five clickable views, including three the fragment has no field
    // for, which is why the binder keeps its own references.
    fileRecordOptionItem.setOnClickListener(null);
    fileRecordOptionItem = null;
    burnOptionItemView.setOnClickListener(null);
    burnOptionItemView = null;
    clearMessagesOptionItemView.setOnClickListener(null);
    clearMessagesOptionItemView = null;
    searchMessageOptionItemView.setOnClickListener(null);
    searchMessageOptionItemView = null;
    destroySecretChatButton.setOnClickListener(null);
    destroySecretChatButton = null;
  }
}
