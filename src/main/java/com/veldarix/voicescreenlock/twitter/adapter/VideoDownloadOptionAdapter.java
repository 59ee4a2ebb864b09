/*
 * Lists the downloadable variants of a video, one row each. A row shows the resolution taken from
 * the URL, a file size fetched in the background, an HD badge on the first row only and a divider
 * on every row but the last. A local download database decides both the download icon and whether
 * a tap reaches the listener. Only the tapped position goes to the listener, so the caller maps it
 * back to its own variant list.
 */
package com.veldarix.voicescreenlock.twitter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.databinding.RowVideoDownloadOptionBinding;
import com.veldarix.voicescreenlock.twitter.db.PostDownloadDBClient;
import com.veldarix.voicescreenlock.twitter.utils.Utils;
import com.twitter.sdk.android.core.models.VideoInfo;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class VideoDownloadOptionAdapter extends RecyclerView.Adapter<VideoDownloadOptionAdapter.VideoDownloadViewHolder> {
    private final List<VideoInfo.Variant> variants;
    private final onDownloadItemClickInterface listener;
    private final Context context;
    private final PostDownloadDBClient dbClient;
    private final Utils utils;
    private final Executor sizeExecutor = Executors.newCachedThreadPool();

    public VideoDownloadOptionAdapter(Context con, List<VideoInfo.Variant> list , onDownloadItemClickInterface listener){
        this.context=con;
        this.variants=list;
        this.listener=listener;
        dbClient = PostDownloadDBClient.getInstance(con);
        utils = new Utils();
    }

    @NonNull
    @Override
    public VideoDownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_video_download_option,parent,false);
        return new VideoDownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoDownloadViewHolder holder, @SuppressLint("RecyclerView") int position) {

        VideoInfo.Variant item = variants.get(position);
        String url = item.url;
        String videoResolution = utils.getVideoResolution(url);

        holder.binding.tvResolution.setText(videoResolution);
        // Starts a background size fetch for this row; the text is filled in later on the main
        // thread.
        holder.getVideoFileSize(item.url);

        // Hiding the divider on the last row means rows are not joined by a line at the bottom.
        if (position == (variants.size() - 1)) {
            holder.binding.dividerLine.setVisibility(View.GONE);
        } else {
            holder.binding.dividerLine.setVisibility(View.VISIBLE);
        }

        // The HD badge follows list position, not any resolution value, so the list order decides
        // which row is marked.
        if (position == 0) {
            holder.binding.isHDVideo.setVisibility(View.VISIBLE);
        } else {
            holder.binding.isHDVideo.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v-> handleItemClick(url,position,v));

        // A non-null database row for this URL means it was already downloaded, shown with the
        // done icon.
        if (dbClient.getPostDownloadDB().postDownloadDAO().getSpecificItemFromDb(url) != null){
            holder.binding.ivDownload.setImageResource(R.drawable.ic_download_done);
        }
        else {
            holder.binding.ivDownload.setImageResource(R.drawable.ic_downloade);
        }

    }

    private void handleItemClick(String  url, int position, View v) {
        // Checked again at tap time, so a download that was saved after binding still blocks a
        // second download.
        if (dbClient.getPostDownloadDB().postDownloadDAO().getSpecificItemFromDb(url) != null) {
            Toast.makeText(context, context.getResources().getString(R.string.already_download), Toast.LENGTH_SHORT).show();
        } else listener.onClick(position);
    }

    @Override
    public int getItemCount() {return variants.size();}

    public interface onDownloadItemClickInterface {
        void onClick(int position);
    }

    public class VideoDownloadViewHolder extends RecyclerView.ViewHolder {
        private final RowVideoDownloadOptionBinding binding;
        private String boundUrl;

        public VideoDownloadViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RowVideoDownloadOptionBinding.bind(itemView);
        }

        private void setFileSizeText(String size){
            // size must be a decimal string that Long.parseLong accepts; it is read as a byte
            // count before formatting.
            String readableSize = utils.humanReadableFileSize(Long.parseLong(size));
            binding.tvVideoDownloadSize.setText(readableSize);
        }

        /**
         * Runs off the main thread and hands only the view update back through handler.
         */
        private void loadVideoSize(String url, Handler handler){
            String fileSize = utils.getVideoSize(url);
            handler.post(() -> {
                if (Objects.equals(url, boundUrl)) setFileSizeText(fileSize);
            });
        }

        public void getVideoFileSize(String url) {
            // Size lookups run on a pool shared by the adapter, whose idle threads are reused.
            boundUrl = url;
            Executor executor = sizeExecutor;
            // A main-looper handler lets setFileSizeText touch the binding on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(() -> loadVideoSize(url,handler));
        }
    }
}
