/*
 * Top-level Android helpers, compiled into a Java class named CommonExtensionsKt so Java code can
 * call them as static methods. The navigation helpers pass an intent type and bundle to
 * RouteManager, then start the built Intent from its onIntent callback. Other helpers gate actions
 * on UserManager's login state, build JSON OkHttp bodies, adapt listener interfaces to single
 * lambdas, and format sizes. Resource and color lookups all go through the shared App.instance.
 * The last block forwards alternate names and signatures to these same helpers.
 */
@file:JvmName("CommonExtensionsKt")

package app.util2

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.lifecycle.LifecycleHelper
import app.network2.ApiClient
import app.network2.ApiService
import com.airbnb.lottie.LottieAnimationView
import com.gh.zqzs.App
import com.gh.zqzs.common.widget.LoginWindow
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import user.UserManager
import java.text.DecimalFormat

fun Float.toTrimmedString(): String {
    return StringUtils.floatToString(this)
}

/**
 * When not logged in, only the login window is shown; the action is not handed to it, so this call
 * never runs the action later.
 */
fun Context.runIfLoggedIn(action: () -> Unit) {
    if (UserManager.isLoggedIn()) {
        action()
    } else {
        LoginWindow.show(this, null)
    }
}

fun Context.startIntentActivity(intentType: String, bundle: Bundle?) {
    RouteManager.instance.navigate(
        this,
        intentType,
        bundle,
        object : IntentCallback {
            override fun onIntent(intent: Intent) {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
                // the assignment replaces any flags RouteManager already put on the intent.
                if (this@startIntentActivity !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }

            override fun onError(intentResult: InstallFailure) {
            }
        },
    )
}

fun Context.startContextIntentForResult(intentType: String, requestCode: Int, bundle: Bundle?) {
    RouteManager.instance.navigate(
        this,
        intentType,
        bundle,
        object : IntentCallback {
            override fun onIntent(intent: Intent) {
                // Only an Activity can start for a result, so the requestCode reaches the system
                // only on this branch.
                if (this@startContextIntentForResult is Activity) {
                    this@startContextIntentForResult.startActivityForResult(intent, requestCode)
                } else {
                    logMessage("startInternalActivityForResult content must be Activity")
                    // Other contexts get a toast and a plain startActivity, so no result will come
                    // back for requestCode.
                    ToastUtils.show("startInternalActivityForResult content must be Activity")
                    startActivity(intent)
                }
            }

            override fun onError(intentResult: InstallFailure) {
            }
        },
    )
}

/**
 * requireContext() throws if the fragment is not attached, so call this only while the fragment is
 * attached; the result goes to this fragment's onActivityResult.
 */
fun Fragment.startFragmentIntentForResult(intentType: String, requestCode: Int, bundle: Bundle?) {
    RouteManager.instance.navigate(
        requireContext(),
        intentType,
        bundle,
        object : IntentCallback {
            override fun onIntent(intent: Intent) {
                 this@startFragmentIntentForResult.startActivityForResult(intent, requestCode)
            }

            override fun onError(intentResult: InstallFailure) {
            }
        },
    )
}

inline fun logMessage(message: String = "", enable: Boolean = true) {
}

/**
 * The JSON is sent as UTF-8 text with that content type; JSONObject.toRequestBody below builds the
 * same body.
 */
fun createJsonRequestBody(jsonObject: JSONObject): RequestBody {
    return RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        jsonObject.toString()
    )
}

fun JSONObject.toRequestBody(): RequestBody {
    return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), this.toString())
}

/**
 * Map entries are wrapped by JSONObject before serialising, so nested maps and lists become nested
 * JSON.
 */
fun Map<*, *>.toRequestBody(): RequestBody {
    return JSONObject(this).toRequestBody()
}

@SuppressLint("ClickableViewAccessibility")
fun View.setPressScaleEffect(pressedScale: Float = 0.9f, animDuration: Long = 150L) {
    // Presses shrink the view to pressedScale; release or cancel animates it back to 1.0.
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.animate().scaleX(pressedScale).scaleY(pressedScale)
                    .setDuration(animDuration).start()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                // Scale is snapped to pressedScale first, so the release animation always starts
                // from the pressed size, even if the press animation was still running.
                v.scaleX = pressedScale
                v.scaleY = pressedScale
                v.animate().scaleX(1.0f).scaleY(1.0f)
                    .setDuration(animDuration).start()
            }
            else -> {
            }
        }
        // 保留按压视觉反馈后，事件仍交给 View 自身处理
        v.onTouchEvent(event)
    }
}

/**
 * The check runs only while both flags are false; the first flag is set right after, so later
 * launches skip it. The check gets no callback, so nothing here waits for its outcome.
 */
fun initOnFirstLaunch() {
    if (!SpHelper.getBoolean("sp_key_first_time_checked_is_run_in_simulator6.0.1") && !SpHelper.getBoolean(
            "sp_key_is_run_in_simulator",
        )
    ) {
        SimulatorHelper.getInstance().check(App.instance.applicationContext, null)
        SpHelper.putBoolean("sp_key_first_time_checked_is_run_in_simulator6.0.1", true)
    }
}

fun Float.dpToPx(): Int {
    return DensityUtils.dpToPx(this)
}

/**
 * The Int is widened to Float so both overloads convert the same way; for example, 8 becomes 8f
 * before DensityUtils.
 */
fun Int.dpToPx(): Int {
    return DensityUtils.dpToPx(this.toFloat())
}

fun LottieAnimationView.addAnimationEndListener(action: () -> Unit) {
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        // Only the end event is forwarded; start, cancel and repeat are ignored.
        override fun onAnimationEnd(animation: Animator) {
            action()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
}

fun EditText.addTextChangedAction(action: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // Gets the text and edit range after each change: before characters starting at start
            // were replaced by count new ones.
            action(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
}

fun String.toHtmlSpanned(): Spanned {
    // FROM_HTML_MODE_LEGACY separates block elements with two newlines.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

inline fun getRepository(): ApiService {
    return ApiClient.instance.appService
}

inline fun getAppRepository(): LifecycleHelper {
    return App.instance.lifecycleHelper
}

fun getApp() = App.instance

/**
 * Colors resolve against the application context, not an Activity theme.
 */
inline fun getColorCompat(@ColorRes id: Int): Int {
    return ContextCompat.getColor(App.instance, id)
}

fun App.Companion.getColorCompat(@ColorRes id: Int): Int {
    return ContextCompat.getColor(App.instance, id)
}

/**
 * Thresholds use 1024 steps and two decimals: 1536 is 1.5 KB and prints "1.50KB"; 1048576 prints
 * "1.00MB"; 500 prints "500B"; zero or negative sizes print "0B".
 */
fun formatFileSize(fileSize: Long): String {
    val sb = StringBuilder()
    val df = DecimalFormat("###.00")
    if (fileSize >= 1024 * 1024 * 1024) {
        sb.append(df.format(fileSize / (1024 * 1024 * 1024f)))
        sb.append("GB")
    } else if (fileSize >= 1024 * 1024) {
        sb.append(df.format(fileSize / (1024 * 1024f)))
        sb.append("MB")
    } else if (fileSize >= 1024) {
        sb.append(df.format(fileSize / 1024f))
        sb.append("KB")
    } else if (fileSize <= 0) {
        sb.append("0B")
    } else {
        sb.append(fileSize.toInt())
        sb.append("B")
    }
    return sb.toString()
}

fun getAppString(id: Int): String {
    return App.instance.getString(id)
}

fun App.Companion.getString2(id: Int): String {
    return App.instance.getString(id)
}

fun App.Companion.getFormattedString(id: Int, vararg formatArgs: Any): String {
    return App.instance.getString(id, *formatArgs)
}

/**
 * 判断 Lifecycle，在 [Activity.onCreate] 后才允许执行
 */
fun ComponentActivity.runWhenCreated(action: () -> Unit) {
    val lifecycleState = lifecycle.currentState
    // isAtLeast(CREATED) holds for CREATED, STARTED and RESUMED; in INITIALIZED or DESTROYED the
    // action is not run and not deferred.
    if (lifecycleState.isAtLeast(Lifecycle.State.CREATED)) {
        action()
    } else {
        logMessage("activity not created, current state =>${lifecycleState.name}")
    }
}

/**
 * Returns false if either system service is unavailable or the screen is off, before any process
 * is checked.
 */
fun Context.isAppInForeground(): Boolean {
    val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
    if (activityManager !is ActivityManager) return false
    val runningAppProcesses = activityManager.runningAppProcesses ?: return false
    val powerManager = getSystemService(Context.POWER_SERVICE)
    if (powerManager !is PowerManager) return false
    // isInteractive is used above API 19; older releases fall back to isScreenOn.
    val isScreenOn = if (Build.VERSION.SDK_INT > 19) {
        powerManager.isInteractive
    } else {
        @Suppress("DEPRECATION")
        powerManager.isScreenOn
    }
    if (!isScreenOn) return false
    val packageName = applicationContext.packageName
    // Only a process whose name equals the package name counts, so processes with a suffix such as
    // ":remote" never match; it must have IMPORTANCE_FOREGROUND.
    for (processInfo in runningAppProcesses) {
        if (processInfo.processName == packageName
            && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        ) {
            return true
        }
    }
    return false
}

inline fun <T> LiveData<T>.observeNonNull(
    owner: LifecycleOwner,
    crossinline callback: (T) -> Unit,
) {
    // Null emissions are dropped, so callback only sees non-null values; it is still bound to
    // owner's lifecycle.
    this.observe(owner, Observer {
        it?.let { callback(it) }
    })
}

/**
 * 埋点统计，kv 中每一项展开为 key、value 两个参数
 *
 * @param action 事件名称
 */
fun trackEvent(action: String, kv: Map<String, Any>) {
    // Each entry becomes two varargs in map iteration order: mapOf("a" to 1, "b" to true) sends
    // "a", "1", "b", "true".
    Analytics.getInstance().trackEvent(
        action,
        *kv.flatMap { listOf(it.key, it.value.toString()) }.toTypedArray(),
    )
}

/**
 * 埋点统计，与[trackEvent]不同点为使用`key to value`，[trackEvent]把key存在map中
 *
 * @param action 事件名称
 */
@SuppressWarnings("SpreadOperator")
fun trackEventPairs(action: String, vararg kv: Pair<String, Any>) {
    // Pairs are flattened the same way in argument order; values go through toString().
    Analytics.getInstance().trackEvent(
        action,
        *kv.flatMap { listOf(it.first, it.second.toString()) }.toTypedArray(),
    )
}

// The same helpers under the names and forms (Java calls of Kotlin defaults: message, flag, mask,
// marker) that other callers use.

fun App.Companion.getString(id: Int): String = getString2(id)

/**
 * Uses the App.instance lookup, not the receiver.
 */
fun App.getString(id: Int): String = getAppString(id)

fun App.getFormattedString(id: Int, vararg formatArgs: Any): String = App.getFormattedString(id, *formatArgs)

fun getString(id: Int): String = getAppString(id)

fun App.Companion.getResString(id: Int): String = getString2(id)

fun App.Companion.getColor2(@ColorRes id: Int): Int = getColorCompat(id)

fun toColor(@ColorRes id: Int): Int = getColorCompat(id)

fun getColorCompat2(@ColorRes id: Int): Int = getColorCompat(id)

fun mapToRequestBody(map: Map<*, *>): RequestBody = map.toRequestBody()

fun jsonToRequestBody(jsonObject: JSONObject): RequestBody = createJsonRequestBody(jsonObject)

fun getApiService(): ApiService = getRepository()

fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
    // Both observe overloads go through observeNonNull, so nulls never reach the observer.
    liveData.observeNonNull(owner) { observer.onChanged(it) }
}

fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
    liveData.observeNonNull(owner) { observer(it) }
}

fun checkLogin(context: Context, action: () -> Unit) = context.runIfLoggedIn(action)

fun runChecked(context: Context, action: () -> Unit) = context.runIfLoggedIn(action)

fun addTextChangedListener(editText: EditText, action: (CharSequence?, Int, Int, Int) -> Unit) = editText.addTextChangedAction(action)

/**
 * Only message and enable are passed on to logMessage; mask and marker are accepted so callers
 * with these four arguments keep working.
 */
@JvmName("reportError\$default")
fun reportErrorDefault(message: String, enable: Boolean, mask: Int, marker: Any?) = logMessage(message, enable)

@JvmName("logError\$default")
fun logErrorDefault(message: String, enable: Boolean, mask: Int, marker: Any?) = logMessage(message, enable)

@JvmName("showError\$default")
fun showErrorDefault(message: String, enable: Boolean, mask: Int, marker: Any?) = logMessage(message, enable)

fun showToast(message: String, enable: Boolean, mask: Int, marker: Any?) = logMessage(message, enable)

/**
 * Unlike getColorCompat(id), this resolves against the given app rather than App.instance.
 */
fun getColorCompat(app: App, @ColorRes id: Int): Int = ContextCompat.getColor(app, id)

/** The logged-in check under the form the comment pages call: the action runs only when signed in. */
@JvmName("runIfLoggedInWith")
fun runIfLoggedIn(context: Context, successLambda: () -> Unit) = context.runIfLoggedIn(successLambda)
