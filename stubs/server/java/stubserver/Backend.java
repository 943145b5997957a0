// Part of StubApiServer, a stand-in for the app's backend server, which cannot be had here; used
// for runs and tests. In-memory state seeded from seed.json, and every /api/ endpoint of ApiService.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import stubserver.Request.ApiError;
import stubserver.Request.Part;

final class Backend {

    /** What an endpoint answers: HTTP status and JSON body. */
    record Reply(int status, JsonElement body) {
    }

    private interface Handler {
        Reply handle(Request r, String[] ids);
    }

    private record Route(String method, String[] pattern, Handler handler) {
    }

    private static final Gson GSON = new Gson();
    static final String MEDIA_URL = "http://media.example/media/";
    private static final int PAGE_SIZE = 10;
    /**
     * Every table that seed.json must hold as an array, and that nextId numbers. Each seeded row
     * needs an integer "id".
     */
    private static final String[] TABLES = {"users", "categories", "videos", "sliders", "pharma_banners",
        "bookmarks", "contents", "playlists", "playlist_videos", "whiteboard"};
    /**
     * Profile keys that a new profile starts with as empty strings and that a profile update may
     * set from text fields.
     */
    private static final String[] PROFILE_TEXT = {"address", "award_and_recog", "biography", "d_o_b", "email",
        "first_name", "last_name", "phone_no", "post_roll_video", "pre_roll_video", "profile_logo",
        "default_banner_mobile", "registered_on", "speciality", "sponsored_by", "twitter_profile_link",
        "updated_on", "website", "youtube_profile_link"};
    /**
     * Profile keys that a new profile starts with as JSON null. A text field in an update still
     * stores a string in them.
     */
    private static final String[] PROFILE_NULLABLE = {"facebook_profile_link", "google_review_link",
        "instagram_profile_link", "linkedIn_profile_link", "microsite_location_link", "profile_banner_1",
        "profile_banner_2", "profile_banner_3", "profile_picture"};
    /**
     * Profile keys that hold stored media paths. Uploads may replace them, and withUrls turns them
     * into full URLs.
     */
    private static final String[] PROFILE_FILES = {"profile_picture", "profile_banner_1", "profile_banner_2",
        "profile_banner_3", "profile_logo"};
    /**
     * The subset of profile keys that authSuccess sends back in its "profile" array.
     */
    private static final String[] PROFILE_DATA = {"first_name", "last_name", "email", "profile_picture",
        "profile_banner_1", "profile_banner_2", "profile_banner_3", "profile_logo", "default_banner_mobile"};

    private final SecureRandom random = new SecureRandom();
    /**
     * Rows of each table, keyed by table name. Handlers change these lists in place, and nothing
     * is written back to seed.json.
     */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /**
     * Highest id handed out so far per table, plus the "uploads" counter used by storeUpload.
     */
    private final Map<String, Integer> lastIds = new HashMap<>();
    /**
     * Login tokens mapped to user ids. auth consults only this map, so every token issued stays
     * valid for the life of this object.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    /**
     * Uploaded bytes keyed by media path, such as "uploads/whiteboard/2-shot.png". Only media
     * reads it.
     */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /**
     * Ids for share replies. Nothing is stored, so the first share gets id 1 and the count
     * restarts with each new Backend.
     */
    private int shareCount;

    /**
     * Loads the seed, fills in defaults for videos and profiles, then registers the routes.
     */
    Backend() {
        JsonObject seed = loadSeed();
        for (String table : TABLES) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(table)) {
                rows.add(e.getAsJsonObject());
                // Keeps the largest seeded id, so nextId continues after it. Seeded ids 3, 7 and 5
                // leave 7, and the next row gets 8.
                lastIds.merge(table, e.getAsJsonObject().get("id").getAsInt(), Math::max);
            }
            tables.put(table, rows);
        }
        // Keys in video_defaults are added only to videos that lack them, so a value seeded on a
        // video wins.
        JsonObject videoDefaults = seed.getAsJsonObject("video_defaults");
        for (JsonObject video : rows("videos")) {
            videoDefaults.entrySet().stream().filter(e -> !video.has(e.getKey())).forEach(e -> video.add(e.getKey(), e.getValue()));
        }
        // A seeded user's profile only needs the keys that differ. Keys from newProfile fill in
        // the rest, and the seeded values are laid over them.
        for (JsonObject user : rows("users")) {
            JsonObject profile = newProfile(user.get("id").getAsInt());
            user.getAsJsonObject("profile").entrySet().forEach(e -> profile.add(e.getKey(), e.getValue()));
            user.add("profile", profile);
        }
        // Routes are matched in this order. A path and method pair appears once, so the order only
        // matters for the 405 check.
        addRoutes();
    }

    /**
     * Patterns are relative to /api/. Each "{}" captures one path segment into the ids array, in
     * left-to-right order.
     */
    private void addRoutes() {
        route("POST", "login", this::login);
        route("POST", "password-reset", this::passwordReset);
        route("POST", "register", this::register);
        route("GET", "profile", this::profileList);
        route("PUT", "profile/{}", this::profileUpdate);
        route("GET", "categories", (r, ids) -> ok(page(r, rows("categories"), c -> bool(c, "is_active"))));
        route("GET", "user-categories", this::userCategories);
        route("GET", "sliders", (r, ids) -> ok(page(r, rows("sliders"), s -> bool(s, "is_active"))));
        route("GET", "pharma-banners", this::pharmaBanners);
        // The listing is filtered to rows whose usersprofile is the caller's id; auth fails with
        // 401 before any paging.
        route("GET", "bookmarks", (r, ids) -> ok(page(r, rows("bookmarks"), owned(auth(r)))));
        route("POST", "bookmarks", this::addBookmark);
        route("PUT", "bookmarks/{}", this::editBookmark);
        route("DELETE", "bookmarks/{}", (r, ids) -> delete("bookmarks", ownedRow("bookmarks", ids[0], auth(r))));
        route("GET", "contents", (r, ids) -> ok(page(r, rows("contents"), owned(auth(r)))));
        route("POST", "contents", this::addContent);
        route("DELETE", "contents/{}", (r, ids) -> delete("contents", ownedRow("contents", ids[0], auth(r))));
        route("GET", "playlists", (r, ids) -> ok(page(r, rows("playlists"), owned(auth(r)))));
        route("POST", "playlists", this::addPlaylist);
        route("PUT", "playlists/{}", this::editPlaylist);
        route("DELETE", "playlists/{}", this::deletePlaylist);
        route("GET", "playlist-videos", this::playlistVideos);
        route("POST", "playlists/{}/videos", this::addPlaylistVideo);
        route("DELETE", "playlists/{}/videos/{}", this::deletePlaylistVideo);
        route("GET", "videos", (r, ids) -> ok(page(r, rows("videos"), v -> bool(v, "video_active"))));
        route("GET", "categories/{}/videos", this::categoryVideos);
        route("GET", "subscribed-videos", this::subscribedVideos);
        // The same search as guest-search, but it first requires a valid token.
        route("GET", "videos/search", (r, ids) -> {
            auth(r);
            return searchVideos(r);
        });
        route("GET", "videos/guest-search", (r, ids) -> searchVideos(r));
        route("POST", "share-url", this::shareUrl);
        route("POST", "whiteboard", this::addWhiteboard);
    }

    /**
     * Answers one request below /api/; apiPath has no /api/ prefix and no trailing slash. Callers
     * hold this object's lock while dispatching and while writing the reply's JSON.
     */
    Reply dispatch(Request r, String apiPath) {
        // The -1 limit keeps empty segments, so "a//b" has three segments and matches no
        // two-segment pattern.
        String[] segments = apiPath.split("/", -1);
        boolean pathKnown = false;
        // A route whose pattern matches but whose method differs marks the path as known. For
        // example, PATCH on "bookmarks/3" ends in 405 rather than 404.
        for (Route route : routes) {
            String[] ids = match(route.pattern(), segments);
            if (ids != null) {
                pathKnown = true;
                if (route.method().equals(r.method)) {
                    return route.handler().handle(r, ids);
                }
            }
        }
        if (pathKnown) {
            throw ApiError.detail(405, "Method \"" + r.method + "\" not allowed.");
        }
        throw ApiError.detail(404, "Not found.");
    }

    /** Bytes of an uploaded file or a seeded class-path media file, or null. */
    byte[] media(String path) {
        // Uploads are checked first. A path with ".." or a backslash is never looked up on the
        // class path, so it answers only an upload stored under that exact path, or null.
        byte[] uploaded = uploads.get(path);
        if (uploaded != null || path.contains("..") || path.contains("\\")) {
            return uploaded;
        }
        try (InputStream in = Backend.class.getResourceAsStream("/stubserver/media/" + path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    // ---- accounts

    private Reply login(Request r, String[] ids) {
        // The name matches a username exactly or a profile e-mail in any case. A wrong password
        // and an unknown user give the same message.
        String name = required(r, "username");
        String password = required(r, "password");
        JsonObject user = findUser(u -> str(u, "username").equals(name) || email(u).equalsIgnoreCase(name));
        if (user == null || !str(user, "password").equals(password)) {
            // A failed login still answers HTTP 200. The failure is carried in the body by
            // status_code 203 and success false.
            return ok(authFailure("Invalid username or password."));
        }
        return ok(authSuccess(user, "Login successful"));
    }

    private Reply register(Request r, String[] ids) {
        String username = required(r, "username");
        String email = required(r, "email");
        String password = required(r, "password");
        // Usernames are compared here without regard to case, while login compares them exactly.
        if (findUser(u -> str(u, "username").equalsIgnoreCase(username)) != null) {
            return ok(authFailure("A user with that username already exists."));
        }
        if (findUser(u -> email(u).equalsIgnoreCase(email)) != null) {
            return ok(authFailure("A user with that e-mail already exists."));
        }
        // The id is taken only after both uniqueness checks pass.
        int id = nextId("users");
        JsonObject profile = newProfile(id);
        profile.addProperty("first_name", r.fields().getOrDefault("first_name", ""));
        profile.addProperty("last_name", r.fields().getOrDefault("last_name", ""));
        profile.addProperty("email", email);
        profile.addProperty("registered_on", now());
        profile.addProperty("updated_on", now());
        // A new user has no subscriptions, so pur_cat_val in the reply is empty.
        JsonObject user = obj("id", id, "username", username, "password", password,
                "subscriptions", new JsonArray(), "profile", profile);
        rows("users").add(user);
        return ok(authSuccess(user, "Registration successful"));
    }

    private Reply passwordReset(Request r, String[] ids) {
        String email = required(r, "email");
        JsonObject user = findUser(u -> email(u).equalsIgnoreCase(email));
        if (user == null) {
            // An unknown e-mail is the one account error sent as HTTP 400. It keeps the same body
            // shape as a success.
            throw new ApiError(400, obj("status", "error", "message", "No account with this e-mail.",
                    "profile", new JsonArray(), "pur_cat_val", new JsonArray()));
        }
        return ok(obj("status", "ok", "message", "A password reset link has been sent to " + email(user) + ".",
                "status_code", 200, "success", true, "profile", new JsonArray(), "pur_cat_val", new JsonArray()));
    }

    /**
     * Issues a new token on each call without dropping older ones. The token is 20 random bytes as
     * 40 hex characters.
     */
    private JsonObject authSuccess(JsonObject user, String message) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, id(user));
        JsonArray profile = new JsonArray();
        profile.add(profileData(user));
        JsonArray subscriptions = new JsonArray();
        // Lists every stored subscription, expired ones included, unlike subscribes. A
        // subscription naming a missing category makes the whole call fail with 404.
        for (JsonElement e : user.getAsJsonArray("subscriptions")) {
            JsonObject category = row("categories", e.getAsJsonObject().get("category").getAsInt());
            subscriptions.add(obj("createvideocategory__category_name", str(category, "category_name"),
                    "subscription_valid_till", str(e.getAsJsonObject(), "valid_till"),
                    "createvideocategory__category_image", relativeMedia(str(category, "category_image")),
                    "createvideocategory__category_icon", relativeMedia(str(category, "category_icon"))));
        }
        // The expiry is ten days from now, whole seconds in ISO form. auth never checks it.
        return obj("token", token, "expiry", Instant.now().plus(10, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString(),
                "message", message, "status_code", 200, "success", true,
                "user", obj("id", String.valueOf(id(user)), "username", str(user, "username"), "email", email(user)),
                "status", "ok", "profile", profile, "pur_cat_val", subscriptions);
    }

    private static JsonObject authFailure(String message) {
        return obj("token", null, "expiry", null, "message", message, "status_code", 203, "success", false,
                "user", null, "status", "error", "profile", new JsonArray(), "pur_cat_val", new JsonArray());
    }

    // ---- profile

    private Reply profileList(Request r, String[] ids) {
        // Answers only the caller's own profile, in paging form with count 1.
        JsonArray results = new JsonArray();
        results.add(withUrls(auth(r).getAsJsonObject("profile")));
        return ok(obj("count", 1, "next", null, "previous", null, "results", results));
    }

    private Reply profileUpdate(Request r, String[] ids) {
        // The path id must equal the token user's id, or the reply is 404.
        JsonObject user = ownProfileUser(r, ids[0]);
        JsonObject profile = user.getAsJsonObject("profile");
        Map<String, String> fields = r.fields();
        String email = fields.get("email");
        // E-mail is checked before any field is written. It must not be blank, and no other user
        // may have it in any case.
        if (email != null) {
            if (email.isBlank()) {
                throw ApiError.detail(400, "email may not be blank.");
            }
            if (findUser(u -> u != user && email(u).equalsIgnoreCase(email)) != null) {
                throw ApiError.detail(400, "A user with that e-mail already exists.");
            }
        }
        for (Map.Entry<String, String> field : fields.entrySet()) {
            String key = field.getKey();
            // This is the one boolean profile key. It is parsed by parseBool, so a value other
            // than true, 1, false or 0 gives 400.
            if (key.equals("show_social_media_link")) {
                profile.addProperty(key, parseBool(key, field.getValue()));
            } else if (!key.equals("registered_on") && !key.equals("updated_on")
                    && (List.of(PROFILE_TEXT).contains(key) || List.of(PROFILE_NULLABLE).contains(key))) {
                // Unknown keys and the two timestamps are ignored. Any other listed key is stored
                // as the sent string, even a nullable or image key.
                profile.addProperty(key, field.getValue());
            }
        }
        // File parts come after the text fields, so an uploaded file wins over a text value for
        // the same key.
        for (String name : PROFILE_FILES) {
            Part file = r.file(name);
            // As with Django, a file part with an empty filename counts as no file sent.
            if (file != null && !file.filename().isEmpty() && file.data().length > 0) {
                // The profile keeps the relative upload path. The full URL is only added in
                // withUrls.
                profile.addProperty(name, storeUpload("profile", file));
            }
        }
        profile.addProperty("updated_on", now());
        return ok(withUrls(profile));
    }

    /** The profile as its serializer answers it: stored media paths of the image fields as URLs. */
    private static JsonObject withUrls(JsonObject profile) {
        // Works on a copy, so stored profiles keep relative paths. For example,
        // "uploads/profile/4-me.png" is answered as MEDIA_URL plus that path.
        JsonObject answer = profile.deepCopy();
        for (String name : PROFILE_FILES) {
            JsonElement path = profile.get(name);
            // Null or empty image values are left as they are.
            if (path != null && !path.isJsonNull() && !path.getAsString().isEmpty()) {
                answer.addProperty(name, MEDIA_URL + path.getAsString());
            }
        }
        return answer;
    }

    private JsonObject ownProfileUser(Request r, String userId) {
        JsonObject user = auth(r);
        if (!String.valueOf(id(user)).equals(userId)) {
            throw ApiError.detail(404, "Not found.");
        }
        return user;
    }

    private static JsonObject newProfile(int userId) {
        JsonObject profile = new JsonObject();
        for (String key : PROFILE_TEXT) {
            profile.addProperty(key, "");
        }
        for (String key : PROFILE_NULLABLE) {
            profile.add(key, JsonNull.INSTANCE);
        }
        // Overrides the empty string this key got from PROFILE_TEXT.
        profile.addProperty("default_banner_mobile", "blue.png");
        profile.addProperty("show_social_media_link", false);
        profile.addProperty("user", userId);
        return profile;
    }

    private static JsonObject profileData(JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject data = new JsonObject();
        for (String key : PROFILE_DATA) {
            // A key missing from the profile is added as JSON null.
            data.add(key, profile.get(key));
        }
        return data;
    }

    // ---- categories, sliders, banners, videos

    private Reply userCategories(Request r, String[] ids) {
        JsonObject user = auth(r);
        // A category shows only while it is active and the user has an unexpired subscription to
        // it.
        return ok(page(r, rows("categories"), c -> bool(c, "is_active") && subscribes(user, id(c))));
    }

    private Reply pharmaBanners(Request r, String[] ids) {
        auth(r);
        return ok(page(r, rows("pharma_banners"), b -> bool(b, "is_active")));
    }

    private Reply categoryVideos(Request r, String[] ids) {
        // An unknown or non-numeric category id answers 404. No token is needed.
        int category = id(row("categories", ids[0]));
        return ok(page(r, rows("videos"), v -> bool(v, "video_active") && v.get("createvideocategory").getAsInt() == category));
    }

    private Reply subscribedVideos(Request r, String[] ids) {
        JsonObject user = auth(r);
        // A missing or non-numeric category query gives 404 through row. A category without a
        // valid subscription gives an empty page, not an error.
        int category = id(row("categories", r.query("category")));
        boolean subscribed = subscribes(user, category);
        return ok(page(r, rows("videos"), v -> subscribed && bool(v, "video_active")
                && v.get("createvideocategory").getAsInt() == category));
    }

    private Reply searchVideos(Request r) {
        // Without q the search is "", which every title contains, so all active videos are listed.
        // Matching ignores case.
        String q = r.query("q") == null ? "" : r.query("q").toLowerCase();
        return ok(page(r, rows("videos"), v -> bool(v, "video_active") && str(v, "video_title").toLowerCase().contains(q)));
    }

    private static boolean subscribes(JsonObject user, int category) {
        for (JsonElement e : user.getAsJsonArray("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            // valid_till must be an ISO instant that Instant.parse accepts. It counts only while
            // strictly later than now.
            if (s.get("category").getAsInt() == category && Instant.parse(str(s, "valid_till")).isAfter(Instant.now())) {
                return true;
            }
        }
        return false;
    }

    // ---- bookmarks and contents

    private Reply addBookmark(Request r, String[] ids) {
        JsonObject user = auth(r);
        JsonObject bookmark = obj("id", nextId("bookmarks"), "usersprofile", id(user),
                "bookmark_title", required(r, "bookmark_title"), "bookmark_url", required(r, "bookmark_url"),
                "created_date", now(), "updated_date", now());
        rows("bookmarks").add(bookmark);
        // Answers 201 with the stored row object itself.
        return new Reply(201, bookmark);
    }

    /**
     * Both fields are required on every edit, and both are checked before anything is written.
     */
    private Reply editBookmark(Request r, String[] ids) {
        JsonObject bookmark = ownedRow("bookmarks", ids[0], auth(r));
        String title = required(r, "bookmark_title");
        String url = required(r, "bookmark_url");
        bookmark.addProperty("bookmark_title", title);
        bookmark.addProperty("bookmark_url", url);
        bookmark.addProperty("updated_date", now());
        return ok(bookmark);
    }

    private Reply addContent(Request r, String[] ids) {
        JsonObject user = auth(r);
        String title = required(r, "content_title");
        Part file = r.file("content");
        // Content is optional; with no part or an empty one, the field is "". Unlike profile
        // images, the full URL is stored here.
        String content = file == null || file.data().length == 0 ? "" : MEDIA_URL + storeUpload("contents", file);
        JsonObject item = obj("id", nextId("contents"), "usersprofile", id(user), "content_title", title,
                "description", r.fields().getOrDefault("description", ""), "content", content,
                "created_date", now(), "updated_date", now());
        rows("contents").add(item);
        return new Reply(201, item);
    }

    // ---- playlists

    private Reply addPlaylist(Request r, String[] ids) {
        JsonObject user = auth(r);
        // Field names keep the casing the API uses, such as Playlist_Name and Created_date. A new
        // playlist is always active.
        JsonObject playlist = obj("id", nextId("playlists"), "usersprofile", id(user),
                "Playlist_Name", required(r, "Playlist_Name"), "description", r.fields().getOrDefault("description", ""),
                "is_active", true, "Created_date", now(), "Updated_date", now());
        rows("playlists").add(playlist);
        return new Reply(201, playlist);
    }

    private Reply editPlaylist(Request r, String[] ids) {
        JsonObject playlist = ownedRow("playlists", ids[0], auth(r));
        // The name check and the is_active parse both run before any write, so a rejected edit
        // leaves the playlist unchanged.
        String name = required(r, "Playlist_Name");
        String active = r.fields().get("is_active");
        if (active != null) {
            playlist.addProperty("is_active", parseBool("is_active", active));
        }
        // Description changes only when the key is sent, and an empty value clears it.
        if (r.fields().containsKey("description")) {
            playlist.addProperty("description", r.fields().get("description"));
        }
        playlist.addProperty("Playlist_Name", name);
        playlist.addProperty("Updated_date", now());
        return ok(playlist);
    }

    private Reply deletePlaylist(Request r, String[] ids) {
        JsonObject playlist = ownedRow("playlists", ids[0], auth(r));
        // The playlist's videos are removed before the playlist itself.
        rows("playlist_videos").removeIf(v -> v.get("createplayList").getAsInt() == id(playlist));
        return delete("playlists", playlist);
    }

    private Reply playlistVideos(Request r, String[] ids) {
        // The playlist query must name one of the caller's playlists. Missing, foreign or
        // non-numeric ids all answer 404.
        int playlist = id(ownedRow("playlists", r.query("playlist"), auth(r)));
        return ok(page(r, rows("playlist_videos"), v -> v.get("createplayList").getAsInt() == playlist));
    }

    private Reply addPlaylistVideo(Request r, String[] ids) {
        JsonObject playlist = ownedRow("playlists", ids[0], auth(r));
        String title = required(r, "Video_Title");
        String url = required(r, "Video_Url");
        // A playlist holds a video (title and stream) once.
        if (rows("playlist_videos").stream().anyMatch(v -> v.get("createplayList").getAsInt() == id(playlist)
                && str(v, "Video_Title").equals(title) && str(v, "Video_Url").equals(url))) {
            throw ApiError.detail(400, "Video already added.");
        }
        JsonObject video = obj("id", nextId("playlist_videos"), "createplayList", id(playlist),
                "Video_Title", title, "Video_Url", url,
                "Thumbnail_Url", r.fields().getOrDefault("Thumbnail_Url", ""), "is_active", true,
                "Created_date", now(), "Updated_date", now());
        rows("playlist_videos").add(video);
        return new Reply(201, video);
    }

    /** The app sends no token here; when one is sent anyway, the playlist must be that user's. */
    private Reply deletePlaylistVideo(Request r, String[] ids) {
        // Without an Authorization header any playlist id is accepted. With one, auth must pass
        // and the playlist must be owned.
        JsonObject playlist = r.header("Authorization") == null ? row("playlists", ids[0])
                : ownedRow("playlists", ids[0], auth(r));
        JsonObject video = row("playlist_videos", ids[1]);
        // The video must belong to the playlist in the path, not just exist.
        if (video.get("createplayList").getAsInt() != id(playlist)) {
            throw ApiError.detail(404, "Not found.");
        }
        return delete("playlist_videos", video);
    }

    // ---- sharing and whiteboard

    private Reply shareUrl(Request r, String[] ids) {
        auth(r);
        Map<String, String> f = r.fields();
        // Missing fields count as "", so the hash covers "||" when none is sent.
        String vid = f.getOrDefault("vid", "");
        String uid = f.getOrDefault("uid", "");
        String note = f.getOrDefault("p_note", "");
        String hash;
        try {
            // SHA-256 of "vid|uid|p_note" as 64 hex characters. Equal inputs give equal hashes,
            // while the key and id differ on each call.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((vid + "|" + uid + "|" + note).getBytes(StandardCharsets.UTF_8));
            hash = HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256, so this only converts the checked
            // exception.
            throw new IllegalStateException(e);
        }
        // 12 random bytes become a 16-character base64url key without padding.
        byte[] key = new byte[12];
        random.nextBytes(key);
        JsonObject sharing = obj("id", ++shareCount, "key", Base64.getUrlEncoder().withoutPadding().encodeToString(key),
                "hash_val", hash, "original_val", hash.substring(0, 12),
                "expires", Instant.now().plus(7, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString(),
                "p_note", note, "uid", uid, "vid", vid);
        // The enc fields are unpadded base64url of the raw values; for example, "12" becomes
        // "MTI". Here success is the string "true", not a boolean.
        return ok(obj("encVid", base64(vid), "encUid", base64(uid), "encP_note", base64(note),
                "sharing_url", sharing, "status_code", 200, "success", "true"));
    }

    private Reply addWhiteboard(Request r, String[] ids) {
        JsonObject user = auth(r);
        Part file = r.file("WhiteboardMedia");
        if (file == null || file.data().length == 0) {
            throw ApiError.detail(400, "WhiteboardMedia may not be blank.");
        }
        String title = r.fields().get("screenshot_title");
        JsonObject item = obj("id", nextId("whiteboard"), "usersprofile", id(user),
                "screenshot_title", title != null ? title : file.filename(),
                "WhiteboardMedia", MEDIA_URL + storeUpload("whiteboard", file),
                "created_date", now(), "updated_date", now());
        rows("whiteboard").add(item);
        return new Reply(201, item);
    }

    // ---- helpers

    private JsonObject auth(Request r) {
        // Accepts "Token <key>" with the prefix in any case, or the bare key. A missing header
        // becomes "", which no login ever issues.
        String header = r.header("Authorization");
        String token = header == null ? "" : header.trim();
        if (token.regionMatches(true, 0, "Token ", 0, 6)) {
            token = token.substring(6).trim();
        }
        Integer userId = tokens.get(token);
        if (userId == null) {
            throw ApiError.detail(401, "Invalid token.");
        }
        return row("users", userId);
    }

    /** One page of the rows that pass the filter, as {count, next, previous, results}. */
    private static JsonObject page(Request r, List<JsonObject> rows, Predicate<JsonObject> filter) {
        // Pages count from 1. For example, 23 matching rows make (23 + 9) / 10 = 3 pages, and page
        // 3 holds rows 20 to 22.
        int page = r.page();
        List<JsonObject> all = rows.stream().filter(filter).toList();
        // There is at least one page, so page 1 of no rows answers count 0 and empty results
        // instead of 404.
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        if (page > pages) {
            throw ApiError.detail(404, "Invalid page.");
        }
        JsonArray results = new JsonArray();
        all.subList((page - 1) * PAGE_SIZE, Math.min(all.size(), page * PAGE_SIZE)).forEach(results::add);
        // next and previous come from r.pageUrl and are null at either end.
        return obj("count", all.size(), "next", page < pages ? r.pageUrl(page + 1) : null,
                "previous", page > 1 ? r.pageUrl(page - 1) : null, "results", results);
    }

    private static Predicate<JsonObject> owned(JsonObject user) {
        // A row belongs to a user when its usersprofile holds that user's id.
        return row -> row.get("usersprofile").getAsInt() == id(user);
    }

    private JsonObject ownedRow(String table, String id, JsonObject user) {
        JsonObject row = row(table, id);
        // Another user's row answers 404, the same as an id that does not exist.
        if (!owned(user).test(row)) {
            throw ApiError.detail(404, "Not found.");
        }
        return row;
    }

    private Reply delete(String table, JsonObject row) {
        // List.remove matches by JSON equality. Each row has its own id, so exactly the given row
        // goes.
        rows(table).remove(row);
        // The reply key is spelled "delte", and the success body is always this object.
        return ok(obj("delte", true));
    }

    private List<JsonObject> rows(String table) {
        return tables.get(table);
    }

    private JsonObject row(String table, String id) {
        try {
            // A null or non-numeric id makes parseInt throw, which is answered as 404.
            return row(table, Integer.parseInt(id));
        } catch (NumberFormatException e) {
            throw ApiError.detail(404, "Not found.");
        }
    }

    private JsonObject row(String table, int id) {
        // A linear scan over the table; ids are unique, so the first match is the only one.
        for (JsonObject row : rows(table)) {
            if (id(row) == id) {
                return row;
            }
        }
        throw ApiError.detail(404, "Not found.");
    }

    private JsonObject findUser(Predicate<JsonObject> test) {
        return rows("users").stream().filter(test).findFirst().orElse(null);
    }

    private int nextId(String table) {
        // Adds 1 to the last id and returns the new value. A table with no entry starts at 1.
        return lastIds.merge(table, 1, Integer::sum);
    }

    /** Keeps an uploaded file in memory and answers its media path, e.g. "uploads/contents/3-notes.pdf". */
    private String storeUpload(String kind, Part file) {
        // Characters outside letters, digits, '.', '_' and '-' become '_'. For example, "my
        // notes.pdf" becomes "my_notes.pdf".
        String name = file.filename() == null ? "" : file.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        // The number comes from one counter shared by every kind, so each upload gets its own path
        // even when names repeat.
        String path = "uploads/" + kind + "/" + nextId("uploads") + "-" + (name.isEmpty() ? "file" : name);
        uploads.put(path, file.data());
        return path;
    }

    private static String required(Request r, String field) {
        String value = r.fields().get(field);
        // Missing and whitespace-only values are both rejected with 400 naming the field.
        if (value == null || value.isBlank()) {
            throw ApiError.detail(400, field + " may not be blank.");
        }
        return value;
    }

    private static boolean parseBool(String field, String value) {
        // Trimmed and compared without regard to case, so " TRUE " gives true and "yes" gives 400.
        String v = value.trim().toLowerCase();
        if (!List.of("true", "1", "false", "0").contains(v)) {
            throw ApiError.detail(400, field + " must be true or false.");
        }
        return v.equals("true") || v.equals("1");
    }

    private static String relativeMedia(String url) {
        int at = url.indexOf("/media/");
        return at < 0 ? url : url.substring(at + "/media/".length());
    }

    private static String base64(String value) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    private static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        // A missing key or JSON null reads as "".
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String email(JsonObject user) {
        return str(user.getAsJsonObject("profile"), "email");
    }

    private static boolean bool(JsonObject row, String key) {
        JsonElement value = row.get(key);
        // A missing key or JSON null reads as false.
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    /** Builds a JSON object from key, value pairs; values may be strings, numbers, booleans, JSON or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        // Pairs are read two at a time. JSON values are added as they are, and other values, null
        // included, are converted by Gson.
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], pairs[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    private void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    private static String[] match(String[] pattern, String[] segments) {
        // Only the segment count and the literal segments decide the match. Any text, even "",
        // fills a "{}".
        if (pattern.length != segments.length) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("{}")) {
                ids.add(segments[i]);
            } else if (!pattern[i].equals(segments[i])) {
                return null;
            }
        }
        return ids.toArray(new String[0]);
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Backend.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                // Without the seed no Backend can be built, so construction fails here.
                throw new IllegalStateException("class-path resource /stubserver/seed.json is missing");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            // Read errors are rethrown unchecked, so they also end construction.
            throw new UncheckedIOException(e);
        }
    }
}
