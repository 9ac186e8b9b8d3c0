/*
 * Stand-in for the Facebook SDK 3 Session, a sign-in service that is not rebuilt here: it only carries
 * the StatusCallback type that the app hands to UiLifecycleHelper.
 */
package com.facebook;

public class Session {
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }
}
