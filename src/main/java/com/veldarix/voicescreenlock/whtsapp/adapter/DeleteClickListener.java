/*
 * Handles a tap on a saved row's delete icon by showing a confirmation AlertDialog in the
 * AppAlertDialog style. The positive button hands off to DeleteConfirmListener, which reads the
 * adapter and position from this object's final fields. The negative button has no listener, so it
 * only dismisses the dialog.
 */
package com.veldarix.voicescreenlock.whtsapp.adapter;

import android.os.Environment;
import com.veldarix.voicescreenlock.whtsapp.support.HelperWhtsappMethods;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel;

import java.io.File;

class DeleteClickListener implements View.OnClickListener {
    final AdapterWhtsappSaved adapter;
    final int position;

    DeleteClickListener(AdapterWhtsappSaved adapterWhtsappSaved, int position) {
        adapter = adapterWhtsappSaved;
        this.position = position;
    }

    public void onClick(View view) {
        // Takes the text after the last '/': for example, "/a/Statuses/b.mp4" gives "b.mp4". A
        // path with no slash gives lastIndexOf -1, so the whole path is used.
        String name = 
                AdapterWhtsappSaved.getItemList(adapter).get(this.position).getsPath().substring(
                        AdapterWhtsappSaved.getItemList(adapter).get(this.position).getsPath().lastIndexOf("/") + 1);
        String storageRoot = Environment.getExternalStorageDirectory().toString();
        String separator = File.separator;
        String savedPath = HelperWhtsappMethods.getSavedFolder() + separator + name;
        new File(savedPath);
        // The dialog is built on the adapter's context, so that context must be able to show a
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(AdapterWhtsappSaved.getContext(adapter), R.style.AppAlertDialog);
        builder.setTitle(R.string.deletetitle);
        if (((WAImageModel) AdapterWhtsappSaved.getItemList(adapter).get(this.position)).isThumbVideo()) {
            builder.setMessage(AdapterWhtsappSaved.getContext(adapter).getResources().getString(R.string.deleteMessage_vdo));
        } else {
            builder.setMessage(AdapterWhtsappSaved.getContext(adapter).getResources().getString(R.string.deleteMessage_vdo));
        }
        // Only the confirm button starts the deletion. Nothing is removed before it is pressed.
        builder.setPositiveButton(AdapterWhtsappSaved.getContext(adapter).getString(R.string.delete_btn), new DeleteConfirmListener(this));
        builder.setNegativeButton(AdapterWhtsappSaved.getContext(adapter).getString(R.string.cancel_btn), null);
        builder.show();
    }
}
