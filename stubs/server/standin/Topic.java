package standin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A post on the square ("topic"): text, images, topics, place and visibility, with its likes, saves and comments. */
public final class Topic {
    public final long id;
    public final long userId;
    public final String content;
    public final List<String> images;           // uploaded image URLs, at most 4
    public final List<String> subjects;         // topic titles, at most 3
    public final String city;
    public final Double lat;                    // where it was posted, null if unknown
    public final Double lng;
    public final int showType;                  // TopicApi.SHOW_TYPES: 1 public, 2 followers, 3 only me, 4 anonymous
    public final LocalDateTime createTime;
    public final Map<Long, Long> likes = new LinkedHashMap<>();     // account id -> epoch ms of the like
    public final Map<Long, Long> collects = new LinkedHashMap<>();  // account id -> epoch ms of the save
    public final List<Comment> comments = new ArrayList<>();        // oldest first

    public Topic(long id, long userId, String content, List<String> images, List<String> subjects, String city,
                 Double lat, Double lng, int showType, LocalDateTime createTime) {
        this.id = id;
        this.userId = userId;
        this.content = content;
        this.images = images;
        this.subjects = subjects;
        this.city = city;
        this.lat = lat;
        this.lng = lng;
        this.showType = showType;
        this.createTime = createTime;
    }

    public boolean anonymous() {
        return showType == TopicApi.SHOW_ANONYMOUS;
    }

    /** A comment on a post; a reply names the comment (and its author) it answers. */
    public static final class Comment {
        public final long id;
        public final long topicId;
        public final long userId;
        public final String text;
        public final long replyId;              // 0 for a comment on the post itself
        public final long replyUserId;
        public final LocalDateTime createTime;
        public final Map<Long, Long> likes = new LinkedHashMap<>();  // account id -> epoch ms

        public Comment(long id, long topicId, long userId, String text, long replyId, long replyUserId,
                       LocalDateTime createTime) {
            this.id = id;
            this.topicId = topicId;
            this.userId = userId;
            this.text = text;
            this.replyId = replyId;
            this.replyUserId = replyUserId;
            this.createTime = createTime;
        }
    }
}
