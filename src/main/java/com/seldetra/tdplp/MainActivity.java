/*
 * Main screen that holds five tab fragments inside R.id.fl_main, where index i of tabs matches
 * fragments[i]. On startup, initView re-adopts any fragments the manager restored and shows tab 0.
 * It then connects IM with the stored credentials, fetches the user profile, and, once location
 * permission is granted, saves the last known position and city. showTab keeps one fragment
 * visible at a time by hiding the previous one and showing or adding the new one under the tag
 * "tab" + index, the same tag initView searches for. Results go to SPUtil rather than being held
 * on the activity.
 */
package com.seldetra.tdplp;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.seldetra.tdplp.dialog.SendDynamicDialog;
import com.seldetra.tdplp.fragment.DramaFragment;
import com.seldetra.tdplp.fragment.HomeFragment;
import com.seldetra.tdplp.fragment.MineFragment;
import com.seldetra.tdplp.fragment.MineNewFragment;
import com.seldetra.tdplp.fragment.NewsFragment;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.base.BaseApiResult;
import com.brivivia.base.utils.SPUtil;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 主页：首页、广场、剧情、消息、我的，切换时显示/隐藏各自的 Fragment
 */
public class MainActivity extends BaseActivity {

    /**
     * Fresh instances are made for every activity object. initView swaps in any restored
     * fragments, so the fragments already attached are reused instead of being added twice.
     */
    private final Fragment[] fragments = {new HomeFragment(), new MineFragment(), new DramaFragment(), new NewsFragment(), new MineNewFragment()};
    private TextView[] tabs;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_square),
                findViewById(R.id.tv_tab_drama), findViewById(R.id.tv_tab_news), findViewById(R.id.tv_tab_mine)};
        // After recreation the manager may already hold fragments from the last instance. Each one
        // is put back into the array and hidden, so that showTab(0) leaves a single tab visible.
        FragmentTransaction restore = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
                restore.hide(restored);
            }
        }
        restore.commitAllowingStateLoss();
        // For example, after recreation with "tab2" restored and visible, the loop hides it, then
        // showTab(0) shows or adds tab 0, leaving one visible fragment.
        showTab(0);
        connectIm();
        getUserInfo();
        getLocation();
    }

    @Override
    protected void viewListener() {
        for (int i = 0; i < tabs.length; i++) {
            // A copy of i is needed because the lambda can only capture an effectively final
            // variable.
            int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        findViewById(R.id.tv_tab_send).setOnClickListener(v -> new SendDynamicDialog(this).show());
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        Fragment fragment = fragments[index];
        if (fragment != null) {
            // Fragments already added, whether restored or shown before, are only shown. New ones
            // are added with the tag that initView looks for.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fl_main, fragment, "tab" + index);
            }
        }
        transaction.commitAllowingStateLoss();
        // Updated after the commit so that the next call hides this fragment.
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab is drawn in all_blue and the rest in clr999.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.all_blue : R.color.clr999));
        }
    }

    /**
     * 用登录时保存的 IM 账号连接聊天服务
     */
    private void connectIm() {
        String imUserId = SPUtil.getString(this, "imUserId");
        String imToken = SPUtil.getString(this, "imToken");
        // Without both values, for example before sign-in, no connection is attempted.
        if (imUserId != null && imToken != null) {
            ChatManagerHolder.gChatManager.connect(imUserId, imToken);
        }
    }

    /**
     * 获取用户信息，保存为 appUserInfo
     */
    private void getUserInfo() {
        EasyHttp.get(AppUrl.GetInfo)
                .headers(BaseApp.headers(this))
                .execute(new CallBackProxy<BaseApiResult<UserInfoBean>, UserInfoBean>(new SimpleCallBack<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // Stored as JSON text, replacing any earlier profile. On error the stored
                        // value is left as it was.
                        SPUtil.putString(MainActivity.this, "appUserInfo", new Gson().toJson(userInfoBean));
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils(e.getMessage());
                    }
                }) {
                });
    }

    private void getLocation() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Runs when either permission is granted, even if only coarse location was
                        // allowed. A denial saves nothing.
                        saveLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    /**
     * 保存定位：城市 appCity，经纬度以 double 的位存为 long（appLatitude、appLongitude）
     */
    @SuppressLint("MissingPermission")
    private void saveLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) lists only enabled providers, and the newest cached fix among them
        // wins; for example, a fix at time 2000 beats one at 1000. No fresh fix is requested.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        // With no cached fix, the previously stored values stay.
        if (location == null) {
            return;
        }
        // Raw bits keep the full double, which is read back with
        // Double.longBitsToDouble(SPUtil.getLong(...)). A missing key gives 0L, which decodes to
        // 0.0.
        SPUtil.putLong(this, "appLatitude", Double.doubleToRawLongBits(location.getLatitude()));
        SPUtil.putLong(this, "appLongitude", Double.doubleToRawLongBits(location.getLongitude()));
        try {
            List<Address> addresses = new Geocoder(this, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // appCity changes only when the first address has a locality; otherwise the old city
            // stays.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                SPUtil.putString(this, "appCity", addresses.get(0).getLocality());
            }
        } catch (IOException e) {
            // A geocoder failure keeps the coordinates already written above.
            e.printStackTrace();
        }
    }
}
