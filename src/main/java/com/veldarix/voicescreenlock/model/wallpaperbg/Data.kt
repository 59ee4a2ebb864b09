/*
 * Holds one image record as plain values: ids, ordering, counts, status, timestamps as strings,
 * and the image name, extension, full URL and thumbnail.
 */
package com.veldarix.voicescreenlock.model.wallpaperbg

data class Data(
    val Application_id: Int,
    val Child_Frame_Category_Id: Int,
    val CreatedAt: String,
    val CreatedBy: Int,
    val FrameCategory_Id: Int,
    val Img_ext: String,
    val Img_full_url: String,
    val Img_name: String,
    val IsHorizontal: Int,
    val Order_by: Int,
    val PhotoCount: Int,
    val Status: String,
    val UpdatedAt: String,
    val UpdatedBy: Int,
    val thumbnail_img: String
)
