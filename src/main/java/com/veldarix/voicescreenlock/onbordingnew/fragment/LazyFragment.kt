package com.veldarix.voicescreenlock.onbordingnew.fragment

import androidx.fragment.app.Fragment

/** Base of the onboarding pages that load their ad when they come to the front (onResume/lifecycle), not on creation. */
open class LazyFragment : Fragment()
