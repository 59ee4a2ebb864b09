package com.veldarix.voicescreenlock.mobuzyAds.db

import androidx.room.Entity

//ads data
@Entity(tableName = "adsTable")
data class AdsTable(var adId: Int, var title: String, var imgPath: String, var adUri: String)
