/*
 * Wires four clickable rows in a FileRecordListActivity layout to its allFiles, myFiles, convFiles
 * and userFiles methods, after the base class has done its own binding. Each found view is kept in
 * a field so unbind can remove its listener later. unbind must be called once, after binding, and
 * it releases these views before handing off to the base class.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class FileRecordListActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private FileRecordListActivity target;

    private View view108;
    private View view21a;
    private View view157;
    private View view2dc;

    /**
     * Uses the window's decor view as the search root, so the whole activity layout is searched.
     */
    public FileRecordListActivity_ViewBinding(FileRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FileRecordListActivity_ViewBinding(final FileRecordListActivity target, View source) {
        // The base binding runs first, so its views are bound before these four listeners are
        // attached.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.allFilesItemView, "method 'allFiles'");
        view108 = view;
        // The listener comes from ButterKnife's debouncing base class, so repeated taps in quick
        // succession do not call the target method several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.allFiles();
            }
        });
        view = Utils.findRequiredView(source, R.id.myFilesItemView, "method 'myFiles'");
        view21a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myFiles();
            }
        });
        view = Utils.findRequiredView(source, R.id.conversationFilesItemView, "method 'convFiles'");
        view157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.convFiles();
            }
        });
        view = Utils.findRequiredView(source, R.id.userFilesItemView, "method 'userFiles'");
        view2dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userFiles();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // view no longer keeps it alive.
        view108.setOnClickListener(null);
        view108 = null;
        view21a.setOnClickListener(null);
        view21a = null;
        view157.setOnClickListener(null);
        view157 = null;
        view2dc.setOnClickListener(null);
        view2dc = null;

        // Called last, after this class's listeners and view references are cleared.
        super.unbind();
    }
}
