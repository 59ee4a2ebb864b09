/*
 * Shows the third onboarding screen, which has no ad. It logs a view event each time its view is
 * created. Next logs a click event and replaces this screen with OnBoardingFrag4 in the activity's
 * container, adding that step to the back stack. Back from the fourth screen therefore rebuilds
 * this view and logs the view event again.
 */
package com.veldarix.voicescreenlock.onbordingscreensecondFlow

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.OnboardingFrag3Binding

class OnBoardingFrag3 : Fragment() {
    var binding: OnboardingFrag3Binding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingFrag3Binding.inflate(layoutInflater)
        MyApplication.getInstance()!!.EventRegister("onboarding_3_second_view", Bundle())
        Log.e("EventRegister", "onboarding_3_second_view")

        // The click event is logged before the transaction is committed, and the commit itself
        // runs asynchronously.
        binding!!.btnNext.setOnClickListener { v: View? ->
            MyApplication.getInstance()!!.EventRegister("onboarding_3_second_click_next", Bundle())
            Log.e("EventRegister", "onboarding_3_second_click_next")
            val fragment: Fragment = OnBoardingFrag4()
            val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragment_container, fragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        return binding!!.root
    }
}
