/*
 * Shows a full-screen tutorial in which an animated hand flips a switch on, then sends the user to
 * a device auto-start settings screen when Got It is pressed. The target comes from the launching
 * intent: a ComponentName extra under PACKAGE and a manufacturer string under ManuFacture. For
 * oppo it walks a fixed chain of startup-manager activities and ends at the app's own details
 * page; for any other value it launches the given component directly. Whatever happens, pressing
 * the button records HasAutoStartPermission as true and finishes the activity.
 */
package com.veldarix.voicescreenlock.permission

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.utils.EPreferences

class CustomPermissionActivity : AppCompatActivity() {
    var switchTut: SwitchCompat? = null
    var imageHand: ImageView? = null
    var btnGotIt: Button? = null
    private var animatorSet: AnimatorSet? = null
    private var tvName: TextView? = null
    var ePref: EPreferences? = null
    var securityComponentName: ComponentName? = null

    private val colorSafePackage = "com.color.safecenter"
    private val oppoSafePackage = "com.oppo.safe"

    private val colorStartupActivity = "com.color.safecenter.permission.startup.StartupAppListActivity"
    private val oppoStartupActivity = "com.oppo.safe.permission.startup.StartupAppListActivity"
    private val coloredStartupActivity = "com.coloros.safecenter.startupapp.StartupAppListActivity"


     /**
      * Stops at the first candidate that launches, which works because startActivityByComponent
      * rethrows on failure. If all three candidates fail, it opens this app's application details
      * settings, and if that fails too the error is only printed.
      */
     private fun openAutoStartSettings(context: Context) {
        try {
            startActivityByComponent(context, colorSafePackage, colorStartupActivity)
            return
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            startActivityByComponent(context, oppoSafePackage, oppoStartupActivity)
            return
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            startActivityByComponent(context, colorSafePackage, coloredStartupActivity)
        }
        catch (e: Exception) {
            e.printStackTrace()
            // Try going to default application settings
            try {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${context.packageName}")
                )
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                context.startActivity(intent)
                return
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onGotItClicked(activity: CustomPermissionActivity, view: View) {
        try {
            val intent = activity.intent
            // Both extras are read at click time, so the launching intent must carry them; a
            // missing PACKAGE extra skips navigation but still saves the flag and finishes.
            activity.securityComponentName = intent.getParcelableExtra("PACKAGE")
            val manufacturer = intent.getStringExtra("ManuFacture")
            if (activity.securityComponentName != null) {
                // Kotlin's equals on a nullable String is null-safe, so a missing manufacturer
                // takes the direct-component branch.
                if (manufacturer.equals("oppo", ignoreCase = true)) {
                    activity.openAutoStartSettings(activity)
                } else {
                    val startupIntent = Intent()
                    startupIntent.component = activity.securityComponentName
                    activity.startActivity(startupIntent)
                }
            }
        } catch (e: Exception) {
            // Launch failures are swallowed here so the preference write and finish below always
            // run.
            e.printStackTrace()
        }
        // Set even when no settings screen opened, so it shows only that the button was pressed,
        // not that the setting changed.
        activity.ePref!!.setPreferencesBoolean("HasAutoStartPermission", true)
        activity.finish()
    }

    private fun startTutorialAnimation() {

        // Places the hand below and to the left of its resting spot; at density 2.0, dp125 is 250,
        // so it starts 250px down and 125px left, then slides to zero.
        imageHand!!.alpha = 0f
        switchTut!!.alpha = 0f
        tvName!!.alpha = 0f
        val dp125 = dpToPx(this, 125f)
        imageHand!!.translationY = dp125.toFloat()
        imageHand!!.translationX = (-(dp125 / 2)).toFloat()
        val firstObjectAlpha =
            ObjectAnimator.ofFloat(imageHand, "alpha", 1f)
        val secondObjectAlpha =
            ObjectAnimator.ofFloat(tvName, "alpha", 1f)
        val thirdObjectAlpha =
            ObjectAnimator.ofFloat(switchTut, "alpha", 1f)
        firstObjectAlpha.duration = 250
        secondObjectAlpha.duration = 250
        thirdObjectAlpha.duration = 250
        val handY: ObjectAnimator = ObjectAnimator.ofFloat(imageHand, "translationY", 0f)
        val handX: ObjectAnimator = ObjectAnimator.ofFloat(imageHand, "translationX", 0f)
        val rotateObj: ObjectAnimator = ObjectAnimator.ofFloat(
            this,
            "rotationX",
            -60f,
            0f
        )
        handY.duration = 600
        handX.duration = 600
        rotateObj.duration = 600
        rotateObj.interpolator = AccelerateInterpolator()
        animatorSet = AnimatorSet()
        animatorSet!!.playTogether(
            thirdObjectAlpha,
            secondObjectAlpha,
            firstObjectAlpha,
            handY,
            handX
        )
        // The fades take 250ms and the slide 600ms after a 700ms delay, so the set ends about
        // 1300ms after start.
        animatorSet!!.startDelay = 700
        // Turns the switch off when the set starts and on when it ends, so the switch flips as the
        // hand arrives.
        animatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                switchTut!!.isChecked = false
            }

            override fun onAnimationEnd(animation: Animator) {
                switchTut!!.isChecked = true
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
                switchTut!!.isChecked = false
            }
        })
        animatorSet!!.start()
    }

    companion object {
        /**
         * Adding 0.5 before truncating rounds to the nearest pixel: 125dp at density 1.5 gives
         * 187.5 + 0.5, which becomes 188.
         */
        fun dpToPx(context: Context, valueInDp: Float): Int {
            val metrics = context.resources.displayMetrics
            return (valueInDp * metrics.density + 0.5f).toInt()
        }
    }

    /**
     * Rethrows after printing so openAutoStartSettings can fall through to its next candidate.
     */
    private fun startActivityByComponent(context: Context, packageName: String, activity: String) {
          try {
              val intent = Intent()
              intent.component = ComponentName(packageName, activity)
              context.startActivity(intent)
          }
        catch (e: Exception) {
              e.printStackTrace()
              throw e
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, hence before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.tutorial_activity)
        ePref = EPreferences.getInstance(this)
        switchTut = findViewById<SwitchCompat?>(R.id.scSwitchTut)
        imageHand = findViewById<ImageView?>(R.id.ivImageHand)
        btnGotIt = findViewById<Button?>(R.id.btnGotIt)
        tvName = findViewById<TextView?>(R.id.tvName)
        btnGotIt!!.setOnClickListener { view -> onGotItClicked(this, view) }
        startTutorialAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Zero for both animations suppresses the transition when the screen is left.
        overridePendingTransition(0, 0)
    }

    /**
     * Left empty so the back button cannot dismiss the tutorial; the user leaves through Got It.
     */
    override fun onBackPressed() {
    }
}
