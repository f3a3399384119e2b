package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * "救救小青蛙" (api/Frog/*): the frog's words and pictures (server catalogue, paged in a loop), the
 * current frog's state and joining to catch it. A frog is saved when NEED users joined; the game
 * then pauses for restMillis, after which the next frog comes. Pictures are plain placeholders
 * served under /frog/images/.
 */
final class FrogApi {

    /** Catchers needed to save one frog. */
    static final int NEED = 3;
    /** How long the game pauses after a frog was saved. */
    static final long REST_MILLIS = 10 * 60 * 1000L;
    static final int WORDS_PAGE_SIZE = 1;
    static final int IMAGES_PAGE_SIZE = 4;
    /** What the frog says (GetFrogWords). */
    static final List<String> WORDS = List.of(
            "呱呱！我掉进深井里了，谁来救救我？",
            "井口好高啊，我只能看到一小片天空。",
            "呱～听说凑齐几个人就能把我捞上去。",
            "下雨了，井里的水越来越多，快来帮帮我！",
            "等我出去了，要去荷叶上晒太阳。",
            "谢谢你来看我，呱呱！");
    /** The frog's own pictures: one placeholder colour each, served as /frog/images/<n>.png. */
    static final int[] IMAGE_COLOURS = {
        0x3DAA4A, 0x2E8B57, 0x6BBE45, 0x1F7A3A, 0x8CCF5A, 0x4CAF9A, 0x9ACD32, 0x228B22,
    };

    /** Joins: {user id, frog number, epoch ms}, in order; each frog takes exactly NEED of them. */
    static final List<long[]> joins = new ArrayList<>();
    /** The pause after a save (tests may shorten it). */
    static long restMillis = REST_MILLIS;

    private FrogApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/Frog/GetFrogWords", FrogApi::words)
              .add("/api/Frog/GetFrogImages", FrogApi::images)
              .add("/api/Frog/ShowFrog", FrogApi::show)
              .add("/api/Frog/JoinTheFrog", FrogApi::join)
              .add("/frog/images/", FrogApi::serveImage);
    }

    static void clear() {
        joins.clear();
        restMillis = REST_MILLIS;
    }

    static String imageUrl(int index) {
        return Backend.API_BASE + "frog/images/" + (index + 1) + ".png";
    }

    /** The page-th slice of a catalogue of the given size, wrapping around: page 1, 2, ... never runs dry. */
    private static List<Integer> page(long page, int pageSize, int size) {
        List<Integer> indexes = new ArrayList<>();
        long from = (Math.max(1, page) - 1) * pageSize;
        for (int i = 0; i < Math.min(pageSize, size); i++) {
            indexes.add((int) ((from + i) % size));
        }
        return indexes;
    }

    /** GET {page}: one of the frog's words (a list of WORDS_PAGE_SIZE). */
    private static Reply words(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        JsonArray list = new JsonArray();
        for (int index : page(request.num("page", 1), WORDS_PAGE_SIZE, WORDS.size())) {
            list.add(WORDS.get(index));
        }
        return Reply.ok(list);
    }

    /** GET {page}: IMAGES_PAGE_SIZE of the frog's pictures (URLs). */
    private static Reply images(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        JsonArray list = new JsonArray();
        for (int index : page(request.num("page", 1), IMAGES_PAGE_SIZE, IMAGE_COLOURS.length)) {
            list.add(imageUrl(index));
        }
        return Reply.ok(list);
    }

    /** The current frog: its number, how many joined it, and whether the game pauses (ms left, else 0). */
    private static long[] state(long now) {
        int saved = joins.size() / NEED;
        if (saved > 0 && joins.size() % NEED == 0) {
            long savedAt = joins.get(joins.size() - 1)[2];
            if (now < savedAt + restMillis) {
                return new long[] {saved, NEED, savedAt + restMillis - now};
            }
        }
        return new long[] {saved + 1, joins.size() % NEED, 0};
    }

    private static boolean joined(long userId, long frog) {
        for (long[] join : joins) {
            if (join[0] == userId && join[1] == frog) {
                return true;
            }
        }
        return false;
    }

    /** GET: the current frog's state (ShowFrogBean.DataDTO). */
    private static Reply show(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        long[] state = state(System.currentTimeMillis());
        long frog = state[0];
        JsonArray users = new JsonArray();
        for (long[] join : joins) {
            if (join[1] == frog) {
                Account user = Backend.store().account(join[0]);
                users.add(user == null ? "" : user.nickname);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("frog_name", "第" + frog + "只小青蛙");
        data.addProperty("frog_image", imageUrl((int) ((frog - 1) % IMAGE_COLOURS.length)));
        data.addProperty("join_count", state[1]);
        data.addProperty("need_count", NEED);
        data.add("join_users", users);
        data.addProperty("is_join", joined(me.id, frog));
        data.addProperty("is_pause", state[2] > 0);
        data.addProperty("pause_minutes", (state[2] + 59_999) / 60_000);
        return Reply.ok(data);
    }

    /** POST (no fields): joins catching the current frog, once per user and frog; 400 while paused or joined. */
    private static Reply join(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        long now = System.currentTimeMillis();
        long[] state = state(now);
        if (state[2] > 0) {
            return Reply.fail(400, "小青蛙已被救出，游戏暂停中，请稍后再来");
        }
        if (joined(me.id, state[0])) {
            return Reply.fail(400, "你已经参与过了，等其他人一起来救它吧");
        }
        joins.add(new long[] {me.id, state[0], now});
        long left = NEED - state[1] - 1;
        return Reply.result(200, left == 0 ? "小青蛙被救出来啦！" : "参与成功，还差" + left + "人", null);
    }

    /** GET /frog/images/<n>.png: a solid placeholder picture of the n-th colour. */
    private static Reply serveImage(Request request) {
        String name = request.path().substring("/frog/images/".length());
        if (!name.matches("[1-9][0-9]*\\.png")) {
            return Reply.notFound();
        }
        int index = Integer.parseInt(name.substring(0, name.length() - 4)) - 1;
        if (index >= IMAGE_COLOURS.length) {
            return Reply.notFound();
        }
        return Reply.bytes("image/png", png(IMAGE_COLOURS[index], 96));
    }

    /** A size x size PNG of one RGB colour. */
    static byte[] png(int rgb, int size) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    deflate.write(0);
                    for (int x = 0; x < size; x++) {
                        deflate.write(rgb >> 16 & 0xFF);
                        deflate.write(rgb >> 8 & 0xFF);
                        deflate.write(rgb & 0xFF);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size)
                    .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
