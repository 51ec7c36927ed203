/*
 * Answers already-granted permissions at once and routes the rest through a headless
 * RequestFragment, which it finds or adds by tag. The fragment keeps one PublishSubject per
 * pending permission, fires the system request, and feeds each subject its answer in
 * onRequestPermissionsResult. request emits the granted results first, then the asked ones in
 * order.
 */
package permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.permission.PermissionHelper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import permissions.PermissionResult

/**
 * Asks for runtime permissions on behalf of an activity, through a fragment without a view that
 * receives the system's answer; each asked permission comes back as one PermissionResult.
 */
class PermissionRequester(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<PermissionResult> {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // Already-granted permissions report (name, true, false). When nothing is missing, no
        // fragment is added and no prompt appears.
        val granted = permissions.filter { it !in missing }.map { PermissionResult(it, true, false) }
        if (missing.isEmpty()) return Observable.fromIterable(granted)
        val fragment = requestFragment()
        // ask runs now, so the prompt opens when request is called rather than on subscription. A
        // PublishSubject replays nothing, so the subscriber must be attached before the user
        // answers.
        return Observable.fromIterable(granted).concatWith(fragment.ask(missing.toTypedArray()))
    }

    /** One answer for all the asked permissions: granted when all are, rationale when any refused one still has it. */
    fun requestEachCombined(vararg permissions: String): Observable<PermissionResult> =
        request(*permissions).toList().map { results ->
            PermissionResult(
                results.joinToString(", ") { it.name },
                results.all { it.granted },
                results.any { it.shouldShowRationale }
            )
        }.toObservable()

    private fun requestFragment(): RequestFragment {
        // Reusing the tagged fragment keeps one RequestFragment per activity, so overlapping
        // requests share one pending map. commitNow attaches the fragment before ask calls
        // requestPermissions on it.
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        val fragment = RequestFragment()
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        return fragment
    }

    class RequestFragment : Fragment() {
        private val pending = HashMap<String, PublishSubject<PermissionResult>>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The fragment is retained across configuration changes, so the pending subjects
            // survive a rotation while the prompt is open.
            retainInstance = true
        }

        fun ask(permissions: Array<String>): Observable<PermissionResult> {
            // A permission that is already pending reuses its subject, so two asks for it both get
            // the one answer.
            val subjects = permissions.map { pending.getOrPut(it) { PublishSubject.create() } }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
            return Observable.concat(subjects.map { it.take(1) })
        }

        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            // getOrNull treats a missing grant entry, such as the empty result of an interrupted
            // request, as refused.
            permissions.forEachIndexed { i, name ->
                val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
                // remove makes each subject fire once and ignores answers nobody is waiting for.
                // The rationale is checked only for refused permissions, so a grant always reports
                // false.
                pending.remove(name)?.onNext(PermissionResult(name, granted, !granted && shouldShowRequestPermissionRationale(name)))
            }
        }
    }

    companion object {
        private const val TAG = "permission.PermissionRequester"
        private const val REQUEST_CODE = 42

        /** The startup permissions (storage, phone state), as app.permission.PermissionHelper asks them. */
        @JvmStatic
        fun requestPermissions(activity: FragmentActivity, callback: (Boolean, Boolean) -> Unit) =
            PermissionHelper.INSTANCE.requestPermissions(activity, callback)
    }
}
