/*
 * Shows a card decoded from the file named by the "path" extra and acts on six buttons. One copies
 * the file into a public Pictures folder and has the media scanner index it, four share it, and
 * one returns to the main menu. Sharing goes through a FileProvider content URI so the receiving
 * app can read the file. It targets a given package when that app is installed and uses a chooser
 * otherwise. A banner loads only while a network is up.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.BuildConfig;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the card just saved by an editor ("path" extra), saves a copy to the gallery folder that
 * Creations lists, and shares it.
 */
public class PhotoShare extends AppCompatActivity implements View.OnClickListener {

    /**
     * Absolute path of the card file. Both saving and sharing read this file, so it must still
     * exist when a button is pressed.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_share);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Share Card");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_back);
        toolbar.setTitleTextColor(Color.parseColor("#000000"));

        // decodeFile returns null when the file is missing or unreadable, which leaves the image
        // view empty.
        path = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.saved_image)).setImageBitmap(BitmapFactory.decodeFile(path));

        // All six buttons route to onClick, which tells them apart by id.
        int[] buttons = {R.id.saveinvitation, R.id.whatsapp, R.id.facebook, R.id.mail, R.id.more, R.id.home};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }

        if (isOnline()) {
            loadbanner();
        } else {
            findViewById(R.id.ad_lay).setVisibility(View.GONE);
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void loadbanner() {
        FrameLayout adContainerView = findViewById(R.id.add_bannerlayout);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.addView(adView);
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        // Adaptive banner width is in dp: 1080 px at density 2.75 gives 392.7, cut to 392.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveinvitation:
                saveToGallery();
                break;
            case R.id.whatsapp:
                // Each of these three buttons targets one app by package name; share falls back to
                // the chooser when that app is not installed.
                share("com.whatsapp");
                break;
            case R.id.facebook:
                share("com.facebook.katana");
                break;
            case R.id.mail:
                share("com.google.android.gm");
                break;
            case R.id.more:
                // A null package goes straight to the chooser.
                share(null);
                break;
            case R.id.home:
                Intent intent = new Intent(this, LaunchPage.class);
                // CLEAR_TOP returns to an existing main menu and closes the screens above it, and
                // finish closes this one as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Copies the card into Pictures/Wedding Card Maker/Creations under a new name and has the
     * media scanner add it, so the saved cards screen lists it.
     */
    private void saveToGallery() {
        // Public Pictures storage. On Android 9 and lower, writing here needs the permission
        // requested by LaunchPage.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Wedding Card Maker/Creations");
        // The result is not checked. If the folder cannot be made, opening the output stream below
        // throws and the error toast is shown.
        dir.mkdirs();
        // The millisecond timestamp gives each save its own name, so saving twice keeps two
        // copies.
        File saved = new File(dir, "Card_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(saved)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB blocks until read returns -1 at end of file. try-with-resources
            // closes both streams even when a read or write fails.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save the card", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scanning registers the new file with the media store, so gallery apps and the saved
        // cards list can find it. No completion callback is needed.
        MediaScannerConnection.scanFile(this, new String[]{saved.getAbsolutePath()}, null, null);
        Toast.makeText(this, "Card saved to gallery", Toast.LENGTH_SHORT).show();
    }

    /** Shares the card to the given app, or through a chooser when it is null or missing. */
    private void share(String packageName) {
        // The authority must match the FileProvider declared in the manifest, and the file must
        // lie in one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, BuildConfig.APPLICATION_ID + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null) {
            intent.setPackage(packageName);
            // resolveActivity returns null when the package is not installed. The package is then
            // cleared, so the chooser lists every app that accepts a JPEG.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                return;
            }
            intent.setPackage(null);
        }
        startActivity(Intent.createChooser(intent, "Share card via"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
