/*
 * Drives the save-the-frog screen: on start it fetches the frog's status, one page of its words
 * and one page of its images as three separate GET requests whose callbacks fill the views
 * independently. The type field chooses which tab is shown and which page counter the change
 * button advances, and wordPage and imagePage persist across tab switches. Images land in mList,
 * which the grid adapter was built with, and are redrawn with notifyDataSetChanged. Joining is a
 * POST, after which the status is fetched again so the counts and button text match the server.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.gift.StrBean;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.FrogImageAdapter;
import com.seldetra.tdplp.bean.ShowFrogBean;
import com.seldetra.tdplp.utils.MyGlideUtils;
import com.seldetra.tdplp.utils.RadiusImageView;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 救救小青蛙：看小青蛙说的话（蛙语）和它的图片（表情），换一换，参与捕捉把它救出来
 */
public class FrogActivity extends BaseActivity {
    @BindView(R.id.image_header)
    RadiusImageView image_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_pause)
    TextView tv_pause;
    @BindView(R.id.tv_wa)
    TextView tv_wa;
    @BindView(R.id.tv_bq)
    TextView tv_bq;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_game_rule)
    LinearLayout ll_game_rule;
    @BindView(R.id.tv_fatie)
    TextView tv_fatie;
    @BindView(R.id.tv_save)
    TextView tv_save;

    FrogImageAdapter imageAdapter;
    /**
     * Filled only by frogGetFrogImages, which replaces its contents in place rather than assigning
     * a new list, so the adapter created with it sees each new page.
     */
    List<String> mList = new ArrayList<>();
    Gson gson = new Gson();

    /**
     * 1 蛙语，2 表情；换一换换的是当前这一页
     */
    int type = 1;
    /**
     * 蛙语、表情各自的页码，服务器按页循环给出，一直加下去也有内容
     */
    int wordPage = 1;
    int imagePage = 1;

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frog;
    }

    @Override
    protected void initView() {
        // Two images per row.
        recycle.setLayoutManager(new GridLayoutManager(this, 2));
        imageAdapter = new FrogImageAdapter(mList);
        recycle.setAdapter(imageAdapter);
        // Selects the words tab before any response arrives, so the message text shows and the
        // image grid is hidden at first.
        setType(1);
        // Requests are not chained; responses may arrive in any order and each touches only its
        // own views.
        frogShowFrog();
        frogGetFrogWords();
        frogGetFrogImages();
    }

    @Override
    protected void viewListener() {

    }

    @OnClick({R.id.image_back, R.id.tv_wa, R.id.tv_bq, R.id.tv_change, R.id.tv_fatie, R.id.tv_save})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_wa://蛙语
                setType(1);
                break;
            case R.id.tv_bq://表情
                setType(2);
                break;
            case R.id.tv_change://换一换
                // Only the visible tab's page advances; e.g. on the images tab imagePage goes from
                // 1 to 2 and page 2 is fetched, while wordPage and the word on screen stay as they
                // were.
                if (type == 1) {
                    wordPage++;
                    frogGetFrogWords();
                } else {
                    imagePage++;
                    frogGetFrogImages();
                }
                break;
            case R.id.tv_fatie://发帖
                Intent intent = new Intent(this, DynamicIssueActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tv_save://救救它：参与捕捉小青蛙
                // No client-side check of is_join is made; the request is sent on every tap and
                // the server's reply decides the outcome.
                frogJoinTheFrog();
                break;
        }
    }

    /**
     * 蛙语显示小青蛙说的话，表情显示它的图片
     */
    private void setType(int type) {
        // Each tab's label is dark when active and grey otherwise; with type 1 only tv_msg shows,
        // with type 2 only the grid shows, and any other value would grey both labels and hide
        // both views.
        this.type = type;
        tv_wa.setTextColor(getResources().getColor(type == 1 ? R.color.clr333 : R.color.clr999));
        tv_bq.setTextColor(getResources().getColor(type == 2 ? R.color.clr333 : R.color.clr999));
        tv_msg.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        recycle.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    //小青蛙当前的状态
    private void frogShowFrog() {
        EasyHttp.get(AppUrl.FrogShowFrog)
                .headers(BaseApp.headers(this))
                .execute(new SimpleCallBack<String>() {
                    // Failures are silent and leave the previously shown status in place.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        ShowFrogBean bean = gson.fromJson(s, ShowFrogBean.class);
                        // Only a 200 code with non-null data updates the views; otherwise the
                        // server message is toasted and the old status stays.
                        if (bean.getResultCode() == 200 && bean.getData() != null) {
                            ShowFrogBean.DataDTO data = bean.getData();
                            tv_name.setText(data.getFrog_name());
                            if (!TextUtils.isEmpty(data.getFrog_image())) {
                                MyGlideUtils.glideLoad(FrogActivity.this, data.getFrog_image(), image_header);
                            }
                            // While paused the line shows only the wait in minutes; join counts
                            // and names are not shown.
                            if (data.isIs_pause()) {
                                tv_pause.setText("小青蛙已被救出，游戏暂停中，约" + data.getPause_minutes() + "分钟后来新的小青蛙");
                            } else {
                                // Remaining is need_count minus join_count; e.g. need 10 and
                                // joined 7 gives 已有7人参与捕捉，还差3人.
                                String str = "已有" + data.getJoin_count() + "人参与捕捉，还差" + (data.getNeed_count() - data.getJoin_count()) + "人";
                                if (data.getJoin_users() != null && !data.getJoin_users().isEmpty()) {
                                    // Names are appended only when the list is non-empty, joined
                                    // with 、 inside full-width parentheses; e.g. names a and b
                                    // become （a、b）.
                                    str += "（" + TextUtils.join("、", data.getJoin_users()) + "）";
                                }
                                tv_pause.setText(str);
                            }
                            tv_save.setText(data.isIs_join() ? "已参与" : "救救它");
                            // 参与过的人不用再看游戏规则
                            ll_game_rule.setVisibility(data.isIs_join() ? View.GONE : View.VISIBLE);
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                });
    }

    //小青蛙说的话
    private void frogGetFrogWords() {
        EasyHttp.get(AppUrl.FrogGetFrogWords)
                .headers(BaseApp.headers(this))
                .params("page", wordPage + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean bean = gson.fromJson(s, StrBean.class);
                        if (bean.getResultCode() == 200) {
                            // data is read as an untyped collection and copied; only its first
                            // element is shown, and an empty page leaves the previous word on
                            // screen.
                            List<String> words = new ArrayList<>((Collection) bean.getData());
                            if (!words.isEmpty()) {
                                tv_msg.setText(words.get(0));
                            }
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                });
    }

    //小青蛙本身的图片
    private void frogGetFrogImages() {
        EasyHttp.get(AppUrl.FrogGetFrogImages)
                .headers(BaseApp.headers(this))
                .params("page", imagePage + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean bean = gson.fromJson(s, StrBean.class);
                        if (bean.getResultCode() == 200) {
                            // Clearing before adding makes each response replace the grid rather
                            // than append to it.
                            mList.clear();
                            mList.addAll((Collection) bean.getData());
                            imageAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                });
    }

    //参与捕捉小青蛙
    private void frogJoinTheFrog() {
        EasyHttp.post(AppUrl.FrogJoinTheFrog)
                .headers(BaseApp.headers(this))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Even on failure the status is fetched again so the screen reflects the
                        // server's state.
                        ToastUtils.showShort(e.getMessage());
                        frogShowFrog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean bean = gson.fromJson(s, StrBean.class);
                        // The server message is toasted for any result, but the status is reloaded
                        // only on 200.
                        ToastUtils.showShort(bean.getMessage());
                        if (bean.getResultCode() == 200) {
                            frogShowFrog();
                        }
                    }
                });
    }
}
