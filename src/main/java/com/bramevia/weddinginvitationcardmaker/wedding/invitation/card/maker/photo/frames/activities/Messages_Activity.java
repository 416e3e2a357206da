/*
 * Lists the wedding messages from Resource_Class.wedding_messages in a one-column grid. It returns
 * the tapped index to the calling activity as the "messpos" extra with RESULT_OK. A banner ad is
 * requested only when a network connection is reported; otherwise the ad container is hidden. All
 * setup runs inside one try block, so a failure is only logged and can leave the screen partly
 * built.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Resource_Class;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.adapter.MessageRecyclerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Messages_Activity extends AppCompatActivity implements MessageRecyclerAdapter.onRecyclerViewClicked_Button {

    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_messages_);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Add Message");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_text));
            recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerview.setAdapter(new MessageRecyclerAdapter(this, Resource_Class.wedding_messages));
            RelativeLayout ad_lay = findViewById(R.id.ad_lay);
            // The connection is checked only once, at creation; going online later does not load
            // the banner.
            if (isOnline() == true) {
                loadbanner();
            } else {
                ad_lay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the AdView in code, adds it to the container, and gives it an anchored adaptive size
     * for the current orientation before loading the ad.
     */
    public void loadbanner() {
        FrameLayout adContainerView = findViewById(R.id.add_bannerlayout);

        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive size takes a width in density-independent pixels, so the pixel width is
        // divided by density. For example, 1080 pixels at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * True when an active network is connected or connecting. With no active network the lookup
     * gives null, and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow closes the screen with a fade/zoom transition and no result, so the
            // caller receives RESULT_CANCELED.
            finish();
            overridePendingTransition(R.anim.fadein,R.anim.zoom_exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMessageClicked(int position) {

       // The extra carries the adapter position, which is the index into wedding_messages.
       Intent intent=new Intent();
        intent.putExtra("messpos",position);
        setResult(RESULT_OK, intent);
        finish();
    }


}
