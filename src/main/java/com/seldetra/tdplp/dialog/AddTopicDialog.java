/*
 * Shows a bottom-anchored dialog for choosing up to three topics for a post. It loads matching
 * topics from the server into mHotList and shows them in one flex-row list. A second list shows
 * DynamicIssueActivity.topicsList, a static list shared with that activity that this dialog edits
 * in place. Tapping a fetched topic appends it unless three are already chosen or its id is
 * already present, and tapping a chosen topic removes it. The confirm button posts the shared list
 * in a TopicSelEvent on EventBus and then dismisses.
 */
package com.seldetra.tdplp.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.DynamicIssueActivity;
import com.seldetra.tdplp.adapter.TopicHotAdapter;
import com.seldetra.tdplp.adapter.TopicSelAdapter;
import com.seldetra.tdplp.bean.AddTopicBean;
import com.seldetra.tdplp.event.TopicSelEvent;
import com.seldetra.tdplp.utils.LoadingDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseApiResult;
import com.brivivia.base.base.BaseDialog;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddTopicDialog extends BaseDialog {
    /**
     * Results of the latest topic search. Each successful fetch replaces the whole list, and the
     * click handler indexes it by adapter position.
     */
    List<AddTopicBean> mHotList = new ArrayList<>();
    TopicHotAdapter hotAdapter;
    TopicSelAdapter selAdapter;
    Activity context;
    /**
     * Spinner shown for every topic request and closed in both callbacks.
     */
    LoadingDialog dialog;
    @BindView(R.id.recycle_hot)
    RecyclerView recycle_hot;
    @BindView(R.id.recycle_sel)
    RecyclerView recycle_sel;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.image_refresh)
    ImageView image_refresh;
    @BindView(R.id.ll_sel)
    LinearLayout ll_sel;
    @BindView(R.id.tv_sel_topic)
    TextView tv_sel_topic;

    public AddTopicDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the window to the bottom edge at full width, with height wrapping its content.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width =  WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height =WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void initView() {
        dialog = new LoadingDialog(context);
        FlexboxLayoutManager hotLayoutManager = new FlexboxLayoutManager(context);
        hotLayoutManager.setFlexDirection(FlexDirection.ROW);
        hotAdapter = new TopicHotAdapter(mHotList);
        recycle_hot.setLayoutManager(hotLayoutManager);
        recycle_hot.setAdapter(hotAdapter);

        FlexboxLayoutManager selLayoutManager = new FlexboxLayoutManager(context);
        selLayoutManager.setFlexDirection(FlexDirection.ROW);
        // The selection adapter wraps the activity's static list itself. Changes made here are
        // seen there, and topics chosen before opening appear at once.
        selAdapter = new TopicSelAdapter(DynamicIssueActivity.topicsList);
        recycle_sel.setLayoutManager(selLayoutManager);
        recycle_sel.setAdapter(selAdapter);

        getTopicSubjectList(et_search.getText().toString());
    }

    @Override
    protected void initListener() {
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A size above 2 means three are already chosen; for example, with 3 entries a tap
            // only shows a toast and adds nothing.
            if (DynamicIssueActivity.topicsList.size()>2){
                Toast.makeText(context, "最多只能选择三个话题", Toast.LENGTH_SHORT).show();
                return;
            }
            if (DynamicIssueActivity.topicsList.size()>0){
                // Duplicates are found by comparing the tapped topic's getId() with each chosen
                // one.
                for (int i=0;i<DynamicIssueActivity.topicsList.size();i++){
                    Log.e("fhxx",DynamicIssueActivity.topicsList.get(i).getId()+"\n"+mHotList.get(position).getId());
                    if (mHotList.get(position).getId()==DynamicIssueActivity.topicsList.get(i).getId()){
                        Toast.makeText(context, "请不要重复选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            // Cancelling later does not undo this add, because it goes straight into the shared
            // static list; only the confirm button posts the event.
            DynamicIssueActivity.topicsList.add(mHotList.get(position));
            selAdapter.notifyDataSetChanged();
            // showSel runs only after a change, so on opening ll_sel keeps the visibility the
            // layout gives it.
            showSel();
        });
        selAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes topicsList directly because selAdapter wraps that same list.
            DynamicIssueActivity.topicsList.remove(position);
            selAdapter.notifyDataSetChanged();
            showSel();
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getTopicSubjectList(et_search.getText().toString());
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            // Returning false leaves the action unconsumed after the search has run.
            return false;
        });
    }

    private void showSel() {
        if (DynamicIssueActivity.topicsList.size()>0){
            ll_sel.setVisibility(View.VISIBLE);
        }else {
            ll_sel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.image_search,R.id.image_refresh,R.id.tv_cancel,R.id.tv_sure})
    public void ViewClick(View v){
        switch (v.getId()){
            case R.id.image_search:
                getTopicSubjectList(et_search.getText().toString());
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case R.id.image_refresh:
                // Refresh requests with an empty keyword but leaves the text in et_search
                // unchanged.
                getTopicSubjectList("");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                TopicSelEvent event = new TopicSelEvent();
                // The event is given the shared list as it stands at confirm time.
                event.setmList(DynamicIssueActivity.topicsList);
                EventBus.getDefault().post(event);
                dismiss();
                break;
        }
    }

    private void getTopicSubjectList(String search){
        dialog.show();
        // The keyword is URL-encoded into the query, so an empty search sends keyword= with no
        // value.
        GetRequest request = EasyHttp.get(AppUrl.TopicSubjectList + "?keyword="+Uri.encode(search)).headers(BaseApp.headers(context));
        // CallBackProxy unwraps the BaseApiResult envelope, so the callback receives just the
        // topic list. The empty anonymous body creates a subclass, which keeps the generic type
        // arguments readable at run time for parsing.
        request.execute(new CallBackProxy<BaseApiResult<List<AddTopicBean>>, List<AddTopicBean>>(new SimpleCallBack<List<AddTopicBean>>() {
            @Override
            public void onError(ApiException e) {
                // On failure mHotList keeps its previous results and the exception message is
                // toasted.
                dialog.dismiss();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<AddTopicBean> dataBeans) {
                mHotList.clear();
                mHotList.addAll(dataBeans);
                hotAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }) {
        });
    }
}
