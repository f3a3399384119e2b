/*
 * Runs a home screen for throwing and picking bottles. It keeps decorative animations looping:
 * five floating user balls, a cloud and a swaying bottle. It also loads home data, ball users, a
 * notice marquee and throw/pick counts from the server. A ThrowBottleEvent waits 900 ms on a
 * worker thread, then the Handler sends the throw request and plays the bottle's fall into the
 * water. A DragBottleEvent sends the pick request and plays the scoop animation, whose end reads
 * drawBeanStr to choose a result dialog. Shared state: homeData's vip flag gates the nearby-people
 * and ball clicks, bollData fills the ball slots, and ifShowBoll holds the user's show/hide
 * toggle.
 */
package com.seldetra.tdplp.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.LoginActivity;
import com.seldetra.tdplp.activity.FrogActivity;
import com.seldetra.tdplp.activity.MemberCenterActivity;
import com.seldetra.tdplp.activity.NearPeopleActivity;
import com.seldetra.tdplp.bean.BottleSizeBean;
import com.seldetra.tdplp.bean.FilterListBean;
import com.seldetra.tdplp.bean.HomeGetDataBean;
import com.seldetra.tdplp.bean.PickBottleBean;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.dialog.DrawSuccessDialog;
import com.seldetra.tdplp.dialog.EmptyBottleDialog;
import com.seldetra.tdplp.dialog.HomeBollMsgDialog;
import com.seldetra.tdplp.dialog.NoVipDialog;
import com.seldetra.tdplp.dialog.ThrowBottleDialog;
import com.seldetra.tdplp.dialog.TipsDialog;
import com.seldetra.tdplp.event.DragBottleEvent;
import com.seldetra.tdplp.event.ThrowBottleEvent;
import com.seldetra.tdplp.utils.MyGlideUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseApiResult;
import com.brivivia.base.base.BaseFragment;
import com.brivivia.base.utils.PhoneInfoUtils;
import com.brivivia.base.utils.SPUtil;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.tools.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

  @BindView(R.id.image_bottle_center)
  ImageView image_bottle_center;
  @BindView(R.id.image_bottle_chang_btm)
  ImageView image_bottle_chang_btm;
  @BindView(R.id.image_bottle_reng_btm)
  ImageView image_bottle_reng_btm;
  @BindView(R.id.image_lao)
  ImageView image_lao;
  @BindView(R.id.image_cloud_1)
  ImageView image_cloud_1;
  @BindView(R.id.image_cloud_2)
  ImageView image_cloud_2;
  @BindView(R.id.image_cloud_3)
  ImageView image_cloud_3;
  @BindView(R.id.image_cloud_4)
  ImageView image_cloud_4;
  /**
   * view_point_1 and view_point_2 are only read for their window positions; the vertical gap
   * between them sets how far the thrown bottle falls in intoWater.
   */
  @BindView(R.id.view_point_1)
  View view_point_1;
  @BindView(R.id.view_point_2)
  View view_point_2;
  @BindView(R.id.image_music)
  ImageView image_music;
  @BindView(R.id.image_boll_sex1)
  ImageView image_boll_sex1;
  @BindView(R.id.image_boll_sex2)
  ImageView image_boll_sex2;
  @BindView(R.id.image_boll_sex3)
  ImageView image_boll_sex3;
  @BindView(R.id.image_boll_sex4)
  ImageView image_boll_sex4;
  @BindView(R.id.image_boll_sex5)
  ImageView image_boll_sex5;
  @BindView(R.id.image_header_boll_1)
  ImageView image_header_boll_1;
  @BindView(R.id.image_header_boll_2)
  ImageView image_header_boll_2;
  @BindView(R.id.image_header_boll_3)
  ImageView image_header_boll_3;
  @BindView(R.id.image_header_boll_4)
  ImageView image_header_boll_4;
  @BindView(R.id.image_header_boll_5)
  ImageView image_header_boll_5;
  @BindView(R.id.tv_time_boll_1)
  TextView tv_time_boll_1;
  @BindView(R.id.tv_time_boll_2)
  TextView tv_time_boll_2;
  @BindView(R.id.tv_time_boll_3)
  TextView tv_time_boll_3;
  @BindView(R.id.tv_time_boll_4)
  TextView tv_time_boll_4;
  @BindView(R.id.tv_time_boll_5)
  TextView tv_time_boll_5;
  @BindView(R.id.tv_drag_size)
  TextView tv_drag_size;
  @BindView(R.id.tv_throw_size)
  TextView tv_throw_size;
  @BindView(R.id.tv_location)
  TextView tv_location;
  /**
   * The ball slots map to bollData in list order: rl_boll1 shows entry 0 and rl_boll5 shows entry
   * 4. Each slot also drifts on its own loop from setBoll through setBoll5.
   */
  @BindView(R.id.rl_boll1)
  RelativeLayout rl_boll1;
  @BindView(R.id.rl_boll2)
  RelativeLayout rl_boll2;
  @BindView(R.id.rl_boll3)
  RelativeLayout rl_boll3;
  @BindView(R.id.rl_boll4)
  RelativeLayout rl_boll4;
  @BindView(R.id.rl_boll5)
  RelativeLayout rl_boll5;
  @BindView(R.id.simpleMarqueeView)
  SimpleMarqueeView simpleMarqueeView;
  @BindView(R.id.image_close_boll)
  ImageView image_close_boll;
  @BindView(R.id.et_log)
  EditText et_log;
  @BindView(R.id.imageShz)
  ImageView imageShz;
  @BindView(R.id.imageVipLeft)
  ImageView imageVipLeft;

  /**
   * Created in initData and reused for every music click; the music button pauses it, resumes it,
   * or loads the bundled asset into it.
   */
  MediaPlayer player = null;
  AssetManager assetManager;
  /**
   * Reloaded from SPUtil on every resume; in this class it only picks which vip icon is shown.
   */
  boolean appIsVip = false;
  /**
   * Used by the ball-click and home-data paths; the separate gson field below serves the other
   * network and animation callbacks.
   */
  Gson mGson = new Gson();

  @Override
  protected int layoutId() {
    // The layout that supplies every view bound above.
    return R.layout.fragment_home;
  }

  @Override
  protected boolean isEvent() {
    return true;
  }

  @Override
  protected void initView(View view) {
    // tv_frog is looked up directly instead of through a bound field, and opens FrogActivity.
    view.findViewById(R.id.tv_frog).setOnClickListener(v -> startActivity(new Intent(requireContext(), FrogActivity.class)));
  }

  /**
   * Set on the first pause and never cleared. After the first pause, every later start resumes the
   * player instead of reloading the asset.
   */
  private boolean isPause = false;
  /**
   * Starts true, so balls filled by the first user reply are shown until the user hides them.
   */
  boolean ifShowBoll = true;
  String[] permission = {
      Permission.ACCESS_COARSE_LOCATION,
      Permission.ACCESS_FINE_LOCATION,
  };
  /**
   * Replaced with a new dialog on every ball click, so it holds only the most recent one.
   */
  HomeBollMsgDialog bollMsgDialog;

  @Override
  protected void initData() {

    // The player and asset manager must exist before any music click, since the click handler uses
    // both without null checks.
    player = new MediaPlayer();
    assetManager = getResources().getAssets();

    // Each of these five loops starts once here and then reschedules itself from its own end
    // callback, so they run for the life of the views.
    setBoll();
    setBoll2();
    setBoll3();
    setBoll4();
    setBoll5();
    setCloud();
    swing();
    // The throw/pick counts load here and again after a successful throw or pick, but not on
    // resume.
    getBottleSize();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The vip flag and city are read on every resume, so changes saved elsewhere show when the
    // user returns to this screen.
    appIsVip = SPUtil.getBoolean(getContext(), "appIsVip", false);
    tv_location.setText(SPUtil.getString(getContext(), "appCity"));

    if (appIsVip) {
      imageVipLeft.setImageResource(R.mipmap.icon_home_vip);
    } else {
      imageVipLeft.setImageResource(R.mipmap.icon_home_unvip);
    }

    // These three requests run on every resume, refreshing the vip gate, the ball users and the
    // notice marquee each time.
    HomeGetData();
    HomeGetHotAirBallonUsers();
    homeGetNotice();
  }

  @OnClick({R.id.image_throw_bottle, R.id.image_drag_bottle, R.id.imageVipLeft, R.id.rl_near_people, R.id.image_close_boll, R.id.image_music})
  public void ViewClick(View view) {
    switch (view.getId()) {
      // Both buttons open the same dialog class; the throw button passes 1 and the pick button
      // passes 2.
      case R.id.image_throw_bottle://朝外丢漂流瓶
        new ThrowBottleDialog(getContext(), 1).show();
        break;
      case R.id.image_drag_bottle://朝内捡漂流瓶
        new ThrowBottleDialog(getContext(), 2).show();
        break;
      case R.id.rl_near_people://附近的人
        // Requests both location permissions. NearPeopleActivity is opened only when all are
        // granted and the home data does not require vip.
        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
          @Override
          public void onGranted(List<String> granted, boolean all) {
            if (all) {
              // While homeData is still null (no successful home-data reply yet) the vip gate is
              // skipped and the activity opens.
              if (homeData!=null&&homeData.isNeed_vip()){
                new NoVipDialog(getContext()).show();
              }else {
                Intent intent = new Intent(requireContext(), NearPeopleActivity.class);
                startActivity(intent);
              }
            } else {
              // Reached when only part of the location permissions was granted; only a toast is
              // shown.
              ToastUtils.s(getContext(), "获取部分权限成功，但部分权限未正常授予");
            }
          }

          @Override
          public void onDenied(List<String> permissions, boolean never) {
            // Only a permanent denial gets the prompt; an ordinary denial does nothing, so the
            // user can tap again to be asked again.
            if (never) {
              TipsDialog dialog = new TipsDialog(getContext());
              dialog.show();
              dialog.setTitle("温馨提示");
              dialog.setMsg("未获取到相关权限，导致部分功能无法正常使用，是否前往开启权限");
              dialog.setOnDialogClick(new TipsDialog.OnDialogClick() {
                @Override
                public void onSureClick() {
                  // Opens the system permission screen for the denied permissions.
                  XXPermissions.startPermissionActivity(getActivity(), permissions);
                }
              });
            }
          }
        });
        break;
      case R.id.image_close_boll://关闭和开启浮层的球
        // ifShowBoll tracks the user toggle; the data refresh in HomeGetHotAirBallonUsers shows
        // the filled slots only while it is on.
        if (ifShowBoll) {
          rl_boll1.setVisibility(View.GONE);
          rl_boll2.setVisibility(View.GONE);
          rl_boll3.setVisibility(View.GONE);
          rl_boll4.setVisibility(View.GONE);
          rl_boll5.setVisibility(View.GONE);
          ifShowBoll = false;
          image_close_boll.setImageResource(R.mipmap.image_open_ball);
        } else {
          // This restores exactly as many balls as there are users, five at most. With no users
          // the switch shows nothing, and a null bollData leaves every ball hidden.
          if (bollData != null) {
            switch (Math.min(bollData.size(), 5)) {
              case 1:
                rl_boll1.setVisibility(View.VISIBLE);
                break;
              case 2:
                rl_boll1.setVisibility(View.VISIBLE);
                rl_boll2.setVisibility(View.VISIBLE);
                break;
              case 3:
                rl_boll1.setVisibility(View.VISIBLE);
                rl_boll2.setVisibility(View.VISIBLE);
                rl_boll3.setVisibility(View.VISIBLE);
                break;
              case 4:
                rl_boll1.setVisibility(View.VISIBLE);
                rl_boll2.setVisibility(View.VISIBLE);
                rl_boll3.setVisibility(View.VISIBLE);
                rl_boll4.setVisibility(View.VISIBLE);
                break;
              case 5:
                rl_boll1.setVisibility(View.VISIBLE);
                rl_boll2.setVisibility(View.VISIBLE);
                rl_boll3.setVisibility(View.VISIBLE);
                rl_boll4.setVisibility(View.VISIBLE);
                rl_boll5.setVisibility(View.VISIBLE);
                break;
            }
          }
          ifShowBoll = true;
          image_close_boll.setImageResource(R.mipmap.image_close_boll);
        }
        break;
      case R.id.image_music://播放和暂停音乐
        try {
          // The asset is opened on every click, but its descriptor is only used when the player
          // has to be loaded from scratch.
          AssetFileDescriptor fd = assetManager.openFd("music_wave.mp3");
          if (player.isPlaying()) {
            image_music.setImageResource(R.mipmap.icon_home_close_music);
            isPause = true;
            player.pause();
          } else {
            image_music.setImageResource(R.mipmap.icon_home_start_music);
            // After a pause the player keeps its prepared state, so start() resumes in place.
            // Otherwise it is loaded from scratch.
            if (isPause) {
              player.start();
            } else {
              // reset() returns the player to its idle state, which setDataSource requires.
              // prepare() then loads the asset synchronously on the UI thread before start().
              player.reset();
              player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
              player.prepare();
              player.start();
            }
          }
        } catch (IOException e) {
          // A failure to open or prepare the asset is only logged, and the music icon has already
          // been switched by then.
          e.printStackTrace();
        }
        break;
      case R.id.imageVipLeft://vip
        // The vip icon always opens the member center, whatever the vip state.
        Intent intent = new Intent();
        intent.setClass(getContext(), MemberCenterActivity.class);
        getContext().startActivity(intent);
        break;
    }
  }

  @OnClick({R.id.rl_boll1, R.id.rl_boll2, R.id.rl_boll3, R.id.rl_boll4, R.id.rl_boll5})
  public void ClickViews(View view) {

    // Once home data says vip is needed, every ball click shows the vip dialog instead of the
    // user's details.
    if (homeData!=null&&homeData.isNeed_vip()){
      new NoVipDialog(getContext()).show();
      return;
    }


    bollMsgDialog = new HomeBollMsgDialog(getContext());
    String str = "";
    String id = "";
    // Each slot reads its own list index; for example, rl_boll3 uses entry 2 only when the list
    // has at least three users. A shorter list leaves str and id empty.
    switch (view.getId()) {
      case R.id.rl_boll1:
        bollMsgDialog = new HomeBollMsgDialog(getContext());
        if (bollData != null && bollData.size() >= 1) {
          str = mGson.toJson(bollData.get(0));
          id = bollData.get(0).getId() + "";
        }
        break;
      case R.id.rl_boll2:
        if (bollData != null && bollData.size() >= 2) {
          str = mGson.toJson(bollData.get(1));
          id = bollData.get(1).getId() + "";
        }
        break;
      case R.id.rl_boll3:
        if (bollData != null && bollData.size() >= 3) {
          str = mGson.toJson(bollData.get(2));
          id = bollData.get(2).getId() + "";
        }
        break;
      case R.id.rl_boll4:
        if (bollData != null && bollData.size() >= 4) {
          str = mGson.toJson(bollData.get(3));
          id = bollData.get(3).getId() + "";
        }
        break;
      case R.id.rl_boll5:
        if (bollData != null && bollData.size() >= 5) {
          str = mGson.toJson(bollData.get(4));
          id = bollData.get(4).getId() + "";
        }
        break;
    }
    // With a non-null list the dialog is shown and the click is reported even if the slot's index
    // was past the end, passing empty strings in that case.
    if (bollData != null) {
      bollMsgDialog.setBean(str);
      bollMsgDialog.show();
      HomeClickHotBallon(id);
    }

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void laoType(DragBottleEvent event) {
    Logger.e("event--》" + event.getType());
    // The pick request and the scoop animation start together. The result dialog relies on the
    // reply arriving before the roughly 3.5 s animation chain (4 x 500 ms swing, 500 ms settle,
    // 1000 ms lift) ends; otherwise drawBeanStr is still empty and no result is shown.
    drawBottle(event.getType());
    // The same type also picks the scoop image shown in setLao after the swinging ends.
    setLao(event.getType());
  }

  /**
   * Shared by the count, throw, ball-user, notice and scoop-result callbacks.
   */
  Gson gson = new Gson();

  //捡漂流瓶数，丢漂流瓶数
  private void getBottleSize() {
    // Latitude and longitude are stored in SPUtil as raw long bits and turned back into doubles
    // here. Stored bits of 0 decode to 0.0.
    EasyHttp.get(AppUrl.GetBottleSize)
        .params("city", SPUtil.getString(getContext(), "appCity"))
        .params("gps_lat", Double.longBitsToDouble(SPUtil.getLong(getContext(), "appLatitude")) + "")
        .params("gps_long", Double.longBitsToDouble(SPUtil.getLong(getContext(), "appLongitude")) + "")
        .headers(BaseApp.headers(getContext()))
        .execute(new CallBackProxy<BaseApiResult<BottleSizeBean>, BottleSizeBean>(new SimpleCallBack<BottleSizeBean>() {
          @Override
          public void onError(ApiException e) {
            // One Intent is shared by both dialog callbacks; adding the same flags to it twice
            // leaves them unchanged.
            Intent intent = new Intent();
            // Only code 601 gets a reaction, a dialog with the server's message; every other error
            // leaves the counts as they were.
            if (e.getCode() == 601) {
              TipsDialog dialog = new TipsDialog(getContext());
              dialog.show();
              dialog.setTitle("温馨提示");
              dialog.setMsg(e.getMessage());
              // Confirming or cancelling both go to LoginActivity. NEW_TASK together with
              // CLEAR_TASK drops the rest of the activity stack.
              dialog.setOnDialogClick(() -> {
                intent.setClass(getContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);//把整个栈里面其他的activity全部清空，把LoginActivity置顶
                startActivity(intent);
              });
              dialog.setOnCancelListener(di -> {
                intent.setClass(getContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);//把整个栈里面其他的activity全部清空，把LoginActivity置顶
                startActivity(intent);
              });
            }
          }

          @Override
          public void onSuccess(BottleSizeBean bean) {
            // The counts are numbers, so they are concatenated with an empty string before being
            // set as text.
            tv_drag_size.setText(bean.getPick_count() + "");
            tv_throw_size.setText(bean.getThrow_count() + "");
          }
        }) {
        });
  }

  //丢一个
  private void throwBottle(int type, String content, int isHt, int isBatch) {
    // The throw is sent as a JSON body built from this map. Coordinates go in as doubles here,
    // while getBottleSize sends them as query strings.
    HashMap map = new HashMap();
    map.put("type", type);
    map.put("content", content);
    map.put("city", SPUtil.getString(getContext(), "appCity"));
    map.put("gps_lat", Double.longBitsToDouble(SPUtil.getLong(getContext(), "appLatitude")));
    map.put("gps_long", Double.longBitsToDouble(SPUtil.getLong(getContext(), "appLongitude")));
    map.put("is_batch", isBatch);
    map.put("is_ht", isHt);
    final JSONObject object = new JSONObject(map);
    EasyHttp.post(AppUrl.ThrowBottle)
        .headers(BaseApp.headers(getContext()))
        .upJson(object.toString())
        .execute(new SimpleCallBack<String>() {
          @Override
          public void onError(ApiException e) {
          }

          @Override
          public void onSuccess(String s) {
            // The raw reply is parsed only for its message, which is toasted. The counts are then
            // fetched again so the throw shows up in them.
            StrBean bean = gson.fromJson(s, StrBean.class);
            Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
            getBottleSize();
          }
        });
  }

  //捡一个
  private void drawBottle(int type) {

    drawBeanStr = "";
    HashMap map = new HashMap();
    map.put("type", type);
    // The pick request carries only the type and the decoded coordinates, not the city that the
    // throw and count requests send.
    map.put("gps_lat", Double.longBitsToDouble(SPUtil.getLong(getContext(), "appLatitude")));
    map.put("gps_long", Double.longBitsToDouble(SPUtil.getLong(getContext(), "appLongitude")));
    final JSONObject object = new JSONObject(map);
    EasyHttp.post(AppUrl.PickBottle)
        .headers(BaseApp.headers(getContext()))
        .upJson(object.toString())
        .execute(new SimpleCallBack<String>() {
          @Override
          public void onError(ApiException e) {
            // On failure drawBeanStr stays empty, so the scoop animation ends without a result
            // dialog.
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onSuccess(String s) {
            // The raw pick response is stored rather than parsed here; setLao's final animation
            // parses it later, so it shows the reply if it has arrived by then.
            drawBeanStr = s;
            getBottleSize();
          }
        });
  }

  /**
   * Written by drawBottle (cleared on send, set on reply) and read when setLao's lift animation
   * ends.
   */
  String drawBeanStr = "";

  //获取热气球数据
  private void HomeGetHotAirBallonUsers() {
    // Fetches the users shown on the floating balls and fills the five slots from the reply.
    EasyHttp.get(AppUrl.HomeGetHotAirBallonUsers)
        .headers(BaseApp.headers(getContext()))
        .execute(new SimpleCallBack<String>() {
          @Override
          public void onError(ApiException e) {
          }

          @Override
          public void onSuccess(String s) {
            FilterListBean bean = gson.fromJson(s, FilterListBean.class);
            // The five ball slots are filled in list order, up to the first five entries, and the
            // slots after the list size are hidden; while the balls are switched on, the filled
            // ones are shown. Any code other than 200 hides all of them. A null data list leaves
            // the slots unchanged.
            if (bean.getResultCode() == 200) {
              bollData = bean.getData();
              if (bollData != null) {
                // All five slots are shown first, and the branches below hide the ones past the
                // list size. For example, with three users slots 1 to 3 are filled and slots 4 and
                // 5 are set GONE.
                if (ifShowBoll) {
                  rl_boll1.setVisibility(View.VISIBLE);
                  rl_boll2.setVisibility(View.VISIBLE);
                  rl_boll3.setVisibility(View.VISIBLE);
                  rl_boll4.setVisibility(View.VISIBLE);
                  rl_boll5.setVisibility(View.VISIBLE);
                }
                if (bollData.size() == 0) {
                  rl_boll1.setVisibility(View.GONE);
                  rl_boll2.setVisibility(View.GONE);
                  rl_boll3.setVisibility(View.GONE);
                  rl_boll4.setVisibility(View.GONE);
                  rl_boll5.setVisibility(View.GONE);
                } else {
                  MyGlideUtils.glideLoad(getActivity(), bollData.get(0).getHeadimgurl(), image_header_boll_1);
                  // A sex value of 1 picks the boy icon; any other value, 0 included, picks the
                  // girl icon.
                  if (bollData.get(0).getSex() == 1) {
                    image_boll_sex1.setImageResource(R.mipmap.icon_home_boll_boy);
                  } else {
                    image_boll_sex1.setImageResource(R.mipmap.icon_home_boll_girl);
                  }
                  // The text is taken as supplied by the server; no time formatting is done here.
                  tv_time_boll_1.setText(bollData.get(0).getLast_visitTimeFriendly());
                  if (bollData.size() == 1) {
                    rl_boll2.setVisibility(View.GONE);
                    rl_boll3.setVisibility(View.GONE);
                    rl_boll4.setVisibility(View.GONE);
                    rl_boll5.setVisibility(View.GONE);
                  } else {
                    MyGlideUtils.glideLoad(getActivity(), bollData.get(1).getHeadimgurl(), image_header_boll_2);
                    if (bollData.get(1).getSex() == 1) {
                      image_boll_sex2.setImageResource(R.mipmap.icon_home_boll_boy);
                    } else {
                      image_boll_sex2.setImageResource(R.mipmap.icon_home_boll_girl);
                    }
                    tv_time_boll_2.setText(bollData.get(1).getLast_visitTimeFriendly());
                    if (bollData.size() == 2) {
                      rl_boll3.setVisibility(View.GONE);
                      rl_boll4.setVisibility(View.GONE);
                      rl_boll5.setVisibility(View.GONE);
                    } else {
                      MyGlideUtils.glideLoad(getActivity(), bollData.get(2).getHeadimgurl(), image_header_boll_3);
                      if (bollData.get(2).getSex() == 1) {
                        image_boll_sex3.setImageResource(R.mipmap.icon_home_boll_boy);
                      } else {
                        image_boll_sex3.setImageResource(R.mipmap.icon_home_boll_girl);
                      }
                      tv_time_boll_3.setText(bollData.get(2).getLast_visitTimeFriendly());
                      if (bollData.size() == 3) {
                        rl_boll4.setVisibility(View.GONE);
                        rl_boll5.setVisibility(View.GONE);
                      } else {
                        MyGlideUtils.glideLoad(getActivity(), bollData.get(3).getHeadimgurl(), image_header_boll_4);
                        if (bollData.get(3).getSex() == 1) {
                          image_boll_sex4.setImageResource(R.mipmap.icon_home_boll_boy);
                        } else {
                          image_boll_sex4.setImageResource(R.mipmap.icon_home_boll_girl);
                        }
                        tv_time_boll_4.setText(bollData.get(3).getLast_visitTimeFriendly());
                        if (bollData.size() == 4) {
                          rl_boll5.setVisibility(View.GONE);
                        } else {
                          MyGlideUtils.glideLoad(getActivity(), bollData.get(4).getHeadimgurl(), image_header_boll_5);
                          if (bollData.get(4).getSex() == 1) {
                            image_boll_sex5.setImageResource(R.mipmap.icon_home_boll_boy);
                          } else {
                            image_boll_sex5.setImageResource(R.mipmap.icon_home_boll_girl);
                          }
                          tv_time_boll_5.setText(bollData.get(4).getLast_visitTimeFriendly());
                        }
                      }
                    }
                  }
                }
              }
            } else {
              rl_boll1.setVisibility(View.GONE);
              rl_boll2.setVisibility(View.GONE);
              rl_boll3.setVisibility(View.GONE);
              rl_boll4.setVisibility(View.GONE);
              rl_boll5.setVisibility(View.GONE);
            }
          }
        });
  }

  /**
   * Null until the first successful home-data reply, then replaced on each successful resume
   * refresh; its vip flag gates the nearby-people and ball clicks.
   */
  HomeGetDataBean.DataDTO homeData = null;

  //点击热气球接口
  private void HomeClickHotBallon(String user_id) {
    // Reports a ball click and ignores the reply and any error. A click past the end of the list
    // sends an empty user_id.
    EasyHttp.get(AppUrl.HomeClickHotBallon)
        .headers(BaseApp.headers(getContext()))
        .params("user_id", user_id)
        .execute(new SimpleCallBack<String>() {
          @Override
          public void onError(ApiException e) {
          }

          @Override
          public void onSuccess(String s) {
          }
        });
  }

  /**
   * Built with the no-argument constructor, so it handles messages on the Looper of the thread
   * that constructs the fragment. Only what == 0 is acted on.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 0) {
        Bundle bundle = msg.getData();
        //丢完漂流瓶弹窗
        throwBottle(bundle.getInt("type"), bundle.getString("content"), bundle.getInt("isHt"), bundle.getInt("isBatch"));
        image_bottle_center.setVisibility(View.VISIBLE);

        // Window coordinates give the fall distance. For example, view_point_1 at y 1400 and
        // view_point_2 at y 900 make the bottle drop 500 px.
        int[] point2 = new int[2];
        view_point_2.getLocationInWindow(point2);
        int view_point_2_y_Start = point2[1];
        int[] point1 = new int[2];
        view_point_1.getLocationInWindow(point1);
        int view_point_1_y_Start = point1[1];
        int distance = view_point_1_y_Start - view_point_2_y_Start;
        Logger.e(view_point_2_y_Start + "===========" + view_point_1_y_Start);
        intoWater(distance);
      }
    }
  };

  //二次弹窗丢瓶子
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void drawType(ThrowBottleEvent event) {
    Logger.e("event--》" + event.getType() + "====" + event.getContent());
    // The 900 ms wait happens on a plain worker thread. The bundle copies the event's fields, and
    // the Handler moves the work back to its own thread for the view updates.
    new Thread(() -> {
      try {
        Thread.sleep(900);
        Message msg = new Message();
        msg.what = 0;
        Bundle bundle = new Bundle();
        bundle.putInt("type", event.getType());
        bundle.putString("content", event.getContent());
        bundle.putInt("isHt", event.getIs_ht());
        bundle.putInt("isBatch", event.getIs_batch());
        msg.setData(bundle);
        handler.sendMessage(msg);
      } catch (InterruptedException e) {
        // An interrupted sleep sends no message, so neither the throw request nor the animation
        // happens.
        e.printStackTrace();
      }
    }).start();
  }

  /****************动画************************/

  private void swing() {
    // Rocks between -2 and 1 degrees around the view's top-left corner, reversing every 1000 ms
    // without end.
    RotateAnimation anim = new RotateAnimation(-2f, 1f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    anim.setDuration(1000);
    anim.setRepeatCount(Animation.INFINITE);
    anim.setRepeatMode(Animation.REVERSE);
    anim.setFillAfter(true);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    //水平来回漂移
    TranslateAnimation translateAnim = new TranslateAnimation(-800f, 800f, 0f, 0f);
    // Crosses from -800 px to 800 px over 60 s at constant speed. With the default restart mode,
    // each repeat jumps back to -800.
    translateAnim.setDuration(60000);
    translateAnim.setRepeatCount(Animation.INFINITE);
    translateAnim.setFillAfter(true);
    translateAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    translateAnim.setInterpolator(new LinearInterpolator());
    // false keeps each child's own interpolator, so the linear interpolator applies only to the
    // horizontal drift and not to the rocking.
    AnimationSet mAnimationSet = new AnimationSet(false);
    mAnimationSet.addAnimation(translateAnim);
    mAnimationSet.addAnimation(anim);
    image_bottle_chang_btm.startAnimation(mAnimationSet);
  }

  private void intoWater(int distance) {
    // Rocks ±5 degrees around a point at the horizontal centre and 20% down the view.
    RotateAnimation anim = new RotateAnimation(-5f, 5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
    anim.setDuration(1000);
    anim.setRepeatCount(Animation.INFINITE);
    anim.setRepeatMode(Animation.REVERSE);
    anim.setFillAfter(true);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    //入水后向右漂走
    TranslateAnimation translateAnim2 = new TranslateAnimation(0f, 600f, 0f, 0f);
    // After the fall, the floating bottle drifts 600 px to the right over 5 s and stays there.
    translateAnim2.setDuration(5000);
    translateAnim2.setRepeatCount(0);
    translateAnim2.setFillAfter(true);
    translateAnim2.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    // true makes the drift and the rocking share the set's interpolator.
    AnimationSet mAnimationSet = new AnimationSet(true);
    mAnimationSet.addAnimation(translateAnim2);
    mAnimationSet.addAnimation(anim);

    // The fall takes 5000 / 5 = 1000 ms and moves the centre bottle down by the measured gap.
    // Without fill-after it snaps back, which goes unseen because it is hidden at the end.
    TranslateAnimation translateAnim = new TranslateAnimation(0f, 0f, 0f, distance);
    translateAnim.setDuration(5000 / 5);
    translateAnim.setRepeatCount(0);
    translateAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // At the end of the fall the centre bottle is hidden and the floating bottle takes over
        // with the drift-and-rock set.
        image_bottle_center.setVisibility(View.GONE);
        image_bottle_reng_btm.setVisibility(View.VISIBLE);
        image_bottle_reng_btm.startAnimation(mAnimationSet);

      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    image_bottle_center.startAnimation(translateAnim);
  }

  /**
   * The three stages are built in reverse order so that each end callback can start the next one.
   * Only the first swing is started directly.
   */
  private void setLao(int selType) {
    image_lao.setVisibility(View.VISIBLE);
    // The net shows its empty image during the swing and gets a type-specific image only when the
    // swing ends.
    image_lao.setImageResource(R.mipmap.image_lao_null);
    TranslateAnimation tAnim = new TranslateAnimation(0, 0, 0, -300);
    tAnim.setDuration(1000);
    tAnim.setRepeatCount(0);
    tAnim.setFillAfter(true);
    tAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Clears the net image once it has been lifted, before any result dialog opens.
        image_lao.setImageBitmap(null);
        // drawBeanStr is emptied when the pick is sent, so a pick whose reply failed or has not
        // arrived yet shows no result.
        PickBottleBean bean = gson.fromJson(drawBeanStr, PickBottleBean.class);
        // Gson returns null for an empty string, which is the value drawBeanStr holds until the
        // pick reply arrives.
        if (bean == null) {
          return;
        }
        // Code 200 opens the success dialog with the picked type and the raw reply; any other code
        // opens the empty-bottle dialog.
        if (bean.getResultCode() == 200) {
          new DrawSuccessDialog(getContext(), bean.getData().getType(), drawBeanStr).show();
        } else {//捡到空漂流瓶
          new EmptyBottleDialog(getContext()).show();
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    // Settles the net from -15 degrees back to 0 over 500 ms, pivoting at its top centre.
    final RotateAnimation rotateAnim2 = new RotateAnimation(-15f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
    rotateAnim2.setDuration(500);
    rotateAnim2.setRepeatCount(0);
    rotateAnim2.setFillAfter(true);
    rotateAnim2.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        image_lao.startAnimation(tAnim);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    // Swings between -15 and 15 degrees, pivoting at the top centre. Three reversed repeats give
    // four 500 ms passes, 2 s in all.
    RotateAnimation rotateAnim = new RotateAnimation(-15f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
    rotateAnim.setDuration(500);
    rotateAnim.setRepeatCount(3);
    rotateAnim.setRepeatMode(Animation.REVERSE);
    rotateAnim.setFillAfter(true);
    // Setting the listener right after startAnimation still works, because the animation only
    // begins on this thread's next draw pass.
    image_lao.startAnimation(rotateAnim);
    rotateAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Types 1 to 4 each choose a net image; any other type keeps the empty-net image through
        // the settle and lift.
        switch (selType) {
          case 1:
            image_lao.setImageResource(R.mipmap.image_lao_pt);
            break;
          case 2:
            image_lao.setImageResource(R.mipmap.image_lao_td);
            break;
          case 3:
            image_lao.setImageResource(R.mipmap.image_lao_tc);
            break;
          case 4:
            image_lao.setImageResource(R.mipmap.image_lao_jm);
            break;
        }
        image_lao.startAnimation(rotateAnim2);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  //上下左右各个球滚动
  int size = 0, fromX = 0, fromY = 0, toX = 0, toY = 0, mDuration = 20000;

  private void setBoll() {
    // size % 4 walks a closed loop of translation offsets in pixels: (500,100) to (1000,400) to
    // (600,600) to (0,500) and back to (500,100). Each leg takes 20 s, so a lap takes 80 s.
    switch (size % 4) {
      // Leg 0 sets its start explicitly, because on the first call the to values are still 0.
      case 0:
        fromX = 500;
        fromY = 100;
        toX = 1000;
        toY = 400;
        break;
      case 1:
        fromX = toX;
        fromY = toY;
        toX = 600;
        toY = 600;
        break;
      case 2:
        fromX = toX;
        fromY = toY;
        toX = 0;
        toY = 500;
        break;
      case 3:
        fromX = toX;
        fromY = toY;
        toX = 500;
        toY = 100;
        break;
    }
    ObjectAnimator moveX = ObjectAnimator.ofFloat(rl_boll1, "translationX", fromX, toX);//获取平移属性
    ObjectAnimator moveY = ObjectAnimator.ofFloat(rl_boll1, "translationY", fromY, toY);//获取平移属性
    final AnimatorSet animatorSet = new AnimatorSet();//定义一个集合对象
    animatorSet.setDuration(mDuration);
    animatorSet.setInterpolator(new LinearInterpolator());//获取插值器
    animatorSet.play(moveX).with(moveY);//同时开启
    animatorSet.start();//开始
    // Every leg uses a fresh AnimatorSet; its end callback advances size and builds the next leg,
    // which keeps the loop going.
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        size++;
        setBoll();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  /**
   * Ball 2 loops (600,100) to (0,400) to (500,600) to (1000,300) and back to (600,100), each leg
   * lasting mDuration.
   */
  int size2 = 0, fromX2 = 0, fromY2 = 0, toX2 = 0, toY2 = 0;

  private void setBoll2() {
    switch (size2 % 4) {
      case 0:
        fromX2 = 600;
        fromY2 = 100;
        toX2 = 0;
        toY2 = 400;
        break;
      case 1:
        fromX2 = toX2;
        fromY2 = toY2;
        toX2 = 500;
        toY2 = 600;
        break;
      case 2:
        fromX2 = toX2;
        fromY2 = toY2;
        toX2 = 1000;
        toY2 = 300;
        break;
      case 3:
        fromX2 = toX2;
        fromY2 = toY2;
        toX2 = 600;
        toY2 = 100;
        break;
    }
    ObjectAnimator moveX = ObjectAnimator.ofFloat(rl_boll2, "translationX", fromX2, toX2);//获取平移属性
    ObjectAnimator moveY = ObjectAnimator.ofFloat(rl_boll2, "translationY", fromY2, toY2);//获取平移属性
    final AnimatorSet animatorSet = new AnimatorSet();//定义一个集合对象
    animatorSet.setDuration(mDuration);
    animatorSet.setInterpolator(new LinearInterpolator());//获取插值器
    animatorSet.play(moveX).with(moveY);//同时开启
    animatorSet.start();//开始
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        size2++;
        setBoll2();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  /**
   * Ball 3 loops (0,200) to (600,100) to (1000,300) to (400,600) and back to (0,200).
   */
  int size3 = 0, fromX3 = 0, fromY3 = 0, toX3 = 0, toY3 = 0;

  private void setBoll3() {
    switch (size3 % 4) {
      case 0:
        fromX3 = 0;
        fromY3 = 200;
        toX3 = 600;
        toY3 = 100;
        break;
      case 1:
        fromX3 = toX3;
        fromY3 = toY3;
        toX3 = 1000;
        toY3 = 300;
        break;
      case 2:
        fromX3 = toX3;
        fromY3 = toY3;
        toX3 = 400;
        toY3 = 600;
        break;
      case 3:
        fromX3 = toX3;
        fromY3 = toY3;
        toX3 = 0;
        toY3 = 200;
        break;
    }
    ObjectAnimator moveX = ObjectAnimator.ofFloat(rl_boll3, "translationX", fromX3, toX3);//获取平移属性
    ObjectAnimator moveY = ObjectAnimator.ofFloat(rl_boll3, "translationY", fromY3, toY3);//获取平移属性
    final AnimatorSet animatorSet = new AnimatorSet();//定义一个集合对象
    animatorSet.setDuration(mDuration);
    animatorSet.setInterpolator(new LinearInterpolator());//获取插值器
    animatorSet.play(moveX).with(moveY);//同时开启
    animatorSet.start();//开始
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        size3++;
        setBoll3();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  /**
   * Ball 4 loops (0,400) to (600,600) to (1000,200) to (500,100) and back to (0,400).
   */
  int size4 = 0, fromX4 = 0, fromY4 = 0, toX4 = 0, toY4 = 0;

  private void setBoll4() {
    switch (size4 % 4) {
      case 0:
        fromX4 = 0;
        fromY4 = 400;
        toX4 = 600;
        toY4 = 600;
        break;
      case 1:
        fromX4 = toX4;
        fromY4 = toY4;
        toX4 = 1000;
        toY4 = 200;
        break;
      case 2:
        fromX4 = toX4;
        fromY4 = toY4;
        toX4 = 500;
        toY4 = 100;
        break;
      case 3:
        fromX4 = toX4;
        fromY4 = toY4;
        toX4 = 0;
        toY4 = 400;
        break;
    }
    ObjectAnimator moveX = ObjectAnimator.ofFloat(rl_boll4, "translationX", fromX4, toX4);//获取平移属性
    ObjectAnimator moveY = ObjectAnimator.ofFloat(rl_boll4, "translationY", fromY4, toY4);//获取平移属性
    final AnimatorSet animatorSet = new AnimatorSet();//定义一个集合对象
    animatorSet.setDuration(mDuration);
    animatorSet.setInterpolator(new LinearInterpolator());//获取插值器
    animatorSet.play(moveX).with(moveY);//同时开启
    animatorSet.start();//开始
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        size4++;
        setBoll4();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  /**
   * Ball 5 loops (1000,400) to (500,100) to (0,300) to (600,600) and back to (1000,400).
   */
  int size5 = 0, fromX5 = 0, fromY5 = 0, toX5 = 0, toY5 = 0;

  private void setBoll5() {
    switch (size5 % 4) {
      case 0:
        fromX5 = 1000;
        fromY5 = 400;
        toX5 = 500;
        toY5 = 100;
        break;
      case 1:
        fromX5 = toX5;
        fromY5 = toY5;
        toX5 = 0;
        toY5 = 300;
        break;
      case 2:
        fromX5 = toX5;
        fromY5 = toY5;
        toX5 = 600;
        toY5 = 600;
        break;
      case 3:
        fromX5 = toX5;
        fromY5 = toY5;
        toX5 = 1000;
        toY5 = 400;
        break;
    }
    ObjectAnimator moveX = ObjectAnimator.ofFloat(rl_boll5, "translationX", fromX5, toX5);//获取平移属性
    ObjectAnimator moveY = ObjectAnimator.ofFloat(rl_boll5, "translationY", fromY5, toY5);//获取平移属性
    final AnimatorSet animatorSet = new AnimatorSet();//定义一个集合对象
    animatorSet.setDuration(mDuration);
    animatorSet.setInterpolator(new LinearInterpolator());//获取插值器
    animatorSet.play(moveX).with(moveY);//同时开启
    animatorSet.start();//开始
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        size5++;
        setBoll5();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  //云朵
  private void setCloud() {
    // Both animators drive translationX of the same cloud: the first from 0 to 1000 px, the second
    // from -1000 back to 0.
    ObjectAnimator moveX = ObjectAnimator.ofFloat(image_cloud_3, "translationX", 0f, 1000);//获取平移属性
    ObjectAnimator moveY = ObjectAnimator.ofFloat(image_cloud_3, "translationX", -1000f, 0);//获取平移属性
    final AnimatorSet animatorSet = new AnimatorSet();//定义一个集合对象
    // The set's duration applies to each child, so each stage takes 80 s and one full pass takes
    // 160 s.
    animatorSet.setDuration(80000);
    animatorSet.setInterpolator(new LinearInterpolator());//获取插值器
    // after() runs the stages in sequence: right to 1000, a jump to -1000, then back to 0.
    animatorSet.play(moveY).after(moveX);//依次执行
    animatorSet.start();//开始
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Restarting the same set from its end callback repeats the cloud pass without end.
        animatorSet.start();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  private void homeGetNotice() {
    EasyHttp.get(AppUrl.HomeGetNotice)
        .headers(BaseApp.headers(getContext()))
        .execute(new SimpleCallBack<String>() {
          @Override
          public void onError(ApiException e) {
          }

          @Override
          public void onSuccess(String s) {
            // Skips the reply once the fragment has no context, since the marquee factory below
            // needs requireContext().
            if (getContext() == null) return;
            // Uses a StrBean class from another package, named in full, not the one imported for
            // the throw reply.
            cn.brimetec.chat.kit.gift.StrBean bean = gson.fromJson(s, cn.brimetec.chat.kit.gift.StrBean.class);
            if (bean.getResultCode() == 200) {
              SimpleMF<String> marqueeFactory = new SimpleMF(requireContext());
              // The reply data is passed to the marquee as a raw List; each item becomes one
              // flipping line.
              marqueeFactory.setData((List) bean.getData());
              simpleMarqueeView.setMarqueeFactory(marqueeFactory);
              simpleMarqueeView.startFlipping();
            }
          }
        });
  }

  private void HomeGetData() {
    // Sends the device brand from PhoneInfoUtils along with the request.
    EasyHttp.get(AppUrl.HomeGetData)
        .params("brand", PhoneInfoUtils.getBrand())
        .headers(BaseApp.headers(getContext()))
        .execute(new SimpleCallBack<String>() {
          @Override
          public void onError(ApiException e) {

          }

          @Override
          public void onSuccess(String s) {
            HomeGetDataBean bean = mGson.fromJson(s, HomeGetDataBean.class);
            if (bean.getResultCode()==200){
              // Besides keeping the vip gate in memory, two flags are stored in SPUtil for reading
              // elsewhere.
              homeData = bean.getData();
              SPUtil.putBoolean(getContext(),"appShowTaskButton",homeData.isShow_TaskButton());
              SPUtil.putString(getContext(),"appSearchKey",homeData.getSearch_key());
            }
          }
        });
  }


  /**
   * Starts as an empty list, so before the first reply the show toggle reveals no balls. It
   * becomes null if a successful reply carries no data.
   */
  List<FilterListBean.DataDTO> bollData = new ArrayList<>();

}
