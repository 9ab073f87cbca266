/*
 * Builds a WebView in code as the whole content and keeps link navigation inside it through a
 * plain WebViewClient. It then loads the payment_url extra, or an empty URL when the extra is
 * absent.
 */
package mh.matka.screen

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/** Opens DepositeFund's payment_url in a WebView with JavaScript on. */
class PaymentWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("payment_url") ?: "")
    }
}
