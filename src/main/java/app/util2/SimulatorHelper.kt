/*
 * Holds a single instance behind getInstance. Each call to check reruns the detection and
 * overwrites the stored flag. It then hands the same value to the callback, when one is given, on
 * the calling thread.
 */
package app.util2

import android.content.Context

/**
 * Checks once whether the app runs in an emulator and records the answer under
 * sp_key_is_run_in_simulator, where the sign-in and mission pages read it.
 */
class SimulatorHelper private constructor() {

    fun check(context: Context, callback: ((Boolean) -> Unit)?) {
        val emulator = EmulatorDetector.isEmulator()
        SpHelper.putBoolean("sp_key_is_run_in_simulator", emulator)
        callback?.invoke(emulator)
    }

    companion object {
        private val instance = SimulatorHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
