/*
 * Connects a FileRecordFragment's three view fields to views found by id under a given root view,
 * and later clears them. The constructor fills the fields, and unbind nulls them and may be called
 * only once.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FileRecordFragment_ViewBinding implements Unbinder {
    private FileRecordFragment target;

    /**
     * Each lookup throws if the id is missing or the view is not of the stated type, so the
     * fragment's layout must contain all three views.
     */
    public FileRecordFragment_ViewBinding(FileRecordFragment target, View source) {
        this.target = target;

        target.fileRecordLinearLayout = Utils.findRequiredViewAsType(source, R.id.fileRecordLinearLayout, "field 'fileRecordLinearLayout'", LinearLayout.class);
        target.fileRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.fileRecordRecyclerView, "field 'fileRecordRecyclerView'", RecyclerView.class);
        target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FileRecordFragment target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call fails here
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileRecordLinearLayout = null;
        target.fileRecordRecyclerView = null;
        target.tipTextView = null;
    }
}
