/*
 * Lets the user pick one sticker. RecyclerAdapter draws Resource_Class.stickers and calls back
 * onCardClicked with the tapped index, which this activity puts in the result before it finishes.
 * The up arrow finishes without setting a result, so the caller then sees RESULT_CANCELED.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickers_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Resource_Class;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.adapter.RecyclerAdapter;

/**
 * Shows Resource_Class.stickers in a grid of two columns and returns the chosen index to the
 * caller as the "pos" extra.
 */
public class Sticker_Selection extends AppCompatActivity implements RecyclerAdapter.onRecyclerViewClicked_Button {

    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_selection);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Stickers");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_text));
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.setAdapter(new RecyclerAdapter(this, Resource_Class.stickers, "square"));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Swaps the default close transition for the fade-in and zoom-exit animations. It has
            // to follow finish() to apply to this close.
            overridePendingTransition(R.anim.fadein, R.anim.zoom_exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCardClicked(int position) {
        Intent intent = new Intent();
        // position is the index into Resource_Class.stickers, which the caller reads back under
        // "pos".
        intent.putExtra("pos", position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
