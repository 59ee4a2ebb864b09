/*
 * Shows the second onboarding screen, which has no ad. It logs a view event each time its view is
 * created. Next logs a click event and replaces this screen with the third one in the activity's
 * container. That step is added to the back stack, so Back from the third screen rebuilds this
 * view and logs the view event again.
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
import com.veldarix.voicescreenlock.databinding.OnboardingFrag2Binding

class OnBoardingFrag2 : Fragment() {
    var binding: OnboardingFrag2Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingFrag2Binding.inflate(layoutInflater)
        MyApplication.getInstance()!!.EventRegister("onboarding_2_second_view", Bundle())
        Log.e("EventRegister", "onboarding_2_second_view")

        // Uses the activity's fragment manager rather than childFragmentManager, because the
        // container belongs to the activity layout.
        binding!!.btnNext.setOnClickListener { v: View? ->
            MyApplication.getInstance()!!.EventRegister("onboarding_2_second_click_next", Bundle())
            Log.e("EventRegister", "onboarding_2_second_click_next")
            val fragment: Fragment = OnBoardingFrag3()
            val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragment_container, fragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        return binding!!.root
    }
}
