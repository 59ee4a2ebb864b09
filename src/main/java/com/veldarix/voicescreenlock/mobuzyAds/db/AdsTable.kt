package com.veldarix.voicescreenlock.mobuzyAds.db

import androidx.room.Entity
import androidx.room.PrimaryKey

//ads data
@Entity(tableName = "adsTable")
data class AdsTable(@PrimaryKey(autoGenerate = true) var adId: Int, var title: String, var imgPath: String, var adUri: String)
