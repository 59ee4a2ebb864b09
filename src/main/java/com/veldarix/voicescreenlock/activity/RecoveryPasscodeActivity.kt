/*
 * Lets the user set a security question and answer for passcode recovery, or first prove the
 * stored one before replacing it. onCreate inflates the layout, binds views, loads the stored
 * question and answer, fills the question spinner and wires the buttons. The save button's text
 * doubles as the mode flag: "confirm" means a stored answer must be matched before the button
 * switches to "save". Saving stores the question index and answer, starts LockScreenService, then
 * opens backup pin setup on first run or the main menu otherwise. A connectivity receiver shows or
 * hides a no-internet dialog, and a native ad appears unless preference flags hide it.
 */
package com.veldarix.voicescreenlock.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityRecoveryPasscodeBinding
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log

import java.util.Locale

import receiver.LockScreenService

/**
 * Implements ConnectivityListener so that the receiver registered in init can call back into
 * onNetworkConnectionChanged.
 */
class RecoveryPasscodeActivity : AppCompatActivity(), ConnectivityReceiver.ConnectivityListener {

    private lateinit var backImage: ImageView
    private lateinit var securityQuestionSpinner: Spinner
    private lateinit var answerEditText: EditText
    private lateinit var saveButton: Button
    private lateinit var securityQuestions: Array<String>
    private var preferences: EPreferences? = null
    /**
     * Written only by saveSecurityAnswer; holds the spinner position that was stored as the chosen
     * question.
     */
    private var selectedQuestionIndex: Int = 0
    var typeFace: Typeface? = null
    private lateinit var selectTitleText: TextView
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Stored question index read in init (default 0), compared with the spinner position in
     * confirm mode.
     */
    var sequrityQuestion: Int? = null
    /**
     * Stored answer read in init; an empty value puts the screen in save mode, any other value in
     * confirm mode.
     */
    var sequrityAnswer: String? = null
    private lateinit var binding: ActivityRecoveryPasscodeBinding
    /**
     * Last known keyboard state, so checkKeyboardVisibility reports only changes and not every
     * layout pass.
     */
    var isKeyboardShowing = false
    var isFirst: Boolean = false
    var connectivityReceiver: ConnectivityReceiver? = null
    var internetAlertDialog: AlertDialog? = null
    /**
     * bindViews must run before init because init sets typefaces on the bound views, and init must
     * run before setupSpinnerAdapter because it loads securityQuestions and typeFace, which the
     * adapter reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreencall()
        binding = ActivityRecoveryPasscodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.instance.EventRegister("load_RecoveryPasscodeActivity", Bundle())
        // Set to true here and back to false in onDestroy.
        MyApplication.instance.appRunning = true


        bindViews()
        init()
        setupSpinnerAdapter()
        addListener()
        updateNativeAd()

    }

    private fun addListener() {
        setupKeyboardListener()
        saveButton.setOnClickListener { onSaveClick(it) }
        backImage.setOnClickListener { onBackClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityReceiver?.let { unregisterReceiver(it) }
        MyApplication.instance.appRunning = false

    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            dismissInternetAlertDialog()
        } else {
            showInternetAlert()

        }
    }

    /**
     * Dismisses only a dialog that exists and is showing while the activity is not finishing; any
     * exception is rethrown as a RuntimeException.
     */
    private fun dismissInternetAlertDialog() {
        try {
            if (!isFinishing) {
                if (internetAlertDialog != null && internetAlertDialog!!.isShowing) {
                    internetAlertDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    private fun init() {
        try {
            // A non-empty "text" extra replaces the title; an empty string, or an exception while
            // reading it, falls back to the recovery_passcode string.
            if (intent.getStringExtra("text") != "") {
                binding.txtTitle.text = intent.getStringExtra("text")
            } else {
                binding.txtTitle.text = getString(R.string.recovery_passcode)
            }
        } catch (e: Exception) {
            binding.txtTitle.text = getString(R.string.recovery_passcode)
        }

        connectivityReceiver = ConnectivityReceiver(this)
        // Registered for CONNECTIVITY_ACTION; the receiver reports changes through
        // onNetworkConnectionChanged.
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // Decides where onSaveClick goes after a successful save: backup pin setup when true, main
        // menu when false.
        isFirst = intent.getBooleanExtra("isFirst", false)
        Log.e("SSSSS","==> "+isFirst)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        securityQuestions = resources.getStringArray(R.array.security_question)
        preferences = EPreferences.getInstance(this@RecoveryPasscodeActivity)
        typeFace = Typeface.createFromAsset(assets, "lato_semibold.ttf")
        answerEditText.typeface = typeFace
        selectTitleText.typeface = typeFace
        saveButton.typeface = typeFace

        sequrityQuestion = preferences!!.getPreferencesInt(
            "SECURITY_QUESTION", 0
        )
        sequrityAnswer = preferences!!.getPreferencesStr("SECURITY_QUESTION_ANSWER", "")
        // Picks the mode. On a first run the stored answer is "", so the button reads "save" and
        // onSaveClick stores the answer at once; after that it reads "confirm".
        if (sequrityAnswer != "") {
            saveButton.text = getString(R.string.confirm)
        } else {
            saveButton.text = getString(R.string.save)
        }
    }

    private fun updateNativeAd() {


        // A value of "1" means the subscription is active, so the ad container and its shimmer
        // placeholder are hidden and nothing is observed.
        var subAdActive = AdSDKPref.getInstance(this).getString("voice_lock_sub_active","0")=="1"

        if(subAdActive == true){
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
            return
        }

        // A native_permission value of "0" also hides both views and skips observing.
        if(AdSDKPref.getInstance(this).getString("native_permission","0") == "0"){
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
            return
        }

        // Observing with this activity as lifecycle owner delivers each value, including null, to
        // showNativeAd only while the activity is alive.
        MyApplication.instance.recoverypassNativeAd.observe(this) { apNativeAd: ApNativeAd? ->
            showNativeAd(
                apNativeAd
            )
        }
    }

    private fun showNativeAd(apNativeAd: ApNativeAd?) {
        Log.e("ONBORDING","==>"+apNativeAd)
        // A non-null ad is filled into layoutAdNative in place of the shimmer; null hides both
        // views.
        if (apNativeAd != null) {
            QtonzAd.getInstance().populateNativeAdView(
                this@RecoveryPasscodeActivity,
                apNativeAd,
                binding.layoutAdNative,
                binding.layouinclude.shimmerContainerNativeLarge
            )
        } else {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
        }
    }

    /**
     * Reads the mode from the button text. Save mode rejects a blank answer and otherwise saves
     * and navigates. Confirm mode needs the spinner on the stored question and an exact text
     * match, and only then switches to save mode so the next press stores a new answer.
     */
    private fun onSaveClick(view: View) {
        if (saveButton.text != getString(R.string.confirm)) {
            // The trim drops leading and trailing characters at or below a space, so "   " counts
            // as empty, but the untrimmed text is what gets saved.
            if (answerEditText.text.toString().trim { it <= ' ' }.isEmpty()) {
                Toast.makeText(this,getString(R.string.please_enter_question_answer), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this,getString(R.string.recovery_password_successfully_set), Toast.LENGTH_SHORT).show()
                saveSecurityAnswer(answerEditText.text.toString())
                if(isFirst) {
                    // Clears the is_first_time_1 flag so the first-run path is marked done before
                    // the backup pin screen opens.
                    EPreferences.getInstance(this@RecoveryPasscodeActivity)!!
                        .setPreferencesBoolean("is_first_time_1", false)

                    navigateToBackupPin()
                }else{
                    // When not on the first run, opens the main menu with fromSetLock set and
                    // finishes this screen.
                    var intent = Intent(this@RecoveryPasscodeActivity,MainMenuActivity::class.java)
                    intent.putExtra("fromSetLock",true)
                    startActivity(intent)
                    finish()
                }

            }
        } else {
            // Example: the stored index is 2 and the spinner shows position 0, so only the toast
            // appears and the answer is not checked.
            if (sequrityQuestion != securityQuestionSpinner.selectedItemPosition) {
                Toast.makeText(this,getString(R.string.please_select_correct_question), Toast.LENGTH_SHORT).show()
            } else {
                // Plain string equality with no trim and case-sensitive, so "Rex" does not match
                // "rex" or "Rex ".
                if (sequrityAnswer!! == answerEditText.text.toString()) {
                    // Switching the text to "save" makes the next click take the save branch;
                    // clearing the field makes the user type the new answer.
                    saveButton.text = getString(R.string.save)
                    answerEditText.text.clear()
                } else {
                    Toast.makeText(this,getString(R.string.wrong_recovery_password), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Records this activity as the current one on every resume.
        ActivityTracker.setCurrentActivity(this)
        // Checked on every resume, so a change in the subscription flag takes effect when the user
        // returns: app-resume ads are off while subscribed and on otherwise.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active","0")=="1"){
            AppOpenManager.getInstance().disableAppResume()
        }else{
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    private fun bindViews() {
        backImage = findViewById(R.id.ivBack)
        securityQuestionSpinner = findViewById(R.id.spSecurityQuestion)
        answerEditText = findViewById(R.id.edtAnswer)
        saveButton = findViewById(R.id.btnSaveAnswer)
        selectTitleText = findViewById(R.id.tvSelectRecoveryPasscode)
    }

    private fun setupKeyboardListener() {
        val rootView = binding.clRecoveryQuestion
        // Fires on every layout pass of the root; checkKeyboardVisibility reduces these calls to
        // open and close transitions.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            checkKeyboardVisibility()
        }
    }

    private fun checkKeyboardVisibility() {
        val rect = Rect()
        binding.clRecoveryQuestion.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.clRecoveryQuestion.rootView.height
        // Height hidden below the visible frame. Example: root height 2000 and frame bottom 1200
        // give 800, which is above 300 (15%), so the keyboard counts as open. A bottom of 1950
        // gives 50, which counts as closed, so small system bars do not trigger it.
        val keypadHeight = screenHeight - rect.bottom

        if (keypadHeight > screenHeight * 0.15) { // Keyboard is open
            if (!isKeyboardShowing) {
                isKeyboardShowing = true
                onKeyboardVisibilityChanged(true)
            }
        } else { // Keyboard is closed
            if (isKeyboardShowing) {
                isKeyboardShowing = false
                onKeyboardVisibilityChanged(false)
            }
        }
    }

    /**
     * Called on each open or close transition; the body is empty, so this is where keyboard
     * reactions would go.
     */
    fun onKeyboardVisibilityChanged(opened: Boolean) {
        // Nothing to do on keyboard visibility changes
    }

    /**
     * onSaveClick calls this right after saveSecurityAnswer has set KEY_BACKUP_CODE_FIRST_TIME to
     * true, so on that path the first branch applies. Unlike navigateToMainMenu, it does not call
     * finish, so this activity stays on the back stack.
     */
    private fun navigateToBackupPin() {
        val intent = Intent(this, SetBackupPinActivity::class.java)
        // Check if user is setting up first time or changing existing backup pin
        if (EPreferences.getInstance(this)!!.getPreferencesBoolean("KEY_BACKUP_CODE_FIRST_TIME", false) == true) {
            // A stored backup_code equal to the compared literal opens the pin screen in set mode;
            // any other value opens it in change mode.
            if ((EPreferences.getInstance(this)!!.getPreferencesStr("backup_code", "") == "1234")) {
                intent.putExtra("is_change_backup_pin", false)
            } else {
                intent.putExtra("is_change_backup_pin", true)
            }
            intent.putExtra("isFirst", isFirst)
            startActivity(intent)
        } else {
            // When the flag is false, an empty stored code means set mode and any other code means
            // change mode.
            val currentBackupPin = EPreferences.getInstance(this)!!
                .getPreferencesStr("backup_code", "")
            if (currentBackupPin!!.isEmpty()) {
                // This is the first time setting backup pin
                intent.putExtra("is_change_backup_pin", false)
            } else {
                // This backup pin exists, so we're changing it
                intent.putExtra("is_change_backup_pin", true)
            }
            intent.putExtra("isFirst", isFirst)
            startActivity(intent)
        }
    }

    /**
     * Clears isAppMinimized, opens the main menu without extras and finishes this screen.
     */
    private fun navigateToMainMenu() {
        MyApplication.isAppMinimized = false
        val intent = Intent(this, MainMenuActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Stores the spinner position as the question index, so the stored value is a position in the
     * security_question array, together with the raw answer. It also sets
     * KEY_BACKUP_CODE_FIRST_TIME, writes activekey to the default SharedPreferences, which is a
     * different store from EPreferences, and starts the lock service.
     */
    private fun saveSecurityAnswer(answer: String) {
        selectedQuestionIndex = securityQuestionSpinner.selectedItemPosition
        preferences!!.setPreferencesInt("SECURITY_QUESTION", selectedQuestionIndex)
        preferences!!.setPreferencesStr("SECURITY_QUESTION_ANSWER", answer)
        EPreferences.getInstance(this@RecoveryPasscodeActivity)!!
            .setPreferencesBoolean("KEY_BACKUP_CODE_FIRST_TIME", true)
        val editor = sharedPreferences.edit()
        editor.putString("activekey", "active")
        // apply writes to disk in the background; the in-memory value is visible to readers right
        // away.
        editor.apply() // Or commit() if you want it saved immediately

        // From Android 8 apps face limits on starting background services, so the foreground start
        // is used there, tagged with the startForeGroundService action; older versions use a plain
        // start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i("ServiceStartCheck", "startForeGroundService First Activity 708: ")
            val intent = Intent(this, LockScreenService::class.java)
            intent.setAction("startForeGroundService")
            startForegroundService(intent)
        } else {
            startService(Intent(this, LockScreenService::class.java))
        }
    }

    /**
     * Both overrides inflate a new row on every call and ignore convertView, then set the question
     * text and typeFace. Drop-down rows also get padding of 20 px left and right and 15 px top and
     * bottom, given in raw pixels.
     */
    private fun setupSpinnerAdapter() {
        val spinnerAdapter =
            object : ArrayAdapter<String>(
                this, R.layout.layout_spinner_item, securityQuestions
            ) {
                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val view =
                        inflater.inflate(R.layout.layout_spinner_item, parent, false)
                    val textView = view.findViewById<TextView>(R.id.tvSpinnerItem)
                    val padding = 20
                    textView.setPadding(padding, 15, padding, 15)
                    textView.text = securityQuestions[position]
                    textView.typeface = typeFace
                    return view
                }

                override fun getView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val view =
                        inflater.inflate(R.layout.layout_spinner_item, parent, false)
                    val textView = view.findViewById<TextView>(R.id.tvSpinnerItem)
                    textView.text = securityQuestions[position]
                    textView.typeface = typeFace
                    return view
                }
            }
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        securityQuestionSpinner.setSelection(0)
        securityQuestionSpinner.adapter = spinnerAdapter
        // Both callbacks are empty; the current choice is read from selectedItemPosition when
        // saving or confirming.
        securityQuestionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Returns early when a dialog already exists and is showing, so repeated disconnect events do
     * not stack dialogs. Otherwise it builds a new dialog with no buttons that cannot be
     * cancelled, so only dismissInternetAlertDialog closes it on reconnect. Exceptions are
     * ignored.
     */
    private fun showInternetAlert() {
        try {
            if (isFinishing || internetAlertDialog != null) {
                if (internetAlertDialog!!.isShowing) {
                    return
                }
            }
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(getString(R.string.no_internet_connection))
                .setMessage(getString(R.string.please_check_your_internet_connection))

            internetAlertDialog = alertDialogBuilder.create()
            internetAlertDialog!!.setCancelable(false)
            internetAlertDialog!!.setCanceledOnTouchOutside(false)

            internetAlertDialog!!.show()
        } catch (e: java.lang.Exception) {
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Reads the saved language, "en" by default, then sets it as the JVM default locale and on
        // the configuration object of newBase's resources.
        val language = EPreferences.getInstance(newBase)!!.getPreferencesStr("LANGUAGE_CODE","en")
        val locale = Locale.forLanguageTag(language!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val configuration: Configuration = newBase.resources.configuration
        configuration.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    fun fullScreencall() {
        val decor = window.decorView
        // Hides the navigation bar in sticky immersive mode; a swipe shows it for a short time,
        // after which it hides again.
        val visibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decor.systemUiVisibility = visibility
    }

    /**
     * Back never returns to the previous screen: it counts a click, then goes to the main menu and
     * finishes.
     */
    override fun onBackPressed() {
        MyApplication.clickCount++
        navigateToMainMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button takes the same path as back; the method returns true for every
        // item.
        if (item.itemId == android.R.id.home) {
            onBackPressed() // Call your onBackPressed method here
        }
        return true
    }
}
