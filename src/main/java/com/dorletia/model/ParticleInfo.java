/*
 * Describes one particle entry as a mutable bean: a category id, a name, image, JSON and file path
 * strings, a main category name, and three boolean flags for eetraNative, offline availability and
 * in-progress download. Nothing here parses, validates or derives values. Every getter returns
 * exactly what the matching setter last stored, so any rule tying the flags together, such as
 * downloading and availableOffline, is kept by the callers.
 */
package com.dorletia.model;

public class ParticleInfo {

    /**
     * Boxed, unlike the flags, so it reads null until setPcatId is called.
     */
    private Integer pcatId;
    /**
     * The three flags start false, so a new entry reports false for eetraNative, availableOffline
     * and downloading until a setter changes them.
     */
    private boolean eetraNative = false;
    private boolean availableOffline = false;
    private boolean downloading = false;
    /**
     * The string fields start null, and no getter substitutes an empty string for an unset value.
     */
    private String partName;
    private String partImgPath;
    private String partJson;
    private String partFilepath;
    private String main_cat_name;

    public String getMain_cat_name() {

        return this.main_cat_name;
    }

    public String getPartFilepath() {

        return this.partFilepath;
    }

    public String getPartImgPath() {

        return this.partImgPath;
    }

    public String getPartJson() {

        return this.partJson;
    }

    public String getPartName() {

        return this.partName;
    }

    public Integer getPcatId() {

        return this.pcatId;
    }

    public boolean isAvailableOffline() {

        return this.availableOffline;
    }

    public boolean isDownloading() {

        return this.downloading;
    }

    public boolean isEetraNative() {

        return this.eetraNative;
    }

    public void setAvailableOffline(boolean availableOffline) {

        this.availableOffline = availableOffline;
    }

    public void setDownloading(boolean downloading) {

        this.downloading = downloading;
    }

    public void setEetraNative(boolean eetraNative) {

        this.eetraNative = eetraNative;
    }

    public void setMain_cat_name(String main_cat_name) {

        this.main_cat_name = main_cat_name;
    }

    public void setPartFilepath(String partFilepath) {

        this.partFilepath = partFilepath;
    }

    public void setPartImgPath(String partImgPath) {

        this.partImgPath = partImgPath;
    }

    public void setPartJson(String partJson) {

        this.partJson = partJson;
    }

    public void setPartName(String partName) {

        this.partName = partName;
    }

    public void setPcatId(Integer pcatId) {

        this.pcatId = pcatId;
    }
}
