/*
 * The crop screen that CropImage.activity(uri).start(activity) opens: the picked image in a
 * CropImageView; the Crop menu item writes the image cut to the window and returns it to the caller
 * (RESULT_OK, request code 203, CropImage.getActivityResult); a failure returns code 204 with the
 * error; back cancels.
 */
package com.veldarix.voicescreenlock.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.databinding.CropImageActivityBinding;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity {

    private CropImageActivityBinding binding;
    private Uri sourceUri;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CropImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Source and options come from the extras that CropImage.ActivityBuilder.getIntent set;
        // without options the defaults are used, so the screen also opens from a bare intent.
        sourceUri = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        options = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options == null) {
            options = new CropImageOptions();
        }
        binding.cropImageView.setOptions(options);
        try {
            // If the image cannot be loaded, the screen returns at once with result code 204, the
            // error and no crop rect.
            binding.cropImageView.setImageUri(sourceUri);
        } catch (Exception e) {
            setResultAndFinish(null, e, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.crop_image_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop_image_menu_crop) {
            cropImage();
            return true;
        } else if (item.getItemId() == R.id.crop_image_menu_rotate_right) {
            // Each tap turns the image by 90 degrees.
            binding.cropImageView.rotateImage(90);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // The up arrow is routed through onBackPressed so it also returns RESULT_CANCELED.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed, which finishes the activity; the result has no data, so
        // getActivityResult gives null.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /** Writes the image cut to the window to the output uri and returns it. */
    void cropImage() {
        // Taken before the try so the result reports the window even when cropping or writing
        // fails.
        Rect cropRect = binding.cropImageView.getCropRect();
        try {
            Bitmap cropped = binding.cropImageView.getCroppedImage();
            if (cropped == null) {
                // A null bitmap is turned into an exception so it leaves through the same error
                // path, with code 204.
                throw new IOException("Nothing to crop");
            }
            Uri output = options.outputUri;
            if (output == null) {
                // With no output uri a temp file is made in the cache directory: JPEG, the
                // default, gives a .jpg name and every other format a .png name.
                String ext = options.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png";
                output = Uri.fromFile(File.createTempFile("cropped", ext, getCacheDir()));
            }
            // try-with-resources closes the stream even when compress fails; a null stream or a
            // false from compress counts as a failure.
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(options.outputCompressFormat, options.outputCompressQuality, out)) {
                    throw new IOException("Cannot write " + output);
                }
            }
            setResultAndFinish(output, null, cropRect);
        } catch (Exception e) {
            setResultAndFinish(null, e, cropRect);
        }
    }

    private void setResultAndFinish(Uri output, Exception error, Rect cropRect) {
        Intent data = new Intent();
        // Every result carries the source uri, so the caller can tell which image it belongs to.
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(sourceUri, output, error, cropRect));
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
