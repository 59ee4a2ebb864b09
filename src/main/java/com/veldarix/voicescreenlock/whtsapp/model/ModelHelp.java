package com.veldarix.voicescreenlock.whtsapp.model;

/** One help page: a title, its picture (drawable id) and its text. */
public class ModelHelp {
    private final String shelp;
    private final int simage;
    private final String detailshelp;

    public ModelHelp(String shelp, int simage, String detailshelp) {
        this.shelp = shelp;
        this.simage = simage;
        this.detailshelp = detailshelp;
    }

    public String getShelp() {
        return shelp;
    }

    public int getSimage() {
        return simage;
    }

    public String getDetailshelp() {
        return detailshelp;
    }
}
