// Stand-in for the app's backend and its Keycloak sign-in server (neither is available here): a small
// HTTP server on 127.0.0.1, driven by a JSON data file, for the start command and the tests.
package backend;

import backend.ResourceStore.Answer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Serves the data file's resources (see {@link ResourceStore}) and the sign-in paths "/realms/..."
 * (see {@link SignInStandIn}) over http on {@link #port()} and, for AppAuth, which speaks https only,
 * over https on {@link #httpsPort()} with a certificate made at start. A backend request whose
 * "Authorization: Bearer" token is not a live access token gets 401.
 */
public final class BackendStandIn {

    /** One request as the server received it, with the status it answered. */
    public record Received(String method, String path, String query, String authorization, String body, int status) {
        /** The body as JSON (JSON null when empty); a body that is no JSON comes as a JSON string. */
        public JsonElement json() {
            JsonElement e = ResourceStore.parse(body);
            return e == null ? JsonNull.INSTANCE : e;
        }
    }

    /** Tokens that the sign-in stand-in issued, as its token endpoint would answer them. */
    public record Tokens(String accessToken, String refreshToken, String idToken, long expiresInSeconds) {}

    private final ResourceStore store;
    private final SignInStandIn signIn;
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService executor;
    private final HandshakeCertificates clientCertificates;

    private BackendStandIn(JsonObject data, int port, int httpsPort) throws Exception {
        store = new ResourceStore(data);
        signIn = new SignInStandIn(data.has("tokenLifetimeSeconds") ? data.get("tokenLifetimeSeconds").getAsLong() : 300);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HeldCertificate certificate = new HeldCertificate.Builder().commonName("localhost")
                .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1").build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        clientCertificates = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverCertificates.sslContext()));
        http.createContext("/", exchange -> handle(exchange, "http"));
        https.createContext("/", exchange -> handle(exchange, "https"));
        http.setExecutor(executor);
        https.setExecutor(executor);
        http.start();
        https.start();
    }

    /** Starts on 127.0.0.1 with a data file's path or the JSON itself; port 0 takes a free port. */
    public static BackendStandIn start(String dataFileOrJson, int port) throws Exception {
        return start(dataFileOrJson, port, 0);
    }

    public static BackendStandIn start(String dataFileOrJson, int port, int httpsPort) throws Exception {
        String json = dataFileOrJson.trim().startsWith("{") ? dataFileOrJson : Files.readString(Path.of(dataFileOrJson));
        return new BackendStandIn(JsonParser.parseString(json).getAsJsonObject(), port, httpsPort);
    }

    /** Usage: BackendStandIn DATA_FILE PORT [HTTPS_PORT]; prints the ports it listens on. */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: BackendStandIn DATA_FILE PORT [HTTPS_PORT]   (0 = a free port)");
            System.exit(2);
        }
        BackendStandIn server = start(args[0], Integer.parseInt(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 0);
        System.out.println("port " + server.port());
        System.out.println("https-port " + server.httpsPort());
        System.out.flush();
    }

    public int port() { return http.getAddress().getPort(); }

    public int httpsPort() { return https.getAddress().getPort(); }

    /** The backend's base URL, e.g. http://127.0.0.1:PORT/ (ends with a slash, as Retrofit wants). */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    /** The sign-in base URL, https://127.0.0.1:HTTPS_PORT/; the app appends "realms/velvenor". */
    public String signInUrl() { return "https://127.0.0.1:" + httpsPort() + "/"; }

    /** Trusts this server's certificate, e.g. HttpsURLConnection.setDefaultSSLSocketFactory(...) for AppAuth. */
    public SSLSocketFactory sslSocketFactory() { return clientCertificates.sslSocketFactory(); }

    public X509TrustManager trustManager() { return clientCertificates.trustManager(); }

    public void stop() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    /** Every request so far, oldest first. */
    public List<Received> received() { return new ArrayList<>(received); }

    /** The resource now at a path (a copy), or null. */
    public JsonElement resource(String path) { return store.get(path); }

    /** Sets a resource as the data file would: key "[METHOD ]/path[?query]", value JSON. */
    public void set(String key, String json) { store.set(key, JsonParser.parseString(json)); }

    /** A code as the authorization endpoint would hand it to the app's redirect. */
    public String issueCode() { return issueCode(null, null, null); }

    /** A code for a given request: the ID token then carries its nonce and client id. */
    public String issueCode(String clientId, String redirectUri, String nonce) {
        return signIn.issueCode(clientId, redirectUri, nonce, null);
    }

    /** Follows an authorization request URL the way the browser would; returns the redirect with code and state. */
    public String authorize(String authorizationUrl) { return signIn.authorize(authorizationUrl); }

    /** Tokens of a new session, as if the user had signed in. */
    public Tokens issueTokens(String clientId) {
        JsonObject t = signIn.grant(signInUrl() + "realms/velvenor", clientId, UUID.randomUUID().toString(), null, "openid", true);
        return new Tokens(t.get("access_token").getAsString(), t.get("refresh_token").getAsString(),
                t.get("id_token").getAsString(), t.get("expires_in").getAsLong());
    }

    public void revoke(String token) { signIn.revoke(token); }

    public void revokeAll() { signIn.revokeAll(); }

    /** How many refresh_token grants the token endpoint has served. */
    public int refreshCount() { return signIn.refreshCount(); }

    private void handle(HttpExchange exchange, String scheme) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            List<String> authorization = exchange.getRequestHeaders().getOrDefault("Authorization", List.of());
            Answer answer;
            try {
                if (path.startsWith("/realms/")) {
                    String origin = scheme + "://" + exchange.getRequestHeaders().getFirst("Host");
                    answer = signIn.handle(method, path, form(rawQuery), form(body), origin);
                } else if (!authorized(authorization)) {
                    exchange.getResponseHeaders().add("WWW-Authenticate", "Bearer realm=\"velvenor\"");
                    answer = new Answer(401, ResourceStore.error("invalid or expired token"));
                } else {
                    answer = store.handle(method, path, form(rawQuery), body);
                }
            } catch (RuntimeException e) {
                answer = new Answer(500, ResourceStore.error(String.valueOf(e)));
            }
            received.add(new Received(method, path, rawQuery, authorization.isEmpty() ? null : String.join(", ", authorization),
                    body, answer.status()));
            if (answer.location() != null) exchange.getResponseHeaders().add("Location", answer.location());
            Map.Entry<String, byte[]> content = content(answer.body());
            byte[] out = content.getValue();
            if (out.length > 0) exchange.getResponseHeaders().add("Content-Type", content.getKey());
            exchange.sendResponseHeaders(answer.status(), out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The answer's content type and bytes. A string is a file's content, sent as a server sends a file, as its own
     * bytes: a "data:TYPE;base64,..." URL's (a binary file, such as a PDF), else its text. Anything else is JSON.
     */
    private static Map.Entry<String, byte[]> content(JsonElement body) {
        if (body == null) return Map.entry("", new byte[0]);
        if (!body.isJsonPrimitive() || !body.getAsJsonPrimitive().isString()) {
            return Map.entry("application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
        Matcher data = DATA_URL.matcher(body.getAsString());
        return data.matches() ? Map.entry(data.group(1), Base64.getMimeDecoder().decode(data.group(2)))
                : Map.entry("text/plain; charset=utf-8", body.getAsString().getBytes(StandardCharsets.UTF_8));
    }

    private static final Pattern DATA_URL = Pattern.compile("data:([^;,]+);base64,(.*)", Pattern.DOTALL);

    /** No Bearer token (an unauthenticated call, demo mode) passes; Bearer tokens must hold a live one. */
    private boolean authorized(List<String> headers) {
        boolean bearer = false;
        for (String h : headers) {
            if (h.regionMatches(true, 0, "Bearer ", 0, 7)) {
                bearer = true;
                if (signIn.accepts(h.substring(7).trim())) return true;
            }
        }
        return !bearer;
    }

    /** Parses "a=1&b=2" (a query or a form body) into name -> values. */
    static Map<String, List<String>> form(String text) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return m;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return m;
    }
}
