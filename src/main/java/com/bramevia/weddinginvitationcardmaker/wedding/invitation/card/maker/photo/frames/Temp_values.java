package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

/**
 * Values shared by the pickers.
 */
public class Temp_values {

    /**
     * What a picker strip shows: card backgrounds, overlays (frames), overlay thumbnails, text
     * shaders, photo shapes or photo frames with their masks.
     */
    public enum FrameType {
        BGS, FRAMES, OVERLAY, SHADERS, SHAPES, MASKSFRAME
    }
}
