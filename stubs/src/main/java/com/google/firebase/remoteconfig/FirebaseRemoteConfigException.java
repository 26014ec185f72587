// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (com.google.firebase:firebase-config, not
// served): a failed fetch of the config file.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {

    public FirebaseRemoteConfigException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
