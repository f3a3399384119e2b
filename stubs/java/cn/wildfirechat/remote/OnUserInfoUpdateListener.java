// Stand-in for the IM client library (cn.wildfirechat): told when users' profiles were fetched.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.UserInfo;

import java.util.List;

/** Called on the main thread with profiles fetched from the server (now in the cache). */
public interface OnUserInfoUpdateListener {

    void onUserInfoUpdate(List<UserInfo> userInfos);
}
