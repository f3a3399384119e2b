/*
 * Serves the square's post, comment, report and image-upload routes from static in-memory state:
 * topics, reports and added topic titles live in this class, while follows and blocks come from
 * Social and gifts from the Backend store. Every handler first resolves the signed-in account, and
 * reads pass through visible, which hides posts of missing accounts, posts across a block in
 * either direction, others' only-me posts and follower-only posts the viewer does not follow. List
 * replies go through page, which caps pageSize at 100, turns a non-positive size into 10 and
 * reports hasNextPage. clear resets the lists and both id counters.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The square (api/Topic/*, api/Comment/*, api/My/MyCommentTopicList, api/User/TopicList,
 * api/Upload/UploadTopicImages, api/Home/GetUserStatus): posts with images, topics and visibility;
 * likes, saves, follows, comments and replies, reports, the gifts given on a post.
 */
public final class TopicApi {

    static final int PAGE_SIZE = 10;
    static final int MAX_IMAGES = 4;
    static final int MAX_SUBJECTS = 3;
    static final String ANONYMOUS_NAME = "匿名用户";
    static final String NO_CITY = "定位失败";
    static final int SHOW_PUBLIC = 1;
    static final int SHOW_FOLLOWERS = 2;
    static final int SHOW_ONLY_ME = 3;
    static final int SHOW_ANONYMOUS = 4;
    /** Who can see a post (Topic/GetShowTypeList): {id, title, remark}. */
    static final Object[][] SHOW_TYPES = {
        {SHOW_PUBLIC, "公开", "所有人可见"},
        {SHOW_FOLLOWERS, "仅关注我的人可见", "只有关注你的人能在广场看到"},
        {SHOW_ONLY_ME, "仅自己可见", "只有你自己能看到"},
        {SHOW_ANONYMOUS, "匿名发布", "所有人可见，不显示你的昵称"},
    };
    /** The server's topic catalogue (Topic/GetSubjectList); topics first used by a post are added after it. */
    static final List<String> SUBJECTS = List.of(
            "今日份心情", "交友", "征婚", "面基", "晒自拍", "美食", "旅行", "萌宠",
            "音乐", "电影", "运动", "读书", "深夜树洞", "同城活动", "脱单");
    /** The image entries of the upload types UploadApi serves. */
    private static final Map<String, String> IMAGE_TYPES = UploadApi.TYPES.entrySet().stream()
            .filter(type -> type.getValue().startsWith("image/"))
            .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

    /** A report of a user (type 1), a post (2) or a comment (3), with the reported account. */
    public record Report(long reporterId, int type, long targetId, long targetUserId, String reason, long ms) {
    }

    public static final Map<Long, Topic> topics = new LinkedHashMap<>();     // topic id -> post, oldest first
    static final List<String> addedSubjects = new ArrayList<>();       // topics named by posts, after SUBJECTS
    public static final List<Report> reports = new ArrayList<>();
    private static long nextTopicId = 1;
    private static long nextCommentId = 1;

    private TopicApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/Topic/List", TopicApi::list)
              .add("/api/Topic/Detail", TopicApi::detail)
              .add("/api/Topic/Add", TopicApi::add)
              .add("/api/Topic/Like", TopicApi::like)
              .add("/api/Topic/collect", TopicApi::collect)
              .add("/api/Topic/FollowUser", TopicApi::follow)
              .add("/api/Topic/DeleteTopic", TopicApi::delete)
              .add("/api/Topic/Report", TopicApi::report)
              .add("/api/Topic/GetSubjectList", TopicApi::subjects)
              .add("/api/Topic/GetShowTypeList", TopicApi::showTypes)
              .add("/api/Topic/TopicGiftList", TopicApi::gifts)
              .add("/api/Upload/UploadTopicImages", TopicApi::uploadImages)
              .add("/api/Comment/List", TopicApi::comments)
              .add("/api/Comment/Add", TopicApi::addComment)
              .add("/api/Comment/Like", TopicApi::likeComment)
              .add("/api/Comment/Delete", TopicApi::deleteComment)
              .add("/api/My/MyCommentTopicList", TopicApi::myTopics)
              .add("/api/User/TopicList", TopicApi::userTopics)
              .add("/api/Home/GetUserStatus", TopicApi::userStatus);
    }

    static void clear() {
        topics.clear();
        addedSubjects.clear();
        reports.clear();
        nextTopicId = 1;
        nextCommentId = 1;
    }

    /** Posts of a user (all of them, whoever may see them): the profile's post count. */
    public static int countBy(long userId) {
        int count = 0;
        for (Topic topic : topics.values()) {
            count += topic.userId == userId ? 1 : 0;
        }
        return count;
    }

    /** Likes received on a user's posts. */
    public static int likesOf(long userId) {
        int count = 0;
        for (Topic topic : topics.values()) {
            count += topic.userId == userId ? topic.likes.size() : 0;
        }
        return count;
    }

    // ---- posts

    /**
     * POST {type, city, pageIndex, pageSize}: type 0 posts of the people I follow, 1 all posts I may
     * see (recommended), 2 posts of a city (the one sent, else mine); newest first (the square's tabs
     * 关注/推荐/同城 send 0/1/2).
     */
    private static Reply list(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int type = (int) request.num("type", 0);
        String city = request.str("city", me.city == null ? "" : me.city);
        if (type < 0 || type > 2) {
            return Reply.fail(400, "类型错误");
        }
        List<Topic> found = new ArrayList<>();
        for (Topic topic : topics.values()) {
            if (!visible(topic, me)) {
                continue;
            }
            boolean wanted = switch (type) {
                case 0 -> Social.has(Social.follows, me.id, topic.userId);
                case 2 -> !city.isEmpty() && !city.equals(NO_CITY) && city.equals(topic.city);
                default -> true;
            };
            if (wanted) {
                found.add(topic);
            }
        }
        found.sort(Comparator.comparingLong((Topic t) -> t.id).reversed());
        return page(request, found, topic -> json(topic, me));
    }

    /** POST {id, create_time}: one post as SquareListBean.DataDTO. */
    private static Reply detail(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Topic topic = seen(request.num("id", -1), me);
        return topic == null ? Reply.fail(404, "动态不存在或已被删除") : Reply.ok(json(topic, me));
    }

    /**
     * POST {content, images[], topics[] (titles), city, show_type, gps_lat, gps_long}: publishes a
     * post; data is true when it was published (the app reads it as a Boolean).
     */
    private static Reply add(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        if (me.banned) {
            return Reply.result(403, "账号已被封禁，暂时不能发布动态", false);
        }
        String content = request.str("content");
        content = content == null ? "" : content.strip();
        List<String> images = strings(request, "images");
        List<String> subjects = new ArrayList<>();
        for (String subject : strings(request, "topics")) {
            if (!subjects.contains(subject)) {
                subjects.add(subject);
            }
        }
        int showType = (int) request.num("show_type", SHOW_PUBLIC);
        if (content.isEmpty() && images.isEmpty()) {
            return Reply.result(400, "请输入动态内容或添加图片", false);
        }
        if (images.size() > MAX_IMAGES) {
            return Reply.result(400, "最多只能上传" + MAX_IMAGES + "张图片", false);
        }
        if (subjects.size() > MAX_SUBJECTS) {
            return Reply.result(400, "最多只能选择" + MAX_SUBJECTS + "个话题", false);
        }
        if (showType(showType) == null) {
            return Reply.result(400, "可见范围错误", false);
        }
        for (String subject : subjects) {
            if (!SUBJECTS.contains(subject) && !addedSubjects.contains(subject)) {
                addedSubjects.add(subject);
            }
        }
        Double lat = coordinate(request, "gps_lat");
        Double lng = coordinate(request, "gps_long");
        if (lat == null || lng == null) {
            lat = null;
            lng = null;
        }
        Topic topic = new Topic(nextTopicId++, me.id, content, images, subjects, request.str("city", NO_CITY),
                lat, lng, showType, LocalDateTime.now().withNano(0));
        topics.put(topic.id, topic);
        return Reply.result(200, "发布成功", true);
    }

    /** POST {id}: likes the post, or takes the like back. */
    private static Reply like(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Topic topic = seen(request.num("id", -1), me);
        if (topic == null) {
            return Reply.fail(404, "动态不存在或已被删除");
        }
        if (topic.likes.remove(me.id) != null) {
            return Reply.result(200, "已取消点赞", null);
        }
        topic.likes.put(me.id, System.currentTimeMillis());
        if (topic.userId != me.id) {
            NoticeApi.record(topic.userId, me.id, "like", topic.id,
                    topic.content.isEmpty() && !topic.images.isEmpty() ? topic.images.get(0) : topic.content);
        }
        return Reply.result(200, "点赞成功", null);
    }

    /** POST {id}: saves the post, or takes it out of my saved posts. */
    private static Reply collect(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Topic topic = seen(request.num("id", -1), me);
        if (topic == null) {
            return Reply.fail(404, "动态不存在或已被删除");
        }
        if (topic.collects.remove(me.id) != null) {
            return Reply.result(200, "已取消收藏", null);
        }
        topic.collects.put(me.id, System.currentTimeMillis());
        return Reply.result(200, "收藏成功", null);
    }

    /** POST {follow_user_id}: follows the user, or unfollows one I follow. */
    private static Reply follow(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Account other = Backend.store().account(request.num("follow_user_id", -1));
        if (other == null) {
            return Reply.fail(400, "用户不存在");
        }
        if (other.id == me.id) {
            return Reply.fail(400, "不能关注自己");
        }
        if (Social.remove(Social.follows, me.id, other.id)) {
            return Reply.result(200, "已取消关注", null);
        }
        Social.follows.add(new long[] {me.id, other.id});
        NoticeApi.record(other.id, me.id, "follow", 0, "");
        return Reply.result(200, "关注成功", null);
    }

    /** POST {id, create_time}: the author deletes the post, with its comments, likes and saves. */
    private static Reply delete(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Topic topic = topics.get(request.num("id", -1));
        if (topic == null) {
            return Reply.fail(404, "动态不存在或已被删除");
        }
        if (topic.userId != me.id) {
            return Reply.fail(403, "只能删除自己的动态");
        }
        topics.remove(topic.id);
        return Reply.result(200, "删除成功", null);
    }

    /** POST {type 1 user/2 post/3 comment, reszon, report_user_id | report_topic_id | report_comment_id}. */
    private static Reply report(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int type = (int) request.num("type", 0);
        String reason = request.str("reszon", request.str("reason", ""));
        if (reason.isEmpty()) {
            return Reply.fail(400, "请选择举报原因");
        }
        long targetId;
        long targetUserId;
        switch (type) {
            case 1 -> {
                Account user = Backend.store().account(request.num("report_user_id", -1));
                if (user == null) {
                    return Reply.fail(400, "用户不存在");
                }
                targetId = user.id;
                targetUserId = user.id;
            }
            case 2 -> {
                Topic topic = seen(request.num("report_topic_id", -1), me);
                if (topic == null) {
                    return Reply.fail(404, "动态不存在或已被删除");
                }
                targetId = topic.id;
                targetUserId = topic.userId;
            }
            case 3 -> {
                Topic.Comment comment = comment(request.num("report_comment_id", -1));
                if (comment == null || seen(comment.topicId, me) == null) {
                    return Reply.fail(404, "评论不存在或已被删除");
                }
                targetId = comment.id;
                targetUserId = comment.userId;
            }
            default -> {
                return Reply.fail(400, "举报类型错误");
            }
        }
        if (targetUserId == me.id) {
            return Reply.fail(400, "不能举报自己");
        }
        for (Report report : reports) {
            if (report.reporterId() == me.id && report.type() == type && report.targetId() == targetId) {
                return Reply.fail(400, "你已经举报过了，我们会尽快处理");
            }
        }
        reports.add(new Report(me.id, type, targetId, targetUserId, reason, System.currentTimeMillis()));
        return Reply.result(200, "举报成功，我们会尽快处理", null);
    }

    /** GET {keyword}: topics whose title contains the keyword (all if empty), most used first. */
    private static Reply subjects(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        String keyword = request.str("keyword", "");
        List<String> all = new ArrayList<>(SUBJECTS);
        all.addAll(addedSubjects);
        List<String> found = new ArrayList<>();
        for (String title : all) {
            if (title.contains(keyword)) {
                found.add(title);
            }
        }
        found.sort(Comparator.comparingInt(TopicApi::uses).reversed().thenComparingInt(all::indexOf));
        JsonArray list = new JsonArray();
        for (String title : found.subList(0, Math.min(20, found.size()))) {
            JsonObject subject = new JsonObject();
            subject.addProperty("id", all.indexOf(title) + 1);
            subject.addProperty("title", title);
            list.add(subject);
        }
        return Reply.ok(list);
    }

    /** POST: who can see a post, as VisibleRangeBean.DataDTO. */
    private static Reply showTypes(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        JsonArray list = new JsonArray();
        for (Object[] showType : SHOW_TYPES) {
            JsonObject item = new JsonObject();
            item.addProperty("id", (int) showType[0]);
            item.addProperty("title", (String) showType[1]);
            item.addProperty("remark", (String) showType[2]);
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** POST {topic_id, pageIndex, pageSize}: the gifts given on a post, dearest first (TopicGiftBean). */
    private static Reply gifts(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Topic topic = seen(request.num("topic_id", -1), me);
        if (topic == null) {
            return Reply.fail(404, "动态不存在或已被删除");
        }
        List<long[]> given = giftsOn(topic.id);
        given.sort(Comparator.comparingInt((long[] g) -> price(g[2])).reversed()
                .thenComparing(Comparator.comparingLong((long[] g) -> g[4]).reversed()));
        return page(request, given, gift -> {
            Account giver = Backend.store().account(gift[0]);
            Object[] kind = GiftApi.gift(gift[2]);
            JsonObject item = new JsonObject();
            item.addProperty("user_id", gift[0]);
            item.addProperty("nickname", giver == null ? "已注销用户" : giver.nickname);
            item.addProperty("headimgurl", giver == null ? "" : giver.headimgurl);
            item.addProperty("gift_id", gift[2]);
            item.addProperty("gift_title", kind == null ? "" : (String) kind[2]);
            item.addProperty("gift_image", "");
            item.addProperty("gift_price", price(gift[2]));
            item.addProperty("create_time", time(gift[4]).format(Account.TIME));
            return item;
        });
    }

    /** POST multipart, one or more parts "file": data = the stored images' URLs, in order. */
    private static Reply uploadImages(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        List<Multipart.Part> files = new ArrayList<>();
        for (Multipart.Part part : request.parts()) {
            if ("file".equals(part.name()) && part.data().length > 0) {
                files.add(part);
            }
        }
        if (files.isEmpty()) {
            return Reply.fail(400, "请选择要上传的图片");
        }
        if (files.size() > MAX_IMAGES) {
            return Reply.fail(400, "最多只能上传" + MAX_IMAGES + "张图片");
        }
        JsonArray urls = new JsonArray();
        for (Multipart.Part file : files) {
            String extension = imageExtension(file.filename(), file.contentType());
            if (extension == null) {
                return Reply.fail(400, "只能上传图片");
            }
        }
        for (Multipart.Part file : files) {
            String extension = imageExtension(file.filename(), file.contentType());
            urls.add(Backend.store().saveUpload(file.filename(), extension, IMAGE_TYPES.get(extension),
                    file.data(), me.id).url());
        }
        return Reply.ok(urls);
    }

    // ---- comments

    /** POST {topic_id, pageIndex, pageSize}: a post's comments, newest first (DynamicCommentBean). */
    private static Reply comments(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Topic topic = seen(request.num("topic_id", -1), me);
        if (topic == null) {
            return Reply.fail(404, "动态不存在或已被删除");
        }
        List<Topic.Comment> list = new ArrayList<>(topic.comments);
        list.sort(Comparator.comparingLong((Topic.Comment c) -> c.id).reversed());
        return page(request, list, comment -> json(topic, comment, me));
    }

    /**
     * POST {topic_id, comment, replay_comment_id, replay_comment_userid, replay_comment_nickname}: a
     * comment on the post, or (replay_comment_id not 0) a reply to one of its comments.
     */
    private static Reply addComment(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        if (me.banned) {
            return Reply.fail(403, "账号已被封禁，暂时不能评论");
        }
        Topic topic = seen(request.num("topic_id", -1), me);
        if (topic == null) {
            return Reply.fail(404, "动态不存在或已被删除");
        }
        String text = request.str("comment", "");
        if (text.isEmpty()) {
            return Reply.fail(400, "请输入评论");
        }
        if (text.length() > 500) {
            return Reply.fail(400, "评论不能超过500字");
        }
        long replyId = request.num("replay_comment_id", 0);
        long replyUserId = 0;
        if (replyId != 0) {
            Topic.Comment replied = comment(replyId);
            if (replied == null || replied.topicId != topic.id) {
                return Reply.fail(400, "回复的评论不存在或已被删除");
            }
            replyUserId = replied.userId;
        }
        Topic.Comment comment = new Topic.Comment(nextCommentId++, topic.id, me.id, text, replyId, replyUserId,
                LocalDateTime.now().withNano(0));
        topic.comments.add(comment);
        if (topic.userId != me.id) {
            NoticeApi.record(topic.userId, me.id, "comment", topic.id, text);
        }
        if (replyUserId != 0 && replyUserId != me.id && replyUserId != topic.userId) {
            NoticeApi.record(replyUserId, me.id, "comment", topic.id, text);
        }
        return Reply.result(200, "评论成功", String.valueOf(comment.id));
    }

    /** POST {id, topic_id}: likes a comment, or takes the like back. */
    private static Reply likeComment(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Topic.Comment comment = comment(request.num("id", -1));
        if (comment == null || comment.topicId != request.num("topic_id", comment.topicId)
                || seen(comment.topicId, me) == null) {
            return Reply.fail(404, "评论不存在或已被删除");
        }
        if (comment.likes.remove(me.id) != null) {
            return Reply.result(200, "已取消点赞", null);
        }
        comment.likes.put(me.id, System.currentTimeMillis());
        return Reply.result(200, "点赞成功", null);
    }

    /** DELETE with JSON {topic_id, id}: the comment's author or the post's author deletes it. */
    private static Reply deleteComment(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Topic.Comment comment = comment(request.num("id", -1));
        Topic topic = comment == null ? null : topics.get(comment.topicId);
        if (topic == null || topic.id != request.num("topic_id", topic.id)) {
            return Reply.fail(404, "评论不存在或已被删除");
        }
        if (comment.userId != me.id && topic.userId != me.id) {
            return Reply.fail(403, "只能删除自己的评论");
        }
        topic.comments.remove(comment);
        return Reply.result(200, "删除成功", null);
    }

    // ---- lists of posts

    /** POST {type 1 commented/2 liked/3 saved, pageIndex, pageSize}: my posts of that kind, latest first. */
    private static Reply myTopics(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int type = (int) request.num("type", 0);
        if (type < 1 || type > 3) {
            return Reply.fail(400, "类型错误");
        }
        Map<Topic, Long> when = new LinkedHashMap<>();
        for (Topic topic : topics.values()) {
            if (!visible(topic, me)) {
                continue;
            }
            Long ms = null;
            if (type == 1) {
                for (Topic.Comment comment : topic.comments) {
                    if (comment.userId == me.id) {
                        ms = comment.id;  // comment ids grow with time: the latest comment decides
                    }
                }
            } else {
                ms = (type == 2 ? topic.likes : topic.collects).get(me.id);
            }
            if (ms != null) {
                when.put(topic, ms);
            }
        }
        List<Topic> found = new ArrayList<>(when.keySet());
        found.sort(Comparator.comparingLong((Topic t) -> when.get(t)).reversed()
                .thenComparing(Comparator.comparingLong((Topic t) -> t.id).reversed()));
        return page(request, found, topic -> json(topic, me));
    }

    /** POST {user_id, pageIndex, pageSize}: a user's posts I may see (mine: all), newest first. */
    private static Reply userTopics(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Account user = Backend.store().account(request.num("user_id", me.id));
        if (user == null) {
            return Reply.fail(400, "用户不存在");
        }
        List<Topic> found = new ArrayList<>();
        for (Topic topic : topics.values()) {
            // someone else's anonymous post is not shown on their profile: it would name them
            if (topic.userId == user.id && visible(topic, me) && (user.id == me.id || !topic.anonymous())) {
                found.add(topic);
            }
        }
        found.sort(Comparator.comparingLong((Topic t) -> t.id).reversed());
        return page(request, found, topic -> json(topic, me));
    }

    /** POST: 200 while the account may post; a banned account gets the reason and when it ends (CachetBean). */
    private static Reply userStatus(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        if (!me.banned) {
            return Reply.result(200, "账号状态正常", null);
        }
        Report latest = null;
        for (Report report : reports) {
            if (report.targetUserId() == me.id) {
                latest = report;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("ban_rezon", latest == null ? "账号存在违规行为" : "因「" + latest.reason() + "」被举报");
        // a ban lasts 7 days from the report it followed; without one it ends when reviewed
        data.addProperty("ban_time", latest == null ? "管理员审核"
                : time(latest.ms()).plusDays(7).format(Account.TIME));
        return Reply.result(403, "账号已被封禁", data);
    }

    // ---- helpers

    /** Whether the viewer may see the post: its visibility, and nobody blocked the other. */
    static boolean visible(Topic topic, Account me) {
        if (Backend.store().account(topic.userId) == null) {
            return false;
        }
        if (topic.userId == me.id) {
            return true;
        }
        if (Social.has(Social.blacklist, me.id, topic.userId) || Social.has(Social.blacklist, topic.userId, me.id)) {
            return false;
        }
        return switch (topic.showType) {
            case SHOW_ONLY_ME -> false;
            case SHOW_FOLLOWERS -> Social.has(Social.follows, me.id, topic.userId);
            default -> true;
        };
    }

    /** The post if it exists and the viewer may see it, else null. */
    private static Topic seen(long id, Account me) {
        Topic topic = topics.get(id);
        return topic != null && visible(topic, me) ? topic : null;
    }

    private static Topic.Comment comment(long id) {
        for (Topic topic : topics.values()) {
            for (Topic.Comment comment : topic.comments) {
                if (comment.id == id) {
                    return comment;
                }
            }
        }
        return null;
    }

    /** A post as SquareListBean.DataDTO reads it, for this viewer. */
    static JsonObject json(Topic topic, Account me) {
        Account owner = Backend.store().account(topic.userId);
        JsonObject item = new JsonObject();
        item.addProperty("id", topic.id);
        item.addProperty("user_id", topic.userId);
        item.addProperty("nickname", topic.anonymous() ? ANONYMOUS_NAME : owner.nickname);
        item.addProperty("headimgurl", owner.headimgurl);
        item.addProperty("sex", owner.sex);
        item.addProperty("is_trueman", false);
        item.addProperty("is_anonymous", topic.anonymous());
        item.addProperty("is_follow", Social.has(Social.follows, me.id, topic.userId));
        item.addProperty("is_collect", topic.collects.containsKey(me.id));
        item.addProperty("is_like", topic.likes.containsKey(me.id));
        item.addProperty("like_count", topic.likes.size());
        item.addProperty("comment_count", topic.comments.size());
        item.addProperty("gift_count", giftsOn(topic.id).size());
        item.addProperty("tcontent", topic.content);
        item.addProperty("images", String.join(",", topic.images));
        item.addProperty("subjects", String.join(",", topic.subjects));
        item.addProperty("city", topic.city);
        item.addProperty("distance", distance(me, topic));
        item.addProperty("topic_type", 0);
        item.addProperty("show_type", topic.showType);
        item.addProperty("create_time", topic.createTime.format(Account.TIME));
        item.addProperty("friendly_createtime", HomeApi.friendly(topic.createTime));
        return item;
    }

    /** A comment as DynamicCommentBean.DataDTO reads it; an anonymous post's author stays anonymous. */
    private static JsonObject json(Topic topic, Topic.Comment comment, Account me) {
        Account author = Backend.store().account(comment.userId);
        JsonObject item = new JsonObject();
        item.addProperty("id", comment.id);
        item.addProperty("topic_id", comment.topicId);
        item.addProperty("user_id", comment.userId);
        item.addProperty("user_nickname", name(topic, author, comment.userId));
        item.addProperty("user_headimgurl", author == null ? "" : author.headimgurl);
        item.addProperty("comment_info", comment.text);
        item.addProperty("create_time", comment.createTime.format(Account.TIME));
        item.addProperty("friendly_createTime", HomeApi.friendly(comment.createTime));
        item.addProperty("reply_id", comment.replyId);
        item.addProperty("reply_userid", comment.replyUserId);
        item.addProperty("reply_nickname", comment.replyId == 0 ? ""
                : name(topic, Backend.store().account(comment.replyUserId), comment.replyUserId));
        item.addProperty("is_like", comment.likes.containsKey(me.id));
        item.addProperty("like_count", comment.likes.size());
        return item;
    }

    private static String name(Topic topic, Account account, long userId) {
        if (topic.anonymous() && userId == topic.userId) {
            return ANONYMOUS_NAME;
        }
        return account == null ? "已注销用户" : account.nickname;
    }

    /** One page of the list as {resultCode, message, hasNextPage, data}; pageIndex counts from 1. */
    private static <T> Reply page(Request request, List<T> items, Function<T, JsonObject> json) {
        int index = (int) Math.max(1, request.num("pageIndex", 1));
        int size = (int) request.num("pageSize", PAGE_SIZE);
        size = size <= 0 ? PAGE_SIZE : Math.min(size, 100);
        int from = (int) Math.min((long) (index - 1) * size, items.size());
        int to = Math.min(from + size, items.size());
        JsonArray data = new JsonArray();
        for (T item : items.subList(from, to)) {
            data.add(json.apply(item));
        }
        JsonObject shape = new JsonObject();
        shape.addProperty("resultCode", 200);
        shape.addProperty("message", "成功");
        shape.addProperty("hasNextPage", to < items.size());
        shape.add("data", data);
        return Reply.json(shape);
    }

    /** A text list field: a JSON array of strings, or comma-separated text; blank entries dropped. */
    private static List<String> strings(Request request, String key) {
        List<String> values = new ArrayList<>();
        JsonElement value = request.json().get(key);
        if (value != null && value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                if (element.isJsonPrimitive() && !element.getAsString().isBlank()) {
                    values.add(element.getAsString().strip());
                }
            }
        } else {
            String text = request.str(key, "");
            for (String part : text.split(",")) {
                if (!part.isBlank()) {
                    values.add(part.strip());
                }
            }
        }
        return values;
    }

    /** A latitude or longitude as sent; 0 (the app's "unknown") and unreadable values give null. */
    private static Double coordinate(Request request, String key) {
        String text = request.str(key, null);
        if (text == null) {
            return null;
        }
        try {
            double value = Double.parseDouble(text);
            return value == 0 || Double.isNaN(value) || Double.isInfinite(value) ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "350m" / "2.4km" from the viewer's last position to where the post was made, "" if either is unknown. */
    private static String distance(Account me, Topic topic) {
        if (me.lat == null || me.lng == null || topic.lat == null || topic.lng == null) {
            return "";
        }
        double p1 = Math.toRadians(me.lat), p2 = Math.toRadians(topic.lat);
        double dp = p2 - p1, dl = Math.toRadians(topic.lng - me.lng);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        long meters = Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
        return meters < 1000 ? meters + "m" : String.format(Locale.ROOT, "%.1fkm", meters / 1000.0);
    }

    private static Object[] showType(int id) {
        for (Object[] showType : SHOW_TYPES) {
            if ((int) showType[0] == id) {
                return showType;
            }
        }
        return null;
    }

    /** How many posts name the topic. */
    private static int uses(String subject) {
        int count = 0;
        for (Topic topic : topics.values()) {
            count += topic.subjects.contains(subject) ? 1 : 0;
        }
        return count;
    }

    /** The gifts given on a post: Store.gifts entries {giver, receiver, gift id, topic id, ms}. */
    private static List<long[]> giftsOn(long topicId) {
        List<long[]> given = new ArrayList<>();
        for (long[] gift : Backend.store().gifts) {
            if (gift[3] == topicId) {
                given.add(gift);
            }
        }
        return given;
    }

    private static int price(long giftId) {
        Object[] gift = GiftApi.gift(giftId);
        return gift == null ? 0 : (int) gift[3];
    }

    private static LocalDateTime time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).withNano(0);
    }

    /** ".png" etc. for an image, from the file name or else the part's type; null if it is no image. */
    private static String imageExtension(String filename, String contentType) {
        if (filename != null) {
            int dot = filename.lastIndexOf('.');
            String extension = dot < 0 ? "" : filename.substring(dot).toLowerCase(Locale.ROOT);
            if (IMAGE_TYPES.containsKey(extension)) {
                return extension;
            }
        }
        if (contentType != null) {
            for (Map.Entry<String, String> type : IMAGE_TYPES.entrySet()) {
                if (contentType.toLowerCase(Locale.ROOT).startsWith(type.getValue())) {
                    return type.getKey();
                }
            }
        }
        return null;
    }
}
