/*
 * Lists text messages from a string array, one per row, and reports a tapped row to the hosting
 * Context. The context must implement onRecyclerViewClicked_Button, since the click handler casts
 * it to that type; if it does not, the tap throws ClassCastException. No selection state is kept,
 * so nothing is rebound after a tap.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public class MessageRecyclerAdapter extends RecyclerView.Adapter<MessageRecyclerAdapter.MyViewHolder> {

    private String[] messages;
    private Context context;
    private LayoutInflater infalter;
    DisplayMetrics displayMetrics;

    public interface onRecyclerViewClicked_Button {
        public void onMessageClicked(int position);
    }

    /**
     * The array is stored as given, and its length sets the row count.
     */
    public MessageRecyclerAdapter(Context context, String[] images) {
        this.messages = images;
        this.context = context;
        infalter = LayoutInflater.from(context);
        displayMetrics = this.context.getResources().getDisplayMetrics();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = infalter.inflate(R.layout.message_item, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.message_text.setText(messages[position]);

        // The listener sits on the text view rather than on the whole row view.
        holder.message_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((onRecyclerViewClicked_Button) context).onMessageClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return messages.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView message_text;

        MyViewHolder(View itemView) {
            super(itemView);
            message_text=itemView.findViewById(R.id.message_text);
        }
    }

}
