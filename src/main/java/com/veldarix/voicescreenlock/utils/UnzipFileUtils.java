package com.veldarix.voicescreenlock.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipFileUtils {

    /**
     * Unzip the given zip file to the given dir
     */
    public static void unzipBundle(File zipFile, File destDir) throws IOException {
        ZipInputStream inputStream = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry entry;
            byte[] cache = new byte[8192];
            String destPath = destDir.getCanonicalPath();
            while ((entry = inputStream.getNextEntry()) != null) {
                Log.d("Tag", "Folder Name=>" + entry.getName());
                // create target file or dir
                File file = new File(destDir, entry.getName());
                // skip entries that would end up outside the target dir
                String filePath = file.getCanonicalPath();
                if (!filePath.equals(destPath) && !filePath.startsWith(destPath + File.separator)) {
                    continue;
                }
                File dirToEnsure = file;
                if (!entry.isDirectory()) {
                    dirToEnsure = dirToEnsure.getParentFile();
                }
                // Ensure dir
                if (!dirToEnsure.isDirectory() && !dirToEnsure.mkdirs()) {
                    throw new FileNotFoundException(
                            "Failed to ensure directory: " + dirToEnsure.getAbsolutePath());
                }
                if (entry.isDirectory()) {
                    continue;
                }
                // write file
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    int nLength;
                    while ((nLength = inputStream.read(cache)) != -1) {
                        outputStream.write(cache, 0, nLength);
                    }
                } catch (Exception e) {
                    Log.d("Tag", e.getMessage());
                } finally {
                    outputStream.close();
                }
            }
        } finally {
            inputStream.close();
        }
    }

}
