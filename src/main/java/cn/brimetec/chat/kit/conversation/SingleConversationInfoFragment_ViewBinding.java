/*
 * Connects a conversation-details fragment to the views of its inflated layout and routes taps on
 * seven of those views to fragment methods, then undoes both. The constructor must receive the
 * layout root; it writes the matching fragment fields and attaches debounced click listeners that
 * call back into the fragment. unbind reverses this once: it empties the fragment's view fields
 * and strips every listener, so neither side keeps a reference to the other. Calling unbind a
 * second time throws instead of doing nothing.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.utils.RoundImageView;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * A non-null target means the binding is live; unbind sets it to null, which is how repeated
 * unbinding is detected.
 */
public class SingleConversationInfoFragment_ViewBinding implements Unbinder {
    private SingleConversationInfoFragment target;

    /**
     * Each clickable view is kept here so unbind can detach its listener; llReport and the
     * clear-message and search-message views are written to no fragment field, so these fields are
     * the only handle on them.
     */
    private View view2131296727;

    private View view2131296727122;

    private View view2131296772;

    private View view2131296765;

    private View view2131296797;

    private View view2131296701;

    private View view2131296832;

    /**
     * Every id must exist under source: findRequiredView throws IllegalStateException naming the
     * quoted field or method when a view is missing, and castView throws when the view has a
     * different class, so a changed layout fails here rather than at first tap.
     */
    public SingleConversationInfoFragment_ViewBinding(final SingleConversationInfoFragment target, View source) {
        this.target = target;

        target.memberReclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberReclerView'", RecyclerView.class);
        target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
        target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);

        // Looked up once as a plain View and then cast, so the fragment field and the listener
        // share the same instance.
        view2131296727122 = Utils.findRequiredView(source, R.id.addBlackSwitchButton, "field 'addBlackSwitchButton' and method 'addBlack'");
        target.addBlackSwitchButton = Utils.castView(
                view2131296727122,
                R.id.addBlackSwitchButton,
                "field 'addBlackSwitchButton'", SwitchButton.class);
        // DebouncingOnClickListener ignores further clicks until the main thread has finished the
        // current one, so a double tap calls addBlack once.
        view2131296727122.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addBlack();
            }
        });

        // Same find, cast and listen sequence as above, for the add-friend text.
        view2131296772 = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tv_add_friend' and method 'addFriend'");
        target.tv_add_friend = Utils.castView(
                view2131296772,
                R.id.tv_add_friend,
                "field 'tv_add_friend'", TextView.class);
        view2131296772.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addFriend();
            }
        });

        target.imageHeader = Utils.findRequiredViewAsType(source, R.id.imageHeader, "field 'imageHeader'", RoundImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);

        view2131296727 = Utils.findRequiredView(source, R.id.llToInfo, "field 'llToInfo' and method 'toUserInfo'");
        target.llToInfo = Utils.castView(
                view2131296727,
                R.id.llToInfo,
                "field 'llToInfo'", LinearLayout.class);
        view2131296727.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toUserInfo();
            }
        });
        // The description string lists both the field and the handler, so an error message names
        // everything that depends on this id.
        view2131296765 = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem' and method 'fileRecord'");
        target.fileRecordOptionItem = Utils.castView(view2131296765, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem'", OptionItemView.class);
        view2131296765.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fileRecord();
            }
        });

        (view2131296797 = Utils.findRequiredView(source, R.id.llReport, "method 'reportClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Only a handler is bound for this view and the two below; the fragment
                        // sees them solely through these callbacks.
                        target.reportClick();
                    }
                });


        (view2131296701 = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clearMessage();
                    }
                });


        (view2131296832 = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.searchGroupMessage();
                    }
                });
    }

    @Override
    public void unbind() {
        // Reading target into a local and clearing the field before any other work means a second
        // call reaches the throw on the next line.
        SingleConversationInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared so the fragment holds no views from the unbound layout; views with no fragment
        // field are handled below.
        target.memberReclerView = null;
        target.stickTopSwitchButton = null;
        target.silentSwitchButton = null;
        target.addBlackSwitchButton = null;
        target.tv_add_friend = null;
        target.imageHeader = null;
        target.tvNickname = null;
        target.llToInfo = null;
        target.fileRecordOptionItem = null;

        (view2131296727122).setOnClickListener(null);
        // Removing each listener drops the anonymous handler, which captures target, so the views
        // no longer reach the fragment; the stored view is then released as well.
        view2131296727122 = null;
        (view2131296772).setOnClickListener(null);
        view2131296772 = null;
        (view2131296727).setOnClickListener(null);
        view2131296727 = null;
        (view2131296765).setOnClickListener(null);
        view2131296765 = null;
        (view2131296797).setOnClickListener(null);
        view2131296797 = null;
        (view2131296701).setOnClickListener(null);
        view2131296701 = null;
        (view2131296832).setOnClickListener(null);
        view2131296832 = null;
    }
}
