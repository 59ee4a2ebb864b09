/*
 * Subclass of the Google Mobile Ads video lifecycle callbacks that adds nothing and keeps every
 * default handler.
 */
package com.veldarix.voicescreenlock.customAd

import com.google.android.gms.ads.VideoController

class VideoLifecycleCallbacks : VideoController.VideoLifecycleCallbacks()
