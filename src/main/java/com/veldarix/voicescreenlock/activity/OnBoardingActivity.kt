/*
 * Runs the onboarding screen. On creation it inflates the view binding, hides the navigation bar,
 * and puts OnBoardingFragment1 into fragment_container. Each fragment then moves the flow on by
 * itself. On every resume it reads the voice_lock_sub_active preference. If the value is "1",
 * AppOpenManager's app-resume handling is turned off; any other value turns it on.
 */
package com.veldarix.voicescreenlock.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ads.qtonz.admob.AppOpenManager
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityOnBoardingBinding
import com.veldarix.voicescreenlock.fragment.OnBoardingFragment1
import com.dorletia.AdSDKPref

class OnBoardingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOnBoardingBinding

    /**
     * The two flags together hide the navigation bar in sticky immersive mode. An edge swipe shows
     * the bar for a short time and then it hides again. The status bar is not changed here.
     */
    fun FullScreencall() {

        val decorView: View = getWindow().getDecorView()
        val uiOptions: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FullScreencall()
        init()

    }

    private fun init() {
        replaceFragment(OnBoardingFragment1())
    }

    /**
     * No addToBackStack is used, so this first page is the root of the flow and pressing back from
     * it leaves the activity.
     */
    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.commit()
    }

    /**
     * This runs on every return to the foreground, so a change to the preference takes effect at
     * the next resume.
     */
    override fun onResume() {
        super.onResume()
        if(AdSDKPref.getInstance(this).getString("voice_lock_sub_active","0").equals("1")){
            AppOpenManager.getInstance().disableAppResume()
        }else{
            AppOpenManager.getInstance().enableAppResume()
        }
    }

}
