// Stand-in for the app's backend: its in-memory state, started from the seed data file (seed.json).
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).lenient();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    static final class Member {
        long id;
        String mobile, password, nickname, image = "", relename = "", birthday = "", detailaddress = "", interest = "";
        int gender;
        String createTime, lastLoginTime;
    }

    static final class Post {
        long id, memberId, commentFlag;
        String content, picture, topicId;
        int views;
        LocalDateTime created;
        final Set<Long> likedBy = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>(); // newest first
    }

    static final class Comment {
        long memberId;
        String text;
        LocalDateTime created;
    }

    static final class Follow {
        long id, memberId, followId;
        String createTime;
    }

    // What admins and other systems made: read-only lists of JSON objects from seed.json.
    final List<Map<String, Object>> banners, topics, brands, notices, carModels, provinces, dealers, vehicles;
    final Map<String, Object> urls;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    // Buy-car and rental orders come from the seed too, but their status changes (refunds).
    final List<Map<String, Object>> buyOrders, rentOrders;

    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();   // phone -> code not yet used
    final Map<String, Long> smsExpiry = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();    // phone -> last code sent
    final List<Post> posts = new ArrayList<>();             // newest first
    final List<Follow> follows = new ArrayList<>();
    final List<Follow> followMessages = new ArrayList<>();  // newest first, kept after an unfollow
    final Map<String, Long> carOwners = new LinkedHashMap<>(); // vin -> member id
    final List<Map<String, Object>> services = new ArrayList<>(), drivings = new ArrayList<>(),
            feedback = new ArrayList<>(), reports = new ArrayList<>();
    final Set<String> devices = new HashSet<>();
    private long nextId = 1;
    long nextMemberId = 10001, nextCommentFlag = 70001;

    @SuppressWarnings("unchecked")
    State(Map<String, Object> seed) {
        banners = list(seed.get("banners"));
        topics = list(seed.get("topics"));
        brands = list(seed.get("brands"));
        notices = list(seed.get("notices"));
        carModels = list(seed.get("carModels"));
        provinces = list(seed.get("provinces"));
        dealers = list(seed.get("dealers"));
        vehicles = list(seed.get("vehicles"));
        buyOrders = list(seed.get("buyCarOrders"));
        rentOrders = list(seed.get("rentalOrders"));
        urls = seed.get("urls") instanceof Map ? (Map<String, Object>) seed.get("urls") : new LinkedHashMap<>();
        if (seed.get("files") instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("files")).entrySet()) {
                Map<String, Object> f = (Map<String, Object>) e.getValue();
                byte[] bytes = f.get("base64") != null ? Base64.getDecoder().decode(str(f.get("base64")))
                        : str(f.get("text")).getBytes(StandardCharsets.UTF_8);
                files.put(e.getKey(), bytes);
                fileTypes.put(e.getKey(), str(f.get("type")));
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> loadSeed() {
        try (InputStream in = State.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("seed data /stubserver/seed.json is not on the class path");
            return (Map<String, Object>) normalize(JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed data", e);
        }
    }

    /** Moshi reads every number as a Double; whole numbers become Long so they print without ".0". */
    @SuppressWarnings("unchecked")
    static Object normalize(Object v) {
        if (v instanceof Double d && d == Math.rint(d) && !d.isInfinite() && Math.abs(d) < 1e15) return d.longValue();
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) v).forEach((k, x) -> out.put(k, normalize(x)));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<Object>) v) out.add(normalize(x));
            return out;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object v) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (v instanceof List) for (Object x : (List<Object>) v) if (x instanceof Map) out.add((Map<String, Object>) x);
        return out;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A copy of a seed object with the given keys dropped. */
    static Map<String, Object> without(Map<String, Object> m, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        for (String k : keys) out.remove(k);
        return out;
    }

    static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return Long.toString(d.longValue());
        return v.toString();
    }

    static long num(Object v, long def) {
        if (v instanceof Number n) return n.longValue();
        try {
            return Math.round(Double.parseDouble(str(v).trim()));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(Object v, double def) {
        if (v instanceof Number n) return n.doubleValue();
        try {
            return Double.parseDouble(str(v).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long newId() {
        return nextId++;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** How long ago, the way the post lists show it. */
    static String ago(LocalDateTime t) {
        long s = Duration.between(t, LocalDateTime.now()).getSeconds();
        if (s < 60) return "刚刚";
        if (s < 3600) return (s / 60) + "分钟前";
        if (s < 86400) return (s / 3600) + "小时前";
        if (s < 86400 * 30) return (s / 86400) + "天前";
        return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    Member memberByPhone(String phone) {
        for (Member m : members.values()) if (m.mobile.equals(phone)) return m;
        return null;
    }

    boolean isFollowing(long memberId, long followId) {
        for (Follow f : follows) if (f.memberId == memberId && f.followId == followId) return true;
        return false;
    }

    Post post(long id) {
        for (Post p : posts) if (p.id == id) return p;
        return null;
    }

    Map<String, Object> topic(String id) {
        for (Map<String, Object> t : topics) if (str(t.get("id")).equals(id)) return t;
        return null;
    }

    Map<String, Object> dealer(String code) {
        for (Map<String, Object> d : dealers) if (str(d.get("code")).equals(code)) return d;
        return null;
    }

    Map<String, Object> vehicle(String vin) {
        for (Map<String, Object> v : vehicles) if (str(v.get("vin")).equalsIgnoreCase(vin)) return v;
        return null;
    }

    record Place(Map<String, Object> province, Map<String, Object> city) {
    }

    /** The province and city a city code belongs to, or null. */
    Place city(String cityCode) {
        for (Map<String, Object> p : provinces)
            for (Map<String, Object> c : list(p.get("cities")))
                if (str(c.get("cityCode")).equals(cityCode)) return new Place(p, c);
        return null;
    }

    List<String> carsOf(long memberId) {
        List<String> vins = new ArrayList<>();
        carOwners.forEach((vin, owner) -> {
            if (owner == memberId) vins.add(vin);
        });
        return vins;
    }

    /** Drops an account and everything that hangs on it. */
    void removeMember(Member m) {
        members.remove(m.id);
        tokens.values().removeIf(id -> id == m.id);
        posts.removeIf(p -> p.memberId == m.id);
        for (Post p : posts) {
            p.likedBy.remove(m.id);
            p.comments.removeIf(c -> c.memberId == m.id);
        }
        follows.removeIf(f -> f.memberId == m.id || f.followId == m.id);
        followMessages.removeIf(f -> f.memberId == m.id || f.followId == m.id);
        carOwners.values().removeIf(id -> id == m.id);
    }
}
