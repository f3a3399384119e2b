/*
 * Shows one post with its author header, images, topic tags, three gift slots and a paged comment
 * list, and lets the user like, follow, collect, report, delete, send gifts, and comment or reply.
 * initView reads the post id and creation time from the intent and the signed-in user from shared
 * preferences, builds the list header, then calls detail. Each successful detail call fills the
 * header, resets paging, and reloads page 1 of the comments and the gift list. Most actions post
 * JSON to an EasyHttp endpoint and then either patch local state (likes, new or deleted comments)
 * or call detail again (follow, collect). mData, mCommentList, page and the three reply fields are
 * shared by all these callbacks.
 */
package com.seldetra.tdplp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.DynamicCommentAdapter;
import com.seldetra.tdplp.adapter.SquVerticalImageAdapter;
import com.seldetra.tdplp.adapter.SuqareSubjectsAdapter;
import com.seldetra.tdplp.adapter.TopicGiftAdapter;
import com.seldetra.tdplp.bean.DynamicCommentBean;
import com.seldetra.tdplp.bean.SquareListBean;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.bean.TopicGiftBean;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.seldetra.tdplp.dialog.GiftDialog;
import com.seldetra.tdplp.dialog.ShareDialog;
import com.seldetra.tdplp.dialog.TipsDialog;
import com.seldetra.tdplp.dialog.WheelDialog;
import com.seldetra.tdplp.event.GiftChangeEvent;
import com.seldetra.tdplp.utils.BannerUtils;
import com.seldetra.tdplp.utils.LoadingDialog;
import com.seldetra.tdplp.utils.MyGlideUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.base.BaseApiResult;
import com.brivivia.base.utils.SPUtil;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Screen controller for a single post. It overrides the BaseActivity hooks initView, viewListener,
 * getLayoutId and isEvent. isEvent returns true, and ChangeGift is an EventBus subscriber that
 * reloads the gift slots.
 */
public class DynamicDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_right)
    ImageView image_right;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle_comment)
    RecyclerView recycle_comment;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.image_my_header)
    ImageView image_my_header;


    /**
     * Shows mCommentList with the post header attached. Code changes the list directly and then
     * calls notifyDataSetChanged, so every change to mCommentList must be followed by a notify.
     */
    DynamicCommentAdapter commentAdapter;
    /**
     * Backing list for commentAdapter. Refresh and detail clear it, each commentList reply appends
     * a page, addComment inserts a new comment at index 0, and delComment removes a comment by
     * position.
     */
    List<DynamicCommentBean.DataDTO> mCommentList = new ArrayList<>();
    private LoadingDialog loadingDialog;

    /**
     * Holds the most recently parsed comment page. Only its data and hasNextPage flag are read,
     * right after parsing.
     */
    private DynamicCommentBean dynamicCommentBean;
    /**
     * One-based page index sent as pageIndex. Load-more increments it before the request, and
     * commentList's onError rolls it back. Example: page 3 fails, page drops back to 2, and the
     * next pull asks for 3 again. It is never rolled back below 1.
     */
    int page = 1;

    /**
     * Stays null until the first Topic/Detail call returns data. Click handlers that read it either
     * return early while it is null or assume that call has already succeeded.
     */
    SquareListBean.DataDTO mData = null;

    /**
     * Shared Gson instance. It parses the saved user info and most String responses. addComment
     * creates its own instance.
     */
    Gson gson;

    /**
     * Inflated once in initView and installed as the comment adapter's header, so every view found
     * in it scrolls together with the comments.
     */
    private View header;
    /**
     * Footer shown in place of comments only when mCommentList is still empty after a page load.
     * It is removed once a comment exists.
     */
    View footView;
    /**
     * Creation time from the intent. detail sends it as create_time alongside the post id.
     */
    String time;
    ImageView image_header;
    TextView tv_title_jm;
    FrameLayout frameLayoutBanner;
    TextView tv_data_jm;
    TextView tv_msg_pz;
    TextView tv_jmp;
    ImageView image_bottle;
    ImageView image_one;
    RecyclerView recycle_image;
    TextView tv_item_zan;
    TextView tv_item_pl;
    TextView tv_com_size;
    RecyclerView recycle_sub;
    TextView tv_city;
    TextView tv_item_lw;
    TextView tv_gz;
    ImageView image_sex;


    /**
     * Three-column grid of gift slots, backed by mGiftList.
     */
    RecyclerView recycle_gift;
    TopicGiftAdapter giftAdapter;
    /**
     * Placeholder shown when the post has no gifts. Tapping it opens the gift dialog. infoGiftList
     * toggles it opposite to ll_gift_list.
     */
    LinearLayout ll_no_gift;
    LinearLayout ll_gift_list;
    LinearLayout ll_slsb;
    TextView tv_gift_bang;


    /**
     * Signed-in user, parsed from the JSON saved under "appUserInfo". Its id decides whether a
     * long-pressed comment can be deleted and whether the share dialog treats the post as the
     * user's own. Its head image URL is used for the input-row avatar and for locally added
     * comments.
     */
    private UserInfoBean userInfoBean;
    InputMethodManager imm;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * After a successful gift load, this list is either empty or has exactly three entries.
     * Missing entries are blank DataDTO objects. A blank slot has no head image, which the click
     * handler uses to open the gift dialog instead of a profile.
     */
    List<TopicGiftBean.DataDTO> mGiftList = new ArrayList<>();
    /**
     * Reply target for the next comment. The values 0, 0 and "" mean a top-level comment on the
     * post. Tapping a comment's reply button sets all three. Tapping the post text, or posting
     * successfully, resets them.
     */
    long replay_comment_id = 0;
    long replay_comment_userid = 0;
    String replay_comment_nickname = "";

    /**
     * Post id from the intent, or -1 when the extra is absent. It is sent as id or topic_id to the
     * detail, comment-list and gift-list endpoints, and forwarded to the gift ranking screen.
     */
    long recommendId;

    @Override
    protected void initView() {
        // Uses dark status-bar text and dark navigation icons to suit the light page background.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        recommendId = getIntent().getLongExtra("recommendId", -1);
        time = getIntent().getStringExtra("time");
        // The current user is stored as JSON under "appUserInfo" and parsed once here. Later
        // handlers read the parsed bean.
        String string = SPUtil.getString(this, "appUserInfo");
        gson = new Gson();
        userInfoBean = gson.fromJson(string, UserInfoBean.class);


        tvTitle.setText("动态详情");
        tipsDialog = new TipsDialog(this);
        loadingDialog = new LoadingDialog(this);

        // Loads the user's avatar into the comment input row only when a head image URL is set.
        if (userInfoBean.getHeadimgurl() != null) {
            MyGlideUtils.glideLoad(this, userInfoBean.getHeadimgurl(), image_my_header);
        }
        image_right.setImageResource(R.mipmap.icon_squ_item_more);

        commentAdapter = new DynamicCommentAdapter(mCommentList);
        recycle_comment.setLayoutManager(new LinearLayoutManager(this));
        recycle_comment.setAdapter(commentAdapter);

        // Inflates the header with no parent. All of its child views are looked up right after,
        // before any data arrives.
        header = LayoutInflater.from(this).inflate(R.layout.header_dynamic_comment, null);
        footView = LayoutInflater.from(this).inflate(R.layout.include_empty_list, null);
        image_header = header.findViewById(R.id.image_header);
        tv_title_jm = header.findViewById(R.id.tv_title_jm);
        frameLayoutBanner = header.findViewById(R.id.frameLayoutBanner);
        tv_gz = findViewById(R.id.tv_gz);
        tv_data_jm = header.findViewById(R.id.tv_data_jm);
        tv_msg_pz = header.findViewById(R.id.tv_msg_pz);
        tv_jmp = header.findViewById(R.id.tv_jmp);

        image_bottle = header.findViewById(R.id.image_bottle);
        image_one = header.findViewById(R.id.image_one);
        recycle_image = header.findViewById(R.id.recycle_image);

        tv_item_zan = header.findViewById(R.id.tv_item_zan);
        tv_item_pl = header.findViewById(R.id.tv_item_pl);
        tv_com_size = header.findViewById(R.id.tv_com_size);
        recycle_sub = header.findViewById(R.id.recycle_sub);
        tv_city = header.findViewById(R.id.tv_city);
        tv_item_lw = header.findViewById(R.id.tv_item_lw);
        image_sex = header.findViewById(R.id.image_sex);

        recycle_gift = header.findViewById(R.id.recycle_gift);
        ll_no_gift = header.findViewById(R.id.ll_no_gift);
        ll_gift_list = header.findViewById(R.id.ll_gift_list);
        ll_slsb = header.findViewById(R.id.ll_slsb);
        tv_gift_bang = header.findViewById(R.id.tv_gift_bang);

        giftAdapter = new TopicGiftAdapter(mGiftList);
        // Three columns match the three slots that infoGiftList always fills.
        recycle_gift.setLayoutManager(new GridLayoutManager(this, 3));
        recycle_gift.setAdapter(giftAdapter);


        // Attaching the header makes it the first row of recycle_comment, above the comments.
        commentAdapter.setHeaderView(header);

        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

        // This loading dialog is dismissed by detail's onError, or by its onSuccess once the
        // header is filled.
        loadingDialog.show();
        detail(this);


        // Initialises the banner inside the header's frame.
        BannerUtils.Inst().Init(this, frameLayoutBanner, "YOUR_AD_SLOT_ID");
    }


    @Override
    protected void viewListener() {


        // Pull-to-refresh resets to page 1 and empties the list before asking again. Otherwise
        // page 1 would be appended after rows that are already shown.
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mCommentList.clear();
            commentAdapter.notifyDataSetChanged();
            commentList();
        });
        // Increments first so commentList requests the next page. commentList's onError undoes the
        // increment.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            commentList();
        });
        // The follow button does nothing until detail has loaded. When the user already follows
        // the author, it asks for confirmation first. Both branches send the same request, and a
        // successful reply reloads detail, which redraws the button.
        tv_gz.setOnClickListener(v -> {
            if (mData == null) return;

            if (mData.isIs_follow()) {
                tipsDialog.show();
                tipsDialog.setTitle("温馨提示");
                tipsDialog.setMsg("确定取消关注吗？");
                tipsDialog.setOnDialogClick(() -> {
                    tipsDialog.dismiss();
                    topicFollowUser();
                });
            } else {
                topicFollowUser();
            }

        });

        // Sends a like toggle for the post. topicPraise updates the icon, colour and count locally
        // once the server accepts it.
        tv_item_zan.setOnClickListener(v -> {
            if (mData == null) return;
            topicPraise(mData.getId());
        });
        // Tapping the post text clears any pending reply target, so the next comment goes to the
        // post itself. It also resets the hint and toggles the soft keyboard.
        tv_msg_pz.setOnClickListener(v -> {
            replay_comment_id = 0;
            replay_comment_userid = 0;
            replay_comment_nickname = "";
            et_comment.setHint("我也来说两句");
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        });
        tv_item_lw.setOnClickListener(v -> {
            showGiftDialog();
        });


        // Only these child ids trigger the child-click listener below.
        commentAdapter.addChildClickViewIds(R.id.tv_replay, R.id.ll_praise, R.id.image_header);
        // position is used directly as an index into mCommentList.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DynamicCommentBean.DataDTO dto = mCommentList.get(position);
            switch (view.getId()) {
                case R.id.image_header:
                    // Blocks opening a profile when the post is anonymous and the commenter is the
                    // post's author. This keeps the anonymous author's replies from revealing
                    // their profile. Any other commenter's avatar opens their profile.
                    if (mData.isIs_anonymous() && mData.getUser_id() == mCommentList.get(position).getUser_id()) {
                        ToastUtils("匿名不可查看");
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, FriendInfoActivity.class);
                        intent.putExtra("where", "海滩");
                        // Converts the comment's user id to long via its string form before
                        // passing it under the "recommendId" extra.
                        intent.putExtra("recommendId", Long.parseLong(dto.getUser_id() + ""));
                        startActivity(intent);
                    }

                    break;
                case R.id.ll_praise:
                    // Passes position along so the reply can flip the like state and count of that
                    // exact row.
                    commentPraise(dto.getId(), position);
                    break;
                // Stores the tapped comment as the reply target, shows its nickname in the hint,
                // opens the keyboard and focuses the input. addComment then sends these three
                // fields.
                case R.id.tv_replay:
                    replay_comment_id = dto.getId();
                    replay_comment_nickname = dto.getUser_nickname();
                    replay_comment_userid = dto.getUser_id();
                    et_comment.setHint("回复\t" + dto.getUser_nickname());
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    et_comment.requestFocus();
                    break;


            }
        });

        // Long press on the user's own comment offers deletion. On anyone else's comment it offers
        // a report through WheelDialog, with 3 and the comment id, where the post menu passes 2
        // and the post id. Each press builds its own TipsDialog rather than reusing the shared
        // field.
        commentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicCommentBean.DataDTO dto = mCommentList.get(position);
                TipsDialog tipsDialog = new TipsDialog(DynamicDetailsActivity.this);
                tipsDialog.show();
                tipsDialog.setTitle("温馨提示");
                if (dto.getUser_id() == userInfoBean.getId()) {//删除
                    tipsDialog.setMsg("是否确定删除该条留言？");
                    tipsDialog.setOnDialogClick(new TipsDialog.OnDialogClick() {
                        @Override
                        public void onSureClick() {
                            delComment(mCommentList.get(position).getId(), position);
                            tipsDialog.dismiss();
                        }
                    });
                } else {
                    tipsDialog.setMsg("是否确定举报改条留言？");
                    tipsDialog.setOnDialogClick(new TipsDialog.OnDialogClick() {
                        @Override
                        public void onSureClick() {
                            new WheelDialog(DynamicDetailsActivity.this, 3, mCommentList.get(position).getId()).show();


                            tipsDialog.dismiss();
                        }
                    });

                }

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        ll_slsb.setOnClickListener(v -> {
            showGiftDialog();
        });
        ll_no_gift.setOnClickListener(v -> {
            showGiftDialog();
        });

        // A blank padding slot (no head image) opens the gift dialog. A filled slot opens the
        // giver's profile.
        giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TopicGiftBean.DataDTO dataDTO = mGiftList.get(position);
                if (dataDTO.getHeadimgurl() == null || dataDTO.getHeadimgurl().equals("")) {
                    showGiftDialog();
                } else {
                    toFriendInfo(mGiftList.get(position).getUser_id());
                }


            }
        });

        // The author avatar opens the author's profile, except on anonymous posts, where it only
        // shows a toast.
        image_header.setOnClickListener(v -> {
            if (mData == null) return;
            if (mData.isIs_anonymous()) {
                ToastUtils("匿名不可查看");
            } else {
                toFriendInfo(mData.getUser_id());
            }
        });
        // Opens the full gift ranking for this post, keyed by the same post id used for the
        // header's three slots.
        tv_gift_bang.setOnClickListener(v -> {
            Intent intent = new Intent(this, DetailsGiftListActivity.class);
            intent.putExtra("recommendId", recommendId);
            startActivity(intent);
        });


    }

    /**
     * Does nothing until detail has loaded. The dialog receives the post id, the author's user id
     * and the author's avatar URL.
     */
    private void showGiftDialog() {
        if (mData == null) return;
        GiftDialog dialog = new GiftDialog(this, mData.getId(), mData.getUser_id());
        dialog.setFriendImage(mData.getHeadimgurl());
        dialog.show();
    }

    /**
     * The parameter is a user id. It is passed under the "recommendId" extra, together with a
     * fixed "where" tag, to the profile screen.
     */
    private void toFriendInfo(long recommendId) {
        Intent intent = new Intent();
        intent.setClass(this, FriendInfoActivity.class);
        intent.putExtra("where", "海滩");
        intent.putExtra("recommendId", recommendId);
        startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    /**
     * ButterKnife binds this method to the back arrow, the top-right menu icon and the send
     * button.
     */
    @OnClick({R.id.image_back, R.id.image_right, R.id.tv_say_one})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            // The share dialog is built from the post's collected flag, and from whether the
            // author id equals the current user's id. The chosen item is dispatched on its label
            // text.
            case R.id.image_right:
                if (mData == null) break;
                ShareDialog dialog = new ShareDialog(this);
                dialog.setCollect(mData.isIs_collect());
                dialog.setSelf(mData.getUser_id() == userInfoBean.getId());
                dialog.show();
                dialog.setOnItemClick((pos, str) -> {
                    switch (str) {
                        case "收藏":
                            // The collect request toggles on the server, and a successful reply
                            // reloads detail, so the next dialog shows the new collected state.
                            topicCollect();
                            break;
                        case "举报":
                            // Reports the post, passing 2 and the post id. The comment report
                            // passes 3 and a comment id.
                            new WheelDialog(this, 2, mData.getId()).show();

                            break;
                        case "删除":
                            // Deletion asks for confirmation. The OK button calls del, which
                            // closes this screen when the server accepts.
                            TipsDialog deleteDialog = new TipsDialog(this);
                            deleteDialog.show();
                            deleteDialog.setTitle("温馨提示");
                            deleteDialog.setMsg("是否确定删除该条动态？");
                            deleteDialog.setOnDialogClick(() -> del());
                            break;
                    }

                    // Dismisses the share dialog after any item, including labels that no case
                    // matches.
                    dialog.dismiss();
                });
                break;
            case R.id.tv_say_one:
                addComment();
                break;
        }
    }

    /**
     * Runs on the main thread. When the event says the gifts changed, it reloads only the three
     * gift slots. The gift count text on tv_item_lw is not refreshed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeGift(GiftChangeEvent event) {
        if (event.isChange()) {//刷新礼物列表
            infoGiftList();
        }
    }

    /**
     * Loads the post. CallBackProxy unwraps the BaseApiResult envelope, so onSuccess receives the
     * DataDTO directly. The id is sent as a string, together with the create_time from the intent.
     */
    public void detail(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", recommendId + "");
        params.put("create_time", time);
        JSONObject paramJson = new JSONObject(params);
        EasyHttp.post(AppUrl.TopicDetail)
                .headers(BaseApp.headers(this))
                .upJson(paramJson.toString())
                .execute(new CallBackProxy<BaseApiResult<SquareListBean.DataDTO>, SquareListBean.DataDTO>(new SimpleCallBack<SquareListBean.DataDTO>() {
                    @Override
                    public void onError(ApiException e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(SquareListBean.DataDTO data) {
                        // A null payload skips all header filling, but still dismisses the loader
                        // and reloads the comments and gifts below.
                        if (data != null) {
                            mData = data;
                            // Gives the adapter the author id and the anonymity flag, so comment
                            // rows can treat the author's own replies differently.
                            commentAdapter.setUserId(mData.getUser_id(), mData.isIs_anonymous());

                            // Shows the gift count, or the gift label when the count is 0.
                            tv_item_lw.setText(data.getGift_count() == 0 ? "礼物" : data.getGift_count() + "");
                            tv_data_jm.setText(data.getFriendly_createtime());


                            if (data.getSex() == 1) {
                                image_sex.setImageResource(R.mipmap.icon_squ_boy_little);
                            } else {
                                image_sex.setImageResource(R.mipmap.icon_squ_gril_little);
                            }
                            // For anonymous posts the name is replaced, the follow button is
                            // hidden, and the avatar is loaded with a blur of radius 20.
                            if (data.isIs_anonymous()) {
                                tv_title_jm.setText("匿名用户");
                                tv_gz.setVisibility(View.GONE);
                                MultiTransformation multi = new MultiTransformation<>(new BlurTransformation(20));
                                MyGlideUtils.glideLoad(DynamicDetailsActivity.this, data.getHeadimgurl(), image_header, RequestOptions.bitmapTransform(multi));
                            } else {
                                tv_title_jm.setText(data.getNickname());
                                MyGlideUtils.glideLoad(DynamicDetailsActivity.this, data.getHeadimgurl(), image_header);

                            }


//content
                            if (TextUtils.isEmpty(data.getTcontent())) {
                                tv_msg_pz.setVisibility(View.GONE);
                            } else {
                                tv_msg_pz.setVisibility(View.VISIBLE);
                                tv_msg_pz.setText(data.getTcontent());
                            }
//地址、距离

                            if (data.getDistance() != null && !data.getDistance().equals("")) {
                                tv_city.setText((data.getCity().isEmpty() ? "未知" : data.getCity()) + "\t\t" + data.getDistance());
                            } else {
                                tv_city.setText(data.getCity());
                            }

//赞
                            tv_item_zan.setText(data.getlike_count() == 0 ? "点赞" : data.getlike_count() + "");
                            // A count of 0 shows a prompt label instead of the number. The
                            // bracketed total next to the comment heading always shows the number.
                            tv_item_pl.setText(data.getComment_count() == 0 ? "抢首评" : data.getComment_count() + "");
                            tv_com_size.setText("（" + data.getComment_count() + "）");

//点赞样式
                            if (data.isis_like()) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_squ_zan_sel);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv_item_zan.setTextColor(getResources().getColor(R.color.all_pink));
                                tv_item_zan.setCompoundDrawables(drawable, null, null, null);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_squ_zan_unsel);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv_item_zan.setTextColor(getResources().getColor(com.brivivia.base.R.color.clr999));
                                tv_item_zan.setCompoundDrawables(drawable, null, null, null);
                            }
//关注样式、
                            if (data.isIs_follow()) {
                                tv_gz.setText("已关注");
                                tv_gz.setBackgroundResource(R.drawable.shape_sel_gray_20);
                                tv_gz.setTextColor(getResources().getColor(com.brivivia.base.R.color.clr999));

                            } else {
                                tv_gz.setBackgroundResource(R.drawable.shape_login_bg);
                                tv_gz.setText("+ 关注");
                                tv_gz.setTextColor(getResources().getColor(R.color.white));
                            }


//图片
                            String images = data.getImages();
                            if (!TextUtils.isEmpty(images)) {
                                String[] array = images.split(",");
                                if (array.length == 1) {
                                    image_one.setVisibility(View.VISIBLE);
                                    MyGlideUtils.glideLoad(DynamicDetailsActivity.this, images, image_one);
                                    image_one.setOnClickListener(v -> {
                                        Intent intent = new Intent();
                                        intent.setClass(DynamicDetailsActivity.this, ImageShowActivity.class);
                                        intent.putExtra("imageStr", images);
                                        intent.putExtra("selPosition", 0);
                                        startActivity(intent);
                                    });
                                } else {
                                    recycle_image.setVisibility(View.VISIBLE);
                                    SquVerticalImageAdapter adapter = new SquVerticalImageAdapter(Arrays.asList(array));
                                    recycle_image.setLayoutManager(new LinearLayoutManager(context));
                                    recycle_image.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                            Intent intent = new Intent();
                                            intent.setClass(DynamicDetailsActivity.this, ImageShowActivity.class);
                                            intent.putExtra("imageStr", images);
                                            intent.putExtra("selPosition", position);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
//瓶子
                            switch (data.getTopic_type()) {
                                case 0://海滩
                                    tv_jmp.setText("海滩");
                                    tv_jmp.setTextColor(getResources().getColor(com.brivivia.base.R.color.clr999));
                                    image_bottle.setImageResource(R.mipmap.icon_squ_little);
                                    break;
                                case 1://密瓶
                                    tv_jmp.setText("秘密瓶");
                                    tv_jmp.setTextColor(getColors(R.color.all_blue));
                                    image_bottle.setImageResource(R.mipmap.icon_bottle_little_pt);
                                    break;
                                case 2://脱单
                                    tv_jmp.setText("脱单瓶");
                                    tv_jmp.setTextColor(getColors(R.color.all_pink));
                                    image_bottle.setImageResource(R.mipmap.icon_bottle_little_td);
                                    break;
                                case 3://同城
                                    tv_jmp.setText("同城瓶");
                                    tv_jmp.setTextColor(getColors(R.color.all_purple));
                                    image_bottle.setImageResource(R.mipmap.icon_bottle_little_tc);
                                    break;
                                case 4://见面
                                    tv_jmp.setText("见面瓶");
                                    tv_jmp.setTextColor(getResources().getColor(R.color.all_green));
                                    image_bottle.setImageResource(R.mipmap.icon_bottle_little_jm);
                                    break;

                            }

//话题

                            String subjects = data.getSubjects();
                            if (!TextUtils.isEmpty(subjects)) {
                                String[] arrays = subjects.split(",");
                                recycle_sub.setVisibility(View.VISIBLE);
                                SuqareSubjectsAdapter subjectsAdapter = new SuqareSubjectsAdapter(Arrays.asList(arrays));
                                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                                recycle_sub.setLayoutManager(flexboxLayoutManager);
                                recycle_sub.setAdapter(subjectsAdapter);
                            }

                        }
                        // Every successful detail call, including the ones triggered by follow and
                        // collect, restarts the comments from page 1 with an empty list, then
                        // reloads the gift slots.
                        loadingDialog.dismiss();
                        page = 1;
                        mCommentList.clear();
                        commentAdapter.notifyDataSetChanged();
                        commentList();

                        infoGiftList();
                    }
                }) {
                });
    }

    /**
     * Requests only the first three givers, because the header shows exactly three slots.
     */
    public void infoGiftList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", recommendId + "");
        params.put("pageIndex", 1);
        params.put("pageSize", 3);
        JSONObject paramJson = new JSONObject(params);

        EasyHttp.post(AppUrl.TopicInfoGiftList)
                .headers(BaseApp.headers(this))
                .upJson(paramJson.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // The callback type is String, so the envelope is parsed here and only
                        // result code 200 updates the slots. Any other code, or onError, leaves
                        // the previous slots unchanged.
                        TopicGiftBean topicGiftBean = gson.fromJson(s, TopicGiftBean.class);

                        if (topicGiftBean.getResultCode() == 200) {
                            List<TopicGiftBean.DataDTO> data = topicGiftBean.getData();
                            // Clears before refilling, so repeated loads from detail or ChangeGift
                            // never stack entries.
                            mGiftList.clear();
                            Log.e("fhxx", "接收到-》" + mGiftList.size());
                            if (data.size() > 0) {
                                ll_no_gift.setVisibility(View.GONE);
                                ll_gift_list.setVisibility(View.VISIBLE);
                                // Pads to exactly three entries. Example: one giver gives [giver,
                                // blank, blank], and the blanks act as send-gift buttons.
                                for (int i = 0; i < 3; i++) {
                                    if (i < data.size()) {
                                        mGiftList.add(data.get(i));
                                    } else {
                                        mGiftList.add(new TopicGiftBean.DataDTO());
                                    }
                                }
                            } else {
                                // With no givers, the placeholder replaces the grid, and mGiftList
                                // stays empty.
                                ll_no_gift.setVisibility(View.VISIBLE);
                                ll_gift_list.setVisibility(View.GONE);
                            }
                            giftAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Loads one page of ten comments for the current page value and appends it to mCommentList.
     * Callers must clear the list first when they want a fresh page 1.
     */
    private void commentList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", recommendId + "");
        params.put("pageIndex", page);
        params.put("pageSize", 10);
        JSONObject paramJson = new JSONObject(params);

        EasyHttp.post(AppUrl.CommentList)
                .headers(BaseApp.headers(this))
                .upJson(paramJson.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Rolls back the increment made by load-more, and stops both indicators so
                        // neither spinner hangs.
                        if (page > 1) page--;
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Both finish calls are made because this method serves both
                        // pull-to-refresh and load-more.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        dynamicCommentBean = gson.fromJson(s, DynamicCommentBean.class);
                        if (dynamicCommentBean.getResultCode() == 200) {
                            mCommentList.addAll(dynamicCommentBean.getData());
                            // Checks the whole accumulated list, not just this page. The empty
                            // footer appears only when there are no comments at all.
                            if (mCommentList.size() == 0) {
                                commentAdapter.setFooterView(footView);
                                ((TextView) footView.findViewById(R.id.tv_empty)).setText("还没有评论，快来做第一个回复ta的人");
                            } else {
                                commentAdapter.removeAllFooterView();

                            }
                            commentAdapter.notifyDataSetChanged();

                            // Once the server reports no next page, further load-more pulls are
                            // disabled until the next refresh.
                            if (!dynamicCommentBean.isHasNextPage()) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the input text as a comment on the loaded post, or as a reply when a reply target is
     * set. It ignores empty input, and does nothing while mData is still null.
     */
    private void addComment() {
        if (TextUtils.isEmpty(et_comment.getText().toString())) {
            ToastUtils("请输入评论");
            return;
        }
        if (mData == null) return;
        loadingDialog.show();

        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", mData.getId());
        params.put("comment", et_comment.getText().toString());
        // The reply fields are 0, 0 and "" for a top-level comment.
        params.put("replay_comment_id", replay_comment_id);
        params.put("replay_comment_userid", replay_comment_userid);
        params.put("replay_comment_nickname", replay_comment_nickname);

        JSONObject paramJson = new JSONObject(params);
        EasyHttp.post(AppUrl.AddComment)
                .headers(BaseApp.headers(this))
                .upJson(paramJson.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String s) {
                        loadingDialog.dismiss();
                        StrBean strBean = new Gson().fromJson(s, StrBean.class);
                        // On 200 the server returns the new comment id as a string in data. A
                        // local row is built from it and inserted at the top, instead of reloading
                        // the list.
                        if (strBean.getResultCode() == 200) {
                            DynamicCommentBean.DataDTO data = new DynamicCommentBean.DataDTO();
                            data.setComment_info(et_comment.getText().toString());
                            data.setFriendly_createTime("刚刚");
                            data.setId(Long.parseLong(strBean.getData()));
                            data.setUser_id(userInfoBean.getId());
                            data.setReply_id(replay_comment_id);
                            data.setReply_userid(replay_comment_userid);
                            data.setTopic_id(mData.getId());
                            // Own new comments use a fixed self label as the nickname until the
                            // list is reloaded from the server.
                            data.setUser_nickname("我自己");
                            data.setUser_headimgurl(userInfoBean.getHeadimgurl());
                            data.setReply_nickname(replay_comment_nickname);

                            mCommentList.add(0, data);

                            commentAdapter.notifyDataSetChanged();
                            ToastUtils("评论成功");
                            // Resets the reply target and clears the input, so the next comment
                            // goes to the post. The empty-list footer is removed because the list
                            // now has at least one row.
                            replay_comment_id = 0;
                            replay_comment_userid = 0;
                            replay_comment_nickname = "";
                            et_comment.setText("");
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            commentAdapter.removeAllFooterView();

                        } else {
                            DynamicDetailsActivity.this.ToastUtils(strBean.getMessage());
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * On 200 it flips the row's like flag and moves its count by one in the matching direction.
     * Example: liked with 4 becomes unliked with 3. The server message is shown whether or not the
     * code is 200.
     */
    private void commentPraise(long commentId, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", commentId + "");
        params.put("topic_id", mData.getId() + "");
        JSONObject paramJson = new JSONObject(params);
        EasyHttp.post(AppUrl.CommentPraise)
                .headers(BaseApp.headers(this))
                .upJson(paramJson.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            DynamicCommentBean.DataDTO dataDTO = mCommentList.get(position);
                            if (dataDTO.isis_like()) {
                                dataDTO.setis_like(false);
                                dataDTO.setlike_count(dataDTO.getlike_count() - 1);
                            } else {
                                dataDTO.setis_like(true);
                                dataDTO.setlike_count(dataDTO.getlike_count() + 1);
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                        ToastUtils(strBean.getMessage());
                    }
                });
    }

    /**
     * Sends the post id as a number. The server toggles the like, and on success the header is
     * flipped locally without reloading detail.
     */
    private void topicPraise(long id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        JSONObject paramJson = new JSONObject(params);
        EasyHttp.post(AppUrl.TopicPraise)
                .headers(BaseApp.headers(this))
                .upJson(paramJson.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            // Unliking parses the shown count and subtracts one. Example: "5"
                            // becomes "4". mData's flag is flipped, so the next tap goes the other
                            // way.
                            if (mData.isis_like()) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_squ_zan_unsel);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv_item_zan.setTextColor(getResources().getColor(com.brivivia.base.R.color.clr999));
                                tv_item_zan.setCompoundDrawables(drawable, null, null, null);
                                tv_item_zan.setText((Integer.valueOf(tv_item_zan.getText().toString()) - 1) + "");
                                mData.setis_like(false);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_squ_zan_sel);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv_item_zan.setTextColor(getResources().getColor(R.color.all_pink));
                                tv_item_zan.setCompoundDrawables(drawable, null, null, null);
                                // Liking counts from the shown text, where the label "点赞" stands
                                // for zero.
                                String zan = tv_item_zan.getText().toString();
                                tv_item_zan.setText(((TextUtils.isDigitsOnly(zan) ? Integer.valueOf(zan) : 0) + 1) + "");
                                mData.setis_like(true);
                            }


                        } else {
                            DynamicDetailsActivity.this.ToastUtils(strBean.getMessage());
                        }
                    }
                });
    }

    /**
     * The same request both follows and unfollows the post's author. The confirmation dialog in
     * viewListener is the only difference between the two paths.
     */
    private void topicFollowUser() {
        //follow_user_id
        HashMap<String, Object> params = new HashMap<>();
        params.put("follow_user_id", mData.getUser_id());

        JSONObject paramJson = new JSONObject(params);
        EasyHttp.post(AppUrl.TopicFollowUser)
                .headers(BaseApp.headers(this))
                .upJson(paramJson.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils("请求失败！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            // A successful follow change reloads detail, which redraws the follow
                            // button and also restarts the comments and gifts.
                            DynamicDetailsActivity.this.ToastUtils(strBean.getMessage());
                            detail(DynamicDetailsActivity.this);
                        } else {
                            DynamicDetailsActivity.this.ToastUtils(strBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Toggles the collected state of the post. On 200 it shows the message and reloads detail, so
     * mData.isIs_collect is current for the next share dialog.
     */
    private void topicCollect() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mData.getId());

        JSONObject paramJson = new JSONObject(params);
        EasyHttp.post(AppUrl.TopicCollect)
                .headers(BaseApp.headers(this))
                .upJson(paramJson.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            DynamicDetailsActivity.this.ToastUtils(strBean.getMessage());
                            detail(DynamicDetailsActivity.this);
                        }
                    }
                });
    }

    /**
     * Deletes the post by its id and its own create_time. The server message is shown either way,
     * and on 200 the screen closes.
     */
    private void del() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("id", mData.getId());
        params.put("create_time", mData.getCreate_time());

        JSONObject paramJson = new JSONObject(params);
        EasyHttp.post(AppUrl.UserDeleteTopic)
                .headers(BaseApp.headers(this))
                .upJson(paramJson.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        DynamicDetailsActivity.this.ToastUtils(strBean.getMessage());
                        if (strBean.getResultCode() == 200) {
                            DynamicDetailsActivity.this.finish();
                        }
                    }
                });

    }

    /**
     * Sends an HTTP DELETE with a JSON body holding the post id and comment id.
     */
    private void delComment(long commentId, int position) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("topic_id", mData.getId());
        params.put("id", commentId);

        JSONObject paramJson = new JSONObject(params);

        EasyHttp.delete(AppUrl.CommentDelete)
                .headers(BaseApp.headers(this))
                .upJson(paramJson.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        DynamicDetailsActivity.this.ToastUtils(strBean.getMessage());
                        // Removes the row only on success, using the position captured at
                        // long-press time.
                        if (strBean.getResultCode() == 200) {
                            mCommentList.remove(position);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Shared confirmation dialog for unfollowing, created in initView. The long-press and delete
     * flows build their own TipsDialog instances.
     */
    private TipsDialog tipsDialog;

    /**
     * Resolves a colour resource through the Resources.getColor(int) overload that takes no theme.
     */
    private int getColors(int resId) {
        return getResources().getColor(resId);
    }

    @Override
    protected boolean isEvent() {
        return true;
    }
}
