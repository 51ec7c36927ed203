package permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import permissions.PermissionResult

/**
 * Asks for runtime permissions from an activity and answers with one [PermissionResult]. The
 * request goes through a fragment without a view, which receives the system's answer.
 */
class PermissionRequester(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<PermissionResult> {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(PermissionResult(true, false))
        }
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag(TAG) as? RequestFragment ?: RequestFragment().also {
            manager.beginTransaction().add(it, TAG).commitNow()
        }
        val answer = PublishSubject.create<PermissionResult>()
        fragment.pending = answer
        fragment.requestPermissions(permissions, REQUEST_CODE)
        return answer
    }

    /** Receives the answer of the system dialog. */
    class RequestFragment : Fragment() {
        var pending: PublishSubject<PermissionResult>? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            val rationale = permissions.any { shouldShowRequestPermissionRationale(it) }
            pending?.onNext(PermissionResult(granted, rationale))
            pending?.onComplete()
            pending = null
        }
    }

    companion object {
        private const val TAG = "permission_requester"
        private const val REQUEST_CODE = 42

        /**
         * The permissions the app asks for at start: storage and phone state; the callback gets
         * whether all were granted and whether the system would still explain a refused one.
         */
        @JvmStatic
        fun requestPermissions(activity: FragmentActivity, callback: (Boolean, Boolean) -> Unit) {
            PermissionRequester(activity).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            ).subscribe { callback(it.granted, it.shouldShowRationale) }
        }
    }
}
