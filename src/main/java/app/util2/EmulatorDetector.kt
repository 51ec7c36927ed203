/*
 * Scores how closely the device looks like an emulator. Each private check reads one signal and
 * returns a DetectionResult pairing a weight with a readable description. The signal is a Build
 * field, a system property read through ShellHelper, shell output, a file's existence, or what
 * PackageManager and SensorManager report. getDetectionResults runs all seventeen checks in a
 * fixed order, and runAllChecks logs the descriptions, sums the weights and compares the total
 * with 100. The PackageManager and sensor checks read App.instance, so it must be set before any
 * check runs.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import com.gh.zqzs.App
import qc.ShellHelper
import java.io.File
import java.util.Locale

object EmulatorDetector {

    /**
     * Computed on the first isEmulatorCached call only; later calls return the stored Boolean
     * without rerunning shell commands or package queries.
     */
    private val emulatorLazy by lazy { isEmulator() }

    /**
     * Reruns every check on each call, so repeated use pays the full cost each time;
     * isEmulatorCached keeps the first answer instead.
     */
    fun isEmulator(): Boolean {
        return runAllChecks()
    }

    private fun checkBaseband(): DetectionResult {
        val baseband = getSystemProperty("gsm.version.baseband").lowercase(Locale.getDefault())
        // An empty value adds 15 points, and so does a failed property read, because
        // getSystemProperty turns it into an empty string.
        val isEmulator = baseband.isEmpty() || baseband.contains("1.0.0.0")
        return DetectionResult(if (isEmulator) 15 else 0, "基带信息: $baseband")
    }

    private fun checkBoard(): DetectionResult {
        // A null Build field becomes an empty string before matching, so a missing value simply
        // fails every pattern.
        val board = Build.BOARD?.lowercase(Locale.getDefault()) ?: ""
        val isEmulator = board.contains("android") || board.contains("goldfish") || board.contains("qc_reference_phone")
        return DetectionResult(if (isEmulator) 15 else 0, "芯片: $board")
    }

    private fun checkPlatform(): DetectionResult {
        val platform = getSystemProperty("ro.board.platform").lowercase(Locale.getDefault())
        val isEmulator = platform.contains("android") || platform.contains("goldfish")
        return DetectionResult(if (isEmulator) 15 else 0, "芯片平台: $platform")
    }


    private fun checkBrand(): DetectionResult {
        val brand = Build.BRAND?.lowercase(Locale.getDefault()) ?: ""
        val isEmulator = brand.startsWith("generic")
        return DetectionResult(if (isEmulator) 35 else 0, "品牌: $brand")
    }

    private fun checkCgroup(): DetectionResult {
        val cgroups = ShellHelper.get().execute("cat /proc/self/cgroup") ?: ""
        // A null shell result is treated as blank, so a failure to read the cgroup file also adds
        // 10 points.
        val isEmulator = cgroups.isBlank()
        return DetectionResult(if (isEmulator) 10 else 0, "进程组信息: $cgroups")
    }

    private fun checkDialer(): DetectionResult {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:123456"))
        // resolveActivity only queries the package manager, so nothing is dialed; no handler for
        // the dial intent weighs 50, the largest single intent-based score.
        val startable = intent.resolveActivity(App.instance.packageManager) != null
        return DetectionResult(if (!startable) 50 else 0, "可否唤起拨号键盘: $startable")
    }

    private fun checkDevice(): DetectionResult {
        val device = Build.DEVICE?.lowercase(Locale.getDefault()) ?: ""
        // An exact "aosp" is tested first and scores 10, while a "generic" prefix scores 35; one
        // device name can never earn both.
        return DetectionResult(
            if (device == "aosp") 10 else if (device.startsWith("generic")) 35 else 0,
            "设备名: $device"
        )
    }

    private fun checkEmulatorFiles(): DetectionResult {

        val emulatorFiles = arrayOf(
            "/system/bin/qemu-props", "/system/bin/androVM-prop", "/system/bin/microvirt-prop",
            "/system/lib/libdroid4x.so", "/system/bin/windroyed", "/system/bin/microvirtd",
            "/system/bin/ttVM-prop", "/system/bin/droid4x-prop", "/data/.bluestacks.prop",
            "/dev/socket/qemud"
        )
        // Stops at the first path that exists; when none exists the description shows null and the
        // score is 0.
        val detectedFile = emulatorFiles.firstOrNull { File(it).exists() }
        return DetectionResult(
            if (detectedFile != null) 65 else 0,
            "模拟器专有文件: $detectedFile"
        )
    }

    private fun checkFingerprint(): DetectionResult {
        val fingerprint = Build.FINGERPRINT?.lowercase(Locale.getDefault()) ?: ""
        val isEmulator = fingerprint.startsWith("unknown") || fingerprint.startsWith("generic") ||
                fingerprint.contains("vbox86p") || fingerprint.contains("sdk_google_phone")
        return DetectionResult(if (isEmulator) 35 else 0, "设备指纹: $fingerprint")
    }

    private fun checkFlavor(): DetectionResult {
        val flavor = getSystemProperty("ro.build.flavor").lowercase(Locale.getDefault())
        val isEmulator = flavor == "vbox" || flavor == "sdk_gphone" || flavor == "aosp-user"
        return DetectionResult(if (isEmulator) 20 else 0, "渠道: $flavor")
    }

    private fun checkHardware(): DetectionResult {
        val hardware = Build.HARDWARE?.lowercase(Locale.getDefault()) ?: ""
        val isEmulator = hardware == "ttvm" || hardware == "nox" || hardware == "cancro" ||
                hardware == "intel" || hardware == "vbox" || hardware == "vbox86" ||
                hardware == "android_x86" || hardware == "yiwan" || hardware == "ranchu" ||
                hardware == "goldfish"
        // An exact match weighs 65, the same as the QEMU flag or a known emulator file, so it
        // needs 35 more from other checks to reach the threshold.
        return DetectionResult(if (isEmulator) 65 else 0, "硬件名称: $hardware")
    }

    private fun checkManufacturer(): DetectionResult {
        val manufacturer = Build.MANUFACTURER?.lowercase(Locale.getDefault()) ?: ""
        val isEmulator = manufacturer == "unknown" || manufacturer == "netease" || manufacturer.contains("genymotion")
        return DetectionResult(if (isEmulator) 35 else 0, "制造商: $manufacturer")
    }

    private fun checkModel(): DetectionResult {
        val model = Build.MODEL?.lowercase(Locale.getDefault()) ?: ""
        val isEmulator = model == "sdk" || model == "sdk_gphone_x86_arm" || model.contains("google_sdk") ||
                model.contains("android sdk built for ") || model.contains("emulator")
        return DetectionResult(if (isEmulator) 35 else 0, "型号: $model")
    }

    private fun checkProduct(): DetectionResult {
        val product = Build.PRODUCT?.lowercase(Locale.getDefault()) ?: ""
        val emulator = product.contains("goldfish") || product.contains("sdk_google") ||
                product.contains("google_sdk") || product.startsWith("sdk_gphone") ||
                product.contains("emulator") || product.contains("simulator") ||
                product == "sdk" || product == "sdk_x86" || product == "vbox86p" ||
                product == "full_x86"
        return DetectionResult(if (emulator) 35 else 0, "产品名称: $product")
    }

    private fun checkQemu(): DetectionResult {
        val qemu = getSystemProperty("ro.kernel.qemu").lowercase(Locale.getDefault())
        // Only the exact value "1" counts; an unreadable property gives an empty string and scores
        // 0.
        return DetectionResult(if (qemu == "1") 65 else 0, "QEMU标识: $qemu")
    }

    private fun checkSms(): DetectionResult {
        val intent1 = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:123456"))
        intent1.putExtra("sms_body", "test")
        // This follows the same approach as checkDialer for SMS: 35 points when no activity
        // resolves the sendto intent.
        val sendToAble = intent1.resolveActivity(App.instance.packageManager) != null
        return DetectionResult(if (!sendToAble) 35 else 0, "可否唤起发送短信: $sendToAble")
    }

    private fun checkSensorsAndFeatures(): DetectionResult {
        val errorMsg = StringBuilder()
        // The else-if chain records only the first missing feature, checked in the order flash,
        // camera, Bluetooth. Any miss returns 35 at once without counting sensors.
        if (!App.instance.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        ) {
            errorMsg.append("不支持闪光灯 ")
        } else if (!App.instance.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        ) {
            errorMsg.append("不支持摄像头 ")
        } else if (!App.instance.packageManager
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
        ) {
            errorMsg.append("不支持蓝牙 ")
        }
        if (errorMsg.isNotEmpty()) {
            return DetectionResult(35, errorMsg.toString())
        }
        val sensors =
            ((App.instance.getSystemService(Context.SENSOR_SERVICE) as SensorManager).getSensorList(
                Sensor.TYPE_ALL
            )).size
        // This is reached only when all three features exist. Ten or fewer sensors add 20, so 8
        // sensors give 20 and 11 give 0.
        return DetectionResult(if (sensors <= 10) 20 else 0, "传感器数量: $sensors")
    }


    private fun runAllChecks(): Boolean {
        val detectionResults = getDetectionResults()
        LogUtils.log("detectionResults: \n" + detectionResults.joinToString("\n\t") { it.description })
        // Example: brand "generic", device "generic_x86" and a fingerprint starting "generic" add
        // 35 each, for 105, which passes the threshold.
        val trustScope = detectionResults.sumOf { it.score }
        LogUtils.log("trustScope: $trustScope ")
        // A combined score of 100 or more counts as an emulator
        return trustScope >= 100
    }

    /**
     * A null result from ShellHelper becomes an empty string, so every caller can lowercase and
     * compare without null checks.
     */
    private fun getSystemProperty(propName: String?): String {
        val propValue = ShellHelper.get().getProperty(propName)
        return propValue ?: ""
    }

    /**
     * This is public so callers can show the per-check breakdown. Every check runs in the listed
     * order, even after the total has already passed 100.
     */
    fun getDetectionResults(): Array<DetectionResult> {
        return arrayOf(
            checkProduct(), checkManufacturer(), checkBrand(),
            checkDevice(), checkModel(), checkFlavor(),
            checkQemu(), checkBoard(),
            checkPlatform(), checkBaseband(),
            checkHardware(), checkFingerprint(),
            checkSensorsAndFeatures(), checkCgroup(),
            checkDialer(), checkSms(),
            checkEmulatorFiles()
        )
    }
    fun isEmulatorCached():Boolean{
        return emulatorLazy
    }
}
