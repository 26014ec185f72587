// Stand-in for the intent handler that LoginActivity hands every launch intent to (a library the tree names but
// does not hold, and no registry serves): it keeps the intents it was handed, for whatever reads them later.
package intents;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public final class IntentHandler {
    private static final List<Intent> handled = new ArrayList<>();

    private IntentHandler() {
    }

    public static void handleIntent(Intent intent) {
        if (intent != null) {
            handled.add(intent);
        }
    }

    /** The intents handed over so far, oldest first. */
    public static List<Intent> handledIntents() {
        return new ArrayList<>(handled);
    }
}
