// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): the app only
// obtains the instance; no campaign is ever shown.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }
}
