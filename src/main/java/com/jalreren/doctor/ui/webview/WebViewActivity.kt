/*
 * Shows a web page whose address comes from the "url" intent extra, in a WebView with JavaScript
 * enabled and a default chrome client.
 */
package com.jalreren.doctor.ui.webview

import android.os.Bundle
import android.webkit.WebChromeClient

import com.jalreren.base.BaseActivity
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.ActivityWebviewBinding

class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var url = intent.getStringExtra("url")
        val binding = bindContentView(R.layout.activity_webview) as ActivityWebviewBinding
        binding.guideWv.settings.javaScriptEnabled = true
        binding.guideWv.setWebChromeClient(object : WebChromeClient() {})
        // With no "url" extra, nothing is loaded and the WebView stays blank.
        url?.let { binding.guideWv.loadUrl(it) }
    }

}
