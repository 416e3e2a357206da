/*
 * Reports presses of the Home and Recent Apps buttons by listening for the broadcast that closes
 * system dialogs and reading its reason extra. Call setOnHomePressedListener before startWatch,
 * because the receiver is created only there; without it, startWatch and stopWatch do nothing.
 * stopWatch should follow a matching startWatch, since unregistering a receiver that is not
 * registered throws.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class HomeWatcher{
    static final String TAG = "hg";
    private Context mContext;
    private IntentFilter mFilter;
    private OnHomePressedListener mListener;
    private InnerRecevier mRecevier;

    /**
     * Dispatches on the reason extra: homekey goes to onHomePressed and recentapps to
     * onRecentAppPressed. Other reasons are logged but not forwarded, and a missing reason is
     * ignored.
     */
    class  InnerRecevier extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    Log.e(TAG, "action:" + action + ",reason:" + reason);
                    if (mListener != null) {
                        if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                            mListener.onHomePressed();
                        } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                            mListener.onRecentAppPressed();
                        }
                    }
                }
            }
        }
    }
    public HomeWatcher(Context context) {
        mFilter=new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        mRecevier = new InnerRecevier();
    }
    public void startWatch() {
        if (mRecevier != null) {
            mContext.registerReceiver(mRecevier, mFilter);
        }
    }

    public void stopWatch() {
        if (mRecevier != null) {
            mContext.unregisterReceiver(mRecevier);
        }
    }

    /**
     * A class with empty methods rather than an interface, so a subclass overrides only the
     * callback it needs.
     */
    public static class OnHomePressedListener {
        public void onHomePressed() {

        }
        public void onRecentAppPressed() {

        }
    }
}
