/*
 * Stores the dialog's version and resource input fields into two shared references, so code
 * outside this callback can read them once the binding exists.
 */
package app.gamedetail2

import android.widget.EditText
import app.binding.DialogCommonBinding
import com.beieryouxi.zqyxh.mcff4.R
import kotlin.jvm.internal.Ref

class BindInputFieldsAction(private val versionRef: Ref.ObjectRef<EditText?>, private val resourceRef: Ref.ObjectRef<EditText?>) : (app.binding.DialogCommonBinding) -> Unit {
    override operator fun invoke(it: app.binding.DialogCommonBinding) {
        versionRef.element = it.root.findViewById(R.id.et_input_version)
        resourceRef.element = it.root.findViewById(R.id.et_input_resource)
    }

}
