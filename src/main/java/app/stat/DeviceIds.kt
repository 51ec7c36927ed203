/*
 * Supplies device identifiers (IMEI, Android ID, MAC, Gid) behind privacy-policy consent: each
 * getter returns an empty string until isPrivacyAccepted is true. The IMEI, Android ID and MAC
 * getters then check an in-memory cache, then SpHelper storage, and only then query the system,
 * saving the result to both layers. Consent is read from stored preferences until it turns true
 * and is then kept in memory; acceptPrivacy sets it directly.
 */
package app.stat

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.util2.MacUtils
import app.util2.SpHelper
import app.util2.logMessage
import com.gh.zqzs.App
import device.identity.GidManager

object DeviceIds {

    @JvmField
    val instance = this

    private var imeiCache: String? = null
    private var macCache: String? = null
    private var androidIdCache: String? = null
    private var privacyAccepted = false

    /**
     * Synchronized so concurrent first calls do not both query the telephony service.
     */
    @Synchronized
    fun getImei(): String {
        if (!isPrivacyAccepted()) {
            logMessage("不要未同意隐私政策之前获取IMEI")
            return ""
        }
        imeiCache?.let {
            return it
        }
        val fromSp = SpHelper.getString("imei")
        // An empty stored value is not a cache hit and falls through to a fresh lookup, while the
        // in-memory cache returns even an empty string.
        if (!fromSp.isNullOrEmpty()) {
            imeiCache = fromSp
            return fromSp
        }
        val permissionCheck = App.app.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Without READ_PHONE_STATE nothing is cached, so a call after the grant tries again.
            return ""
        }
        val telephonyManager = App.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val imei: String
        // From Android 10 (Q) on, an empty IMEI is cached and stored without calling the telephony
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = ""
            imeiCache = imei
            SpHelper.putString("imei", imei)
            return imei
        }
        // API 26 and up reads imei, older versions read deviceId; a null result is stored as
        // empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imei = telephonyManager.imei ?: ""
            imeiCache = imei
            SpHelper.putString("imei", imei)
            return imei
        } else {
            imei = telephonyManager.deviceId ?: ""
            imeiCache = imei
            SpHelper.putString("imei", imei)
            return imei
        }
    }

    @Synchronized
    fun getAndroidId(): String {
        if (!isPrivacyAccepted()) {
            logMessage("不要未同意隐私政策之前获取AndroidId")
            return ""
        }
        androidIdCache?.let {
            return it
        }
        val fromSp = SpHelper.getString("android_id")
        if (!fromSp.isNullOrEmpty()) {
            androidIdCache = fromSp
            return fromSp
        }
        val androidId: String
        // On failure an empty ID is cached in memory, so later calls in this process return it;
        // because the stored copy is empty, a new process looks it up again.
        androidId = try {
            Settings.Secure.getString(App.app.contentResolver, Settings.Secure.ANDROID_ID).also {
                androidIdCache = it
                SpHelper.putString("android_id", it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            androidIdCache = ""
            SpHelper.putString("android_id", "")
            ""
        }
        return androidId
    }

    fun getMac2(): String {
        if (!isPrivacyAccepted()) {
            logMessage("不要未同意隐私政策之前获取Mac")
            return ""
        }
        macCache?.let {
            return it
        }
        val fromSp = SpHelper.getString("mac")
        if (!fromSp.isNullOrEmpty()) {
            macCache = fromSp
            return fromSp
        }
        // Whatever MacUtils returns, even empty, is cached in memory and stored.
        val macString = MacUtils.getMac()
        macCache = macString
        SpHelper.putString("mac", macString)
        return macString
    }

    fun getGid2(): String {
        if (!isPrivacyAccepted()) {
            logMessage("未同意隐私正常之前,尽量不要获取Gid")
            return ""
        }
        // privacyAccepted is true here, since isPrivacyAccepted has just returned true.
        return GidManager.getInstance(App.app).getGid(privacyAccepted)
    }

    fun getGid(): String = getGid2()

    fun getMac(): String = getMac2()

    fun isPrivacyAccepted(): Boolean {
        // Once true, the stored flags are no longer read. Consent counts if it was recorded or if
        // the first-launch flag is false: accept=false with first_launcher=false gives true.
        if (!privacyAccepted) {
            privacyAccepted = SpHelper.getBooleanWithDefault("sp_key_accept_privacy", false) ||
                    !SpHelper.getBooleanWithDefault("sp_key_first_launcher", true)

        }
        return privacyAccepted
    }

    fun acceptPrivacy() {
        // Set in memory as well as stored, so later checks pass without reading preferences.
        privacyAccepted = true
        SpHelper.putBoolean("sp_key_accept_privacy", true)
    }

}
