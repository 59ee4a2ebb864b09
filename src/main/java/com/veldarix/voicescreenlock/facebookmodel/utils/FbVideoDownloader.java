/*
 * Resolves a shared post link to a direct video address and downloads that video into the app's
 * saved-videos folder. DownloadVideo starts a FetchVideoTask, which reads the page at
 * APIClient.serverUrl(link) on a background thread. It takes the quoted value after the
 * og:video:url marker, and a title after og:title when one follows on the same line, then passes
 * the address to startDownload on the main thread. startDownload either downloads the file with
 * PRDownloader and refreshes FBLinkFragment, or treats the post as private and hands the typed
 * link to FBHomeFragment. The text "No URL" marks a failed lookup between the two stages.
 */
package com.veldarix.voicescreenlock.facebookmodel.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.facebookmodel.MediaScanner;
import com.veldarix.voicescreenlock.facebookmodel.fragment.FBHomeFragment;
import com.veldarix.voicescreenlock.retrofit.APIClient;
import com.veldarix.voicescreenlock.facebookmodel.fragment.FBLinkFragment;
import com.veldarix.voicescreenlock.utils.DonutProgress;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Makes HTTP requests to fetch a Facebook video's downloadable link and downloads it
 *
 */
public class FbVideoDownloader implements VideoDownloader {

    /**
     * Shared by onPreExecute, doInBackground and startDownload, and rebuilt for each fetch.
     */
    ProgressDialog progressDialog;
    private Context context;
    private String link;
    /**
     * Set as a side effect of parsing, only when og:title follows the video marker on the same
     * line; otherwise it keeps its earlier value.
     */
    private String title;

    /**
     * Supplied by the caller and must contain a view with id donut_progress; it is shown while
     * bytes arrive and cancelled on completion or error.
     */
    Dialog dialog;


    public FbVideoDownloader(Context context, String link,Dialog dialog) {
        this.context = context;
        this.link = link;
        this.dialog=dialog;
    }


    @Override
    public void DownloadVideo() {
        // A new task is built on every call because an AsyncTask instance can be executed only
        // once.
        FetchVideoTask fetchVideoTask = new FetchVideoTask();
        fetchVideoTask.execute(getVideoId(link));
    }

    @Override
    public String getVideoId(String link) {
        // Returns the link unchanged, so the whole link is what serverUrl receives.
        return link;
    }

    private class FetchVideoTask extends AsyncTask<String,String,String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Fatching Video");
            // Not cancelable, so the fetch dialog stays up until startDownload dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Still returned if no line holds the marker or an IOException is thrown;
            // startDownload tests for this text.
            String videoUrl = "No URL";
            progressDialog.show();
            HttpURLConnection httpURLConnection = null;
            BufferedReader bufferedReader = null;
            try {
                URL url = new URL(APIClient.serverUrl(params[0]));
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.connect();

                InputStream inputStream = httpURLConnection.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                // Scanning stops at the first line containing the marker because of the break
                // below, so later matches are ignored.
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.contains("og:video:url")) {
                        String lineNew = line.substring(line.indexOf("og:video:url"));
                        if (lineNew.contains("og:title")) {
                            title = lineNew.substring(lineNew.indexOf("og:title"));
                            // findNthIndex with 1 and 2 returns the second and third quotes, which
                            // are the ends of the content value.
                            title = title.substring(findNthIndex(title, "\"", 1) + 1, findNthIndex(title, "\"", 2));
                        }
                        videoUrl = lineNew.substring(findNthIndex(lineNew, "\"", 1) + 1, findNthIndex(lineNew, "\"", 2));
                        if (videoUrl.contains("amp;")) {
                            videoUrl = videoUrl.replace("amp;", "");
                        }
                        // When "https" is absent, every "http" in the address is replaced with
                        // "https".
                        if (!videoUrl.contains("https")) {
                            videoUrl = videoUrl.replace("http", "https");
                        }
                        break;
                    }
                }

            } catch (IOException exception) {
                // the "No URL" result is returned
            } finally {
                // The reader is closed and then the connection disconnected, on success and on
                // failure alike.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            return videoUrl;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Toast.makeText(context, "Video Can't be downloaded! Try Again", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(String url) {
            startDownload(url);
        }

        protected void startDownload(String url) {
            // The fetch dialog is dismissed before either branch runs.
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            // Any address containing the text "No URL" takes the private-post branch.
            if (!url.contains("No URL")) {
                // The yyyyMMdd_HHmmss stamp has one-second resolution, so two downloads started in
                // the same second get the same file name.
                String fileName = "Facebook_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
                // Looked up once and captured by the progress listener below.
                DonutProgress donutProgress = dialog.findViewById(R.id.donut_progress);

                // The address passes through serverUrl again before the download. The target
                // folder comes from FBLinkFragment.
                PRDownloader.download(APIClient.serverUrl(url),String.valueOf(FBLinkFragment.Companion.getMydir()), fileName ).build()
                        .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                            @Override
                            public void onStartOrResume() {
                                dialog.show();
                            }
                        }).setOnProgressListener(new OnProgressListener() {

                            @Override
                            public void onProgress(Progress progress) {
                                dialog.show();
                                // Multiplying before dividing keeps partial progress: 2,500,000 of
                                // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25, whereas
                                // dividing first would give 0.
                                long per = (progress.currentBytes *100)/progress.totalBytes;
                                donutProgress.setProgress(per);
                            }        })
                        .start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {

                                FBLinkFragment.Companion.getMydir().toString();
                                // Rebuilt from the same folder and fileName that were passed to
                                // the download, so it points at the saved file.
                                String path = FBLinkFragment.Companion.getMydir().toString() + File.separator + fileName;

                                new MediaScanner(context,new File(path));

                                // UI updates are posted one second later on a Handler bound to the
                                // current thread's looper.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        FBLinkFragment.editText.setText("");

                                        Toast.makeText(context,"Download Sucesss",Toast.LENGTH_SHORT).show();
                                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        // Replaces the clipboard with empty text, so the link just
                                        // downloaded is no longer there to paste.
                                        ClipData clip = ClipData.newPlainText("", "");
                                        clipboard.setPrimaryClip(clip);
                                        FBLinkFragment.dataVideoAdapter.notifyDataSetChanged();
                                        // The adapter is notified, and then the saved-videos list
                                        // is reloaded.
                                        FBLinkFragment.getInstance().loadSavedVideos();
                                        dialog.cancel();
                                    }
                                },1000);

                            }
                            @Override
                            public void onError(com.downloader.Error error) {
                                // On failure the partial file name is dropped, and the dialog is
                                // cancelled just as on success.
                                Toast.makeText(context, context.getString(R.string.download_files_failed), Toast.LENGTH_SHORT).show();
                                dialog.cancel();
                            }
                        });
            } else {
                Toast.makeText(context, "Private Post Please Login First..", Toast.LENGTH_SHORT).show();
                // Passes the text typed into the link field, not the address that was fetched.
                FBHomeFragment.Companion.getUrlfromUrlDownload(FBLinkFragment.editText.getText().toString());
            }
        }

    }

    /**
     * nthOccurrence counts the matches skipped, so 1 returns the second match and 2 the third.
     */
    private static int findNthIndex(String string, String str, int nthOccurrence) {
        return indexOfNth(string, str, nthOccurrence);
    }

    // Index of the occurrence of searched after skipping nsubstr earlier ones, or -1
    private static int indexOfNth(String source, String searched, int nsubstr){
        // Starting at -1 makes the first search begin at index 0.
        int i = -1;
        while (true) {
            // For "a\"b\"c\"" with nsubstr 2, i moves 1 → 3 → 5 and returns 5; -1 is returned as
            // soon as there are too few matches.
            i = source.indexOf(searched, i + 1);
            if (nsubstr <= 0 || i == -1) {
                return i;
            }
            nsubstr--;
        }
    }

}
