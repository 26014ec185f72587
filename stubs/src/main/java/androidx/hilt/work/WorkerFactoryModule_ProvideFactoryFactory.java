// Stand-in for androidx.hilt:hilt-work's generated WorkerFactoryModule_ProvideFactoryFactory (not served): builds
// the HiltWorkerFactory from the app component's worker factories.
package androidx.hilt.work;

import androidx.work.ListenableWorker;
import java.util.Map;
import javax.inject.Provider;

public final class WorkerFactoryModule_ProvideFactoryFactory {

    private WorkerFactoryModule_ProvideFactoryFactory() {
    }

    public static HiltWorkerFactory provideFactory(
            Map<String, ? extends Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
        return new HiltWorkerFactory(workerFactories);
    }
}
