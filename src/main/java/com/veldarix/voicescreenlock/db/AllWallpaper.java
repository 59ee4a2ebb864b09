/*
 * Carries one wallpaper record as three strings; DatabaseAdapter only sets and reads the name.
 */
package com.veldarix.voicescreenlock.db;

public class AllWallpaper {

    /**
     * Package-private, so code in this package can reach these fields directly.
     */
    String wallpaperID, wallpaperName, wallpaperPath;


    public String getWallpaperID() {
        return wallpaperID;
    }

    public String getWallpaperName() {
        return wallpaperName;
    }

    public String getWallpaperPath() {
        return wallpaperPath;
    }

    public void setWallpaperID(String wallpaperID) {
        this.wallpaperID = wallpaperID;
    }

    public void setWallpaperName(String wallpaperName) {
        this.wallpaperName = wallpaperName;
    }

    public void setWallpaperPath(String wallpaperPath) {
        this.wallpaperPath = wallpaperPath;
    }
}
