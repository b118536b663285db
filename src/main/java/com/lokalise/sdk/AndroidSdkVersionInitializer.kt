package com.lokalise.sdk

import com.lokalise.sdk.utils.LogType
import com.lokalise.sdk.utils.Logger

// Lazy initializer for the SDK version string reported by Lokalise
internal object AndroidSdkVersionInitializer : () -> String {
    override fun invoke(): String {
        Logger.printDebug(LogType.SDK, "lazy initialization 'androidSDKVersion'");
        // Always returns the same string "188" and logs the debug line again on every call.
        return 188.toString();
    }
}
