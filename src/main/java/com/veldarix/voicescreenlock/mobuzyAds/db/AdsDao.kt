package com.veldarix.voicescreenlock.mobuzyAds.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

//Ads  data access object to operate on ads
@Dao
interface AdsDao {
    //insert ads into the local database
    @Insert
    fun insertAds(adsData: AdsTable)

    //delete entries from the local database
    @Query("DELETE FROM adsTable")
    fun deleteAlldata()

    //get ads data against the given id
    @Query("select * from adsTable where adId = :uniqueId")
    fun getSpecificItemFromDb(uniqueId: Int?): AdsTable?

    @Query("SELECT COUNT(adId) FROM adsTable")
    fun getCount(): Int
}
