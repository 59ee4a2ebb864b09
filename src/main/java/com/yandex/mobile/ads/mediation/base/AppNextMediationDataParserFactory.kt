/*
 * Wraps one request's local and server extras in a new data parser on every call.
 */
package com.yandex.mobile.ads.mediation.base

class AppNextMediationDataParserFactory {

    fun create(localExtras: Map<String, Any>, serverExtras: Map<String, String>): AppNextMediationDataParser {
        return AppNextMediationDataParser(localExtras, serverExtras)
    }
}
