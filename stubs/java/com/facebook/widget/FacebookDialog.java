/*
 * Stand-in for the Facebook SDK 3 share dialog, a sign-in service that is not rebuilt here: present()
 * hands the description and the link to the system's share sheet (ACTION_SEND, started for a result).
 */
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookDialog {
    public static final int REQUEST_CODE = 0xface;

    private final Activity activity;
    private final String description;
    private final String link;

    private FacebookDialog(Activity activity, String description, String link) {
        this.activity = activity;
        this.description = description;
        this.link = link;
    }

    public PendingCall present() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, description);
        send.putExtra(Intent.EXTRA_TEXT, description + "\n" + link);
        activity.startActivityForResult(Intent.createChooser(send, null), REQUEST_CODE);
        return new PendingCall(REQUEST_CODE);
    }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private String description;
        private String link;

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        /**
         * Builds the dialog with no check, unlike the SDK's builder, which throws a
         * FacebookException when the Facebook app cannot present a share dialog.
         */
        public FacebookDialog build() {
            return new FacebookDialog(activity, description, link);
        }
    }

    public static class PendingCall {
        private final int requestCode;

        public PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    public interface Callback {
        void onError(PendingCall pendingCall, Exception error, Bundle data);

        void onComplete(PendingCall pendingCall, Bundle data);
    }
}
