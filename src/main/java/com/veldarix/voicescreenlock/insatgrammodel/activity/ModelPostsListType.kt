/*
 * Gson type token for ArrayList<ModelPosts>, so parsed JSON lists keep ModelPosts as their element
 * type.
 */
package com.veldarix.voicescreenlock.insatgrammodel.activity

import com.veldarix.voicescreenlock.insatgrammodel.model.ModelPosts
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ModelPostsListType internal constructor() : TypeToken<ArrayList<ModelPosts>>()
