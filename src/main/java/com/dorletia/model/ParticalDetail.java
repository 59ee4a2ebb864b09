/*
 * Holds one particle category record: a numeric id, an image, a name and two path strings, each
 * read and written through a plain getter and setter. No field carries @SerializedName, so when
 * ParticleJsonData's data list is read by Gson, each element's JSON keys must match these field
 * names exactly as written.
 */
package com.dorletia.model;

public class ParticalDetail {

    /**
     * Boxed Integer, so it is null when never set or absent from the JSON; unboxing it then throws
     * NullPointerException.
     */
    private Integer pcatId;
    private String pcatImage;
    private String pcatName;
    private String category_image_path;
    private String particle_path;

    public String getCategory_image_path() {

        return this.category_image_path;
    }

    public String getParticle_path() {

        return this.particle_path;
    }

    public Integer getPcatId() {

        return this.pcatId;
    }

    public String getPcatImage() {

        return this.pcatImage;
    }

    public String getPcatName() {

        return this.pcatName;
    }

    public void setCategory_image_path(String category_image_path) {

        this.category_image_path = category_image_path;
    }

    public void setParticle_path(String particle_path) {

        this.particle_path = particle_path;
    }

    public void setPcatId(Integer pcatId) {

        this.pcatId = pcatId;
    }

    public void setPcatImage(String pcatImage) {

        this.pcatImage = pcatImage;
    }

    public void setPcatName(String pcatName) {

        this.pcatName = pcatName;
    }

}
