/*
 * Shows a lock screen while the "activekey" preference is "active", and keeps that state alive.
 * onCreate reads the default shared preferences, posts a foreground notification, registers a
 * receiver for screen on and off broadcasts, and schedules a repeating alarm aimed back at this
 * same service. When the screen turns off and the key is active, the receiver launches
 * LockScreenAppActivity. For every action other than screen on, it stores ISLOCKED as true through
 * EPreferences. onStartCommand handles start and stop actions, and both stopping and onDestroy
 * cancel the alarm.
 */
package receiver

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.preference.PreferenceManager
import android.widget.RemoteViews

import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.activity.NotificationBuilderFactory
import com.veldarix.voicescreenlock.activity.NotificationStyleFactory
import com.veldarix.voicescreenlock.activity.LockScreenAppActivity
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log

class LockScreenService : Service() {

    /**
     * Set only by scheduleLockAlarm when the key is active. It stays null otherwise, so the cancel
     * calls in onDestroy and stopForegroundService do nothing.
     */
    private var lockScreenPendingIntent: PendingIntent? = null
    private var alarmManager: AlarmManager? = null
    /**
     * Assigned in onCreate, and the receiver and helpers dereference it with !!, so none of them
     * may run before onCreate.
     */
    var defaultSharedPreferences: SharedPreferences? = null

    private val screenStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        @SuppressLint("WrongConstant")
        override fun onReceive(context: Context, intent: Intent) {

            val action = intent.action

            Log.i("Lockscreen Action=>$action")
            Log.e("LockScreenService", "Action => $action")



            // Read on every broadcast instead of being cached, so a change to activekey takes
            // effect at the next screen event. A missing key yields "", which counts as inactive.
            val status = defaultSharedPreferences!!.getString("activekey", "")

            Log.e("LockScreenService", "status => $status")

            if (action == Intent.ACTION_SCREEN_ON) {
                // Screen on needs no handling here.

            } else if (action == Intent.ACTION_SCREEN_OFF) {

                if (status == "active") {
                    openLockScreenActivity(context)
                }

              // Set whatever activekey holds. PhoneCallBroadcastReceiver reads this flag when a
              // call ends to decide whether to reopen the lock screen.
              val ePrefs = EPreferences.getInstance(context)!!;
              ePrefs.setPreferencesBoolean("ISLOCKED", true)



            } else {


                val ePrefs = EPreferences.getInstance(context)!!;
                ePrefs.setPreferencesBoolean("ISLOCKED", true)


            }

        }
    }


     private fun createServiceChannel(): String {
// Add the channel
        val channelId = "my_service"

        // Only reached from startForegroundNotification inside the API 26 check, because
        // NotificationChannel exists only from Android O. Creating a channel again with the same
        // id is allowed by NotificationManager.
        val channel = NotificationChannel(
            channelId,
            "My Background Service",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        service.createNotificationChannel(channel)
        return channelId
    }

    override fun onCreate() {
        super.onCreate()

        Log.i("Lockscreen  onCreate Service From Service 98: ")

        // Must come before the three calls below, since each of them reads these preferences.
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        startForegroundNotification()


        registerScreenReceiver()

        scheduleLockAlarm()


    }


    override fun onDestroy() {
        super.onDestroy()
        Log.i("Lockscreen  onDestroy Service From Service 109: ")
        // Cancelling the alarm stops it from delivering its intent to this service again after
        // destruction.
        lockScreenPendingIntent?.let { alarmManager?.cancel(it) }
        // Pairs with the unconditional registration made in onCreate.
        unregisterReceiver(screenStateReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("onStartCommand: ")
        Log.e("LockScreenService", "onStartCommand: intent => $intent")
        if (intent?.action != null) {
            if (intent.action == "stopForeGroundService") {
                stopForegroundService()
            } else if (intent.action == "startForeGroundService") {
                startForegroundNotification()

            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent, which the null check above tolerates.
        return Service.START_STICKY
    }

    private fun registerScreenReceiver() {
        setScreenReceiverActive(true)
    }

    // lets open lock screen activity
    private fun openLockScreenActivity(context: Context) {
        try {
            Log.i("Lock screen service openlockscreenactivity call")


            val intent = Intent(
                context,
                LockScreenAppActivity::class.java
            )
            intent.putExtra("isfromService", "yes")
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            // Launch failures are logged and swallowed so the screen receiver keeps working.
            Log.e("LockScreenService", "ERROR => $e")
            e.printStackTrace()
        }

    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        Log.i(" Lockscreen  onTaskRemoved From Service 196: ")
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun scheduleLockAlarm() {
        Log.i("setAlarmManagerForLockScreenService: ")
        try {
            val status = defaultSharedPreferences!!.getString("activekey", "")
            Log.i("setNotificationForOreo Status->: $status")

            // The alarm is only scheduled while the key is active.
            if (status == "active") {
                alarmManager =
                        this.getSystemService(Context.ALARM_SERVICE) as AlarmManager


                val timerIntent = Intent(
                    applicationContext,
                    LockScreenService::class.java
                )
                timerIntent.putExtra(
                    "extra_lock_cmd",
                    "lock_cmd_xx"
                )

                alarmManager =
                        this.getSystemService(Context.ALARM_SERVICE) as AlarmManager


                // Request code 0 with the same target intent means later calls match the same
                // PendingIntent, which is the one cancel() removes.
                lockScreenPendingIntent = PendingIntent.getService(
                    this, 0, timerIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )



                // First fires 5000 ms after now, then every 60000 ms, on elapsed time without
                // waking the device. Each firing restarts the service if it is stopped; otherwise
                // it reaches onStartCommand with no action, which only returns START_STICKY.
                alarmManager!!.setRepeating(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + 5000,
                    60000L, lockScreenPendingIntent!!

                )
            }
        } catch (ignored: Exception) {
        }

    }

    private fun startForegroundNotification() {

        Log.i("setNotificationForOreo: ")
        val status = defaultSharedPreferences!!.getString("activekey", "")
        Log.i("setNotificationForOreo Status->: $status")

        // When the key is inactive, startForeground is never called.
        if (status == "active") {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                val channelId = createServiceChannel()

                  val ePrefs = EPreferences.getInstance(this)!!;
                  // The icon resource id comes from "fake_icon_pref" and defaults to
                  // R.drawable.icon. The same id feeds both the small icon and the bitmap in the
                  // custom layout.
                  val iconResource = ePrefs.getPreferencesInt( "fake_icon_pref", R.drawable.icon)
                  val fakeIconBitmap = BitmapFactory.decodeResource(resources, iconResource)



            val notificationLayout = RemoteViews(packageName, R.layout.notification_layout)
                 notificationLayout.setImageViewBitmap(R.id.ivNotificationIcon,fakeIconBitmap)



                val notification = NotificationBuilderFactory.createBuilder(this, channelId)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(iconResource)
                    .setCustomContentView(notificationLayout)
                    .setStyle(NotificationStyleFactory.createDecoratedStyle()).build()
                // Reusing id 101 means repeated start commands replace one notification instead of
                // adding more.
                startForeground(101, notification)
            } else {
                startForeground(1, Notification())
            }
        }
    }


    private fun setScreenReceiverActive(active: Boolean) {
        Log.i("startReceiver: ")
        if (active) {
            val screenFilter = IntentFilter()
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF)
            screenFilter.addAction(Intent.ACTION_SCREEN_ON)
            screenFilter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
            screenFilter.priority = 899
            // Screen on and off broadcasts are delivered only to receivers registered at runtime,
            // which is why this service registers it in code.
            registerReceiver(screenStateReceiver, screenFilter)

        } else {
            unregisterReceiver(screenStateReceiver)
        }
    }


    /**
     * Order matters here. The alarm is cancelled first so it cannot restart the service,
     * stopForeground(true) removes the notification, and stopSelf leads to onDestroy, whose
     * repeated cancel is harmless.
     */
    private fun stopForegroundService() {
        lockScreenPendingIntent?.let { alarmManager?.cancel(it) }
        stopForeground(true)
        stopSelf()
    }
}
