// Stand-in for the app's backend (not available here): the path -> resource store behind BackendStandIn.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Resources keyed by path, as the data file gives them. A key is "[METHOD ]/path[?name=value&...]":
 * a "{name}" segment matches any one segment, query pairs must all be present in the request, and a
 * key with a method is what that method answers (a plain key is the resource itself). An element of an
 * array resource is also the resource "/array-path/x" when one of its own fields holds x. A value
 * {"$status": 503, "$body": ...} answers with that status.
 * GET serves the resource (404 if none); with the period parameters ("from"/"to", or the data's
 * "periodParameters") it keeps only array elements whose "date" or "timestamp" lies in the period.
 * POST, PUT and PATCH store the body (see write) and answer the method's own key, else the resource as
 * written, else the nearest object resource above the path (an action on it), else the body.
 * DELETE removes the resource.
 */
final class ResourceStore {

    /** What the server sends back: a status, an optional JSON body and an optional redirect. */
    record Answer(int status, JsonElement body, String location) {
        Answer(int status, JsonElement body) { this(status, body, null); }
    }

    /** Where a resource lies: under its own key, or as an element of an array resource. */
    private record Ref(String key, JsonArray array, int index) {
        JsonElement value(Map<String, JsonElement> data) { return array == null ? data.get(key) : array.get(index); }
    }

    private final Map<String, JsonElement> data = new LinkedHashMap<>();
    private final String fromParameter;
    private final String toParameter;

    ResourceStore(JsonObject file) {
        for (Map.Entry<String, JsonElement> e : file.entrySet()) {
            if (path(e.getKey()).startsWith("/")) data.put(e.getKey(), e.getValue());
        }
        JsonArray period = file.has("periodParameters") ? file.getAsJsonArray("periodParameters") : null;
        fromParameter = period != null ? period.get(0).getAsString() : "from";
        toParameter = period != null ? period.get(1).getAsString() : "to";
    }

    synchronized void set(String key, JsonElement value) { data.put(key, value); }

    synchronized JsonElement get(String path) {
        Ref ref = resolve(path, Map.of());
        return ref == null ? null : ref.value(data).deepCopy();
    }

    synchronized Answer handle(String method, String path, Map<String, List<String>> query, String body) {
        String own = find(method, path, query, true);
        if (own != null && status(data.get(own)) != null) return status(data.get(own));
        Ref ref = resolve(path, method.equals("GET") ? query : Map.of());
        JsonElement current = ref == null ? null : ref.value(data);
        if (current != null && status(current) != null) return status(current);
        switch (method) {
            case "GET" -> {
                JsonElement answer = own != null ? data.get(own) : current;
                if (answer == null) return new Answer(404, error("no resource at " + path));
                return new Answer(200, period(answer.deepCopy(), time(first(query, fromParameter)), time(first(query, toParameter))));
            }
            case "DELETE" -> {
                if (ref == null && own == null) return new Answer(404, error("no resource at " + path));
                if (ref != null && ref.array == null) data.remove(ref.key);
                else if (ref != null) ref.array.remove(ref.index);
                return own != null ? new Answer(200, data.get(own).deepCopy()) : new Answer(204, null);
            }
            default -> {
                JsonElement sent = parse(body);
                JsonElement written = sent == null ? current : write(method, path, ref, current, sent);
                JsonElement answer = own != null ? data.get(own) : current != null ? written : owner(path);
                if (answer == null) answer = sent;
                return answer == null ? new Answer(204, null) : new Answer(200, answer.deepCopy());
            }
        }
    }

    /**
     * Stores what the app sent: PUT replaces, POST to an array appends (an array sent is a batch: see
     * upsert), PATCH and POST merge into an object. What a template or query key served is copied to the
     * request's own path first.
     */
    private JsonElement write(String method, String path, Ref ref, JsonElement current, JsonElement sent) {
        boolean inPlace = ref != null && (ref.array != null || ref.key.equals(path));
        JsonElement value = current == null || inPlace ? current : current.deepCopy();
        if (value != null && value.isJsonArray() && method.equals("POST")) {
            if (!sent.isJsonArray()) value.getAsJsonArray().add(sent);
            else for (JsonElement one : sent.getAsJsonArray()) upsert(value.getAsJsonArray(), one);
            if (!inPlace) data.put(path, value);
            return sent;
        }
        if (value != null && value.isJsonObject() && sent.isJsonObject() && !method.equals("PUT")) {
            JsonObject merged = value.getAsJsonObject();
            sent.getAsJsonObject().entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
        } else {
            value = sent;
        }
        if (ref != null && ref.array != null) ref.array.set(ref.index, value);
        else data.put(path, value);
        return value;
    }

    /** One element of a batch: merged into the element holding the same first field, else appended. */
    private static void upsert(JsonArray array, JsonElement one) {
        Map.Entry<String, JsonElement> key = one.isJsonObject() ? one.getAsJsonObject().entrySet().stream().findFirst().orElse(null) : null;
        for (JsonElement e : array) {
            if (key != null && e.isJsonObject() && key.getValue().equals(e.getAsJsonObject().get(key.getKey()))) {
                one.getAsJsonObject().entrySet().forEach(f -> e.getAsJsonObject().add(f.getKey(), f.getValue()));
                return;
            }
        }
        array.add(one);
    }

    /** The nearest object resource above the path: what an action under it answers. */
    private JsonElement owner(String path) {
        for (int cut = path.lastIndexOf('/'); cut > 0; cut = path.lastIndexOf('/', cut - 1)) {
            Ref ref = resolve(path.substring(0, cut), Map.of());
            if (ref != null && ref.value(data).isJsonObject()) return ref.value(data);
        }
        return null;
    }

    private Ref resolve(String path, Map<String, List<String>> query) {
        String key = find(null, path, query, false);
        if (key != null) return new Ref(key, null, -1);
        int cut = path.lastIndexOf('/');
        if (cut <= 0) return null;
        Ref parent = resolve(path.substring(0, cut), query);
        JsonElement list = parent == null ? null : parent.value(data);
        if (list == null || !list.isJsonArray()) return null;
        String id = path.substring(cut + 1);
        JsonArray array = list.getAsJsonArray();
        for (int i = 0; i < array.size(); i++) {
            if (!array.get(i).isJsonObject()) continue;
            for (Map.Entry<String, JsonElement> f : array.get(i).getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().equals(id)) return new Ref(null, array, i);
            }
        }
        return null;
    }

    /** The best key for the request: most literal segments, then most query pairs. */
    private String find(String method, String path, Map<String, List<String>> query, boolean withMethod) {
        String best = null;
        int bestScore = -1;
        String[] segments = path.split("/", -1);
        for (String key : data.keySet()) {
            int space = key.indexOf(' ');
            if (withMethod != (space > 0) || (withMethod && !key.substring(0, space).equals(method))) continue;
            String keyPath = path(key);
            int q = keyPath.indexOf('?');
            String[] pattern = (q < 0 ? keyPath : keyPath.substring(0, q)).split("/", -1);
            if (pattern.length != segments.length) continue;
            int score = 0;
            for (int i = 0; i < pattern.length && score >= 0; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) continue;
                score = pattern[i].equals(segments[i]) ? score + 100 : -1;
            }
            if (score >= 0 && q >= 0) {
                for (Map.Entry<String, List<String>> pair : BackendStandIn.form(keyPath.substring(q + 1)).entrySet()) {
                    List<String> sent = query.get(pair.getKey());
                    score = sent != null && sent.containsAll(pair.getValue()) && score >= 0 ? score + 1 : -1;
                }
            }
            if (score > bestScore) {
                best = key;
                bestScore = score;
            }
        }
        return best;
    }

    /** Drops, from every array, the elements whose "date" or "timestamp" lies outside [from, to]. */
    private static JsonElement period(JsonElement e, Instant from, Instant to) {
        if ((from == null && to == null) || e == null) return e;
        if (e.isJsonArray()) {
            JsonArray kept = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                Instant at = item.isJsonObject() ? at(item.getAsJsonObject()) : null;
                if (at == null || ((from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to)))) {
                    kept.add(period(item, from, to));
                }
            }
            return kept;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(f -> copy.add(f.getKey(), period(f.getValue(), from, to)));
            return copy;
        }
        return e;
    }

    private static Instant at(JsonObject item) {
        for (String name : new String[] {"date", "timestamp"}) {
            JsonElement v = item.get(name);
            if (v != null && v.isJsonPrimitive()) return time(v.getAsString());
        }
        return null;
    }

    /** ISO instant, date-time or date (UTC), or epoch seconds / milliseconds. */
    static Instant time(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            if (text.matches("-?\\d+")) {
                long n = Long.parseLong(text);
                return Math.abs(n) < 100_000_000_000L ? Instant.ofEpochSecond(n) : Instant.ofEpochMilli(n);
            }
            if (text.length() == 10) return LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant();
            if (text.endsWith("Z")) return Instant.parse(text);
            try {
                return OffsetDateTime.parse(text).toInstant();
            } catch (RuntimeException noOffset) {
                return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC);
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Answer status(JsonElement value) {
        if (value == null || !value.isJsonObject() || !value.getAsJsonObject().has("$status")) return null;
        return new Answer(value.getAsJsonObject().get("$status").getAsInt(), value.getAsJsonObject().get("$body"));
    }

    /** A JSON body as it was sent; a body that is no JSON (a multipart upload) is kept as text. */
    static JsonElement parse(String body) {
        if (body == null || body.isBlank()) return null;
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException notJson) {
            return new JsonPrimitive(body);
        }
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static String path(String key) {
        int space = key.indexOf(' ');
        return space > 0 && key.substring(0, space).chars().allMatch(Character::isUpperCase) ? key.substring(space + 1) : key;
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.getOrDefault(name, List.of());
        return values.isEmpty() ? null : values.get(0);
    }
}
