/*
 * Binds a ConversationFragment's fields to views found by id under a source view and routes touch
 * and click events from some of those views to the fragment's handler methods. The constructor
 * does all lookups and listener wiring in one pass, and each view that gets a listener is also
 * kept in a private field so that unbind can later detach it. Call unbind once, when the
 * fragment's views go away: it nulls every bound field on the fragment, removes the listeners, and
 * fails if called again.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.gift.ExpandTextView;
import cn.brimetec.chat.kit.utils.RoundImageView;
import cn.brimetec.chat.kit.widget.InputAwareLayout;

/**
 * Owns the link between one fragment and its views from construction until unbind; target is null
 * after unbind, and that is how a repeat call is detected.
 */
public class ConversationFragment_ViewBinding implements Unbinder {
    private ConversationFragment target;

    /**
     * Holds the msgRecyclerView so unbind can remove its touch listener; each of the other viewXxx
     * fields keeps, in the same way, the one view whose listener it must later clear.
     */
    private View view214;

    private View view2d5;

    private View view132;

    private View view1bc;

    private View view1e4;

    private View view1c4;

    private View view1ae;

    private View view2b5;

    private View view150;

    /**
     * Every id looked up here must exist under source, because findRequiredView and
     * findRequiredViewAsType throw IllegalStateException when a view is missing or of the wrong
     * type. Lookups run in order, so a failure partway leaves the earlier fields already assigned
     * on target.
     */
    public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
        this.target = target;

        View view;
        target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootLinearLayout, "field 'rootLinearLayout'", InputAwareLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The quoted text names both the field and the handler tied to this id, and it only
        // appears in the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.msgRecyclerView, "field 'recyclerView' and method 'onTouch'");
        target.recyclerView = Utils.castView(view, R.id.msgRecyclerView, "field 'recyclerView'", RecyclerView.class);
        view214 = view;
        // The handler's boolean is passed straight back: true tells Android the event is consumed,
        // so the RecyclerView's own touch handling does not run for it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        target.ongoingCallRecyclerView = Utils.findRequiredViewAsType(source, R.id.ongoingCallRecyclerView, "field 'ongoingCallRecyclerView'", RecyclerView.class);
        target.inputPanel = Utils.findRequiredViewAsType(source, R.id.inputPanelFrameLayout, "field 'inputPanel'", ConversationInputPanel.class);
        target.multiMessageActionContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.multiMessageActionContainerLinearLayout, "field 'multiMessageActionContainerLinearLayout'", LinearLayout.class);
        target.unreadCountLinearLayout = Utils.findRequiredViewAsType(source, R.id.unreadCountLinearLayout, "field 'unreadCountLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.unreadCountTextView, "field 'unreadCountTextView' and method 'onUnreadCountTextViewClick'");
        target.unreadCountTextView = Utils.castView(view, R.id.unreadCountTextView, "field 'unreadCountTextView'", TextView.class);
        view2d5 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been re-enabled, so a fast double tap calls onUnreadCountTextViewClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnreadCountTextViewClick();
            }
        });
        target.unreadMentionCountTextView = Utils.findRequiredViewAsType(source, R.id.unreadMentionCountTextView, "field 'unreadMentionCountTextView'", TextView.class);
        target.tv_bottle_content = Utils.findRequiredViewAsType(source, R.id.tv_bottle_content, "field 'tv_bottle_content'", TextView.class);
        target.tv_bottle_time = Utils.findRequiredViewAsType(source, R.id.tv_bottle_time, "field 'tv_bottle_time'", TextView.class);
        target.tv_bottle = Utils.findRequiredViewAsType(source, R.id.tv_bottle, "field 'tv_bottle'", TextView.class);
        target.image_bottle_type = Utils.findRequiredViewAsType(source, R.id.image_bottle_type, "field 'image_bottle_type'", ImageView.class);
        target.ll_bottle = Utils.findRequiredViewAsType(source, R.id.ll_bottle, "field 'll_bottle'", LinearLayout.class);
        target.ll_report_tips = Utils.findRequiredViewAsType(source, R.id.ll_report_tips, "field 'll_report_tips'", LinearLayout.class);
        // The click handler here is waveLoadingViewClick, so the handler name does not match this
        // view's id.
        view = Utils.findRequiredView(source, R.id.clOvelQmd, "field 'clOvelQmd' and method 'waveLoadingViewClick'");
        target.clOvelQmd = Utils.castView(view, R.id.clOvelQmd, "field 'clOvelQmd'", ConstraintLayout.class);
        view132 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.waveLoadingViewClick();
            }
        });
        target.tvOvelQmd = Utils.findRequiredViewAsType(source, R.id.tvOvelQmd, "field 'tvOvelQmd'", TextView.class);
        target.tvWhereFrom = Utils.findRequiredViewAsType(source, R.id.tvWhereFrom, "field 'tvWhereFrom'", TextView.class);
        target.tvChatQmd = Utils.findRequiredViewAsType(source, R.id.tvChatQmd, "field 'tvChatQmd'", TextView.class);
        target.tvChatPpd = Utils.findRequiredViewAsType(source, R.id.tvChatPpd, "field 'tvChatPpd'", TextView.class);
        target.tvChatStatus = Utils.findRequiredViewAsType(source, R.id.tvChatStatus, "field 'tvChatStatus'", TextView.class);
        target.tvChatStart = Utils.findRequiredViewAsType(source, R.id.tvChatStart, "field 'tvChatStart'", TextView.class);
        target.tvChatLevel = Utils.findRequiredViewAsType(source, R.id.tvChatLevel, "field 'tvChatLevel'", TextView.class);
        target.tvChatDis = Utils.findRequiredViewAsType(source, R.id.tvChatDis, "field 'tvChatDis'", TextView.class);
        target.tvChatLocal = Utils.findRequiredViewAsType(source, R.id.tvChatLocal, "field 'tvChatLocal'", TextView.class);
        target.imageMyHeader = Utils.findRequiredViewAsType(source, R.id.imageMyHeader, "field 'imageMyHeader'", RoundImageView.class);
        target.imageFriendHeader = Utils.findRequiredViewAsType(source, R.id.imageFriendHeader, "field 'imageFriendHeader'", RoundImageView.class);
        target.llRelation = Utils.findRequiredViewAsType(source, R.id.llRelation, "field 'llRelation'", LinearLayout.class);
        // viewOnline is bound as a plain View with no cast, so any view type at this id is
        // accepted.
        target.viewOnline = Utils.findRequiredView(source, R.id.viewOnline, "field 'viewOnline'");
        target.imageHeart = Utils.findRequiredViewAsType(source, R.id.imageHeart, "field 'imageHeart'", ImageView.class);
        // The field and the handler share the name imageSh; the handler is called with no
        // arguments.
        view = Utils.findRequiredView(source, R.id.imageSh, "field 'imageSh' and method 'imageSh'");
        target.imageSh = Utils.castView(view, R.id.imageSh, "field 'imageSh'", ImageView.class);
        view1bc = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imageSh();
            }
        });
        target.viewRount = Utils.findRequiredViewAsType(source, R.id.viewRount, "field 'viewRount'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llDrama, "field 'llDrama' and method 'showDramaMsg'");
        target.llDrama = Utils.castView(view, R.id.llDrama, "field 'llDrama'", RelativeLayout.class);
        view1e4 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDramaMsg();
            }
        });
        target.imageDramaMsgBg = Utils.findRequiredViewAsType(source, R.id.imageDramaMsgBg, "field 'imageDramaMsgBg'", ImageView.class);
        target.imageMyHeaderDrama = Utils.findRequiredViewAsType(source, R.id.imageMyHeaderDrama, "field 'imageMyHeaderDrama'", RoundImageView.class);
        target.imageFriendHeaderDrama = Utils.findRequiredViewAsType(source, R.id.imageFriendHeaderDrama, "field 'imageFriendHeaderDrama'", RoundImageView.class);
        target.tvDramaTitle = Utils.findRequiredViewAsType(source, R.id.tvDramaTitle, "field 'tvDramaTitle'", TextView.class);
        // The view at tvDramaMs must be an ExpandTextView, not just a TextView, or the cast fails
        // during construction.
        target.tvDramaMs = Utils.findRequiredViewAsType(source, R.id.tvDramaMs, "field 'tvDramaMs'", ExpandTextView.class);
        target.tvDramaZx = Utils.findRequiredViewAsType(source, R.id.tvDramaZx, "field 'tvDramaZx'", TextView.class);
        // This id is bound only to a method, so the fragment gets no field for it; view1c4 is the
        // only reference kept, and it exists just to clear the listener later.
        view = Utils.findRequiredView(source, R.id.image_bottle_close, "method 'closeBottle'");
        view1c4 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBottle();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageCloseDrama, "method 'closeDrama'");
        view1ae = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeDrama();
            }
        });
        // tvSmall, like image_bottle_close and imageCloseDrama, has a click handler but no field
        // on the fragment.
        view = Utils.findRequiredView(source, R.id.tvSmall, "method 'toSmall'");
        view2b5 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSmall();
            }
        });
        // contentLayout shares the same onTouch handler as msgRecyclerView; the handler's first
        // argument is the touched view, which is how the two sources can be told apart.
        view = Utils.findRequiredView(source, R.id.contentLayout, "method 'onTouch'");
        view150 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
    }

    /**
     * Reading target into a local and nulling the field first means any second call sees null and
     * throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        ConversationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the fragment from holding its old view hierarchy after
        // unbind; code that reads them after this point gets null.
        target.rootLinearLayout = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.ongoingCallRecyclerView = null;
        target.inputPanel = null;
        target.multiMessageActionContainerLinearLayout = null;
        target.unreadCountLinearLayout = null;
        target.unreadCountTextView = null;
        target.unreadMentionCountTextView = null;
        target.tv_bottle_content = null;
        target.tv_bottle_time = null;
        target.tv_bottle = null;
        target.image_bottle_type = null;
        target.ll_bottle = null;
        target.ll_report_tips = null;
        target.clOvelQmd = null;
        target.tvOvelQmd = null;
        target.tvWhereFrom = null;
        target.tvChatQmd = null;
        target.tvChatPpd = null;
        target.tvChatStatus = null;
        target.tvChatStart = null;
        target.tvChatLevel = null;
        target.tvChatDis = null;
        target.tvChatLocal = null;
        target.imageMyHeader = null;
        target.imageFriendHeader = null;
        target.llRelation = null;
        target.viewOnline = null;
        target.imageHeart = null;
        target.imageSh = null;
        target.viewRount = null;
        target.llDrama = null;
        target.imageDramaMsgBg = null;
        target.imageMyHeaderDrama = null;
        target.imageFriendHeaderDrama = null;
        target.tvDramaTitle = null;
        target.tvDramaMs = null;
        target.tvDramaZx = null;

        // Each listener is an anonymous class that captures target, so removing it from the view
        // is what cuts the view's reference back to the fragment.
        view214.setOnTouchListener(null);
        view214 = null;
        view2d5.setOnClickListener(null);
        view2d5 = null;
        view132.setOnClickListener(null);
        view132 = null;
        view1bc.setOnClickListener(null);
        view1bc = null;
        view1e4.setOnClickListener(null);
        view1e4 = null;
        view1c4.setOnClickListener(null);
        view1c4 = null;
        view1ae.setOnClickListener(null);
        view1ae = null;
        view2b5.setOnClickListener(null);
        view2b5 = null;
        view150.setOnTouchListener(null);
        view150 = null;
    }
}
