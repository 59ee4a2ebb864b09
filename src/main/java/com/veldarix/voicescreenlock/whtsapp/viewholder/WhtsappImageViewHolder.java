/*
 * Holds the child views of one status tile, each found once by id when the holder is created so
 * that binding can reuse them.
 */
package com.veldarix.voicescreenlock.whtsapp.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldarix.voicescreenlock.R;

/** A status tile (layout whtasapp_image_list_item): thumbnail, save/delete and share, selection mark. */
public class WhtsappImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView roundedImgThumb;
    public ImageView imgDownload;
    public ImageView imgShare;
    public ImageView imgcheck;
    public View liner_action;
    public View liner_selection;

    /**
     * The item view is taken as a ViewGroup, and each field is looked up in it by the id of the
     * same name.
     */
    public WhtsappImageViewHolder(ViewGroup itemView) {
        super(itemView);
        roundedImgThumb = itemView.findViewById(R.id.roundedImgThumb);
        imgDownload = itemView.findViewById(R.id.imgDownload);
        imgShare = itemView.findViewById(R.id.imgShare);
        imgcheck = itemView.findViewById(R.id.imgcheck);
        liner_action = itemView.findViewById(R.id.liner_action);
        liner_selection = itemView.findViewById(R.id.liner_selection);
    }
}
