// Stand-in for the IM client library (cn.wildfirechat): a user's public profile.
package cn.wildfirechat.model;

/** A user as the IM server knows it. gender: 1 male, 2 female, 0 unknown. */
public class UserInfo {

    public String uid;
    public String displayName;
    public String portrait;
    public int gender;

    public UserInfo() {
    }

    public UserInfo(UserInfo other) {
        uid = other.uid;
        displayName = other.displayName;
        portrait = other.portrait;
        gender = other.gender;
    }

    @Override
    public String toString() {
        return "UserInfo{" + uid + ", " + displayName + ", gender " + gender + "}";
    }
}
