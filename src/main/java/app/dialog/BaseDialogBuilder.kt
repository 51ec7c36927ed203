/*
 * Builds a one-field or two-field text input dialog on top of CommonDialog through chained calls.
 * The setters store text, hints and filters in the shared protected fields, or register buttons
 * directly on the dialog. show then applies the edit layout and copies the stored values into its
 * two EditText fields once the views exist. The two nested builders differ in whether the second
 * field is visible and in how many field values the positive callback receives. Instances come
 * from the Factory functions, which also set the title.
 */
package app.dialog

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import util.ResourceUtils

open class BaseDialogBuilder private constructor() {

    protected var inputText = ""

    protected var inputHint = ""

    protected var inputFilters: List<InputFilter> = emptyList()

    protected var secondInputText = ""

    protected var secondInputHint = ""

    protected var secondInputFilters: List<InputFilter> = emptyList()

    // When true the second input field is shown
    protected var cancelable = false

    /**
     * Every setter and show act on this one CommonDialog instance, so button and title settings
     * accumulate on it until show is called.
     */
    protected val dialog = CommonDialog()

    open fun setTitle(title: CharSequence): BaseDialogBuilder {
        dialog.also {
            it.setTitle(title)
        }
        return this
    }

    /**
     * Overrides in the nested builders inherit these default arguments, so a bare
     * setNegativeButton() call works on either builder and still returns the nested type. The
     * handler runs onNegative first and only then dismisses the dialog.
     */
    open fun setNegativeButton(
        text: String = ResourceUtils.getString(App.instance, R.string.dialog_common_ng_btn_negative),
        onNegative: () -> Unit = {}
    ): BaseDialogBuilder {
        dialog.also {
            it.setNegativeButton(text) {
                onNegative()
                it.dismissDialog()
            }
        }
        return this
    }

    /**
     * The stored fields are read inside the view-created listener rather than here, so their
     * values at view creation are what appear. An empty filter list leaves the layout's own
     * filters on the field. If createDialog returns null, nothing is shown.
     */
    fun show(context: Context) {
        dialog.setCustomLayout(R.layout.dialog_common_content_edit).setOnViewCreatedListener {
            val input1: EditText? = dialog.findViewById(R.id.et_content1)
            val input2: EditText? = dialog.findViewById(R.id.et_content2)
            // InputDialogBuilder leaves cancelable false, so et_content2 is GONE.
            // TwoInputDialogBuilder sets it true, so et_content2 is VISIBLE.
            input2?.visibility = if (cancelable) View.VISIBLE else View.GONE
            input1?.setText(inputText)
            input1?.hint = inputHint
            if (inputFilters.isNotEmpty()) {
                input1?.filters = inputFilters.toTypedArray()
            }
            input2?.setText(secondInputText)
            input2?.hint = secondInputHint
            if (secondInputFilters.isNotEmpty()) {
                input2?.filters = secondInputFilters.toTypedArray()
            }
        }
        dialog.setCancelable(false, false)
        dialog.createDialog(context)?.show()
    }

    class InputDialogBuilder : BaseDialogBuilder() {

        fun setInput(
            inputText: String = "",
            inputHint: String = "",
            inputFilter: List<InputFilter> = emptyList()
        ): InputDialogBuilder {
            this.inputText = inputText
            this.inputHint = inputHint
            this.inputFilters = inputFilter
            return this
        }

        /**
         * Only narrows the return type so that chained calls keep access to setInput and
         * setPositiveButton.
         */
        override fun setNegativeButton(
            text: String,
            onNegative: () -> Unit
        ): InputDialogBuilder {
            super.setNegativeButton(text, onNegative)
            return this
        }

        /**
         * The field text is read at click time, and a missing et_content1 yields an empty string.
         * Unlike the negative button, this handler does not dismiss the dialog; the callback
         * receives it and decides.
         */
        fun setPositiveButton(text: String, onPositive: (CommonDialog, String) -> Unit): InputDialogBuilder {
            dialog.setPositiveButton(text) {
                val inputText = it.findViewById<EditText>(R.id.et_content1)?.text?.toString().orEmpty()
                onPositive(it, inputText)
            }
            return this
        }

        fun withTitle(title: CharSequence): InputDialogBuilder {
            super.setTitle(title)
            return this
        }
    }

    class TwoInputDialogBuilder : BaseDialogBuilder() {

        /**
         * Makes show display et_content2 for this builder.
         */
        init {
            cancelable = true
        }

        fun setInput(
            inputText: String = "",
            inputHint: String = "",
            inputFilter: List<InputFilter> = emptyList()
        ): TwoInputDialogBuilder {
            this.inputText = inputText
            this.inputHint = inputHint
            this.inputFilters = inputFilter
            return this
        }

        fun setSecondInput(
            inputText: String = "",
            inputHint: String = "",
            inputFilter: List<InputFilter> = emptyList()
        ): TwoInputDialogBuilder {
            this.secondInputText = inputText
            this.secondInputHint = inputHint
            this.secondInputFilters = inputFilter
            return this
        }

        override fun setNegativeButton(
            text: String,
            onNegative: () -> Unit
        ): TwoInputDialogBuilder {
            super.setNegativeButton(text, onNegative)
            return this
        }

        /**
         * Passes both field values in layout order, first et_content1 and then et_content2. Each
         * is empty when its view is not found.
         */
        fun setPositiveButton(text: String, onPositive: (CommonDialog, String, String) -> Unit): TwoInputDialogBuilder {
            dialog.setPositiveButton(text) {
                val inputText = it.findViewById<EditText>(R.id.et_content1)?.text?.toString().orEmpty()
                val inputText2 = it.findViewById<EditText>(R.id.et_content2)?.text?.toString().orEmpty()
                onPositive(it, inputText, inputText2)
            }
            return this
        }

        fun withTitle(title: CharSequence): TwoInputDialogBuilder {
            super.setTitle(title)
            return this
        }
    }

    companion object Factory {

        /**
         * Uses withTitle rather than setTitle so the result keeps the nested builder type.
         */
        fun createInputDialog(title: CharSequence): InputDialogBuilder {
            return InputDialogBuilder().withTitle(title)
        }

        fun createTwoInputDialog(title: CharSequence): TwoInputDialogBuilder {
            return TwoInputDialogBuilder().withTitle(title)
        }
    }
}
