/*
 * The "Facebook" tab: an in-app browser (web view) where a link that needs a login, such as a story
 * or a private post, is opened; the download button then fetches the video of the page shown, the
 * same way as a pasted link (FbVideoDownloader), into the folder that the paste-link tab lists.
 */
package com.veldarix.voicescreenlock.facebookmodel.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.FbFragmentHomeBinding
import com.veldarix.voicescreenlock.facebookmodel.utils.FbVideoDownloader
import com.veldarix.voicescreenlock.retrofit.APIClient

class FBHomeFragment : Fragment() {
    private var binding: FbFragmentHomeBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FbFragmentHomeBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.webChromeClient = WebChromeClient()
        binding.fabDownload.setOnClickListener { downloadShownPage() }
        instance = this
        binding.webView.loadUrl(APIClient.serverUrl(pendingUrl ?: HOME_URL))
        return binding.root
    }

    private fun downloadShownPage() {
        val url = binding?.webView?.url ?: pendingUrl
        if (url.isNullOrEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.enter_valid_link), Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_view_download_fb)
        FbVideoDownloader(requireContext(), url, dialog).DownloadVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (instance === this) {
            instance = null
        }
        binding = null
    }

    companion object {
        private const val HOME_URL = "https://www.facebook.com/"
        private var instance: FBHomeFragment? = null

        /** The link last handed over, which the browser shows. */
        private var pendingUrl: String? = null

        fun newInstance(): Fragment {
            return FBHomeFragment()
        }

        /** Opens a link that the paste-link tab could not download (a story or a private post) here. */
        fun getUrlfromUrlDownload(url: String) {
            pendingUrl = url
            instance?.binding?.webView?.loadUrl(APIClient.serverUrl(url))
        }
    }
}
