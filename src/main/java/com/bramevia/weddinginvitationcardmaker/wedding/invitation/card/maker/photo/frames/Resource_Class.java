package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The data every screen reads: the drawables of each picker, the message texts, the card
 * server's addresses and the card chosen so far.
 */
public class Resource_Class {

    /**
     * Card backgrounds. The first six are bundled; from index 6 on each drawable is a thumbnail
     * whose entry name plus ".jpg" is the file name on the card server and on the phone.
     */
    public static int[] weddingcards = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4,
            R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9};

    /**
     * Overlays laid over the card, split the same way as weddingcards.
     */
    public static int[] overlay = {R.drawable.overlay1, R.drawable.overlay2, R.drawable.overlay3,
            R.drawable.overlay4, R.drawable.overlay5, R.drawable.overlay6, R.drawable.overlay7,
            R.drawable.overlay8, R.drawable.overlay9};

    public static int[] stickers = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4};

    /**
     * Text fill textures of the custom card, one array for each tab.
     */
    public static int[] candy = {R.drawable.candy1, R.drawable.candy2, R.drawable.candy3};
    public static int[] wood = {R.drawable.wood1, R.drawable.wood2, R.drawable.wood3};
    public static int[] texture = {R.drawable.texture1, R.drawable.texture2, R.drawable.texture3};

    /**
     * Photo frames of Edit_Image: masks[i] cuts the photo and masks_frame[i] is drawn on top of
     * it, so both have the same length and each pair the same size. masks_frame[0] stands for
     * "no frame".
     */
    public static int[] masks = {R.drawable.mask1, R.drawable.mask2, R.drawable.mask3, R.drawable.mask4};
    public static int[] masks_frame = {R.drawable.mask_frame1, R.drawable.mask_frame2, R.drawable.mask_frame3,
            R.drawable.mask_frame4};

    /**
     * Photo shapes of Edit_Image; the first is the whole square.
     */
    public static int[] onlymasks = {R.drawable.shape1, R.drawable.shape2, R.drawable.shape3, R.drawable.shape4,
            R.drawable.shape5};

    /**
     * The same texts as the string-array wedding_messages.
     */
    public static String[] wedding_messages = {
            "Together with their families request the pleasure of your company",
            "Two hearts, one love: join us as we begin our life together",
            "With joy in our hearts we invite you to celebrate our wedding",
            "Please bless us with your presence on our special day",
            "Our families invite you to share in the joy of our marriage",
            "Love brought us together; come and celebrate with us",
            "We would be honoured by your presence at our wedding",
            "Save the date and join us for the wedding celebration"};

    /**
     * Folders of the card server that hold the cards and overlays not bundled: a download asks
     * for the folder address + entry name + ".jpg". A setting: point them at the server in use.
     */
    public static String cardsurl = "http://localhost:8080/cards/";
    public static String overlayurl = "http://localhost:8080/overlays/";

    /**
     * The wedding details in their ten fixed places, filled by Details_Activity.
     */
    public static ArrayList<String> names = new ArrayList<>();

    /**
     * Bundled and downloaded cards and overlays, rebuilt by the screens that list them.
     */
    public static ArrayList<Integer> downloadedbgs = new ArrayList<>();
    public static ArrayList<Integer> downloadedframe = new ArrayList<>();

    /**
     * The card and overlay currently chosen.
     */
    public static Bitmap selectedcard;
    public static Bitmap selectedoverlay;
}
