// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served). The server's part is
// played by a JSON object file named by the system property bradefen.remoteconfig.file, read at every fetch:
// its values are served over the app's defaults once activated. Without the property, or with a file that can't
// be read, a fetch fails as it does offline, and the defaults stay in force.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseRemoteConfig {

    /** The system property naming the config file. */
    public static final String CONFIG_FILE_PROPERTY = "bradefen.remoteconfig.file";

    private static FirebaseRemoteConfig instance;
    /** The application the instance belongs to: a new one (a new process's) starts with a fresh instance. */
    private static Object owner;

    private final Map<String, String> defaults = new HashMap<>();
    private final List<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Object application = currentApplication();
        if (instance == null || owner != application) {
            instance = new FirebaseRemoteConfig();
            owner = application;
        }
        return instance;
    }

    // The process's application, as the platform knows it (the real SDK is bound to it through FirebaseApp).
    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public Task<Boolean> fetchAndActivate() {
        try {
            Map<String, String> values = readConfigFile();
            synchronized (this) {
                fetched = values;
            }
        } catch (FirebaseRemoteConfigException e) {
            return Tasks.forException(e);
        }
        return activate();
    }

    /**
     * Makes the last fetched values the active ones. The result is true when that changed any value; the update
     * listeners are then told which keys changed.
     */
    public Task<Boolean> activate() {
        Set<String> changed = new HashSet<>();
        synchronized (this) {
            if (fetched != null) {
                changed.addAll(fetched.keySet());
                changed.addAll(active.keySet());
                changed.removeIf(key -> Objects.equals(fetched.get(key), active.get(key)));
                active = fetched;
                fetched = null;
            }
        }
        if (!changed.isEmpty()) {
            for (ConfigUpdateListener listener : updateListeners) {
                listener.onUpdate(new ConfigUpdate(changed));
            }
        }
        return Tasks.forResult(!changed.isEmpty());
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }

    // The settings are kept; as every fetch only reads the file, the fetch interval has nothing to spare.
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                Object value = entry.getValue();
                defaults.put(entry.getKey(), value instanceof byte[]
                        ? new String((byte[]) value, StandardCharsets.UTF_8) : String.valueOf(value));
            }
        }
        return Tasks.forResult(null);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase(java.util.Locale.ROOT);
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    // Every value is kept as text, as the service serves it: strings as they are, anything else as its JSON.
    private static Map<String, String> readConfigFile() throws FirebaseRemoteConfigException {
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            throw new FirebaseRemoteConfigException("No config file: " + CONFIG_FILE_PROPERTY + " is not set");
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!json.isNull(key)) {
                    values.put(key, String.valueOf(json.get(key)));
                }
            }
            return values;
        } catch (IOException | JSONException e) {
            throw new FirebaseRemoteConfigException("Config file " + path + " can't be read", e);
        }
    }
}
