package standin;

import java.util.ArrayList;
import java.util.List;

/** Who follows, visited or blocked whom: shared by the square, the profile pages and the notices. */
public final class Social {

    public static final List<long[]> follows = new ArrayList<>();     // {follower id, followed id}
    public static final List<long[]> visits = new ArrayList<>();      // {visitor id, visited id, epoch ms}
    public static final List<long[]> blacklist = new ArrayList<>();   // {owner id, blocked id}

    private Social() {
    }

    static void clear() {
        follows.clear();
        visits.clear();
        blacklist.clear();
    }

    public static boolean has(List<long[]> pairs, long first, long second) {
        for (long[] pair : pairs) {
            if (pair[0] == first && pair[1] == second) {
                return true;
            }
        }
        return false;
    }

    /** Removes every {first, second, ...} entry; true if there was one. */
    public static boolean remove(List<long[]> pairs, long first, long second) {
        return pairs.removeIf(pair -> pair[0] == first && pair[1] == second);
    }
}
