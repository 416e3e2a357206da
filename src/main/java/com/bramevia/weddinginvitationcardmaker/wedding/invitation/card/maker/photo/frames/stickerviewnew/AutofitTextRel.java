package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew;

/**
 * The text counterpart of ResizableStickerView. The card editors use only its listener, which
 * hears what the picture sticker's listener hears and a double tap besides.
 */
public class AutofitTextRel {

    public interface TouchEventListener extends ResizableStickerView.TouchEventListener {
        void onDoubleTap();
    }
}
