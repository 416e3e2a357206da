/*
 * Creates one Openads instance from the application when the process starts and keeps it in a
 * static field.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import androidx.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {

    private static Openads openads;
    @Override
    public void onCreate() {
        super.onCreate();

        openads = new Openads(this);
    }
}
