/*
 * Maps a JSON response envelope through Gson annotations: a status flag, an error code, a message,
 * two path strings, a random string, and a data array parsed into ParticalDetail objects. Each
 * @SerializedName gives the JSON key, and @Expose marks the field for Gson setups that include
 * only exposed fields. The accessors are plain pass-throughs.
 */
package com.dorletia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParticleJsonData {

    /**
     * Status and error are boxed, so a response that omits either key leaves it null, and unboxing
     * getStatus() or getError() then throws.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The JSON key category_image_path lands in a camelCase field here, while ParticalDetail keeps
     * the snake_case spelling as its field name.
     */
    @SerializedName("category_image_path")
    @Expose
    private String categoryImagePath;
    @SerializedName("particle_path")
    @Expose
    private String particlePath;
    @SerializedName("random")
    @Expose
    private String random;
    /**
     * Stays null when the JSON has no data key, so check before iterating; an empty JSON array
     * gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<ParticalDetail> data = null;

    public String getCategoryImagePath() {

        return this.categoryImagePath;
    }

    public List<ParticalDetail> getData() {

        return this.data;
    }

    public Integer getError() {

        return this.error;
    }

    public String getMessage() {

        return this.message;
    }

    public String getParticlePath() {

        return this.particlePath;
    }

    public String getRandom() {

        return this.random;
    }

    public Boolean getStatus() {

        return this.status;
    }

    public void setCategoryImagePath(String categoryImagePath) {

        this.categoryImagePath = categoryImagePath;
    }

    public void setData(List<ParticalDetail> data) {

        this.data = data;
    }

    public void setError(Integer error) {

        this.error = error;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    public void setParticlePath(String particlePath) {

        this.particlePath = particlePath;
    }

    public void setRandom(String random) {

        this.random = random;
    }

    public void setStatus(Boolean status) {

        this.status = status;
    }
}
