/*
 * Drives the contextual action bar shown while items are multi-selected in one of three status
 * lists: video, image or saved. The constructor reads the simple class name of the wrapped
 * fragment and keeps that fragment and its matching adapter, and every callback then switches on
 * that name. Select-all toggles the fragment's selection and retitles its action mode. Share
 * collects the selected content URIs for a multi-share. Save copies video items on a background
 * task, copies image items inline, or, for saved items, asks before deleting them through the
 * ContentResolver and MediaStore. Ending the mode clears the adapter selection and the fragment's
 * static action-mode reference.
 */
package com.veldarix.voicescreenlock.whtsapp.recycler;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.whtsapp.activity.WhtsappStatusMainActivity;
import com.veldarix.voicescreenlock.whtsapp.adapter.AdapterWhtsappImage;
import com.veldarix.voicescreenlock.whtsapp.adapter.AdapterWhtsappSaved;
import com.veldarix.voicescreenlock.whtsapp.adapter.AdapterWhtsappVideo;
import com.veldarix.voicescreenlock.whtsapp.adapter.GenericAppAdapter;
import com.veldarix.voicescreenlock.whtsapp.fragments.FragmentWhtsappSaved;
import com.veldarix.voicescreenlock.whtsapp.fragments.FragmentWhtsappVideo;
import com.veldarix.voicescreenlock.whtsapp.fragments.WhtsappImageFragment;
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel;
import com.veldarix.voicescreenlock.whtsapp.support.HelperWhtsappMethods;
import com.veldarix.voicescreenlock.whtsapp.support.InstanceWhatsappHandler;
import com.veldarix.voicescreenlock.whtsapp.util.Utils;
import com.veldarix.voicescreenlock.whtsapp.view.CustomProgressBarView;

import java.io.File;
import java.util.ArrayList;

public class WaToolbarActionModeCallback implements ActionMode.Callback {

    private Context context;
    FragmentWhtsappVideo videoFragment;
    FragmentWhtsappSaved savedFragment;
    WhtsappImageFragment imageFragment;
    /**
     * Simple class name of the wrapped fragment, or "NA" when it is null; every switch in this
     * class keys on it, so an unrecognised name makes each callback match no case and do nothing.
     */
    String fragmentType="";
    private AdapterWhtsappImage imageAdapter;
    private AdapterWhtsappVideo videoAdapter;
    private AdapterWhtsappSaved savedAdapter;
    /**
     * Selection map taken from the current adapter, keyed by adapter position; it is re-read at
     * each action and read again later by the delete handler and by SaveTask.
     */
    SparseBooleanArray selectedIds;
    private ArrayList images;
/**
 * Set only for the saved list; onPrepareActionMode uses it to turn the save slot into a Delete
 * action.
 */
private String selectedFragment="";

    /**
     * The adapter passed in must match the fragment kind, because each case casts
     * modelAdapter.getValue() to the adapter type for that fragment and a mismatch throws
     * ClassCastException.
     */
    public WaToolbarActionModeCallback(Context context, GenericAppAdapter<?> modelAdapter, ArrayList<WAImageModel> images, InstanceWhatsappHandler<?> imagesFragment) {
        this.context = context;
        this.savedAdapter =savedAdapter;
        this.images = images;

        // A null fragment gives the type "NA", which leaves every fragment and adapter field null.
        if(imagesFragment.getValue()!=null){
            fragmentType=imagesFragment.getValue().getClass().getSimpleName();
        }else{
            fragmentType="NA";
        }
        switch(fragmentType){
            case "FragmentWhtsappVideo":
                videoFragment= (FragmentWhtsappVideo) imagesFragment.getValue();
                videoAdapter= (AdapterWhtsappVideo) modelAdapter.getValue();
                break;
            case "WhtsappImageFragment":
                imageFragment= (WhtsappImageFragment) imagesFragment.getValue();
                imageAdapter= (AdapterWhtsappImage) modelAdapter.getValue();
                break;
            case "FragmentWhtsappSaved":
                selectedFragment="FragmentWhtsappSaved";
                savedFragment= (FragmentWhtsappSaved) imagesFragment.getValue();
                savedAdapter= (AdapterWhtsappSaved) modelAdapter.getValue();
                break;
        }
    }
    /**
     * Request code used for both system delete-confirmation launches below, so the hosting
     * activity can recognise their result.
     */
    public static int REQUEST_CODE_DELETE = 502;

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning true lets the framework go on to show the mode with this menu.
        mode.getMenuInflater().inflate(R.menu.action_mode_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        menu.findItem(R.id.action_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The saved list keeps the action_save id but shows it as Delete with a delete icon, and
        // onActionItemClicked routes that id to deletion for this list.
        if(selectedFragment.equalsIgnoreCase("FragmentWhtsappSaved")) {
            menu.findItem(R.id.action_save).setIcon(R.drawable.ic_delete);
            menu.findItem(R.id.action_save).setTitle("Delete");
        }  else {
            menu.findItem(R.id.action_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        menu.findItem(R.id.action_select_all).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Per the ActionMode contract, false tells the framework the menu needs no refresh after
        // this call.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();
            // Each recognised fragment type returns inside this block, so select-all never reaches
            // the share or save code for those types.
            if (itemId == R.id.action_select_all) {
                Log.e("TAGGAGGAGGAGA","clic");
                switch(fragmentType){
                    case "FragmentWhtsappVideo":
                        Log.e("TAGGAGGAGGAGA","clic vdo");
                        selectedIds=videoAdapter.getSelectedIds();
                        // The fragment toggles all rows itself; the count read afterwards picks
                        // the icon. Zero selected means everything was just cleared, so the
                        // outline icon returns and isAllSelected becomes false.
                        videoFragment.onAllListItemSelected();
                        if(videoAdapter.getSelectedCount()<=0){
                            item.setIcon(R.drawable.wa__action_all_select);
                            videoFragment.isAllSelected=false;
                        }else{
                            item.setIcon(R.drawable.wa__action_all_select_white);
                            // The title becomes the count followed by the selected string, e.g. 12
                            // rows give "12 " plus that string.
                            FragmentWhtsappVideo.mActionMode.setTitle(videoAdapter.getSelectedCount() + " "+context.getString(R.string.selected));
                            videoFragment.isAllSelected=true;
                        }
                        return true;
                    case "WhtsappImageFragment":
                        ArrayList<Uri> imagesUri= new ArrayList<>();
                        selectedIds=imageAdapter.getSelectedIds();
                        imageFragment.onAllListItemSelected();
                        if(imageAdapter.getSelectedCount()<=0){
                            item.setIcon(R.drawable.wa__action_all_select);
                            imageFragment.isAllSelected=false;
                        }else{
                            WhtsappImageFragment.mActionMode.setTitle(imageAdapter.getSelectedCount() + " "+context.getString(R.string.selected));
                            item.setIcon(R.drawable.wa__action_all_select_white);
                            imageFragment.isAllSelected=true;
                        }
                        return true;
                    case "FragmentWhtsappSaved":
                        selectedIds=savedAdapter.getSelectedIds();
                        // The saved fragment also receives the menu item it was triggered from.
                        savedFragment.onAllListItemSelected(item);
                        if(savedAdapter.getSelectedCount()<=0) {
                            item.setIcon(R.drawable.wa__action_all_select);
                            savedFragment.isAllSelected=false;
                        }
                        else{
                            FragmentWhtsappSaved.mActionMode.setTitle(savedAdapter.getSelectedCount() + " "+context.getString(R.string.selected));
                            item.setIcon(R.drawable.wa__action_all_select_white);
                            savedFragment.isAllSelected=true;
                        }

                        return true;
                }
            } if (itemId == R.id.action_select_all || itemId == R.id.action_share) {
                switch(fragmentType){
                    case "FragmentWhtsappVideo":
                        selectedIds=videoAdapter.getSelectedIds();
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_to_msg));
                        shareIntent.setType("video/mp4");

                        ArrayList<Uri> uris=new ArrayList<>();
                        // The inner loop reuses the same counter from the top and collects the
                        // content URI of every position whose value is true.
                        for (int i = selectedIds.size() - 1; i >= 0; i--) {
                            if (selectedIds.valueAt(i)) {

                                for (i = selectedIds.size() - 1; i >= 0; i--) {
                                    if (selectedIds.valueAt(i)) {

                                        uris.add(videoAdapter.getItem(selectedIds.keyAt(i)).getContentUri());
                                    }
                                }
                            }
                            // Fewer than 30 URIs go to Utils.shareMultiple; 30 or more show a
                            // toast instead. The last argument is false for the video and image
                            // lists and true for the saved list.
                            if (uris.size() < 30)
                                Utils.shareMultiple( (AppCompatActivity)context, uris, false);
                            else
                                Toast.makeText(context, R.string.can_not_share_more_msg, Toast.LENGTH_SHORT).show();
                        }
                        // Finishing the mode triggers onDestroyActionMode, which clears the
                        // adapter selection.
                        mode.finish();
                        return true;
                    case "WhtsappImageFragment":
                        ArrayList<Uri> imgUri= new ArrayList<>();
                        selectedIds=imageAdapter.getSelectedIds();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_to_msg));
                        intent.setType("image/jpeg");
                        ArrayList<Uri> fileUris= new ArrayList<>();
                        for (int i = selectedIds.size() - 1; i >= 0; i--) {
                            if (selectedIds.valueAt(i)) {

                                for (i = selectedIds.size() - 1; i >= 0; i--) {
                                    if (selectedIds.valueAt(i)) {

                                        imgUri.add(imageAdapter.getItem(selectedIds.keyAt(i)).getContentUri());
                                    }
                                }
                            }
                            if (imgUri.size() < 30)
                                Utils.shareMultiple((AppCompatActivity)context, imgUri, false);
                            else
                                Toast.makeText(context, R.string.can_not_share_more_msg, Toast.LENGTH_SHORT).show();
                        }
                        mode.finish();
                        return true;
                    case "FragmentWhtsappSaved":


                        ArrayList<Uri> Uri= new ArrayList<>();
                        selectedIds=savedAdapter.getSelectedIds();
                        Intent sintent = new Intent();
                        sintent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        sintent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_to_msg));
                        sintent.setType("image/jpeg");
                        ArrayList<Uri> sfileUris= new ArrayList<>();
                        for (int i = selectedIds.size() - 1; i >= 0; i--) {
                            if (selectedIds.valueAt(i)) {

                                for (i = selectedIds.size() - 1; i >= 0; i--) {
                                    if (selectedIds.valueAt(i)) {

                                        Uri.add(savedAdapter.getItem(selectedIds.keyAt(i)).getContentUri());
                                    }
                                }
                            }
                            if (Uri.size() < 30)
                                Utils.shareMultiple((AppCompatActivity)context, Uri, true);
                            else
                                Toast.makeText(context, R.string.can_not_share_more_msg, Toast.LENGTH_SHORT).show();
                        }
                        mode.finish();

                        return true;

                }


            } if (itemId == R.id.action_select_all || itemId == R.id.action_share || itemId == R.id.action_save) {
                switch(fragmentType){
                    case "FragmentWhtsappVideo":
                        selectedIds=videoAdapter.getSelectedIds();
                        Log.d("TAG","VideoFragment : "+selectedIds.size());

                               // Video copying runs on the thread pool through SaveTask, which
                               // reads selectedIds and videoAdapter from this instance;
                               // mode.finish runs right away without waiting for the copy.
                               new SaveTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        mode.finish();
                        return true;
                    case "WhtsappImageFragment":
                        selectedIds=imageAdapter.getSelectedIds();
                        Log.d("TAG","ImageFragment : "+selectedIds.size());
                        // Image items are copied inline on the UI thread, walking the selection
                        // from the highest index down.
                        for (int i = (selectedIds.size() - 1); i >= 0; i--) {
                            if (selectedIds.valueAt(i)) {
                                // The path is lowercased before the suffix test, so "clip.MP4"
                                // counts as video; gif is in the video list too.
                                boolean isVideo=imageAdapter.getItem(selectedIds.keyAt(i)).getsPath().toLowerCase().endsWith("mp4")||
                                        imageAdapter.getItem(selectedIds.keyAt(i)).getsPath().toLowerCase().endsWith("mkv")||
                                        imageAdapter.getItem(selectedIds.keyAt(i)).getsPath().toLowerCase().endsWith("mov")||
                                        imageAdapter.getItem(selectedIds.keyAt(i)).getsPath().toLowerCase().endsWith("gif")||
                                        imageAdapter.getItem(selectedIds.keyAt(i)).getsPath().toLowerCase().endsWith("3gp")||
                                        imageAdapter.getItem(selectedIds.keyAt(i)).getsPath().toLowerCase().endsWith("avi")||
                                        imageAdapter.getItem(selectedIds.keyAt(i)).getsPath().toLowerCase().endsWith("flv");

                                // Items already marked offline are not transferred again.
                                boolean exist=imageAdapter.getItem(selectedIds.keyAt(i)).isAvailOffline();

                                Log.e("CHECK"," > exist"+exist);
                                // The source is passed both as a File and as a Uri parsed from the
                                // same path string, together with the item's file name.
                                if(!exist)
                                    new HelperWhtsappMethods(context).transfer(new File(imageAdapter.getItem(selectedIds.keyAt(i)).getsPath()), isVideo, Uri.parse(imageAdapter.getItem(selectedIds.keyAt(i)).getsPath()),
                                            imageAdapter.getItem(selectedIds.keyAt(i)).getFileName());
                                // The item is marked offline and the list redrawn whether or not a
                                // transfer ran, so a second save skips it.
                                imageAdapter.getItem(selectedIds.keyAt(i)).setAvailOffline(true);
                                imageAdapter.notifyDataSetChanged();
                            }
                        }
                        // The toast is shown even when every selected item was already offline.
                        Toast.makeText(context, context.getString(R.string.img_down_msg), Toast.LENGTH_SHORT).show();
                        mode.finish();
                        return true;
                    case "FragmentWhtsappSaved":
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialog);
                        builder.setTitle(R.string.deletetitle);
                         builder.setMessage(context.getResources().getString(R.string.deleteAll));

                        // The delete handler runs only when the user confirms, and it reads this
                        // stored field rather than a local copy.
                        selectedIds=savedAdapter.getSelectedIds();
                        Log.e("TagSelected",selectedIds.size()+"");

                        builder.setPositiveButton(context.getString(R.string.delete_btn), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                runDeleteSelected(context);
                            }
                        });
                        builder.setNegativeButton(context.getString(R.string.cancel_btn), null);

                        // show does not block, so the refresh and mode.finish below run before the
                        // user answers; the delete and its own refresh run later in the click
                        // handler.
                        builder.show();

                        savedFragment.refresh();
                        mode.finish();
                        return true;


                }
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Log.e("TAG", "onDestroyActionMode");
        // Each case clears the adapter selection, tells the fragment found in its container to
        // drop its action mode, and nulls the fragment class's static mActionMode.
        switch (fragmentType) {
            case "FragmentWhtsappVideo":
                Log.e("TAG", "WAonDestroyActionMode");
                videoAdapter.removeSelection();
                Fragment fragment = ((FragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.fragment_wa_image);
                if (fragment != null) {
                    ((FragmentWhtsappVideo) fragment).setNullToActionMode();
                }
                FragmentWhtsappVideo.mActionMode = null;
                // isAllSelected is recomputed from the count left after removeSelection.
                if (videoAdapter.getSelectedCount() <= 0)
                    videoFragment.isAllSelected = false;
                else
                    videoFragment.isAllSelected = true;
                break;
            case "WhtsappImageFragment":
                Log.e("TAG", "WAonDestroyActionMode");
                imageAdapter.removeSelection();
                 fragment = ((FragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.fragment_wa_image);
                if (fragment != null) {
                    ((WhtsappImageFragment) fragment).setNullToActionMode();
                }
                WhtsappImageFragment.mActionMode = null;
                if (imageAdapter.getSelectedCount() <= 0)
                    imageFragment.isAllSelected = false;
                else
                    imageFragment.isAllSelected = true;
                break;
            case "FragmentWhtsappSaved":
                Log.e("TAG", "WAonDestroyActionMode");
                savedAdapter.removeSelection();
                // The saved case looks its fragment up in the fragment_wa_video container.
                fragment = ((FragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.fragment_wa_video);
                if (fragment != null) {
                    ((FragmentWhtsappSaved) fragment).setNullToActionMode();
                }
                FragmentWhtsappSaved.mActionMode = null;
                if (savedAdapter.getSelectedCount() <= 0)
                    savedFragment.isAllSelected = false;
                else
                    savedFragment.isAllSelected = true;
                break;

        }
    }
    /**
     * Thin entry point called from the confirm button of the delete dialog.
     */
    private void runDeleteSelected(Context contex){
        deleteSelectedFiles(contex);

    }
    /**
     * Builds the list of content URIs first and then deletes them, falling back to a system
     * confirmation flow when the delete is refused with a SecurityException.
     */
    private void deleteSelectedFiles(Context context) {

        ArrayList<Uri> uris = new ArrayList<>();

        try {
                // Each key in selectedIds becomes that item's content URI; a failure on one item
                // is logged and the loop moves on.
                for (int i = 0; i < selectedIds.size(); i++) {
                    Log.e("TagDelPath",savedAdapter.getItem(selectedIds.keyAt(i)).getsPath());
                    try {
                        uris.add(savedAdapter.getItem(selectedIds.keyAt(i)).getContentUri());
                    }catch(Exception e){
                        e.printStackTrace();
                    }


            }

        }catch (Exception e){
            e.printStackTrace();
        }

       // URIs are deleted one at a time, so a SecurityException on any of them jumps to the catch
       // with the full list, including those already removed.
       try {
            ContentResolver contentResolver = context.getContentResolver();
            for (Uri uri : uris) {
                contentResolver.delete(uri, null, null);
            }
            try {
                // The context must be a WhtsappStatusMainActivity for refreshAll; a failed cast or
                // refresh is only logged.
                savedFragment.refresh();
                ((WhtsappStatusMainActivity) context).refreshAll();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (SecurityException e) {

            PendingIntent pendingIntent = null;
            // From API 30 one batch request covers every URI, and the user confirms it through the
            // system dialog launched below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pendingIntent = MediaStore.createDeleteRequest(context.getContentResolver(), uris);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    for (Uri uri : uris) {

                        contentResolver.delete(uri, null, null);
                    }
                } catch (RecoverableSecurityException exception) {
                    // Only the first URI that throws gets a confirmation here, since the exception
                    // ends the loop.
                    IntentSender intentSender = exception.getUserAction().getActionIntent().getIntentSender();
                    try {
                        ((AppCompatActivity) context).startIntentSenderForResult(intentSender,
                                REQUEST_CODE_DELETE, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException ex) {
                        ex.printStackTrace();
                    }

                }

            }

            if (pendingIntent != null) {
                // On Android 11, create a PendingIntent to allow system to delete images
                try {
                    ((AppCompatActivity) context).startIntentSenderForResult(pendingIntent.getIntentSender(),
                            REQUEST_CODE_DELETE, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }

            }
        }
    }
/**
 * Copies selected video items off the UI thread behind a progress view that cannot be cancelled;
 * it reads this instance's selectedIds and video adapter through the static accessors, so it can
 * only work once the video case has set both.
 */
public class SaveTask extends AsyncTask<Void,Void,Void>{
    CustomProgressBarView progressDialog;
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // The context must be a WhtsappStatusMainActivity; a failed cast is caught, no
            // progress view appears, and onPostExecute then sees a null progressDialog.
            progressDialog = new CustomProgressBarView((WhtsappStatusMainActivity)getContext(WaToolbarActionModeCallback.this));
            progressDialog.setCancelable(false);
            if (progressDialog != null) {
                if (!progressDialog.isShowing())
                    progressDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected Void doInBackground(Void... voids) {
        Log.d("TAG","VideoFragmentSCCCCC : "+selectedIds.size());
        for (int i = (selectedIds.size() - 1); i >= 0; i--) {
            // Unchecked items and items already marked offline are skipped; every copy here is
            // flagged as video.
            if (selectedIds.valueAt(i)&&!getVideoAdapter(WaToolbarActionModeCallback.this).getItem(selectedIds.keyAt(i)).isAvailOffline()) {
                try {
                    new HelperWhtsappMethods(getContext(WaToolbarActionModeCallback.this)).transfer(new File(getVideoAdapter(WaToolbarActionModeCallback.this).getItem(selectedIds.keyAt(i)).getsPath()), true, Uri.parse(getVideoAdapter(WaToolbarActionModeCallback.this).getItem(selectedIds.keyAt(i)).getsPath()),
                            getVideoAdapter(WaToolbarActionModeCallback.this).getItem(selectedIds.keyAt(i)).getFileName());
                    getVideoAdapter(WaToolbarActionModeCallback.this).getItem(selectedIds.keyAt(i)).setAvailOffline(true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
            Toast.makeText(getContext(WaToolbarActionModeCallback.this), getContext(WaToolbarActionModeCallback.this).getString(R.string.vdo_down_msg), Toast.LENGTH_SHORT).show();
            // The adapter is notified on the UI thread because doInBackground changed item flags
            // without redrawing.
            getVideoAdapter(WaToolbarActionModeCallback.this).notifyDataSetChanged();
            savedFragment.refresh();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}

    /**
     * Static accessor that gives the nested SaveTask this instance's private context.
     */
    static  Context getContext(WaToolbarActionModeCallback waToolbarActionModeCallback) {
        return waToolbarActionModeCallback.context;

    }

    /**
     * Static accessor that gives the nested SaveTask this instance's private video adapter, which
     * is set only for the video fragment type.
     */
    static AdapterWhtsappVideo getVideoAdapter(WaToolbarActionModeCallback waToolbarActionModeCallback) {
        return waToolbarActionModeCallback.videoAdapter;

    }
}
