package standin;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in server remembers, in memory. Requests are handled one at a time under
 * this object's lock; tests read it through the synchronized getters or the public maps.
 */
public final class Store {

    public static final long FIRST_ACCOUNT_ID = 10001;

    private static final SecureRandom RANDOM = new SecureRandom();

    public final Map<Long, Account> accounts = new LinkedHashMap<>();      // account id -> account
    public final Map<String, Long> sessions = new HashMap<>();             // session token -> account id
    public final Set<String> usedLoginCodes = new HashSet<>();              // WeChat codes already spent
    public final Map<String, Upload> uploads = new LinkedHashMap<>();      // file name -> upload
    public final Map<String, ImUser> imUsers = new LinkedHashMap<>();      // IM user id -> IM user
    public final Map<String, String> imTokens = new HashMap<>();           // IM token -> IM user id
    public final List<ImMessage> imMessages = new ArrayList<>();           // IM messages in seq order
    public final Map<Long, Story> stories = new LinkedHashMap<>();         // story id -> story
    public final List<long[]> storyChats = new ArrayList<>();               // {user id, story owner id, story id}
    public final Map<Long, Bottle> bottles = new LinkedHashMap<>();        // bottle id -> bottle
    public final List<long[]> bottleReports = new ArrayList<>();            // {reporter id, bottle id}
    public final List<long[]> balloonClicks = new ArrayList<>();            // {clicker id, user id}
    public final List<long[]> gifts = new ArrayList<>();                    // {giver id, receiver id, gift id, topic id, epoch ms}
    public final List<String> notices = new ArrayList<>(HomeApi.NOTICES);   // the home marquee's notices
    public boolean nearbyNeedsVip;       // server setting: people nearby and balloon cards are for VIPs

    private long nextAccountId = FIRST_ACCOUNT_ID;
    private long nextUploadNumber = 1;
    private long nextBottleId = 1;
    private long nextStoryId = 1;
    private long nextImMessageSeq = 1;     // not reset by clear(): a client's pull cursor stays valid

    public synchronized void clear() {
        accounts.clear();
        sessions.clear();
        usedLoginCodes.clear();
        uploads.clear();
        imUsers.clear();
        imTokens.clear();
        imMessages.clear();
        stories.clear();
        storyChats.clear();
        bottles.clear();
        bottleReports.clear();
        gifts.clear();
        Social.clear();
        MoneyApi.clear();
        TopicApi.clear();
        ProfileApi.clear();
        NoticeApi.clear();
        SettingsApi.clear();
        FrogApi.clear();
        ChatImApi.clear();
        ImFriendApi.clear();
        balloonClicks.clear();
        notices.clear();
        notices.addAll(HomeApi.NOTICES);
        nearbyNeedsVip = false;
        nextBottleId = 1;
        nextStoryId = 1;
        nextAccountId = FIRST_ACCOUNT_ID;
        nextUploadNumber = 1;
    }

    // ---- accounts and sessions

    public synchronized Account account(long id) {
        return accounts.get(id);
    }

    public synchronized Account accountByOpenid(String openid) {
        for (Account account : accounts.values()) {
            if (account.openid.equals(openid)) {
                return account;
            }
        }
        return null;
    }

    /** The account a session token belongs to, or null. */
    public synchronized Account accountForSession(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? null : accounts.get(id);
    }

    public synchronized Account createAccount(String openid, String nickname) {
        Account account = new Account(nextAccountId++, openid, nickname, LocalDateTime.now().withNano(0));
        accounts.put(account.id, account);
        return account;
    }

    /** Opens a new session for the account and returns its token. */
    public synchronized String openSession(Account account) {
        String token = newToken();
        sessions.put(token, account.id);
        return token;
    }

    // ---- bottles

    public synchronized Bottle addBottle(long userId, int type, String content) {
        Bottle bottle = new Bottle(nextBottleId++, userId, type, content, LocalDateTime.now().withNano(0));
        bottles.put(bottle.id, bottle);
        return bottle;
    }

    // ---- stories

    public synchronized Story addStory(long userId) {
        Story story = new Story(nextStoryId++, userId);
        stories.put(story.id, story);
        return story;
    }

    // ---- uploads

    public synchronized Upload saveUpload(String originalName, String extension, String contentType,
                                          byte[] data, long ownerId) {
        String name = "f" + (nextUploadNumber++) + "_" + newToken().substring(0, 12) + extension;
        Upload upload = new Upload(name, originalName, contentType, data, ownerId);
        uploads.put(name, upload);
        return upload;
    }

    public synchronized Upload upload(String name) {
        return uploads.get(name);
    }

    // ---- IM users and tokens

    public synchronized ImUser imUser(String userId) {
        return imUsers.get(userId);
    }

    /** Creates the IM user or updates its profile. */
    public synchronized ImUser putImUser(String userId, String name, String displayName, String portrait) {
        ImUser user = imUsers.get(userId);
        if (user == null) {
            user = new ImUser(userId, name, displayName, portrait);
            imUsers.put(userId, user);
        } else {
            user.name = name;
            user.displayName = displayName;
            user.portrait = portrait;
        }
        return user;
    }

    /** The IM user's token, issued on first use; it stays the same afterwards. */
    public synchronized String imTokenOf(ImUser user) {
        if (user.token == null) {
            user.token = newToken();
            imTokens.put(user.token, user.userId);
        }
        return user.token;
    }

    /** The IM user id a token was issued to, or null (for the IM messaging that connects later). */
    public synchronized String imUserIdForToken(String token) {
        return token == null ? null : imTokens.get(token);
    }

    // ---- IM messages

    /** Stores an IM message under the next seq. */
    public synchronized ImMessage addImMessage(String from, String fromClientId, int conversationType,
                                               String target, int line, JsonObject content, long timestamp) {
        ImMessage message = new ImMessage(nextImMessageSeq++, from, fromClientId, conversationType, target, line,
                content, timestamp);
        imMessages.add(message);
        return message;
    }

    public static String newToken() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }
}
