/*
 * Shows the third onboarding page and decides where its Next button leads: either one more pager
 * page or straight to IntroActivity. The choice reads the same preferences that gate the second
 * full-screen ad preload in StartFragment_1, so the pager advances only when that ad was allowed
 * to load. It also logs a view event when its view is created.
 */
package com.veldarix.voicescreenlock.onbordingnew.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.activity.IntroActivity
import com.veldarix.voicescreenlock.databinding.FragmentStart3Binding
import com.veldarix.voicescreenlock.onbordingnew.OnBordingActivity
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref

class StartFragment_3 : Fragment() {

    var binding: FragmentStart3Binding? = null

    private fun setupNextButton() {

        binding!!.btnNext.setOnClickListener {
            onNextClicked(this, it)
        }

    }

    companion object {
        fun newInstance(param1: String?, param2: String?): StartFragment_3 =
            StartFragment_3().apply {
                arguments = Bundle().apply {

                }
            }

        @JvmStatic
        private fun onNextClicked(fragment: StartFragment_3, view: View) {
            if(AdSDKPref.getInstance(fragment.requireActivity()).getBoolean("native_full_onboarding",false)){
                if (AdSDKPref.getInstance(fragment.requireActivity()).getString("voice_lock_sub_active","0").equals("1",ignoreCase = true) || AdSDKPref.getInstance(fragment.requireActivity()).getString("native_full2","0")=="off"){
                    fragment.openIntroActivity()
                }else{
                    val viewPager = (fragment.requireActivity() as OnBordingActivity).binding.viewPager
                    viewPager.currentItem = viewPager.currentItem + 1
                }
            }else{
                fragment.openIntroActivity()
            }


        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStart3Binding.inflate(layoutInflater);

        // Sent from onCreateView, so it fires on each view creation rather than on each start as
        // on the first page.
        MyApplication.instance!!.EventRegister("onboarding_view_3rd", Bundle())

        prepareLayout()
        setupNextButton()
        return binding!!.root
    }

    private fun prepareLayout() {


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onStart() {
        super.onStart()

    }


    private fun openIntroActivity() {
        // Stores a new, empty Fragment as the tracker's current fragment before leaving the pager.
        ActivityTracker.setCurrentFragment(Fragment())

        // Passes FROM = "first" to IntroActivity; this method does not finish the host activity.
        startActivity(
            Intent(
                requireActivity(),
                IntroActivity::class.java
            ).putExtra("FROM", "first")
        )



    }


}
