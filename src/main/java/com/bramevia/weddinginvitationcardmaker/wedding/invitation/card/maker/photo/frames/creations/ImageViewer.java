/*
 * Displays one saved card and offers share and delete, each reachable from two buttons. onCreate
 * reads the Media extra, titles the toolbar with its name and decodes the image through the
 * content resolver. Share sends its content URI to a chooser. Delete removes the card by an
 * API-dependent route that ends in backToList. The media field is set once in onCreate and read by
 * every later action.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.creations;

import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Shows one saved card, the "media_object" extra (a Media with its content URI), and shares or
 * deletes it. After a delete it returns to a freshly built Creations list.
 */
public class ImageViewer extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code that ties the system delete dialog's result back to onActivityResult.
     */
    private static final int REQUEST_PERMISSION_DELETE = 101;
    Media media;
    ImageView viwe_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageviewer);
        // Every later step reads media, so this extra has to be present when the activity starts.
        media = getIntent().getParcelableExtra("media_object");

        Toolbar toolbar = findViewById(R.id.img_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(media.getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_back);

        viwe_image = findViewById(R.id.viwe_image);
        // try-with-resources closes the stream. If opening fails, the IOException is logged and
        // the image view stays empty.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(media.getUriString()))) {
            viwe_image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.share_button).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.delete_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
            case R.id.share_button:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(media.getUriString()));
                // Lets the app picked in the chooser read the content URI without holding its own
                // storage permission.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share image to.."));
                break;
            case R.id.delete:
            case R.id.delete_button:
                delete();
                break;
        }
    }

    /**
     * From API 30 the system asks the user and deletes the card, then onActivityResult returns to
     * the list. Below 30 the file is deleted here and the media scanner told.
     */
    private void delete() {
        Uri uri = Uri.parse(media.getUriString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                IntentSender sender = MediaStore.createDeleteRequest(getContentResolver(), Collections.singletonList(uri)).getIntentSender();
                // The answer comes back under REQUEST_PERMISSION_DELETE. If the user declines,
                // onActivityResult does nothing and the viewer stays open.
                startIntentSenderForResult(sender, REQUEST_PERMISSION_DELETE, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            // Looks up the file path behind the content URI, so the file itself can be removed.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    File file = new File(cursor.getString(0));
                    file.delete();
                    // Tells the media scanner about the removed file, so the image store can drop
                    // its entry.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
                cursor.close();
            }
            // Runs even when the query finds no row, so the list is reloaded either way.
            backToList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION_DELETE && resultCode == RESULT_OK) {
            backToList();
        }
    }

    /**
     * Restarts Creations with CLEAR_TOP, so the list below is rebuilt without the deleted card.
     */
    private void backToList() {
        Intent intent = new Intent(getApplicationContext(), Creations.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like Back, so no new Creations is started on this path.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
