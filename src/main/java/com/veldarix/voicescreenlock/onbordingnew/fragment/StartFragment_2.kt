/*
 * Shows the second onboarding page, whose only behaviour is a Next button that advances the host
 * OnBordingActivity's ViewPager by one page.
 */
package com.veldarix.voicescreenlock.onbordingnew.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veldarix.voicescreenlock.databinding.FragmentStart2Binding
import com.veldarix.voicescreenlock.onbordingnew.OnBordingActivity

class StartFragment_2 : Fragment() {
    var binding: FragmentStart2Binding? = null
    /**
     * Holds the host activity captured during onCreateView; it stays null until then.
     */
    var activity: Activity? = null


    private fun setupNextButton() {

        binding!!.btnNext.setOnClickListener {
            onNextClicked(this, it)
        }

    }

    private fun captureActivity() {

        activity = getActivity()

    }

    companion object {
        fun newInstance(param1: String?, param2: String?): StartFragment_2 =
            StartFragment_2().apply {
                arguments = Bundle().apply {

                }
            }

        @JvmStatic
        private fun onNextClicked(fragment: StartFragment_2, view: View) {
            val viewPager = (fragment.requireActivity() as OnBordingActivity).binding.viewPager
            viewPager.currentItem = viewPager.currentItem + 1

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStart2Binding.inflate(layoutInflater);

        captureActivity()
        // The listener is attached only after the binding has been inflated above, because it
        // dereferences binding.
        setupNextButton()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()

    }


}
