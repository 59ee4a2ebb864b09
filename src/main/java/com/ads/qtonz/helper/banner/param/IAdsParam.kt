package com.ads.qtonz.helper.banner.param

/** What an ad request is asked to do (request, reload, show a ready ad, ...). */
interface IAdsParam
