// Stand-in for the app's wrapper around the survey SDK (not served): it keeps whether the SDK was
// initialised and how often it was synced, and shows no survey.
package survey;

public class QualtricsWrapper {
    private boolean initialised;
    private int syncs;

    public void initialise() {
        initialised = true;
    }

    public void sync() {
        if (initialised) {
            syncs++;
        }
    }

    public boolean isInitialised() {
        return initialised;
    }

    public int getSyncs() {
        return syncs;
    }
}
