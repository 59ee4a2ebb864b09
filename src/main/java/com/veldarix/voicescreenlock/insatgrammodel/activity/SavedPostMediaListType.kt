/*
 * Holds the generic type ArrayList<ModelMedia> as a subclass, letting Gson rebuild a JSON media
 * list.
 */
package com.veldarix.voicescreenlock.insatgrammodel.activity

import com.veldarix.voicescreenlock.insatgrammodel.model.ModelMedia
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class SavedPostMediaListType internal constructor() : TypeToken<ArrayList<ModelMedia>>()
