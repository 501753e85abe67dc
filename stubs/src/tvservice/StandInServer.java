// Stand-in for the TV service (the real service can't be had): devices, PINs, links, sessions, channels.
package tvservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

/**
 * Answers the app's POSTs to /api/pstv/devices/&lt;endpoint&gt;, the website's /admin/ steps, and
 * GET /logos/&lt;n&gt;.png and /streams/&lt;n&gt;.wav. Accounts are expired unless {@link #activateAccount} says otherwise.
 */
public final class StandInServer {
    static final int RETRY_INTERVAL = 5, RETRY_DURATION = 300;
    private static final String API = "/api/pstv/devices/", ADMIN = "/admin/", EXPIRED = "2020-01-01";
    private static final Pattern MEDIA = Pattern.compile("/logos/(\\d{1,3})\\.png|/streams/(\\d{1,3})\\.wav");

    private record Reply(int status, String json) {}
    private record Raw(String json) {}
    private static final class Device { String account, sessionKey; }
    private static final class Pin { String pin; long created = System.currentTimeMillis(); boolean expired, linked; }
    private static final class Session { String deviceId; boolean ended; }

    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Pin> pins = new HashMap<>();
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on 127.0.0.1 (port 0: any free port). */
    public static StandInServer start(int port) {
        try { return new StandInServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8787).url());
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // Website steps and test calls.

    /** Links the pending, unexpired PIN to the account (made, expired, if new); false if no such PIN. */
    public synchronized boolean linkPin(String pin, String account) {
        for (Map.Entry<String, Pin> e : pins.entrySet()) {
            Pin p = e.getValue();
            if (p.pin.equals(pin) && !p.linked && !expired(p)) {
                p.linked = true;
                linkDevice(e.getKey(), account);
                return true;
            }
        }
        return false;
    }

    /** Links the device to the account (made, expired, if new) with a new session key. */
    public synchronized void linkDevice(String deviceId, String account) {
        accounts.putIfAbsent(account, EXPIRED);
        endSession(deviceId);
        Device d = new Device();
        d.account = account;
        d.sessionKey = newSession(deviceId);
        devices.put(deviceId, d);
    }

    public synchronized void endSession(String deviceId) {
        Device d = devices.get(deviceId);
        if (d != null) sessions.get(d.sessionKey).ended = true;
    }

    public synchronized void expirePin(String deviceId) {
        Pin p = pins.get(deviceId);
        if (p != null) p.expired = true;
    }

    /** Sets the account's expiration ("yyyy-MM-dd"), making the account if new. Java only. */
    public synchronized void activateAccount(String account, String expiration) {
        accounts.put(account, LocalDate.parse(expiration).toString());
    }

    /** The device's latest PIN (pending, linked or expired), or null if none was requested. */
    public synchronized String pinFor(String deviceId) {
        Pin p = pins.get(deviceId);
        return p == null ? null : p.pin;
    }

    /** The linked device's current session key, or null. */
    public synchronized String sessionKeyFor(String deviceId) {
        Device d = devices.get(deviceId);
        return d == null ? null : d.sessionKey;
    }

    // The service's answers.

    private synchronized Reply answer(String path, Map<String, String> b) {
        String deviceId = b.get("deviceId");
        return switch (path) {
            case API + "check-linking" -> checkLinking(deviceId);
            case API + "get-pin" -> deviceId == null || deviceId.isEmpty()
                    ? ok(obj("success", false, "statusCode", 400, "error", "Missing deviceId")) : newPin(deviceId);
            case API + "get-pin-result" -> pinResult(pins.get(deviceId));
            case API + "validate-session" -> liveSession(b.get("sessionToken"), b.get("onDemandApiKey"), deviceId)
                    ? ok(obj("success", true, "statusCode", 200))
                    : new Reply(401, obj("success", false, "statusCode", 401, "error", "Session token is not valid"));
            case API + "get-live-channels" -> liveSession(b.get("sessionToken"), deviceId)
                    ? ok(obj("success", true, "channels", new Raw(channels())))
                    : new Reply(401, obj("success", false, "error", "Session token is not valid"));
            case API + "sign-out" -> {
                endSession(deviceId);
                devices.remove(deviceId);
                pins.remove(deviceId);
                yield ok(obj("success", true, "statusCode", 200));
            }
            case ADMIN + "link-pin" -> b.get("pin") != null && b.get("account") != null && linkPin(b.get("pin"), b.get("account"))
                    ? ok(obj("success", true, "statusCode", 200)) : error(404, "PIN not found");
            case ADMIN + "end-session" -> {
                if (!devices.containsKey(deviceId)) yield error(404, "Device not found");
                endSession(deviceId);
                yield ok(obj("success", true, "statusCode", 200));
            }
            case ADMIN + "expire-pin" -> {
                if (!pins.containsKey(deviceId)) yield error(404, "No PIN requested");
                expirePin(deviceId);
                yield ok(obj("success", true, "statusCode", 200));
            }
            default -> error(404, "Not found");
        };
    }

    private Reply checkLinking(String deviceId) {
        Device d = deviceId == null ? null : devices.get(deviceId);
        if (d == null) return ok(obj("success", false, "statusCode", 404, "error", "Device not found"));
        // The device is still linked after the website ended its session: it gets a new one.
        if (sessions.get(d.sessionKey).ended) d.sessionKey = newSession(deviceId);
        String expiration = accounts.get(d.account);
        int expired = LocalDate.parse(expiration).isBefore(LocalDate.now()) ? 1 : 0;
        return ok(obj("success", true, "statusCode", 200, "username", d.account, "expired", expired,
                "expiration", expiration, "sysmsg", "Welcome", "enKey", d.sessionKey));
    }

    private Reply newPin(String deviceId) {
        Pin p = new Pin();
        do {
            p.pin = String.format("%06d", random.nextInt(1_000_000));
        } while (pins.values().stream().anyMatch(o -> o.pin.equals(p.pin)));
        pins.put(deviceId, p);
        return ok(obj("success", true, "statusCode", 200, "pin", p.pin,
                "retryInterval", RETRY_INTERVAL, "retryDuration", RETRY_DURATION));
    }

    private Reply pinResult(Pin p) {
        if (p == null) return ok(obj("success", false, "statusCode", 400, "error", "No PIN requested"));
        if (p.linked) return ok(obj("success", true, "statusCode", 200));
        if (expired(p)) return ok(obj("success", false, "statusCode", 410, "error", "PIN expired"));
        return ok(obj("success", false, "statusCode", 202));
    }

    private static boolean expired(Pin p) {
        return p.expired || System.currentTimeMillis() - p.created > RETRY_DURATION * 1000L;
    }

    /** Whether any of the given values names a known session that has not ended. */
    private boolean liveSession(String... keys) {
        for (String k : keys) {
            Session s = k == null ? null : sessions.get(k);
            if (s != null && !s.ended) return true;
        }
        return false;
    }

    private String newSession(String deviceId) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String key = HexFormat.of().formatHex(bytes);
        Session s = new Session();
        s.deviceId = deviceId;
        sessions.put(key, s);
        return key;
    }

    /** The channels of the data file, with logo and stream made absolute URLs on this server. */
    private String channels() {
        Path file = Path.of(System.getProperty("tvservice.channels", "stubs/data/channels.json"));
        JsonObject data;
        try { data = (JsonObject) Json.Default.parseToJsonElement(Files.readString(file)); } catch (IOException e) { throw new UncheckedIOException(e); }
        StringJoiner list = new StringJoiner(",", "[", "]");
        for (JsonElement e : JsonElementKt.getJsonArray(data.get("channels"))) {
            Map<String, String> c = strings(e);
            list.add(obj("title", c.get("title"), "streamFormat", c.get("streamFormat"),
                    "logo", url() + "/logos/" + c.get("logo") + ".png",
                    "stream", url() + "/streams/" + c.get("stream") + ".wav",
                    "live", !"false".equals(c.get("live")), "seekRestriction", "true".equals(c.get("seekRestriction"))));
        }
        return list.toString();
    }

    private static Reply ok(String json) { return new Reply(200, json); }

    private static Reply error(int status, String msg) { return new Reply(status, obj("success", false, "statusCode", status, "error", msg)); }

    // HTTP.

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Matcher m = MEDIA.matcher(ex.getRequestURI().getPath());
            if (ex.getRequestMethod().equals("GET") && m.matches()) {
                boolean logo = m.group(1) != null;
                int n = Integer.parseInt(logo ? m.group(1) : m.group(2));
                send(ex, 200, logo ? "image/png" : "audio/wav", logo ? png(n) : wav(n));
                return;
            }
            Reply r;
            try {
                r = ex.getRequestMethod().equals("POST") ? answer(ex.getRequestURI().getPath(), body(ex)) : error(404, "Not found");
            } catch (IllegalArgumentException | ClassCastException e) {
                r = error(400, "Bad request");
            } catch (RuntimeException e) {
                r = error(500, String.valueOf(e));
            }
            send(ex, r.status(), "application/json", r.json().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> body(HttpExchange ex) throws IOException {
        return strings(Json.Default.parseToJsonElement(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
    }

    /** A flat JSON object's values as text (null for JSON null). */
    private static Map<String, String> strings(JsonElement json) {
        Map<String, String> m = new HashMap<>();
        ((JsonObject) json).forEach((k, v) -> m.put(k, v instanceof JsonNull ? null : JsonElementKt.getJsonPrimitive(v).getContent()));
        return m;
    }

    /** Writes {"k":v,...} from key/value pairs; values are String, Number, Boolean, Raw or null. */
    private static String obj(Object... kv) {
        StringJoiner b = new StringJoiner(",", "{", "}");
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            b.add(quote((String) kv[k]) + ":" + (v instanceof String t ? quote(t) : v instanceof Raw r ? r.json() : String.valueOf(v)));
        }
        return b.toString();
    }

    private static String quote(String t) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : t.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** A 64x64 PNG of one colour, distinct per n. */
    static byte[] png(int n) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        var g = image.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.618034f) % 1f, 0.75f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A 2 s, 8 kHz mono 16-bit PCM sine tone, its pitch distinct per n (up to 30 pitches). */
    static byte[] wav(int n) {
        int rate = 8000, samples = rate * 2;
        double freq = 220 + 110 * (n % 30);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        return b.array();
    }
}
