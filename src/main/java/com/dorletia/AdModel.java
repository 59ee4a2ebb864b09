/*
 * Holds one ad entry as thirteen plain String properties, each with a getter and setter and no
 * other logic. Nothing is validated, parsed or defaulted here, so any property never set stays
 * null and each getter returns whatever was last stored.
 */
package com.dorletia;

public class AdModel {


    /**
     * Every field is a String, including rating, downloads and isOnlyImg, so code that needs a
     * number or a flag must parse the text itself and handle null or malformed values.
     */
    private String type;
    private String closeBtnText;
    private String rating;
    private String actionBtnLink;
    private String descTextTwo;
    private String descTextOne;
    private String actionBtnText;
    private String downloads;
    /**
     * Unlike the other fields, this one uses an underscore; its accessors are getPkg_name and
     * setPkg_name.
     */
    private String pkg_name;
    private String isOnlyImg;
    private String iconImgOne;
    private String name;
    private String bannerImgTwo;

    public String getActionBtnLink() {
        return actionBtnLink;
    }

    public String getActionBtnText() {
        return actionBtnText;
    }

    public String getBannerImgTwo() {
        return bannerImgTwo;
    }

    public String getCloseBtnText() {
        return closeBtnText;
    }

    public String getDescTextOne() {
        return descTextOne;
    }

    public String getDescTextTwo() {
        return descTextTwo;
    }

    public String getDownloads() {
        return downloads;
    }

    public String getIconImgOne() {
        return iconImgOne;
    }

    /**
     * Returns the raw text, not a boolean; no comparison or conversion happens here.
     */
    public String getIsOnlyImg() {
        return isOnlyImg;
    }

    public String getName() {
        return name;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public String getRating() {
        return rating;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters store the argument as given, null and empty strings included, and overwrite any
     * earlier value.
     */
    public void setActionBtnLink(String actionBtnLink) {
        this.actionBtnLink = actionBtnLink;
    }

    public void setActionBtnText(String actionBtnText) {
        this.actionBtnText = actionBtnText;
    }

    public void setBannerImgTwo(String bannerImgTwo) {
        this.bannerImgTwo = bannerImgTwo;
    }

    public void setCloseBtnText(String closeBtnText) {
        this.closeBtnText = closeBtnText;
    }

    public void setDescTextOne(String descTextOne) {
        this.descTextOne = descTextOne;
    }

    public void setDescTextTwo(String descTextTwo) {
        this.descTextTwo = descTextTwo;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public void setIconImgOne(String iconImgOne) {
        this.iconImgOne = iconImgOne;
    }

    public void setIsOnlyImg(String isOnlyImg) {
        this.isOnlyImg = isOnlyImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setType(String type) {
        this.type = type;
    }
}
