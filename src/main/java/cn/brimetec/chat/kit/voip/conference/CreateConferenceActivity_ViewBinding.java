/*
 * Binds CreateConferenceActivity's form views and hands user input to the activity's handler
 * methods. The constructor first lets the base binding attach its own views, then stores the title
 * and description editors, three switches and the create button in the activity's fields. The
 * title and description editors report each finished edit, the advanced switch reports its checked
 * state, and the button reports clicks. unbind clears the fields, removes every listener, and only
 * then releases the base binding.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** @noinspection ALL*/
public class CreateConferenceActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private CreateConferenceActivity target;

    private View titleView;
    /**
     * The watcher instance is kept because removeTextChangedListener needs the same object that
     * was added; a new watcher would not remove the old one.
     */
    private TextWatcher titleTextWatcher;
    private View descView;
    private TextWatcher descTextWatcher;
    private View advancedSwitchView;
    private View createButtonView;

    public CreateConferenceActivity_ViewBinding(CreateConferenceActivity activity) {
        // With only an activity, the lookup root is its window's decor view, so every id below is
        // searched in the whole window content.
        this(activity, activity.getWindow().getDecorView());
    }

    public CreateConferenceActivity_ViewBinding(CreateConferenceActivity target, View source) {
        // The base binding runs before any lookup here, so its views are bound first; unbind keeps
        // the mirror order by calling super last.
        super(target, source);

        this.target = target;

        View view;
        // One lookup serves both the field and the listener: the same view is cast for the
        // activity field and also kept for detaching its watcher later.
        view = Utils.findRequiredView(source, R.id.conferenceTitleTextInputEditText, "field 'titleEditText' and method 'conferenceTitleChannelName'");
        target.titleEditText = Utils.castView(view, R.id.conferenceTitleTextInputEditText, "field 'titleEditText'", FixedTextInputEditText.class);
        titleView = view;
        titleTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // Only afterTextChanged forwards anything, passing the full Editable once the
                // change is applied; the other two callbacks are left empty.
                target.conferenceTitleChannelName(p0);
            }
        };
        ((TextView) view).addTextChangedListener(titleTextWatcher);
        view = Utils.findRequiredView(source, R.id.conferenceDescTextInputEditText, "field 'descEditText' and method 'conferenceDescChannelName'");
        target.descEditText = Utils.castView(view, R.id.conferenceDescTextInputEditText, "field 'descEditText'", FixedTextInputEditText.class);
        descView = view;
        descTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.conferenceDescChannelName(p0);
            }
        };
        ((TextView) view).addTextChangedListener(descTextWatcher);
        // The video and audience switches get fields only and no listener, so the binding keeps no
        // view of its own for them.
        target.videoSwitch = Utils.findRequiredViewAsType(source, R.id.videoSwitch, "field 'videoSwitch'", SwitchMaterial.class);
        target.audienceSwitch = Utils.findRequiredViewAsType(source, R.id.audienceSwitch, "field 'audienceSwitch'", SwitchMaterial.class);
        view = Utils.findRequiredView(source, R.id.advancedSwitch, "field 'advancedSwitch' and method 'advancedChecked'");
        target.advancedSwitch = Utils.castView(view, R.id.advancedSwitch, "field 'advancedSwitch'", SwitchMaterial.class);
        advancedSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // The handler receives the switch itself and its new checked state.
                target.advancedChecked(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.createConferenceBtn, "field 'createButton' and method 'onClickCreateBtn'");
        target.createButton = Utils.castView(view, R.id.createConferenceBtn, "field 'createButton'", Button.class);
        createButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCreateBtn();
            }
        });
    }

    @Override
    public void unbind() {
        CreateConferenceActivity target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleEditText = null;
        target.descEditText = null;
        target.videoSwitch = null;
        target.audienceSwitch = null;
        target.advancedSwitch = null;
        target.createButton = null;

        ((TextView) titleView).removeTextChangedListener(titleTextWatcher);
        titleTextWatcher = null;
        titleView = null;
        ((TextView) descView).removeTextChangedListener(descTextWatcher);
        descTextWatcher = null;
        descView = null;
        ((CompoundButton) advancedSwitchView).setOnCheckedChangeListener(null);
        advancedSwitchView = null;
        createButtonView.setOnClickListener(null);
        createButtonView = null;

        // The base binding is released last, after this class has detached all of its own
        // listeners.
        super.unbind();
    }
}
