package mh.matka.screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri

/** The base of the app's screens. */
open class BaseActivity : AppCompatActivity() {

    /** This app's package info; its versionName is compared with the server's app_version. */
    fun getAppVersionInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    /** Opens the dialer with the support number. */
    fun callSupport(number: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
    }

    /** Opens a WhatsApp chat with the support number, or says that WhatsApp is missing. */
    fun openWhatsapp(number: String) {
        val formattedNumber = number.replace("+", "").replace(" ", "")
        val whatsappIntent = Intent(Intent.ACTION_VIEW, "https://wa.me/$formattedNumber".toUri())
        whatsappIntent.setPackage("com.whatsapp")
        try {
            startActivity(whatsappIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
        }
    }
}
