/*
 * Replacement for androidx.activity's EdgeToEdge (activity 1.8+), which this build cannot use: activity 1.8
 * needs androidx core 1.9+, whose resources aapt v1 with framework-res 29 rejects (android:lStar). Same call
 * form: ComponentActivity.enableEdgeToEdge() (Java: EdgeToEdge.enable(activity)). It lets the window draw
 * behind transparent status and navigation bars, with dark bar icons on a light theme.
 */
@file:JvmName("EdgeToEdge")

package androidx.activity

import android.graphics.Color
import android.os.Build
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

fun ComponentActivity.enableEdgeToEdge() {
    val window = window
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
    }
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    val night = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES
    controller.isAppearanceLightStatusBars = !night
    controller.isAppearanceLightNavigationBars = !night
}
