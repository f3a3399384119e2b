package standin;

/** A user of the IM server; its id is the app account id as text. */
public final class ImUser {

    public final String userId;
    public String name;
    public String displayName;
    public String portrait;
    public String token;        // null until a token is issued
    public String clientId = "";
    public int platform;

    public ImUser(String userId, String name, String displayName, String portrait) {
        this.userId = userId;
        this.name = name;
        this.displayName = displayName;
        this.portrait = portrait;
    }
}
