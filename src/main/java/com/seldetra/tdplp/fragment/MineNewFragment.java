/*
 * Shows the signed-in user's own profile page: a header of counts, tags, background and shortcuts
 * sits on top of a paged list of that user's posts. The user id comes from the "appUserInfo" JSON
 * in shared preferences, and initData must run before onResume and the listeners, since they all
 * read userInfoBean and the header views it binds. Each resume or pull-to-refresh runs userGetInfo
 * and userTopicList together. The first fills the header from the profile response, and the second
 * appends pages to mList. A generation counter drops list responses that belong to a load replaced
 * by a newer refresh.
 */
package com.seldetra.tdplp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.gift.ShareWxDialog;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.AttentionActivity;
import com.seldetra.tdplp.activity.ChangeMineBgActivity;
import com.seldetra.tdplp.activity.ChangeNameActivity;
import com.seldetra.tdplp.activity.CommentTopicActivity;
import com.seldetra.tdplp.activity.DynamicDetailsActivity;
import com.seldetra.tdplp.activity.GiftActivity;
import com.seldetra.tdplp.activity.HeaderTagActivity;
import com.seldetra.tdplp.activity.LoginActivity;
import com.seldetra.tdplp.activity.MemberCenterActivity;
import com.seldetra.tdplp.activity.SettingActivity;
import com.seldetra.tdplp.activity.TopUpGoldActivity;
import com.seldetra.tdplp.activity.WhoLookActivity;
import com.seldetra.tdplp.adapter.MineTagsAdapter;
import com.seldetra.tdplp.adapter.MyTopicAdapter;
import com.seldetra.tdplp.bean.FriendInfoBean;
import com.seldetra.tdplp.bean.SquareListBean;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.seldetra.tdplp.dialog.DefendMsgDialog;
import com.seldetra.tdplp.dialog.TipsDialog;
import cn.brimetec.chat.kit.utils.RoundImageView;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseFragment;
import com.brivivia.base.utils.SPUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MineNewFragment extends BaseFragment {

    /**
     * Bar pinned above the list, shown or hidden by the scroll listener once the list scrolls past
     * 150dp.
     */
    @BindView(R.id.rl_item_top)
    RelativeLayout rl_item_top;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    @BindView(R.id.image_titel_bg)
    ImageView image_titel_bg;

    @BindView(R.id.recycle_topic)
    RecyclerView recycle_topic;

    @BindView(R.id.tv_item_gold_count)
    TextView tv_item_gold_count;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    /**
     * The fields from here down to recycle_tags belong to header_mine_top, not to the fragment
     * layout, so they are bound by hand in initData and stay null until it runs.
     */
    RoundImageView image_header;
    TextView tv_in_day;
    TextView tv_name;
    TextView tv_self_kh;


    TextView tv_follow;
    TextView tv_follow_my;
    TextView tv_look_how;
    ImageView image_top_bg;
    ImageView image_gift;

    ImageView image_is_vip;

    TextView tv_gold_count;
    LinearLayout ll_who_look;
    RoundImageView imageShr;

    View header;

    TextView tv_new_visit;//新增来访

    RecyclerView recycle_tags;//标签列表

    /**
     * Profile from the last userGetInfo response with result code 200; null until the first one
     * arrives, which the follow button checks before passing extras.
     */
    FriendInfoBean.DataDTO data;

    /**
     * Tag strings shown by tagsAdapter; userGetInfo clears and refills it in place, then notifies
     * the adapter.
     */
    List<String> tagsList=new ArrayList<>();

    MineTagsAdapter tagsAdapter;

    MyTopicAdapter topicAdapter;

    private Gson gson;

    private UserInfoBean userInfoBean;

    /**
     * Posts shown by topicAdapter, built up page by page; each refresh clears it before requesting
     * page 1 again.
     */
    List<SquareListBean.DataDTO> mList=new ArrayList<>();

    /**
     * 1-based page index sent as pageIndex; a refresh resets it to 1 and load-more adds one.
     */
    int pages=1;

    /**
     * Incremented whenever the list is reset. userTopicList keeps the value it saw at request
     * time, and onSuccess drops its response if the value has since changed, so a page requested
     * before a refresh is not appended to the cleared list.
     */
    int topicGeneration;

    /**
     * Shared by every click handler and by the code-601 dialog; each one assigns a new Intent
     * before starting an activity.
     */
    Intent intent;

    RelativeLayout rlSh;  // 审核

    ImageView imagesh;

    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        gson=new Gson();
        String appUserInfo = SPUtil.getString(getContext(), "appUserInfo");
        // The parsed user supplies the id for every profile and post request in this fragment.
        userInfoBean = gson.fromJson(appUserInfo, UserInfoBean.class);

        //列表
        topicAdapter = new MyTopicAdapter(mList);
        recycle_topic.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle_topic.setAdapter(topicAdapter);

        //头布局
        header = LayoutInflater.from(getContext()).inflate(R.layout.header_mine_top, null);
        // The header becomes adapter position 0 of recycle_topic, which getScrollYDistance relies
        // on when it measures the scroll offset.
        topicAdapter.addHeaderView(header);
        image_header = header.findViewById(R.id.image_header);
        tv_in_day = header.findViewById(R.id.tv_in_day);
        tv_follow = header.findViewById(R.id.tv_follow);
        tv_follow_my = header.findViewById(R.id.tv_follow_my);
        tv_look_how = header.findViewById(R.id.tv_look_how);
        tv_name = header.findViewById(R.id.tv_name);
        tv_self_kh = header.findViewById(R.id.tv_self_kh);
        image_top_bg = header.findViewById(R.id.image_top_bg);
        image_gift = header.findViewById(R.id.image_gift);
        image_is_vip = header.findViewById(R.id.image_is_vip);
        ll_who_look = header.findViewById(R.id.ll_who_look);
        tv_gold_count = header.findViewById(R.id.tv_gold_count);
        tv_new_visit=header.findViewById(R.id.tv_new_visit);
        recycle_tags=header.findViewById(R.id.recycle_tags);
        rlSh=header.findViewById(R.id.rlSh);
        imagesh=header.findViewById(R.id.imagesh);
        imageShr=header.findViewById(R.id.imageShr);

        //标签
        tagsAdapter = new MineTagsAdapter(tagsList);
        // Flexbox in ROW direction lays the tags out left to right and wraps them onto new lines,
        // so tags of different widths fit in one list.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW); // 设置主轴排列方向
        recycle_tags.setLayoutManager(flexboxLayoutManager);
        recycle_tags.setAdapter(tagsAdapter);


        initListener();
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads everything on each return to this screen, so edits made in the activities opened
        // from here (name, background, follows) show up. The generation bump comes before
        // clearing, so no in-flight page can land in the emptied list.
        userGetInfo(userInfoBean.getId());
        pages=1;
        topicGeneration++;
        mList.clear();
        userTopicList(userInfoBean.getId());
    }

    /**
     * Raw JSON body of the last profile response, whatever its result code; passed unparsed to
     * AttentionActivity.
     */
    String userInfoStr;

    private void initListener() {

        rlSh.setOnClickListener(view -> {
            DefendMsgDialog defendMsgDialog = new DefendMsgDialog(requireContext());
            // data may still be null here if the profile has not loaded yet.
            defendMsgDialog.setDataDTO(data);
            defendMsgDialog.show();
        });

        // Does the same reset as onResume, so pull-to-refresh reloads the header and restarts the
        // post list at page 1.
        refresh.setOnRefreshListener(refreshLayout -> {//下拉刷新
            userGetInfo(userInfoBean.getId());
            pages=1;
            topicGeneration++;
            mList.clear();
            userTopicList(userInfoBean.getId());
        });

        // Load-more leaves topicGeneration alone, so its response counts as current and is
        // appended to mList.
        refresh.setOnLoadMoreListener(refreshLayout -> {//上拉加载
            pages++;
            userTopicList(userInfoBean.getId());
        });

        ll_who_look.setOnClickListener(v->{
            intent = new Intent(getContext(), WhoLookActivity.class);
            startActivity(intent);
        });

        image_gift.setOnClickListener(v->{
            intent = new Intent(getContext(), GiftActivity.class);
            startActivity(intent);
        });

        //设置
        header.findViewById(R.id.image_setting).setOnClickListener(v->{
            intent = new Intent(getContext(), SettingActivity.class);
            startActivity(intent);
        });

        //vip
        header.findViewById(R.id.image_open_vip).setOnClickListener(v->{
            intent = new Intent(getContext(), MemberCenterActivity.class);
            startActivity(intent);
        });

        //充值
        header.findViewById(R.id.image_buy_gold).setOnClickListener(v->{
            intent = new Intent(getContext(), TopUpGoldActivity.class);
            startActivity(intent);
        });

        tv_name.setOnClickListener(v->{
            intent = new Intent(getContext(), ChangeNameActivity.class);
            // Passes the name currently on screen, so the edit screen starts from what the user
            // sees.
            intent.putExtra("name",tv_name.getText().toString());
            startActivity(intent);
        });

        //换背景
        header.findViewById(R.id.image_sel_bg).setOnClickListener(v->{
            intent = new Intent(getContext(), ChangeMineBgActivity.class);
            startActivity(intent);
        });
        //关注
        header.findViewById(R.id.ll_gz).setOnClickListener(v->{
            intent = new Intent(getContext(), AttentionActivity.class);
            // Before the profile loads, the follow list opens without the type 1 marker or profile
            // JSON; the followers list below always sends type 2.
            if(data!=null){
                intent.putExtra("attent",1);
                intent.putExtra("userInfoStr",userInfoStr);
            }
            startActivity(intent);
        });
        //被关注
        header.findViewById(R.id.ll_bgz).setOnClickListener(v->{
            intent = new Intent(getContext(), AttentionActivity.class);
            intent.putExtra("attent",2);
            intent.putExtra("userInfoStr",userInfoStr);
            startActivity(intent);
        });



        //我评论的 / 我赞过的 / 我收藏的动态（CommentTopicActivity 的 type 1/2/3）
        int[] myTopics = {R.id.tv_my_commented, R.id.tv_my_liked, R.id.tv_my_saved};
        for (int i = 0; i < myTopics.length; i++) {
            // Declared inside the loop, so each lambda captures its own value; the loop variable i
            // changes and could not be captured.
            int type = i + 1;
            header.findViewById(myTopics[i]).setOnClickListener(v -> startActivity(new Intent(getContext(), CommentTopicActivity.class).putExtra("type", type)));
        }

        //点击头像
        image_header.setOnClickListener(v->{
            startActivity(new Intent(getContext(), HeaderTagActivity.class));
        });

        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                intent = new Intent();
                intent.setClass(getContext(), DynamicDetailsActivity.class);
                // Passes the post's id and its create_time string to the detail screen.
                intent.putExtra("recommendId",mList.get(position).getId());

                intent.putExtra("time",mList.get(position).getCreate_time());
                startActivity(intent);
            }
        });

        recycle_topic.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: on a screen where 150dp is 450px and the header is 600px tall, a header
                // scrolled to top -300 gives distance 300. That is under 450, so the pinned bar
                // stays hidden. Once the first post is on top, the distance is at least 600, so
                // the bar shows.
                if(UIUtils.dip2Px(getContext(),150)>getScrollYDistance()){
                    rl_item_top.setVisibility(View.GONE);

                }else{
                    rl_item_top.setVisibility(View.VISIBLE);
                }
            }
        });

    }



    /**
     * Loads the profile for userId and fills the header and the pinned bar from it. Result code
     * 200 updates the views, and 601 sends the user to log in. Any other code, and any request
     * error, leaves the screen as it was.
     */
    private void userGetInfo(long userId) {
        EasyHttp.get(AppUrl.UserGetInfo+userId)
                .headers(BaseApp.headers(getContext()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }
                    @Override
                    public void onSuccess(String response) {
                        // The response can arrive after the fragment has detached; with no
                        // context, Glide, prefs and dialogs cannot be used, so the result is
                        // dropped.
                        if (getContext() == null) return;
                        userInfoStr=response;
                        FriendInfoBean friendInfoBean = gson.fromJson(response, FriendInfoBean.class);
                        if (friendInfoBean.getResultCode() == 200) {
                            data = friendInfoBean.getData();
                            //头像
                            Glide.with(getContext()).load(data.getUser_headimgurl()).into(image_header);
                            tv_in_day.setText("注册"+data.getReg_days()+"天，"+data.getTopic_count()+"个动态");
                            tv_follow_my.setText(""+data.getFollow_count());
                            tv_follow.setText(""+data.getMy_follow_count());
                            tv_look_how.setText(""+data.getVisit_count());
                            tv_gold_count.setText(""+data.getGold_coins());
                            // The gold count is shown twice, in the header and in the pinned bar
                            // from the fragment layout.
                            tv_item_gold_count.setText(""+data.getGold_coins());
                            if(data.getNew_visit_count()>0){
                                tv_new_visit.setVisibility(View.VISIBLE);
                                // Example: a count of 3 shows "+ 3"; a count of 0 hides the badge.
                                tv_new_visit.setText("+ "+data.getNew_visit_count());
                            }else{
                                tv_new_visit.setVisibility(View.GONE);
                            }

                            //标签
                            tagsList.clear();

                            // The star tag is added without a null check; emotion and lookforward
                            // are added only when non-null, and city only when the preference is
                            // set and non-empty.
                            tagsList.add(data.getUser_star());

                            if(data.getUser_emotion()!=null){
                                tagsList.add(data.getUser_emotion());
                            }

                            if(data.getUser_lookforward()!=null){
                                tagsList.add(data.getUser_lookforward());
                            }

                            // The city tag comes from local preferences, not from the profile
                            // response.
                            if(SPUtil.getString(getContext(),"appCity")!=null&&!SPUtil.getString(getContext(),"appCity").equals("")){
                                tagsList.add(SPUtil.getString(getContext(),"appCity"));
                            }
                            tagsAdapter.notifyDataSetChanged();
                            //名字
                            tv_name.setText(data.getUser_nickname());
                            tv_title_name.setText(""+data.getUser_nickname());

                            if(!data.isIs_vip()){
                                image_is_vip.setImageResource(R.mipmap.icon_mine_unvip);
                            }else{
                                image_is_vip.setImageResource(R.mipmap.icon_mine_vip);
                            }

                            //其他信息
                            if(data.getUser_aboutmyself()==null||data.getUser_aboutmyself().equals("")){
                                tv_self_kh.setText("这个人太懒了，还没有交友宣言~");
                            }else{
                                tv_self_kh.setText(data.getUser_aboutmyself());
                            }

                            // Background keys IMG_1 to IMG_8 map to bundled images and are applied
                            // to both the header and the pinned bar. Any other non-null key falls
                            // back to image_vip_bg, and a null key leaves the current images
                            // unchanged.
                            if(data.getUser_backgroundimgurl()!=null){
                                switch (data.getUser_backgroundimgurl() ){
                                    case "IMG_1":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_1);
                                        image_titel_bg.setImageResource(R.mipmap.image_mine_top_1);
                                        break;
                                    case "IMG_2":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_2);
                                        image_titel_bg.setImageResource(R.mipmap.image_mine_top_2);
                                        break;
                                    case "IMG_3":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_3);
                                        image_titel_bg.setImageResource(R.mipmap.image_mine_top_3);
                                        break;
                                    case "IMG_4":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_4);
                                        image_titel_bg.setImageResource(R.mipmap.image_mine_top_4);
                                        break;
                                    case "IMG_5":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_5);
                                        image_titel_bg.setImageResource(R.mipmap.image_mine_top_5);
                                        break;
                                    case "IMG_6":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_6);
                                        image_titel_bg.setImageResource(R.mipmap.image_mine_top_6);
                                        break;
                                    case "IMG_7":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_7);
                                        image_titel_bg.setImageResource(R.mipmap.image_mine_top_7);
                                        break;
                                    case "IMG_8":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_8);
                                        image_titel_bg.setImageResource(R.mipmap.image_mine_top_8);
                                        break;
                                    default:
                                        Glide.with(getContext()).load(R.mipmap.image_vip_bg).into(image_top_bg);
                                        Glide.with(getContext()).load(R.mipmap.image_vip_bg).into(image_titel_bg);
                                }

                            }

                        } else if (friendInfoBean.getResultCode() == 601) {
                            // Result code 601 shows the server's message. Both the dialog's button
                            // and cancelling it start LoginActivity with NEW_TASK and CLEAR_TASK,
                            // which removes the current task's activities, so the user cannot go
                            // back to this screen.
                            intent = new Intent();
                            TipsDialog tipsDialog = new TipsDialog(getContext());
                            tipsDialog.show();
                            tipsDialog.setTitle("温馨提示");
                            tipsDialog.setMsg(friendInfoBean.getMessage());
                            tipsDialog.setOnDialogClick(() -> { //关闭了
                                intent.setClass(getContext(), LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            });

                            tipsDialog.setOnCancelListener(dialog -> { //关闭了
                                intent.setClass(getContext(), LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            });
                        }
                    }


                });
    }

    /**
     * Requests one page of the user's posts as a JSON body of user_id, pageIndex (from pages) and
     * pageSize 10. A non-empty page is appended to mList. An empty first page shows an empty-state
     * footer. A missing next page stops further load-more.
     */
    private void userTopicList(long userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("pageIndex", pages);
        params.put("pageSize", 10);
        JSONObject responseBody = new JSONObject(params);
        // Captured before the request goes out so that onSuccess can tell whether a refresh has
        // happened since.
        final int generation = topicGeneration;
        EasyHttp.post(AppUrl.UserTopicList)
                .headers(BaseApp.headers(getContext()))
                .upJson(responseBody.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both calls are made because the failed request may have come from either
                        // a pull-to-refresh or a load-more, and either spinner must stop.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        topicAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (generation != topicGeneration || getContext() == null) return;
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        SquareListBean squareListBean = gson.fromJson(response, SquareListBean.class);
                        if(squareListBean.getResultCode()==200){
                            // Read before any footer is removed, so the empty-state view is added
                            // only once even if page 1 comes back empty on several refreshes.
                            int footerLayoutCount = topicAdapter.getFooterLayoutCount();
                            if (squareListBean.getData().size() > 0) {
                                //动态
                                topicAdapter.removeAllFooterView();
                                mList.addAll(squareListBean.getData());
                                topicAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page after the first one adds nothing, so a user who
                                // scrolls to the end of a list does not get the empty-state view.
                                if(pages==1){
                                    topicAdapter.notifyDataSetChanged();
                                    if(footerLayoutCount==0){
                                        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.include_empty_list, null);
                                        topicAdapter.addFooterView(emptyView);
                                    }
                                }
                            }
                            // Once the server reports no further page, load-more is disabled until
                            // a later refresh resets the layout's state.
                            if(!squareListBean.isHasNextPage()){
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        }

                    }


                });

    }


    @OnClick({R.id.image_item_setting,R.id.image_item_gift,R.id.image_item_buy_gold})
    public void ViewClick(View view) {
        // Handles the three bound icons in the pinned bar, which duplicate the header's settings,
        // gift and top-up shortcuts.
        switch (view.getId()) {
            case R.id.image_item_setting:
                intent = new Intent(getContext(), SettingActivity.class);
                break;
            case R.id.image_item_gift:
                intent = new Intent(getContext(), GiftActivity.class);
                break;
            case R.id.image_item_buy_gold:
                intent = new Intent(getContext(), TopUpGoldActivity.class);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    /**
     * 打开分享弹窗
     */
    @OnClick(R.id.image_item_recommend)
    public void toMarket(){
        ShareWxDialog shareWxDialog=new ShareWxDialog(getContext());
        shareWxDialog.show();
    }


    /**
     * Estimates how far the list has scrolled in pixels. The header counts at its real height, and
     * every post above the first visible one is assumed to be as tall as that visible item.
     * Example: header 600px, first visible position 3, item height 200px, top -50: 600 + 2 × 200 +
     * 50 = 1050.
     */
    public int   getScrollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycle_topic.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisibleChildView.getHeight();
        // At position 0 the header is on top, so the offset is just how far its top has moved
        // above the list, the negated top.
        return (position == 0 ? 0 : header.getHeight() + (position - 1) * itemHeight) - firstVisibleChildView.getTop();
    }
}
