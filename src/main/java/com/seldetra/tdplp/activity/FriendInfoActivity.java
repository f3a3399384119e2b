/*
 * Shows another user's profile above a paged list of that user's posts. initView reads the viewed
 * user's id from the "recommendId" extra and the signed-in user from the cached "appUserInfo"
 * JSON. It then puts an inflated profile header on top of the post list and requests the profile
 * and the first page of posts. userGetInfo fills the header and the shared data field, which the
 * follow, message, guard and blacklist actions and the title bar read afterwards. userTopicList
 * appends pages to mList, and page is shared between pull-to-refresh, load-more and that request's
 * failure path. A scroll listener switches the title bar and system bars between a transparent
 * look with white icons and a white bar with dark icons.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.utils.RoundImageView;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.MineTagsAdapter;
import com.seldetra.tdplp.adapter.MyTopicAdapter;
import com.seldetra.tdplp.bean.FriendInfoBean;
import com.seldetra.tdplp.bean.SquareListBean;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.seldetra.tdplp.dialog.DefendMsgDialog;
import com.seldetra.tdplp.dialog.ListDialog;
import com.seldetra.tdplp.dialog.TipsDialog;
import com.seldetra.tdplp.dialog.TipsNoCloseDialog;
import com.seldetra.tdplp.dialog.WheelDialog;
import com.seldetra.tdplp.utils.LoadingDialog;
import com.seldetra.tdplp.utils.MyGlideUtils;
import com.seldetra.tdplp.utils.TimeUtils;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

//朋友信息
public class FriendInfoActivity extends BaseActivity {

    /**
     * List of the viewed user's posts; the profile header is added to its adapter, so the header
     * scrolls with the posts and is measured by getScrollYDistance.
     */
    @BindView(R.id.recycle_topic)
    RecyclerView recycle_topic;
    @BindView(R.id.image_back)
    ImageView imageBack;
    /**
     * More button in the title bar; it opens the blacklist/report menu, and the scroll listener
     * swaps its icon between white and dark.
     */
    @BindView(R.id.image_right)
    ImageView image_right;
    /**
     * Title bar whose background is cleared while the list is near the top and set to white once
     * it is scrolled past the threshold.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * Title text, kept empty near the top and showing the viewed user's nickname once the list is
     * scrolled down.
     */
    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.view_line)
    View view_line;
    /**
     * Opens a single chat with the viewed user; it does nothing until the profile has loaded.
     */
    @BindView(R.id.tv_send_msg)
    TextView tv_send_msg;

    /**
     * Pull-to-refresh and load-more container around the post list; both gestures go through
     * userTopicList.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Follow button, hidden when the profile shown is the signed-in user's own, otherwise styled
     * from the profile's follow flag.
     */
    @BindView(R.id.tv_gz)
    TextView tv_gz;

    //data  头布局  -start
    ImageView image_gift;//礼物
    ImageView image_setting;//设置
    RoundImageView image_header;//头像
    TextView tv_in_day;//注册多少天
    TextView tv_follow;//关注
    TextView tv_follow_my;//被关注
    TextView tv_look_how;//访问
    TextView tv_sex;
    TextView tv_birthday;
    TextView tv_xz;
    TextView tv_add_gz;//关注
    /**
     * Guard avatar, shown inside rlSh only when the profile carries a guard end time.
     */
    RoundImageView imageShr;
    ImageView imagesh;
    RelativeLayout rlSh;//守护状态
    TextView tv_city;//城市
    ImageView image_open_vip;
    ImageView image_sel_bg;
    LinearLayout image_buy_gold;
    TextView tv_name;
    LinearLayout ll_mine;
    LinearLayout ll_user;
    TextView tv_user_gz;
    TextView tv_user_fs;
    TextView tv_user_zan;
    /**
     * Self-introduction text, or a placeholder line when the profile has none.
     */
    TextView tv_self_kh;

    /**
     * Tag chips built from tagsList, laid out in a flexbox row.
     */
    RecyclerView recycle_tags;
    ImageView image_top_bg;
    /**
     * Badge whose image depends on the VIP flag, the real-name flag and sex, in that order of
     * priority.
     */
    ImageView image_is_vip;
    TextView tvReal;//是否实名认证
    //data  头布局  -end

    private View header;
    /**
     * Bar controller created once in initView and re-initialised on every scroll event.
     */
    private ImmersionBar with;
    MyTopicAdapter topicAdapter;
    MineTagsAdapter tagsAdapter;

    /**
     * Posts shown by topicAdapter, which holds this same list, so each addAll followed by
     * notifyDataSetChanged updates the screen; only pull-to-refresh clears it.
     */
    List<SquareListBean.DataDTO> mList = new ArrayList<>();
    /**
     * Tags shown in recycle_tags, rebuilt from scratch on each successful profile load.
     */
    List<String> tagsList = new ArrayList<>();
    /**
     * One-based page index sent as pageIndex; reset to 1 on refresh and raised by load-more.
     */
    int page = 1;
    private Gson gson = new Gson();
    /**
     * Id of the profile being viewed, -1 when the intent lacks the extra; used for the profile
     * request, the post list and the report dialog.
     */
    long recommendId;
    /**
     * Passed unchanged to the conversation screen; getStringExtra replaces the empty default with
     * null when the extra is absent.
     */
    String where = "";
    int selIndex = 0;
    /**
     * Signed-in user parsed from preferences; its id decides whether the follow button is shown.
     */
    private UserInfoBean userInfoBean;

    /**
     * Formats the current time so it can be compared as a string by TimeUtils.getTimeCompareSize.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    LoadingDialog loadingDialog;

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_info;
    }

    @Override
    protected void initView() {
        // reset().init() gives the default bar look that matches the white back and more icons set
        // just below, i.e. the look used while the list is at the top.
        with = ImmersionBar.with(FriendInfoActivity.this);
        with.reset().init();
        loadingDialog = new LoadingDialog(FriendInfoActivity.this);

        imageBack.setImageResource(R.mipmap.icon_back_white);
        image_right.setImageResource(R.mipmap.icon_more_white);

        // Falls back to -1 when the caller passed no id, and that value is sent to the server as
        // is.
        recommendId = getIntent().getLongExtra("recommendId", -1);
        Log.e("fhxx", "接收到到->" + recommendId);
        where = getIntent().getStringExtra("where");
        String mineInfo = SPUtil.getString(FriendInfoActivity.this, "appUserInfo");
        Log.e("fhxx", "转换->" + mineInfo);
        userInfoBean = gson.fromJson(mineInfo, UserInfoBean.class);

        // The header must be added before initHeader runs, because initHeader finds every header
        // view through the inflated header.
        topicAdapter = new MyTopicAdapter(mList);
        recycle_topic.setLayoutManager(new LinearLayoutManager(FriendInfoActivity.this));
        recycle_topic.setAdapter(topicAdapter);

        //头布局
        header = LayoutInflater.from(FriendInfoActivity.this).inflate(R.layout.header_mine_top, null);
        topicAdapter.addHeaderView(header);
        // Views must be bound here before either request below returns, since userGetInfo's
        // callback writes straight into them.
        initHeader();

        // Both requests are sent at once, and their responses may arrive in either order because
        // each updates separate views.
        userGetInfo(recommendId);
        userTopicList(recommendId);
    }

    /**
     * Binds every header view, hides the controls meant only for one's own profile and shows the
     * other-user stats row instead. It also sets up the tag list, the scroll-driven title bar and
     * the follow click.
     */
    private void initHeader() {
        //id初始化
        //data  头布局  -start
        image_gift = header.findViewById(R.id.image_gift);//礼物
        image_setting = header.findViewById(R.id.image_setting);//设置
        image_header = header.findViewById(R.id.image_header);//头像
        tv_in_day = header.findViewById(R.id.tv_in_day);//注册多少天
        tv_follow = header.findViewById(R.id.tv_follow);//关注
        tv_follow_my = header.findViewById(R.id.tv_follow_my);//被关注
        tv_look_how = header.findViewById(R.id.tv_look_how);//访问
        tv_sex = header.findViewById(R.id.tv_sex);//性别
        tv_birthday = header.findViewById(R.id.tv_birthday);//生日
        tv_xz = header.findViewById(R.id.tv_xz);//星座
        tv_add_gz = header.findViewById(R.id.tv_add_gz);//关注
        rlSh = header.findViewById(R.id.rlSh);//守护状态
        imagesh = header.findViewById(R.id.imagesh);//守护礼物
        imageShr = header.findViewById(R.id.imageShr);//守护人头像
        tv_city = header.findViewById(R.id.tv_city);//城市
        image_open_vip = header.findViewById(R.id.image_open_vip);//金卡
        image_sel_bg = header.findViewById(R.id.image_sel_bg);//选择背景
        image_buy_gold = header.findViewById(R.id.image_buy_gold);//购买金币
        tv_name = header.findViewById(R.id.tv_name);//昵称
        ll_mine = header.findViewById(R.id.ll_mine);//自己
        ll_user = header.findViewById(R.id.ll_user);//他人
        tv_user_gz = header.findViewById(R.id.tv_user_gz);//关注
        tv_user_fs = header.findViewById(R.id.tv_user_fs);//粉丝
        tv_user_zan = header.findViewById(R.id.tv_user_zan);//点赞
        tv_self_kh = header.findViewById(R.id.tv_self_kh);//自我介绍
        recycle_tags = header.findViewById(R.id.recycle_tags);//tags
        image_top_bg = header.findViewById(R.id.image_top_bg);//顶部背景
        image_is_vip = header.findViewById(R.id.image_is_vip);//是否vip
        tvReal = header.findViewById(R.id.tvReal);//是否实名认证
        //data  头布局  -end

        //UI初始化设置
        view_line.setVisibility(View.GONE);
        image_gift.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the settings icon still takes up its space in the header
        // layout.
        image_setting.setVisibility(View.INVISIBLE);

        image_open_vip.setVisibility(View.GONE);
        image_sel_bg.setVisibility(View.GONE);
        image_buy_gold.setVisibility(View.GONE);

        ll_user.setVisibility(View.VISIBLE);
        ll_mine.setVisibility(View.GONE);


        // The tag adapter shares tagsList, so userGetInfo only has to refill the list and notify.
        tagsAdapter = new MineTagsAdapter(tagsList);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(FriendInfoActivity.this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        recycle_tags.setLayoutManager(flexboxLayoutManager);
        recycle_tags.setAdapter(tagsAdapter);

        recycle_topic.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The switch point is 150dp turned into pixels; on a 3x screen that is 450px.
                // While getScrollYDistance is below it, the bar stays transparent with white
                // icons, and from 450px on it is white with dark icons.
                int top = UIUtils.dip2Px(FriendInfoActivity.this, 150);
                if (top > getScrollYDistance()) {
                    imageBack.setImageResource(R.mipmap.icon_back_white);
                    image_right.setImageResource(R.mipmap.icon_more_white);
                    tv_left.setText("");
                    rl_title.setBackground(null);

                    // Runs on every scroll event, not only when the threshold is crossed, so the
                    // bars are re-initialised even when their look does not change.
                    with.reset().init();
                } else {
                    with.reset()
                            .statusBarColor(R.color.white)
                            .navigationBarColor(R.color.white)
                            .statusBarDarkFont(true)
                            .navigationBarDarkIcon(true)
                            .init();

                    imageBack.setImageResource(R.mipmap.icon_back_black);
                    image_right.setImageResource(R.mipmap.icon_squ_item_more);
                    // data is still null if the profile request has not succeeded, in which case
                    // the title stays empty.
                    if (data != null) {
                        tv_left.setText(data.getUser_nickname());
                    }
                    rl_title.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });

        // Following needs the loaded profile because topicFollowUser reads the target id from
        // data.
        tv_gz.setOnClickListener(v -> {
            if (data != null) {
                topicFollowUser();
            } else {
                ToastUtils("请求失败！");
            }
        });


    }

    @Override
    protected void viewListener() {
        tv_send_msg.setOnClickListener(v -> {
            if (data == null) return;
            ChatManager.Instance().getUserInfo(data.getUser_id() + "", false);
            Log.e("fhxx", "getUser_id" + data.getUser_id());
            // Single-chat conversation keyed by the viewed user's id as a string, passed to the
            // chat screen together with the where extra.
            Conversation conversation = new Conversation(Conversation.ConversationType.Single, data.getUser_id() + "");
            Intent intent = new Intent(FriendInfoActivity.this, ConversationActivity.class);
            intent.putExtra("conversation", conversation);
            intent.putExtra("where", where);
            startActivity(intent);
        });
        imageBack.setOnClickListener(v -> {
            finish();
        });

        /**
         * 购买守护
         */
        rlSh.setOnClickListener(v -> {
            DefendMsgDialog msgDialog = new DefendMsgDialog(FriendInfoActivity.this);
            msgDialog.setDataDTO(data);
            msgDialog.show();
        });

        // The menu lists 拉黑 (blacklist) first and 举报 (report) second. sureClick branches on state:
        // 1 opens the report dialog for recommendId, and any other value opens the blacklist
        // confirmation.
        image_right.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            list.add("拉黑");
            list.add("举报");
            ListDialog listDialog = new ListDialog(FriendInfoActivity.this);
            listDialog.setmList(list);
            listDialog.show();
            listDialog.setTvTitle("选择");
            listDialog.setItemClick(new ListDialog.ItemClick() {
                @Override
                public void sureClick(int state) {
                    if (state == 1) {
                        listDialog.dismiss();
                        //举报
                        new WheelDialog(FriendInfoActivity.this, 1, recommendId).show();
                    } else {
                        listDialog.dismiss();
                        //拉黑
                        TipsDialog blacklistDialog = new TipsDialog(FriendInfoActivity.this);
                        blacklistDialog.show();
                        blacklistDialog.setTitle("温馨提示");
                        blacklistDialog.setMsg("加入黑名单后，你将不再收到对方的消息，并且Ta看不到你的主页！");
                        blacklistDialog.setOnDialogClick(new TipsDialog.OnDialogClick() {
                            @Override
                            public void onSureClick() {
                                // On success MyAddBlackList also closes this screen, so confirming
                                // leaves the profile.
                                MyAddBlackList();
                                blacklistDialog.dismiss();
                            }
                        });
                    }
                }

                @Override
                public void cancelClick() {
                    listDialog.dismiss();
                }
            });
        });


        // Opens the tapped post's detail screen, passing its id and creation time.
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(FriendInfoActivity.this, DynamicDetailsActivity.class);
            intent.putExtra("recommendId", mList.get(position).getId());
            intent.putExtra("time", mList.get(position).getCreate_time());
            startActivity(intent);
        });
        // Resets to page 1 and empties the list before asking again, so the reloaded first page
        // replaces the old entries instead of being appended after them.
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mList.clear();
            topicAdapter.notifyDataSetChanged();
            userTopicList(recommendId);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // page is advanced before the request is sent and is rolled back if the request
            // fails, so the next load asks for the same page again.
            page++;
            userTopicList(recommendId);
        });

    }

    /**
     * Profile from the last successful userGetInfo, null until then; read by the click handlers,
     * the guard dialog and the scroll listener.
     */
    FriendInfoBean.DataDTO data;

    /**
     * 查询具体信息
     */
    private void userGetInfo(long user_id) {
        // The loading dialog is dismissed at the end of onSuccess or in onError. It is shown again
        // on each call, including the reload after a follow.
        loadingDialog.show();
        EasyHttp.get(AppUrl.UserGetInfo + user_id)
                .headers(BaseApp.headers(FriendInfoActivity.this))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        FriendInfoBean bean = gson.fromJson(s, FriendInfoBean.class);
                        if (bean.getResultCode() == 200) {
                            data = bean.getData();
                            // The guard row is only ever made visible here and never hidden, so
                            // once shown it stays shown across reloads.
                            if (data.getLove_endtime() != null && !data.getLove_endtime().equals("")) {
                                String now = dateFormat.format(new Date(System.currentTimeMillis()));
                                int cha = TimeUtils.getTimeCompareSize(now, userInfoBean.getVip_time());
                                if (cha > 1) {
                                    rlSh.setVisibility(View.VISIBLE);
                                    Glide.with(FriendInfoActivity.this).load(data.getLove_headimgurl()).into(imageShr);
                                    Glide.with(FriendInfoActivity.this).load(data.getLove_giftImg()).into(imagesh);
                                }
                            }
                            //黑名单
                            if (data.isIs_blacklist()) {
                                TipsNoCloseDialog noCloseDialog = new TipsNoCloseDialog(FriendInfoActivity.this);
                                noCloseDialog.show();
                                noCloseDialog.setTitle("温馨提示");
                                noCloseDialog.setMsg("对方已把您拉黑，你无法看到他的主页。是否把对方拉黑？");
                                noCloseDialog.setDialogClick(new TipsNoCloseDialog.OnDialogClick() {
                                    @Override
                                    public void onSureClick() {
                                        MyAddBlackList();
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        finish();
                                    }
                                });
                            }


                            //头像
                            MyGlideUtils.glideLoad(FriendInfoActivity.this, data.getUser_headimgurl(), image_header);

                            //注册天数
                            tv_in_day.setText("注册" + data.getReg_days() + "天，" + data.getTopic_count() + "个动态");
                            //关注数量
                            tv_user_fs.setText("" + data.getFollow_count());
                            // follow_count goes into the fans field and my_follow_count into the
                            // following field; the "" + turns each number into text.
                            tv_user_gz.setText("" + data.getMy_follow_count());
                            //访问量
                            tv_look_how.setText("" + data.getView_count());
                            //收到赞
                            tv_user_zan.setText("" + data.getLike_count());
                            //昵称
                            tv_name.setText(data.getUser_nickname());
                            // Removes any compound drawables from the nickname text.
                            tv_name.setCompoundDrawables(null, null, null, null);
                            //自我介绍
                            if (data.getUser_aboutmyself() != null && !TextUtils.isEmpty(data.getUser_aboutmyself())) {
                                tv_self_kh.setText(data.getUser_aboutmyself());
                            } else {
                                tv_self_kh.setText("这个人太懒了，还没有交友宣言~");
                            }
                            //设置头像图标
                            if (data.isIs_vip()) {
                                // VIP wins over real-name status. For a real-name user, sex 1
                                // selects the man icon and any other value the woman icon. For
                                // example, a user who is both VIP and real-name gets the VIP icon.
                                image_is_vip.setImageResource(R.mipmap.icon_mine_vip);
                            } else if (data.isIs_trueman()) {
                                //是否实名
                                if (data.getSex() == 1) {
                                    image_is_vip.setImageResource(R.mipmap.icon_real_man);
                                } else {
                                    image_is_vip.setImageResource(R.mipmap.icon_real_woman);
                                }
                            } else {
                                image_is_vip.setImageResource(R.mipmap.icon_mine_unvip);
                            }


                            // The follow button is hidden when the viewed profile belongs to the
                            // signed-in user.
                            if (userInfoBean.getId() == data.getUser_id()) {
                                tv_gz.setVisibility(View.GONE);
                            } else {
                                tv_gz.setVisibility(View.VISIBLE);
                                // The button text and colours come from the server's follow flag,
                                // so they only change after a profile reload.
                                if (data.isIs_follow()) {
                                    //已关注
                                    tv_gz.setText("已关注");
                                    tv_gz.setBackgroundResource(R.drawable.shape_sel_gray_20);
                                    tv_gz.setTextColor(getResources().getColor(com.brivivia.base.R.color.clr999));
                                } else {
                                    //未关注
                                    tv_gz.setBackgroundResource(R.drawable.shape_login_red);
                                    tv_gz.setText("+ 关注");
                                    tv_gz.setTextColor(getResources().getColor(R.color.white));
                                }
                            }


                            //顶部背景
                            if (data.getUser_backgroundimgurl() != null) {
                                switch (data.getUser_backgroundimgurl()) {
                                    case "IMG_1":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_1);
                                        break;
                                    case "IMG_2":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_2);
                                        break;
                                    case "IMG_3":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_3);
                                        break;
                                    case "IMG_4":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_4);
                                        break;
                                    case "IMG_5":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_5);
                                        break;
                                    case "IMG_6":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_6);
                                        break;
                                    case "IMG_7":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_7);
                                        break;
                                    case "IMG_8":
                                        image_top_bg.setImageResource(R.mipmap.image_mine_top_8);
                                        break;
                                    default:
                                        MyGlideUtils.glideLoad(FriendInfoActivity.this, R.mipmap.image_vip_bg, image_top_bg);
                                        break;
                                }
                            }
                            //Tags
                            tagsList.clear();
                            // Tag order is star, emotion, lookforward, city; the last three are
                            // each skipped when null.
                            tagsList.add(data.getUser_star());
                            if (data.getUser_emotion() != null)
                                tagsList.add(data.getUser_emotion());
                            if (data.getUser_lookforward() != null)
                                tagsList.add(data.getUser_lookforward());
                            if (data.getUser_city() != null)
                                tagsList.add(data.getUser_city());
                            tagsAdapter.notifyDataSetChanged();
                        }
                        // Dismissed whatever the result code, so a non-200 reply does not leave
                        // the loading dialog up.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils("请求失败！");
                    }
                });
    }

    /**
     * 查询某人的话题列表
     */
    private void userTopicList(long user_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("pageIndex", page);
        params.put("pageSize", 10);
        JSONObject jsonObject = new JSONObject(params);

        EasyHttp.post(AppUrl.UserTopicList)
                .headers(BaseApp.headers(FriendInfoActivity.this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The guard keeps page at 1 or above. For example, a failed load-more from
                        // page 2 to 3 puts page back to 2, while a failed refresh stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        // Both are finished because this request can come from either gesture, or
                        // from initView with neither running.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(String s) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        SquareListBean bean = gson.fromJson(s, SquareListBean.class);
                        if (bean.getResultCode() == 200) {
                            // An empty page adds nothing. Because refresh has already cleared
                            // mList, page 1 ends up replacing the list rather than extending it.
                            mList.addAll(bean.getData());
                            topicAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 关注
     */
    private void topicFollowUser() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("follow_user_id", data.getUser_id());
        JSONObject jsonObject = new JSONObject(params);
        EasyHttp.post(AppUrl.TopicFollowUser)
                .headers(BaseApp.headers(FriendInfoActivity.this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        StrBean bean = gson.fromJson(s, StrBean.class);
                        if (bean.getResultCode() == 200) {
                            ToastUtils(bean.getMessage());
                            userGetInfo(recommendId);
                        } else {
                            ToastUtils(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils("请求失败！");
                    }
                });
    }

    /**
     * 加入黑名单
     */
    private void MyAddBlackList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("friend_uid", data.getUser_id());
        JSONObject jsonObject = new JSONObject(params);
        EasyHttp.post(AppUrl.MyAddBlackList)
                .headers(BaseApp.headers(FriendInfoActivity.this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {

                        StrBean bean = gson.fromJson(s, StrBean.class);
                        if (bean.getResultCode() == 200) {
                            ToastUtils(bean.getMessage());
                            finish();
                        } else {
                            ToastUtils(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });

    }


    //获取RecyclerView滚动的高度的函数

    public int getScrollYDistance() {
        // For example, with first visible position 3, a header 800px tall, items 300px tall and a
        // child top of -100, the result is 800 + 2*300 + 100 = 1500. At position 0 with top -120
        // the result is 120.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycle_topic.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisibleChildView.getHeight();
        // Approximates the scroll offset by adding the header added in initView (position 0) and
        // treating every post above as tall as the first visible one.
        return (position == 0 ? 0 : header.getHeight() + (position - 1) * itemHeight) - firstVisibleChildView.getTop();

    }
}
