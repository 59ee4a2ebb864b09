/*
 * Applies the privacy policy and then starts the Chartboost SDK at most once per process. A
 * companion AtomicBoolean, shared by every instance, guards the start. Completion is reported only
 * through log lines or a rethrown exception inside the SDK callback.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.chartboost.sdk.Chartboost
import java.util.concurrent.atomic.AtomicBoolean

class ChartboostInitializer(
    private val chartboostPrivacyPolicyConfigurator: ChartboostPrivacyPolicyConfigurator,
) {

    fun init(
        context: Context,
        appId: String,
        appSignature: String,
        mediationDataParser: ChartboostMediationDataParser,
    ) {
        // Privacy settings are applied on every call, before the guard, so they are reapplied even
        // when the start is skipped.
        chartboostPrivacyPolicyConfigurator.configureUserPrivacyPolicy(
            context.applicationContext,
            mediationDataParser,
        )
        // Only the first caller on any thread or instance wins the compareAndSet. The flag is
        // never reset, so a failed start is not retried by later calls.
        if (initialized.compareAndSet(false, true)) {
            startSDK(context, appId, appSignature)
        } else {
            ChartboostPublicLogger.logD("Chartboost SDK already being initialized")
        }
    }

    private fun startSDK(
        context: Context,
        appId: String,
        appSignature: String,
    ) {
        // This also skips the start when the SDK was already started outside this class.
        if (!Chartboost.isSdkStarted()) {
            Chartboost.startWithAppId(
                context,
                appId,
                appSignature
            ) { error ->
                if (error != null) {
                    ChartboostPublicLogger.logD(
                        "Chartboost SDK initialized failed because of error: " +
                                "$error, data: appId $appId"
                    )
                    // An error without an exception is only logged. Otherwise the exception is
                    // thrown from inside the completion callback.
                    error.exception?.let {
                        throw it
                    }
                } else {
                    ChartboostPublicLogger.logD("Chartboost SDK initialized successfully")
                }
            }
        } else {
            ChartboostPublicLogger.logD("Chartboost SDK already being started")
        }
    }

    companion object {
        private val initialized = AtomicBoolean()
    }
}
