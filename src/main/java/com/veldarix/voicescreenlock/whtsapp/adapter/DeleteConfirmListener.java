/*
 * Deletes a saved item once the user confirms. It removes the item's content URI through
 * DeleteFileXI, passing the launcher of the hosting WhtsappStatusMainActivity, then shows a toast,
 * marks the item as not available offline, and removes it from the adapter's list. It then
 * notifies the adapter and refreshes both the fragment and the activity. Any exception thrown
 * along the way is caught and printed, and the steps after it are skipped.
 */
package com.veldarix.voicescreenlock.whtsapp.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.utils.DeleteFileXI;
import com.veldarix.voicescreenlock.whtsapp.activity.WhtsappStatusMainActivity;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener clickListener;

    DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        this.clickListener = deleteClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // The adapter's context must be a WhtsappStatusMainActivity. Otherwise the cast
            // throws, the catch below handles it, and the list stays unchanged.
            DeleteFileXI.getInstance().with(AdapterWhtsappSaved.getContext(clickListener.adapter))
                    .delete(((WhtsappStatusMainActivity) AdapterWhtsappSaved.getContext(clickListener.adapter)).launcher,
                            AdapterWhtsappSaved.getItemList(clickListener.adapter).get(clickListener.position).getContentUri());
            // The toast follows as soon as the delete call returns; it does not wait for any
            // result that comes back through the launcher.
            Toast.makeText(AdapterWhtsappSaved.getContext(clickListener.adapter), R.string.delete_success, Toast.LENGTH_SHORT).show();
            // Flagged before removal, because after remove() the same position points at the next
            // item.
            AdapterWhtsappSaved.getItemList(clickListener.adapter).get(clickListener.position).setAvailOffline(false);
            AdapterWhtsappSaved.getItemList(clickListener.adapter).remove(clickListener.position);
            // A full dataset refresh follows, so all rows are rebound with their new positions.
            clickListener.adapter.notifyItemChanged(clickListener.position);
            clickListener.adapter.notifyDataSetChanged();
            AdapterWhtsappSaved.getFragment(clickListener.adapter).refresh();
            ((WhtsappStatusMainActivity) AdapterWhtsappSaved.getContext(clickListener.adapter)).refreshAll();
        } catch (Exception e) {
            // The exception is only printed. Any steps already done, such as the toast or the
            // removal, stay done.
            e.printStackTrace();
        }
    }
}
