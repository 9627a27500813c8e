// Stand-in for the newspaper's feed server, login/entitlements server and MAS push-registration
// server: one MockWebServer on loopback that serves stubs/feeds/*.xml, stubs/img/*, the
// entitlements plist and the push-token registration.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServers {

    private static final Set<String> SUBSCRIBERS = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private static final List<String> TOKENS = new CopyOnWriteArrayList<>();
    private static final Set<String> WITHHELD = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private static MockWebServer server;
    private static volatile String base;

    private StubServers() {}

    /** Starts the server once and points the app's URL settings at it; returns the base URL. */
    public static synchronized String start() {
        if (server == null) {
            MockWebServer s = new MockWebServer();
            s.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    try {
                        return answer(request);
                    } catch (IOException | RuntimeException e) {
                        return new MockResponse().setResponseCode(500);
                    }
                }
            });
            try {
                s.start();
            } catch (IOException e) {
                throw new IllegalStateException("Stub server did not start", e);
            }
            base = s.url("/").toString();
            server = s;
        }
        System.setProperty("newsApp.apiBaseURL", base);
        System.setProperty("newsApp.loginURL", base);
        System.setProperty("newsApp.masURL", server.url("/WebPushNotification/").toString());
        System.setProperty("newsApp.masServiceURL", base);
        return base;
    }

    /** Makes the entitlements stub answer "2" (subscriber) for this UID. */
    public static void markSubscriber(String uid) {
        if (uid != null) SUBSCRIBERS.add(uid);
    }

    /** Makes the feed server answer 404 for this feed file (true), as when a fetch fails, or serve it again (false). */
    public static void withhold(String feedFile, boolean withheld) {
        if (withheld) WITHHELD.add(feedFile);
        else WITHHELD.remove(feedFile);
    }

    /** The push tokens registered at the MAS stub, in order. */
    public static List<String> registeredTokens() {
        return Collections.unmodifiableList(new ArrayList<>(TOKENS));
    }

    private static MockResponse answer(RecordedRequest request) throws IOException {
        HttpUrl url = HttpUrl.parse("http://stub" + request.getPath());
        if (url == null) return notFound();
        List<String> seg = url.pathSegments();
        boolean get = "GET".equals(request.getMethod());
        boolean post = "POST".equals(request.getMethod());

        if (get && seg.size() == 1 && seg.get(0).endsWith(".xml")) {
            File file = stubFile("stubs/feeds", seg.get(0));
            if (file == null || WITHHELD.contains(seg.get(0))) return notFound();
            String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${base}", base);
            return new MockResponse().setHeader("Content-Type", "text/xml; charset=utf-8").setBody(xml);
        }
        if (get && seg.size() == 2 && "img".equals(seg.get(0))) {
            File file = stubFile("stubs/img", seg.get(1));
            if (file == null) return notFound();
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
        }
        if (post && seg.size() == 2 && "access".equals(seg.get(0)) && "getentitlements.php".equals(seg.get(1))) {
            String uid = formField(request.getBody().readUtf8(), "UID");
            StringBuilder plist = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><dict><key>code</key>");
            if (uid == null || uid.isEmpty()) {
                plist.append("<string>KO</string>");
            } else {
                plist.append("<string>OK</string><key>output</key><array><string>1</string>")
                        .append(SUBSCRIBERS.contains(uid) ? "<string>2</string>" : "").append("</array>");
            }
            plist.append("</dict></plist>");
            return new MockResponse().setHeader("Content-Type", "text/xml; charset=utf-8").setBody(plist.toString());
        }
        // /WebPushNotification/instance/{token}/androidapp/{key}, where the key may be empty
        if (post && seg.size() == 5 && "WebPushNotification".equals(seg.get(0)) && "instance".equals(seg.get(1))
                && !seg.get(2).isEmpty() && "androidapp".equals(seg.get(3))) {
            String token = seg.get(2);
            TOKENS.add(token);
            String json = "{\"app_id\":\"androidapp\",\"instance_id\":\"" + token.replace("\\", "\\\\").replace("\"", "\\\"")
                    + "\",\"device\":\"Android\",\"token_id\":\"" + UUID.randomUUID() + "\"}";
            return new MockResponse().setResponseCode(201).setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
        }
        return notFound();
    }

    /** The file dir/name under the working directory, or null if the name is unsafe or no such file exists. */
    private static File stubFile(String dir, String name) {
        if (!name.matches("[A-Za-z0-9][A-Za-z0-9._-]*")) return null;
        File file = new File(dir, name);
        return file.isFile() ? file : null;
    }

    /** The URL-decoded value of the first field with this name in a form body, or null. */
    private static String formField(String body, String name) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (key.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
        }
        return null;
    }

    private static MockResponse notFound() {
        return new MockResponse().setResponseCode(404);
    }
}
