/*
 * Subclass of FileProvider that adds nothing; all behaviour is inherited.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
