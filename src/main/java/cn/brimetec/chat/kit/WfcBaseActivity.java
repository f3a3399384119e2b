/*
 * Base screen for chat pages. It wraps the subclass layout in a shared frame with a back button
 * and a title bar, binds views with ButterKnife, and then hands control to afterViews. The title
 * bar follows the activity title through onTitleChanged, and the binding is released in onDestroy.
 */
package cn.brimetec.chat.kit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 聊天模块页面的基类：顶部返回和标题（setTitle），下面放子类的 contentLayout()，
 * 绑定视图（ButterKnife）后调用 afterViews()
 */
public abstract class WfcBaseActivity extends AppCompatActivity {

    private TextView titleTextView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_activity);
        titleTextView = findViewById(R.id.titleTextView);
        titleTextView.setText(getTitle());
        findViewById(R.id.backImageView).setOnClickListener(v -> finish());
        ViewGroup container = findViewById(R.id.containerFrameLayout);
        // The subclass layout is inflated into the container before binding, so ButterKnife can
        // find its views; attachToRoot true adds them to the container directly.
        LayoutInflater.from(this).inflate(contentLayout(), container, true);
        unbinder = ButterKnife.bind(this);
        // Runs last, so subclasses see every bound view and the title already set.
        afterViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Skips a title change that arrives before onCreate has looked up the view.
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    @LayoutRes
    protected abstract int contentLayout();

    /**
     * 视图绑定之后
     */
    protected void afterViews() {
    }
}
