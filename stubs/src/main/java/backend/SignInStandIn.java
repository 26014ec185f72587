// Stand-in for the app's Keycloak sign-in server (not available here): discovery, authorization code,
// token (authorization_code and refresh_token grants), end-session and revocation, with random tokens.
package backend;

import backend.ResourceStore.Answer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Serves "/realms/{realm}/..." the way the app's AppAuth client talks to Keycloak. */
final class SignInStandIn {

    /** A code that the token endpoint exchanges once. */
    private record Code(String clientId, String redirectUri, String nonce, String scope) {}

    /** An issued token; an access token is good until it expires or is revoked. */
    private static final class Token {
        final boolean access;
        final String session;
        final long expiresAt;
        volatile boolean revoked;

        Token(boolean access, String session, long expiresAt) {
            this.access = access;
            this.session = session;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger refreshes = new AtomicInteger();
    private final long lifetimeSeconds;

    SignInStandIn(long lifetimeSeconds) {
        this.lifetimeSeconds = lifetimeSeconds;
    }

    Answer handle(String method, String path, Map<String, List<String>> query, Map<String, List<String>> form, String origin) {
        String[] parts = path.split("/", 4);
        if (parts.length < 3) return new Answer(404, ResourceStore.error("no realm at " + path));
        String issuer = origin + "/realms/" + parts[2];
        Map<String, List<String>> params = method.equals("POST") ? form : query;
        // The app fetches the discovery document from the realm URL itself (AppAuth fetchFromUrl).
        return switch (parts.length == 3 ? "" : parts[3]) {
            case "", ".well-known/openid-configuration" -> new Answer(200, discovery(issuer));
            case "protocol/openid-connect/auth" -> authorize(params);
            case "protocol/openid-connect/token" -> token(params, issuer);
            case "protocol/openid-connect/logout" -> logout(params);
            case "protocol/openid-connect/revoke" -> {
                revoke(one(params, "token"));
                yield new Answer(200, null);
            }
            case "protocol/openid-connect/certs" -> {
                JsonObject keys = new JsonObject();
                keys.add("keys", new JsonArray());
                yield new Answer(200, keys);
            }
            default -> new Answer(404, ResourceStore.error("no realm endpoint at " + path));
        };
    }

    private static JsonObject discovery(String issuer) {
        JsonObject d = new JsonObject();
        String oidc = issuer + "/protocol/openid-connect/";
        d.addProperty("issuer", issuer);
        d.addProperty("authorization_endpoint", oidc + "auth");
        d.addProperty("token_endpoint", oidc + "token");
        d.addProperty("end_session_endpoint", oidc + "logout");
        d.addProperty("revocation_endpoint", oidc + "revoke");
        d.addProperty("jwks_uri", oidc + "certs");
        d.add("response_types_supported", array("code"));
        d.add("subject_types_supported", array("public"));
        d.add("id_token_signing_alg_values_supported", array("RS256"));
        d.add("grant_types_supported", array("authorization_code", "refresh_token"));
        d.add("code_challenge_methods_supported", array("S256", "plain"));
        d.add("scopes_supported", array("openid", "email", "profile", "roles", "web-origins"));
        return d;
    }

    /** The authorization endpoint: the user is taken as signed in and sent back with a code. */
    Answer authorize(Map<String, List<String>> params) {
        String redirect = one(params, "redirect_uri");
        if (redirect == null || !"code".equals(one(params, "response_type"))) {
            return new Answer(400, ResourceStore.error("invalid_request"));
        }
        String code = issueCode(one(params, "client_id"), redirect, one(params, "nonce"), one(params, "scope"));
        String state = one(params, "state");
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + encode(code)
                + (state == null ? "" : "&state=" + encode(state));
        return new Answer(302, null, location);
    }

    String authorize(String authorizationUrl) {
        return authorize(BackendStandIn.form(URI.create(authorizationUrl).getRawQuery())).location();
    }

    String issueCode(String clientId, String redirectUri, String nonce, String scope) {
        String code = randomText();
        codes.put(code, new Code(clientId, redirectUri, nonce, scope == null ? "openid" : scope));
        return code;
    }

    private Answer token(Map<String, List<String>> params, String issuer) {
        String grant = one(params, "grant_type");
        if ("authorization_code".equals(grant)) {
            // Only the code itself and, when both sides give one, the redirect URI are checked; a
            // PKCE code_verifier and any client credentials are ignored here, whereas Keycloak
            // checks them before issuing tokens.
            Code code = codes.remove(String.valueOf(one(params, "code")));
            String redirect = one(params, "redirect_uri");
            if (code == null || (code.redirectUri != null && redirect != null && !code.redirectUri.equals(redirect))) {
                return new Answer(400, ResourceStore.error("invalid_grant"));
            }
            String client = code.clientId != null ? code.clientId : one(params, "client_id");
            return new Answer(200, grant(issuer, client, randomText(), code.nonce, code.scope, true));
        }
        if ("refresh_token".equals(grant)) {
            String refresh = String.valueOf(one(params, "refresh_token"));
            Token old = tokens.get(refresh);
            if (old == null || old.access || old.revoked) return new Answer(400, ResourceStore.error("invalid_grant"));
            old.revoked = true;
            refreshes.incrementAndGet();
            String scope = one(params, "scope");
            return new Answer(200, grant(issuer, one(params, "client_id"), old.session, null, scope == null ? "openid" : scope, false));
        }
        return new Answer(400, ResourceStore.error("unsupported_grant_type"));
    }

    /** New access and refresh tokens of a session, and an ID token for a new session. */
    JsonObject grant(String issuer, String clientId, String session, String nonce, String scope, boolean withIdToken) {
        long now = System.currentTimeMillis();
        String access = randomText();
        String refresh = randomText();
        tokens.put(access, new Token(true, session, now + lifetimeSeconds * 1000));
        tokens.put(refresh, new Token(false, session, Long.MAX_VALUE));
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("token_type", "Bearer");
        t.addProperty("expires_in", lifetimeSeconds);
        t.addProperty("refresh_token", refresh);
        t.addProperty("scope", scope);
        t.addProperty("session_state", session);
        if (withIdToken) {
            JsonObject claims = new JsonObject();
            claims.addProperty("iss", issuer);
            claims.addProperty("sub", "user-" + session.substring(0, 8));
            claims.addProperty("aud", clientId);
            claims.addProperty("azp", clientId);
            claims.addProperty("exp", now / 1000 + lifetimeSeconds);
            claims.addProperty("iat", now / 1000);
            claims.addProperty("sid", session);
            claims.addProperty("jti", randomText());
            if (nonce != null) claims.addProperty("nonce", nonce);
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            // The header claims RS256, but the third part is random text rather than a signature,
            // unlike a Keycloak ID token, which is signed with the realm key.
            String idToken = b64.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "." + randomText();
            tokens.put(idToken, new Token(false, session, Long.MAX_VALUE));
            t.addProperty("id_token", idToken);
        }
        return t;
    }

    /** Ends the session that the ID token hint belongs to, then returns to the app if it asks. */
    private Answer logout(Map<String, List<String>> params) {
        Token hint = tokens.get(String.valueOf(one(params, "id_token_hint")));
        if (hint != null) tokens.values().stream().filter(t -> t.session.equals(hint.session)).forEach(t -> t.revoked = true);
        String back = one(params, "post_logout_redirect_uri");
        if (back == null) return new Answer(204, null);
        String state = one(params, "state");
        return new Answer(302, null, back + (state == null ? "" : (back.contains("?") ? "&" : "?") + "state=" + encode(state)));
    }

    boolean accepts(String accessToken) {
        Token t = tokens.get(accessToken);
        return t != null && t.access && !t.revoked && System.currentTimeMillis() < t.expiresAt;
    }

    void revoke(String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t != null) t.revoked = true;
    }

    void revokeAll() {
        tokens.values().forEach(t -> t.revoked = true);
    }

    int refreshCount() {
        return refreshes.get();
    }

    private String randomText() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private static String one(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
