package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext;

/** Something the text layer draws; the layer itself is the picture layer's. */
public abstract class Sticker extends com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker {
}
