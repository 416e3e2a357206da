/*
 * Holds a saved card's content URI string, display name and store id. writeToParcel flattens them
 * in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR is what
 * Android uses to rebuild a Media from an Intent extra.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.creations;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved card in the device's image store: its content URI, file name and store id. Parcelable
 * so it can travel to ImageViewer as the "media_object" extra.
 */
public class Media implements Parcelable {
    private String uriString;
    private String name;
    private long id;

    /**
     * Empty instance, to be filled in through the setters.
     */
    public Media() {
    }

    /**
     * Reads in the order writeToParcel writes: uri, name, id. Changing one side without the other
     * mixes up the fields.
     */
    protected Media(Parcel in) {
        uriString = in.readString();
        name = in.readString();
        id = in.readLong();
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    public String getUriString() {
        return uriString;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uriString);
        dest.writeString(name);
        dest.writeLong(id);
    }
}
