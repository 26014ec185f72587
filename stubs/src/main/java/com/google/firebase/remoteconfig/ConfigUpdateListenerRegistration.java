// Stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration (com.google.firebase:firebase-config, not
// served): the handle addOnConfigUpdateListener returns; remove() takes that listener off again.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {

    void remove();
}
