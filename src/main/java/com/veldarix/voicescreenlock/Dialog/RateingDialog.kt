/*
 * Shows a rating dialog with five stars, then sends the user to an email form or to the store
 * listing. showRatingDialog builds the dialog and wires every listener. A shared Ref.IntRef holds
 * the chosen rating, starting at 0. A star tap goes through onRatingChanged, which redraws the
 * stars with updateStarImages and sets the emoji, text and button label with showRatingResult. The
 * action button then reads the stored rating. A rating of 1 to 3 goes to sendFeedbackEmail, 4 or 5
 * goes to openPlayStore, and the dialog is dismissed either way.
 */
package com.veldarix.voicescreenlock.Dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.veldarix.voicescreenlock.R
import kotlin.jvm.internal.Ref


private fun showRatingResult(
    btnRateUsOnPlayStore: Button,
    ivHappiness: LottieAnimationView,
    tvThank: TextView,
    rating: Int,
) {
    // The button is made visible on the first star tap and stays visible for the rest of the
    // dialog's life.
    btnRateUsOnPlayStore.isVisible = true
    // Low ratings get a sad animation and a "Feedback" label, while 4 and 5 share the celebration
    // animation and differ only in the thank-you text.
    when (rating) {
        1, 2, 3 -> {
            ivHappiness.setAnimation(R.raw.crying_emoji)
            ivHappiness.playAnimation()
            tvThank.text = "Oh, we missed the mark..."
            btnRateUsOnPlayStore.text = "Feedback"
        }

        4 -> {
            ivHappiness.setAnimation(R.raw.congratulations_emoji)
            ivHappiness.playAnimation()
            tvThank.text = "Thank you for using the app!"
            btnRateUsOnPlayStore.text = "Rate us"
        }

        5 -> {
            ivHappiness.setAnimation(R.raw.congratulations_emoji)
            ivHappiness.playAnimation()
            tvThank.text = "Thank you!"
            btnRateUsOnPlayStore.text = "Rate us"
        }
    }
}

private fun onRatingChanged(
    starClickListener: Ref.IntRef,
    index: Int,
    tvRateUsTheBest: TextView,
    ivArrow: ImageView,
    starIds: List<Int>,
    dialog: Dialog,
    btnRateUsOnPlayStore: Button,
    ivHappiness: LottieAnimationView,
    tvThank: TextView
) {
    // The star index is 0-based, so tapping the third star (index 2) stores rating 3.
    val rating = index + 1
    // Storing the rating here is what lets the action button's listener decide between feedback
    // and store.
    starClickListener.element = rating
    updateStarImages(starIds, dialog, rating)
    showRatingResult(btnRateUsOnPlayStore, ivHappiness, tvThank, rating)

    // The "rate us the best" hint and its arrow stay visible for ratings 1 to 4 and are hidden
    // only at 5.
    if (rating == 5) {
        tvRateUsTheBest.visibility = View.INVISIBLE
        ivArrow.visibility = View.INVISIBLE
    } else {
        tvRateUsTheBest.visibility = View.VISIBLE
        ivArrow.visibility = View.VISIBLE
    }
}

private fun openPlayStore(context: Context, dialog: Dialog) {
    val appPackageName = context.packageName
    // The market: scheme targets the installed store app. If starting it throws for any reason,
    // the same details page is opened as an https web link instead.
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "market://details?id=$appPackageName".toUri()
            )
        )
    } catch (e: Exception) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
            )
        )
    }
    dialog.dismiss()
}



private fun sendFeedbackEmail(context: Context, rating: Int) {
    // The app name comes from the manifest label resource and is reused in the subject line and
    // the message body.
    val appName = context.getString(context.applicationInfo.labelRes)
    var appVersion: String? = "Unknown"
    try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // If the package lookup fails, the version keeps its "Unknown" default.
        appVersion = packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        // ignore
    }
    val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
    val androidVersion = "Android ${android.os.Build.VERSION.RELEASE}"

    // trimIndent strips the shared leading whitespace, so every field starts at column 0. The last
    // line is left open for the user to type into.
    val messageBody = """
        App Name: $appName
        Version: $appVersion
        Device Model Name: $deviceModel
        Star Rating: $rating
        OS: $androidVersion
        Feedback Data: 
    """.trimIndent()

    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "message/rfc822"
        putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@vendor.example"))
        putExtra(Intent.EXTRA_SUBJECT, "Feedback for $appName App")
        putExtra(Intent.EXTRA_TEXT, messageBody)
        // Restricting the intent to one mail package throws ActivityNotFoundException when that
        // app is missing, which triggers the chooser fallback below.
        `package` = "com.google.android.gm" // prefer Gmail
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        try {
            // fallback: open any email client
            val fallbackIntent = Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@vendor.example"))
                putExtra(Intent.EXTRA_SUBJECT, "Feedback for $appName App")
                putExtra(Intent.EXTRA_TEXT, messageBody)
            }
            // The chooser lets any app that handles message/rfc822 send the mail. If none exists,
            // a toast is shown instead of crashing.
            context.startActivity(Intent.createChooser(fallbackIntent, "Send feedback via..."))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }
}




private fun updateStarImages(
    starIds: List<Int>,
    dialog: Dialog,
    rating: Int
) {
    // Stars at positions below the rating are filled and the rest are cleared. For example, rating
    // 2 fills indices 0 and 1 and clears indices 2 to 4.
    starIds.forEachIndexed { i, id ->
        val imageView = dialog.findViewById<ImageView>(id)!!
        imageView.setImageResource(if (i < rating) R.drawable.ic_new_rate else R.drawable.ic_unrateing)
    }
}


fun showRatingDialog(
    context: Context,
) {
    val dialog = Dialog(context, R.style.RoundedCornersDialog)
    dialog.setContentView(R.layout.activity_rate_us_bottom_sheet)
    dialog.setCanceledOnTouchOutside(true)
    // The rating defaults to 0. If the button is tapped before any star, neither range below
    // matches and the dialog just closes.
    val starClickListener = Ref.IntRef()
    val ivHappiness: LottieAnimationView = dialog.findViewById(R.id.ivHappiness)!!
    val tvThank: TextView= dialog.findViewById(R.id.tvThank)!!
    val btnRateUsOnPlayStore: Button = dialog.findViewById(R.id.btnRateUsOnPlayStore)!!
    val ivClose: ImageView =  dialog.findViewById(R.id.ivClose)!!
    val tvRateUsTheBest: TextView = dialog.findViewById(R.id.tvRateUsTheBest)!!
    val ivArrow: ImageView = dialog.findViewById(R.id.ivArrow)!!

    val starIds = listOf(
        R.id.ivStarOne, R.id.ivStarTwo, R.id.ivStarThree, R.id.ivStarFour, R.id.ivStarFive
    )
    // Each listener captures its own index, so the tapped star's position becomes the rating.
    starIds.forEachIndexed { index, starId ->
        dialog.findViewById<View>(starId)!!
            .setOnClickListener {
                onRatingChanged(starClickListener,index,tvRateUsTheBest,ivArrow,starIds,dialog,btnRateUsOnPlayStore,ivHappiness,tvThank)
            }
    }
    btnRateUsOnPlayStore.setOnClickListener {
        val starr = starClickListener.element
        // Only ratings from 1 to 5 trigger an action, because the stored value comes from five
        // stars.
        when (starr) {
            in 1..3 -> {
                sendFeedbackEmail(context,starr)
            }
            in 4..5 -> {
                openPlayStore(context, dialog)
            }
        }
        dialog.dismiss()
    }

    ivClose.setOnClickListener { dialog.dismiss() }
    // The window exists once the content view is set. Setting MATCH_PARENT width lets the dialog
    // span the screen, and its height wraps the content.
    val window: Window = dialog.window!!
    window.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT
    )
    dialog.show()
}
