/*
 * Shows saved status items as thumbnails, with a play badge on video items, share and delete
 * icons, and a multi-selection mode. Selection is kept in a SparseBooleanArray keyed by adapter
 * position. While the static FragmentWhtsappSaved.mActionMode is non-null, rows show their
 * selection layout and taps go to fragment.onListItemSelect. Outside that mode, tapping a
 * thumbnail or the play badge puts the whole list in the static
 * WhtsappVideoPlayerActivity.waImageModelArrayList and starts the player from the fragment with
 * request code 101. Deleting goes through DeleteClickListener, which reads this adapter's list,
 * context and fragment through the package-level static accessors.
 */
package com.veldarix.voicescreenlock.whtsapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.whtsapp.activity.WhtsappVideoPlayerActivity;
import com.veldarix.voicescreenlock.whtsapp.fragments.FragmentWhtsappSaved;
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel;
import com.veldarix.voicescreenlock.whtsapp.viewholder.WhtsappVideoViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class AdapterWhtsappSaved extends RecyclerView.Adapter<WhtsappVideoViewHolder> {

    private ArrayList<WAImageModel> items;
    /**
     * Only selected positions are stored, each as true, and deselecting deletes the key. So size()
     * equals the number of selected items.
     */
    private SparseBooleanArray selection;
    private FragmentWhtsappSaved fragment;
    private Context context;
    /**
     * The highest position animated so far. It starts at -1 so that position 0 is animated too.
     */
    protected int mLastPosition = -1;

    /**
     * Static accessors for the delete listeners in this package, which work on the adapter's own
     * list and context.
     */
    static Context getContext(AdapterWhtsappSaved adapter) {
        return adapter.context;
    }

    static ArrayList<WAImageModel> getItemList(AdapterWhtsappSaved adapter) {
        return adapter.items;
    }

    static FragmentWhtsappSaved getFragment(AdapterWhtsappSaved adapter) {
        return adapter.fragment;
    }

    public WAImageModel getItem(int i) {
        return this.items.get(i);
    }

    /**
     * The list is cleared before copying, so viewModels must be a different list object from
     * items. If it is the same object, clear() empties it first and the adapter ends up with no
     * items.
     */
    public void updateData(ArrayList<WAImageModel> viewModels) {
        items.clear();
        items.addAll(viewModels);
        notifyDataSetChanged();
    }

    /**
     * Flips the stored state. selection.get returns false for a position that was never put, so an
     * unseen position becomes selected.
     */
    public void toggleSelection(int position) {
        boolean selected;
        if (this.selection.get(position)) {
            selected = false;
        } else {
            selected = true;
        }
        selectView(position, selected);
    }

    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public int getSelectedCount() {
        return this.selection.size();
    }

    /**
     * Returns the live array, so callers see later toggles. After removeSelection replaces the
     * array, a reference taken earlier no longer changes.
     */
    public SparseBooleanArray getSelectedIds() {
        return this.selection;
    }

    public void removeSelection() {
        // Replaces the array instead of clearing it. All rows are then redrawn with no check
        // marks.
        this.selection = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean selected) {
        if (selected) {
            this.selection.put(position, selected);
        } else {
            this.selection.delete(position);
        }
        // Every single toggle redraws the whole list.
        notifyDataSetChanged();
    }

    public AdapterWhtsappSaved(Context context, ArrayList<WAImageModel> arrayList, FragmentWhtsappSaved fragment) {
        this.context = context;
        this.items = arrayList;
        this.selection = new SparseBooleanArray();
        this.fragment = fragment;
    }

    /**
     * Scales the view from nothing to full size around its center over 400 ms. It runs only when
     * the position is beyond mLastPosition: for example, after positions 0 to 5 have animated,
     * binding 3 again is skipped, while binding 6 animates and raises the mark to 6.
     */
    protected void setAnimation(View view, int i) {
        if (i > this.mLastPosition) {
            Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(400);
            view.startAnimation(scaleAnimation);
            this.mLastPosition = i;
        }
    }

    /**
     * Lint is suppressed because the listeners below capture the position i from bind time. Each
     * notifyDataSetChanged rebinds the rows and gives the listeners the current positions.
     */
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(final WhtsappVideoViewHolder waVideoViewHolder, int i) {
        Log.e("SavedWa", "onBindViewHolder");
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        // centerCrop fills the thumbnail view and crops the overflow.
        Glide.with(this.context).load(((WAImageModel) items.get(i)).getContentUri()).apply(requestOptions).into(waVideoViewHolder.roundedImgThumb);

        if (((WAImageModel) items.get(i)).isThumbVideo()) {
            waVideoViewHolder.imgPlay.setVisibility(View.VISIBLE);
        } else {
            waVideoViewHolder.imgPlay.setVisibility(View.GONE);
        }

        // mActionMode is static, so this row layout depends on state held by the fragment class,
        // not by this adapter.
        if (FragmentWhtsappSaved.mActionMode != null) {
            waVideoViewHolder.liner_action.setVisibility(View.GONE);
            waVideoViewHolder.liner_selection.setVisibility(View.VISIBLE);
        } else {
            waVideoViewHolder.liner_action.setVisibility(View.VISIBLE);
            waVideoViewHolder.liner_selection.setVisibility(View.GONE);
        }
        // Absent keys read as false, so unselected rows show the ic_select_all drawable.
        if (this.selection.get(i)) {
            waVideoViewHolder.imgcheck.setImageDrawable(AdapterWhtsappSaved.this.context.getResources().getDrawable(R.drawable.wa_all_select));
        } else {
            waVideoViewHolder.imgcheck.setImageDrawable(AdapterWhtsappSaved.this.context.getResources().getDrawable(R.drawable.ic_select_all));
        }
        waVideoViewHolder.liner_selection.setOnClickListener(new OnItemClickListener(i));

        waVideoViewHolder.imgPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (FragmentWhtsappSaved.mActionMode != null) {
                    fragment.onListItemSelect(i);
                } else {
                    String path = getItem(i).getsPath();
                    try {
                        // The adapter's own list object is handed to the player. Extras carry the
                        // file path as "pos", the content URI string as "uri" and the index as
                        // "position".
                        WhtsappVideoPlayerActivity.waImageModelArrayList = items;
                        Intent intent = new Intent(context, WhtsappVideoPlayerActivity.class);
                        intent.putExtra("pos", path);
                        intent.putExtra("uri", items.get(i).getContentUri().toString());
                        intent.putExtra("position", i);
                        fragment.startActivityForResult(intent, 101);
                    } catch (Throwable th) {
                        throw new NoClassDefFoundError(th.getMessage());
                    }
                }

            }
        });

        waVideoViewHolder.imgShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!new File(items.get(i).getsPath()).exists()) {
                    Toast.makeText(AdapterWhtsappSaved.this.context,R.string.no_video_available, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_TEXT, AdapterWhtsappSaved.this.context.getString(R.string.share) + " https://play.google.com/store/apps/details?id=" + AdapterWhtsappSaved.this.context.getPackageName());
                    intent.putExtra(Intent.EXTRA_STREAM,items.get(i).getContentUri());
                    AdapterWhtsappSaved.this.context.startActivity(Intent.createChooser(intent, AdapterWhtsappSaved.this.context.getString(R.string.share_img)));
                }
            }
        });

        // A new listener is made for each bind, carrying this adapter and the position, so the
        // delete flow can reach the list entry.
        waVideoViewHolder.imgDelete.setOnClickListener(new DeleteClickListener(this, i));
        waVideoViewHolder.roundedImgThumb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (FragmentWhtsappSaved.mActionMode != null) {
                    fragment.onListItemSelect(i);
                } else {
                    String path = getItem(i).getsPath();
                    try {
                        Log.e("WhatIsIt", "" + items.get(i).getContentUri().toString());
                        WhtsappVideoPlayerActivity.waImageModelArrayList = items;
                        Intent intent = new Intent(context, WhtsappVideoPlayerActivity.class);
                        Log.e("WhatIsIt", "" + items.get(i).getContentUri().toString());
                        intent.putExtra("pos", path);
                        intent.putExtra("uri", items.get(i).getContentUri().toString());
                        intent.putExtra("position", i);
                        fragment.startActivityForResult(intent, 101);
                    } catch (Throwable th) {
                        throw new NoClassDefFoundError(th.getMessage());
                    }
                }
            }
        });
        waVideoViewHolder.roundedImgThumb.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Clears the action mode before handing the position to the fragment. Returning
                // false leaves the long press unconsumed, so the view may also deliver a normal
                // click when the finger is lifted.
                FragmentWhtsappSaved.mActionMode = null;
                fragment.onListItemSelect(i);
                return false;
            }
        });
    }

    /**
     * Keeps the bound position and forwards it to the fragment when the selection layout is
     * tapped.
     */
    class OnItemClickListener implements View.OnClickListener {
        int position;

        OnItemClickListener(int i) {
            this.position = i;
        }

        public void onClick(View view) {
            fragment.onListItemSelect(this.position);
        }


    }

    public WhtsappVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.whtsapp_video_list_item, viewGroup, false);
        return new WhtsappVideoViewHolder(inflate);
    }
}
