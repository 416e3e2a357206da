/*
 * Holds what a ResizableStickerView is built from. The class has only setters; its fields are
 * package-private, and ResizableStickerView reads POS_X, POS_Y, WIDTH, HEIGHT, ROTATION, BITMAP,
 * STC_OPACITY and STKR_PATH directly.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew;

import android.graphics.Bitmap;

/**
 * What a ResizableStickerView is built from: place and size in screen pixels, rotation in
 * degrees, the picture and its opacity, and where the picture came from.
 */
public class ComponentInfo {
    /**
     * Before the view uses the position, it shifts the position from screen to card.
     */
    int POS_X, POS_Y, WIDTH, HEIGHT;
    float ROTATION;
    String RES_ID, COLORTYPE, TYPE, STKR_PATH, FIELD_TWO;
    Bitmap BITMAP;
    /**
     * STC_OPACITY goes to Paint.setAlpha, where 0 is invisible and 255 opaque; if it is never set
     * it stays 0 and the picture draws invisible.
     */
    int STC_OPACITY, STC_COLOR;

    public void setPOS_X(int POS_X) {
        this.POS_X = POS_X;
    }

    public void setPOS_Y(int POS_Y) {
        this.POS_Y = POS_Y;
    }

    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public void setROTATION(float ROTATION) {
        this.ROTATION = ROTATION;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public void setBITMAP(Bitmap BITMAP) {
        this.BITMAP = BITMAP;
    }

    public void setCOLORTYPE(String COLORTYPE) {
        this.COLORTYPE = COLORTYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setSTC_OPACITY(int STC_OPACITY) {
        this.STC_OPACITY = STC_OPACITY;
    }

    public void setSTC_COLOR(int STC_COLOR) {
        this.STC_COLOR = STC_COLOR;
    }

    /**
     * The edit handle parses this path as a Uri, so it must be set before an edit tap.
     */
    public void setSTKR_PATH(String STKR_PATH) {
        this.STKR_PATH = STKR_PATH;
    }

    public void setFIELD_TWO(String FIELD_TWO) {
        this.FIELD_TWO = FIELD_TWO;
    }
}
