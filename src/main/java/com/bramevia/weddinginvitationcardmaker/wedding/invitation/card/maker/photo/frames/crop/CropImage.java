/*
 * Lets the user crop a photo file in place. onCreate decodes the file, sets the frame ratio of the
 * CropImageView and shows the bitmap. Rotate replaces the bitmap with one turned a quarter turn
 * anticlockwise. Save cuts getCropRect out of the current bitmap, scales it if asked, and
 * overwrites the file as JPEG. The bitmap field is shared by these steps, so the crop rectangle is
 * taken from the same rotated image the view shows.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the photo file given as "image-path". The frame has the shape outputX:outputY for the
 * ratio "vertical", else aspectX:aspectY. Save writes the framed part, scaled to outputX by
 * outputY when "scale" is set, back to the same file and returns RESULT_OK with its path as
 * "image-path"; Cancel returns RESULT_CANCELED.
 */
public class CropImage extends AppCompatActivity implements View.OnClickListener {
    CropImageView header;
    Bitmap bitmap;
    String path;
    boolean scale;
    int outputX, outputY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropimage);

        Toolbar toolbar = (Toolbar) findViewById(R.id.crop_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Crop Image");
        toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_text));

        Bundle extras = getIntent().getExtras();
        path = extras.getString("image-path");
        scale = extras.getBoolean("scale");
        // Missing extras read as 0. outputX and outputY only matter for the vertical ratio or when
        // scale is set.
        outputX = extras.getInt("outputX");
        outputY = extras.getInt("outputY");
        bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null for a missing or undecodable file. Returning early skips the
        // view setup and the click handlers.
        if (bitmap == null) {
            Toast.makeText(this, "This picture can't be opened.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        header = findViewById(R.id.header);
        // Example: ratio "vertical" with outputX 600 and outputY 800 gives a 3:4 frame.
        if ("vertical".equals(extras.getString("ratio"))) {
            header.setAspectRatio(outputX, outputY);
        } else {
            header.setAspectRatio(extras.getInt("aspectX"), extras.getInt("aspectY"));
        }
        header.setImageBitmap(bitmap);

        findViewById(R.id.discard).setOnClickListener(this);
        findViewById(R.id.rotateLeft).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.discard:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.rotateLeft:
                Matrix matrix = new Matrix();
                matrix.postRotate(-90);
                // The last argument filters while rotating. The new bitmap swaps width and height,
                // and setImageBitmap re-centres the frame, so earlier frame moves are lost.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                header.setImageBitmap(bitmap);
                break;
            case R.id.save:
                Rect rect = header.getCropRect();
                // getCropRect clips its rectangle to the bitmap, so the cut stays within the
                // bitmap's edges.
                Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
                if (scale) {
                    // Scales to exactly outputX by outputY. The frame's ratio decides whether this
                    // keeps the picture's proportions.
                    cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
                }
                // Overwrites the source file, so the caller gets back the same path it sent.
                try (FileOutputStream out = new FileOutputStream(path)) {
                    // Saved as JPEG at quality 90, whatever format the original file had.
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "The crop can't be saved.", Toast.LENGTH_SHORT).show();
                    // On a write failure the activity stays open without a result, so the user can
                    // try again or cancel.
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("image-path", path));
                finish();
                break;
            default:
                break;
        }
    }
}
