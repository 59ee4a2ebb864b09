/*
 * Binds a list of ModelHelp entries into RecyclerView rows, each showing a Glide-loaded image, a
 * title and a details text. The constructor keeps the caller's list itself, so the row count and
 * contents follow that list. onCreateViewHolder inflates a row, and the holder looks up its three
 * views once. onBindViewHolder then fills those views for a given position.
 */
package com.veldarix.voicescreenlock.whtsapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldarix.voicescreenlock.MyApplication;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.whtsapp.model.ModelHelp;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterWhtsappHelps extends RecyclerView.Adapter<AdapterWhtsappHelps.HelpViewHolder> {
    /**
     * Declared without a type argument, so onBindViewHolder casts each element to ModelHelp. Any
     * other element type throws ClassCastException when its row is bound.
     */
    private ArrayList helps;

    class HelpViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, details;

        HelpViewHolder(View view) {
            super(view);
            // The views are resolved once per inflated row, so binding never has to search the
            // layout again.
            this.image = view.findViewById(R.id.ivHelp);
            this.title = view.findViewById(R.id.tvHelp);
            details = view.findViewById(R.id.txthelpdetails);
        }
    }

    public AdapterWhtsappHelps(ArrayList<ModelHelp> modelHelps) {
        this.helps = modelHelps;
    }

    public int getItemCount() {
        return this.helps.size();
    }

    public void onBindViewHolder(HelpViewHolder helpViewHolder, int i) {
        ModelHelp modelHelp = (ModelHelp) this.helps.get(i);
        // Glide is bound to the application instance instead of the row's context, so the image
        // load is tied to the application's lifetime, not to a screen's.
        Glide.with(MyApplication.getInstance()).load(modelHelp.getSimage()).into(helpViewHolder.image);
        helpViewHolder.title.setText(modelHelp.getShelp());
        helpViewHolder.details.setText(modelHelp.getDetailshelp());
    }

    public HelpViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateitem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_instagram_help, viewGroup, false);
        return new HelpViewHolder(inflateitem);
    }
}
