/*
 * Wires a GroupConversationInfoFragment to its inflated layout. The constructor looks up each
 * required view under the given source view, stores it in the fragment's fields, and attaches
 * click listeners that forward taps to the fragment's handler methods. Views that carry a listener
 * are also kept in this binder's own fields so that unbind can later detach those listeners.
 * unbind is meant to run once after construction: it nulls the fragment's view fields and the
 * listeners, and a second call fails.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Implements Unbinder so the fragment side can release every bound view and listener through a
 * single unbind call.
 */
public class GroupConversationInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private GroupConversationInfoFragment target;

  /**
   * Each View field below holds a view that got a click listener. This includes views the fragment
   * keeps no field for (clear and search messages), so unbind can still reach them.
   */
  private View groupNameOptionItemView;

  private View groupRemarkOptionItemView;

  private View groupQRCodeOptionItemView;

  private View noticeLinearLayout;

  private View groupManageOptionItemView;

  private View showAllGroupMemberButton;

  private View myGroupNickNameOptionItemView;

  private View quitGroupButton;

  private View fileRecordOptionItem;

  private View clearMessagesOptionItemView;

  private View searchMessageOptionItemView;

  /**
   * Every lookup here is required: if the source hierarchy lacks an id, or a view has the wrong
   * class, the Butterknife helper throws. Binding then stops partway, leaving the earlier fields
   * already set on the fragment.
   */
  public GroupConversationInfoFragment_ViewBinding(
      final GroupConversationInfoFragment target,
      View source) {
    this.target = target;

    // The quoted description names the fragment field, not the id, so an error message for a
    // missing view points at the field to check.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentNestedScrollView = Utils.findRequiredViewAsType(source, R.id.contentNestedScrollView, "field 'contentNestedScrollView'", NestedScrollView.class);
    target.groupLinearLayout_0 = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout_0, "field 'groupLinearLayout_0'", LinearLayout.class);
    // One local view variable is reused for every view that needs both a field and a listener. Its
    // value is copied into the matching binder field before it is overwritten.
    View view;
    // findRequiredView returns a plain View first, so the same reference can be cast for the
    // fragment field and also kept untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.groupNameOptionItemView, "field 'groupNameOptionItemView' and method 'updateGroupName'");
    target.groupNameOptionItemView = Utils.castView(view, R.id.groupNameOptionItemView, "field 'groupNameOptionItemView'", OptionItemView.class);
    groupNameOptionItemView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, so rapid repeated taps do not each reach updateGroupName. Every clickable view
    // here uses the same listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGroupName();
      }
    });
    view = Utils.findRequiredView(source, R.id.groupRemarkOptionItemView, "field 'groupRemarkOptionItemView' and method 'updateGroupRemark'");
    target.groupRemarkOptionItemView = Utils.castView(view, R.id.groupRemarkOptionItemView, "field 'groupRemarkOptionItemView'", OptionItemView.class);
    groupRemarkOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGroupRemark();
      }
    });
    view = Utils.findRequiredView(source, R.id.groupQRCodeOptionItemView, "field 'groupQRCodeOptionItemView' and method 'showGroupQRCode'");
    target.groupQRCodeOptionItemView = Utils.castView(view, R.id.groupQRCodeOptionItemView, "field 'groupQRCodeOptionItemView'", OptionItemView.class);
    groupQRCodeOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGroupQRCode();
      }
    });
    // Id and field names differ here (groupNoticeLinearLayout into noticeLinearLayout), as they do
    // for showAllMemberButton, quitButton and memberRecyclerView below. The id is what must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.groupNoticeLinearLayout, "field 'noticeLinearLayout' and method 'updateGroupNotice'");
    target.noticeLinearLayout = Utils.castView(view, R.id.groupNoticeLinearLayout, "field 'noticeLinearLayout'", LinearLayout.class);
    noticeLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGroupNotice();
      }
    });
    target.noticeTextView = Utils.findRequiredViewAsType(source, R.id.groupNoticeTextView, "field 'noticeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.groupManageOptionItemView, "field 'groupManageOptionItemView' and method 'manageGroup'");
    target.groupManageOptionItemView = Utils.castView(view, R.id.groupManageOptionItemView, "field 'groupManageOptionItemView'", OptionItemView.class);
    groupManageOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageGroup();
      }
    });
    // groupManageDividerLine is looked up without a type, so any View class in the layout
    // satisfies it.
    target.groupManageDividerLine = Utils.findRequiredView(source, R.id.groupManageDividerLine, "field 'groupManageDividerLine'");
    view = Utils.findRequiredView(source, R.id.showAllMemberButton, "field 'showAllGroupMemberButton' and method 'showAllGroupMember'");
    target.showAllGroupMemberButton = Utils.castView(view, R.id.showAllMemberButton, "field 'showAllGroupMemberButton'", Button.class);
    showAllGroupMemberButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllGroupMember();
      }
    });
    target.groupLinearLayout_1 = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout_1, "field 'groupLinearLayout_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myGroupNickNameOptionItemView, "field 'myGroupNickNameOptionItemView' and method 'updateMyGroupAlias'");
    target.myGroupNickNameOptionItemView = Utils.castView(view, R.id.myGroupNickNameOptionItemView, "field 'myGroupNickNameOptionItemView'", OptionItemView.class);
    myGroupNickNameOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateMyGroupAlias();
      }
    });
    target.showGroupMemberNickNameSwitchButton = Utils.findRequiredViewAsType(source, R.id.showGroupMemberAliasSwitchButton, "field 'showGroupMemberNickNameSwitchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.quitButton, "field 'quitGroupButton' and method 'quitGroup'");
    // quitButton is cast to TextView rather than Button, so the layout may use any TextView
    // subclass for it.
    target.quitGroupButton = Utils.castView(view, R.id.quitButton, "field 'quitGroupButton'", TextView.class);
    quitGroupButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quitGroup();
      }
    });
    target.markGroupLinearLayout = Utils.findRequiredViewAsType(source, R.id.markGroupLinearLayout, "field 'markGroupLinearLayout'", LinearLayout.class);
    target.markGroupSwitchButton = Utils.findRequiredViewAsType(source, R.id.markGroupSwitchButton, "field 'markGroupSwitchButton'", SwitchButton.class);
    target.memberReclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberReclerView'", RecyclerView.class);
    target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
    target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem' and method 'fileRecord'");
    target.fileRecordOptionItem = Utils.castView(view, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem'", OptionItemView.class);
    fileRecordOptionItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileRecord();
      }
    });
    // The clear-messages view is only given a listener. Its description mentions no field, so the
    // fragment holds no reference to it and only this binder tracks it.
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
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the method null this.target before clearing. The
    // check below then turns any second unbind into an IllegalStateException.
    GroupConversationInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments drop the fragment's references to the bound views, so the fragment no
    // longer holds the old hierarchy. Any use of these fields after unbind throws a
    // NullPointerException.
    target.progressBar = null;
    target.contentNestedScrollView = null;
    target.groupLinearLayout_0 = null;
    target.groupNameOptionItemView = null;
    target.groupRemarkOptionItemView = null;
    target.groupQRCodeOptionItemView = null;
    target.noticeLinearLayout = null;
    target.noticeTextView = null;
    target.groupManageOptionItemView = null;
    target.groupManageDividerLine = null;
    target.showAllGroupMemberButton = null;
    target.groupLinearLayout_1 = null;
    target.myGroupNickNameOptionItemView = null;
    target.showGroupMemberNickNameSwitchButton = null;
    target.quitGroupButton = null;
    target.markGroupLinearLayout = null;
    target.markGroupSwitchButton = null;
    target.memberReclerView = null;
    target.stickTopSwitchButton = null;
    target.silentSwitchButton = null;
    target.fileRecordOptionItem = null;

    // Listeners are removed from the stored views, including the two the fragment never held, so a
    // view that outlives the binding no longer calls back into the fragment.
    groupNameOptionItemView.setOnClickListener(null);
    groupNameOptionItemView = null;
    groupRemarkOptionItemView.setOnClickListener(null);
    groupRemarkOptionItemView = null;
    groupQRCodeOptionItemView.setOnClickListener(null);
    groupQRCodeOptionItemView = null;
    noticeLinearLayout.setOnClickListener(null);
    noticeLinearLayout = null;
    groupManageOptionItemView.setOnClickListener(null);
    groupManageOptionItemView = null;
    showAllGroupMemberButton.setOnClickListener(null);
    showAllGroupMemberButton = null;
    myGroupNickNameOptionItemView.setOnClickListener(null);
    myGroupNickNameOptionItemView = null;
    quitGroupButton.setOnClickListener(null);
    quitGroupButton = null;
    fileRecordOptionItem.setOnClickListener(null);
    fileRecordOptionItem = null;
    clearMessagesOptionItemView.setOnClickListener(null);
    clearMessagesOptionItemView = null;
    searchMessageOptionItemView.setOnClickListener(null);
    searchMessageOptionItemView = null;
  }
}
