/*
 * Holds the child views of one saved-copy tile, each looked up by id once when the holder is
 * created, so an adapter binding many rows reuses them instead of searching again.
 */
package com.veldarix.voicescreenlock.whtsapp.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldarix.voicescreenlock.R;

/** A saved-copy tile (layout whtsapp_video_list_item): thumbnail, play, share, delete, selection mark. */
public class WhtsappVideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView roundedImgThumb;
    public ImageView imgPlay;
    public ImageView imgShare;
    public ImageView imgDelete;
    public ImageView imgcheck;
    public View liner_action;
    public View liner_selection;

    /**
     * Unlike the status tile's holder it takes any View. The ids match the field names, with play
     * and delete in place of download.
     */
    public WhtsappVideoViewHolder(View itemView) {
        super(itemView);
        roundedImgThumb = itemView.findViewById(R.id.roundedImgThumb);
        imgPlay = itemView.findViewById(R.id.imgPlay);
        imgShare = itemView.findViewById(R.id.imgShare);
        imgDelete = itemView.findViewById(R.id.imgDelete);
        imgcheck = itemView.findViewById(R.id.imgcheck);
        liner_action = itemView.findViewById(R.id.liner_action);
        liner_selection = itemView.findViewById(R.id.liner_selection);
    }
}
