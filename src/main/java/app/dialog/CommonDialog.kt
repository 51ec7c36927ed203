/*
 * Builds a two-button Android dialog whose title, message or custom content, buttons, optional
 * checkbox clause and top image are set through chained setters. Each setter stores its value in a
 * field and pushes it to the views at once only if the view binding already exists. createDialog
 * inflates a fresh binding, and applyState then replays every stored value, so setters may be
 * called before or after creation. The class is also a LifecycleOwner, and its inner
 * LifecycleDialog moves that lifecycle as the dialog is created, shown and detached. Companion
 * functions give Java callers the default-argument forms of the button setters.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.binding.DialogCommonBinding
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import app.util2.ContextUtils
import app.util2.DensityUtils
import app.util2.getColorCompat

/**
 * An instance can be reused: each createDialog call dismisses the previous dialog and builds a new
 * one from the stored fields.
 */
open class CommonDialog : LifecycleOwner {

    /**
     * Kept across dialogs. LifecycleDialog empties the container on detach, so this view has no
     * parent when a later dialog adds it again.
     */
    private var customView: View? = null
    /**
     * Set by hideNegativeButton and never cleared, so every later applyState hides the button
     * again.
     */
    private var negativeHidden: Boolean = false
    private var clauseChecked: Boolean = false
    /**
     * Runs on a new ClauseBuilder each time setClause binds the clause.
     */
    private var clauseCallback: ((ClauseBuilder) -> Unit)? = null
    /**
     * The top image is shown only when this is above 0 and topImageRes is set.
     */
    private var topImageHeight: Int = 0
    private var cancelable: Boolean = false
    private var canceledOnTouchOutside: Boolean = false
    /**
     * Called last in applyState, after every stored value has reached the views.
     */
    private var viewCreatedCallback: ((DialogCommonBinding) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Holds the dialog from the latest createDialog. While it is null, window-level setters only
     * store their value.
     */
    private var dialog: Dialog? = null
    /**
     * Replaced on each createDialog. Setters test isInitialized, but getContentView reads it
     * directly and throws before the first creation.
     */
    private lateinit var binding: DialogCommonBinding
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    private var title: CharSequence = ""
    private var titleGravity: Int = Gravity.CENTER

    private var message: CharSequence = ""
    private var messageGravity: Int = Gravity.CENTER

    /**
     * -1 means no custom layout.
     */
    private var customLayoutId: Int = -1

    private var negativeColor: Int = App.getColorCompat(R.color.color_919499)
    private var negativeText: String = App.getStringCompat(R.string.dialog_common_ng_btn_negative)
    /**
     * The default action only closes the dialog. A callback passed in its place replaces this, so
     * it must dismiss the dialog itself if needed.
     */
    private var negativeCallback: (CommonDialog) -> Unit = { dialog -> dialog.dismissDialog() }
    private var positiveColor: Int = App.getColorCompat(R.color.color_219bfd)
    private var positiveText: String = App.getStringCompat(R.string.dialog_common_ng_btn_positive)
    private var positiveCallback: (CommonDialog) -> Unit = { dialog -> dialog.dismissDialog() }
    private var clauseText: String = ""

    /**
     * The 90dp default is converted to pixels when the object is constructed.
     */
    private var minHeight: Int = DensityUtils.dpToPx(90F)

    /**
     * -1 means no top image.
     */
    private var topImageRes: Int = -1

    /**
     * Like the other setters, this stores the value and touches the view only when the binding
     * exists; applyState applies it again after inflation.
     */
    fun setNegativeColor(color: Int): CommonDialog {
        this.negativeColor = color
        if (::binding.isInitialized) {
            binding.tvCommonNegative.setTextColor(negativeColor)
        }
        return this
    }

    /**
     * Applies to the current dialog, if any. The listener is also stored, so createDialog attaches
     * it to each later dialog.
     */
    fun setOnDismissListener(onDismiss: () -> Unit): CommonDialog {
        this.dismissCallback = onDismiss
        dialog?.setOnDismissListener {
            onDismiss()
        }
        return this
    }

    fun setOnViewCreatedListener(onViewCreated: (DialogCommonBinding) -> Unit): CommonDialog {
        this.viewCreatedCallback = onViewCreated
        return this
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    fun setPositiveButton(text: Int, onPositive: (CommonDialog) -> Unit = { dialog -> dialog.dismissDialog() }): CommonDialog {
        return setPositiveButton(App.getStringCompat(text), onPositive)
    }

    /**
     * The click listener is bound here and replaced on each call, so only the latest callback
     * runs.
     */
    fun setPositiveButton(
        text: String = App.getStringCompat(R.string.dialog_common_ng_btn_positive),
        onPositive: (CommonDialog) -> Unit = { dialog -> dialog.dismissDialog() }
    ): CommonDialog {
        this.positiveText = text
        this.positiveCallback = onPositive
        if (::binding.isInitialized) {
            binding.buttonPositive.setText(positiveText)
            binding.buttonPositive.setOnClickListener { onPositive(this) }
        }
        return this
    }

    fun setPositiveColor(color: Int): CommonDialog {
        this.positiveColor = color
        if (::binding.isInitialized) {
            binding.buttonPositive.setTextColor(positiveColor)
        }
        return this
    }

    fun setTitle(text: Int): CommonDialog {
        return setTitle(App.getStringCompat(text))
    }

    fun setTitle(title: CharSequence): CommonDialog {
        this.title = title
        if (::binding.isInitialized) {
            binding.titleTv.setText(title)
        }
        return this
    }

    fun setTitleGravity(gravity: Int): CommonDialog {
        this.titleGravity = gravity
        if (::binding.isInitialized) {
            binding.titleTv.gravity = titleGravity
        }
        return this
    }

    fun setClause(clauseRes: Int, clauseChecked: Boolean, clauseBuilder: ((ClauseBuilder) -> Unit)?): CommonDialog {
        return setClause(App.getStringCompat(clauseRes), clauseChecked, clauseBuilder)
    }

    /**
     * An empty description hides the checkbox. Each call makes a new ClauseBuilder, lets
     * clauseBuilder configure it, then binds it. With a null clauseBuilder it still binds, which
     * hides the link and leaves the link and check callbacks doing nothing.
     */
    fun setClause(description: String, clauseChecked: Boolean, clauseBuilder: ((ClauseBuilder) -> Unit)?): CommonDialog {
        this.clauseText = description
        this.clauseChecked = clauseChecked
        this.clauseCallback = clauseBuilder
        if (::binding.isInitialized) {
            binding.cbCommonClause.visibility = if (clauseText.isNotEmpty()) View.VISIBLE else View.GONE
            binding.cbCommonClause.setText(this.clauseText)
            binding.cbCommonClause.isChecked = clauseChecked
            ClauseBuilder().apply {
                clauseBuilder?.invoke(this)
            }.bindViews()
        }
        return this
    }

    fun setTopImage(resId: Int, height: Int): CommonDialog {
        this.topImageRes = resId
        this.topImageHeight = height
        if (::binding.isInitialized) {
            // Both a resource and a positive height are needed. For example, setTopImage(id, 0)
            // leaves the views untouched, and nothing here hides an image already shown.
            if (topImageRes != -1 && topImageHeight > 0) {
                binding.llContent.setBackgroundResource(R.drawable.bg_ffffff_bottom_corner_10dp)
                binding.ivCommonTopImage.setImageResource(resId)
                // Assigning layoutParams back, instead of only changing height, makes the view
                // request a new layout.
                binding.ivCommonTopImage.layoutParams = binding.ivCommonTopImage.layoutParams.apply {
                    this.height = topImageHeight
                }
                binding.ivCommonTopImage.visibility = View.VISIBLE
            }
        }
        return this
    }

    /**
     * Declared inner so bindViews can reach the outer binding. Its values take effect only when
     * bindViews attaches them to the link text and the checkbox.
     */
    inner class ClauseBuilder {

        private var clauseText: String? = null
        private var linkCallback: (() -> Unit)? = null
        private var checkCallback: ((Boolean) -> Unit)? = null

        fun setLinkText(text: Int, onClick: () -> Unit): ClauseBuilder {
            return setLinkText(App.getStringCompat(text), onClick)
        }

        fun setLinkText(protocol: String, onClick: () -> Unit): ClauseBuilder {
            this.clauseText = protocol
            this.linkCallback = onClick
            return this
        }

        fun setOnCheckChangedListener(onCheckChangeed: (Boolean) -> Unit): ClauseBuilder {
            checkCallback = onCheckChangeed
            return this
        }

        /**
         * The name the Java dialog helpers call setOnCheckChangedListener by.
         */
        fun setOnCheckedChangeListener(onCheckChanged: (Boolean) -> Unit): ClauseBuilder = setOnCheckChangedListener(onCheckChanged)

        fun bindViews() {
            if (this@CommonDialog::binding.isInitialized) {
                // The link shows only while the checkbox is visible and link text is set. For
                // example, an empty clause description hides both, even if setLinkText was called.
                binding.tvCommonClause.visibility = if (binding.cbCommonClause.visibility == View.VISIBLE && !clauseText.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvCommonClause.text = clauseText
                binding.tvCommonClause.setOnClickListener {
                    linkCallback?.invoke()
                }
                // Replaces any earlier check listener on the checkbox.
                binding.cbCommonClause.setOnCheckedChangeListener { _, isChecked ->
                    checkCallback?.invoke(isChecked)
                }
            }
        }

    }

    fun setMessageGravity(gravity: Int): CommonDialog {
        this.messageGravity = gravity
        if (::binding.isInitialized) {
            binding.messageTv.gravity = messageGravity
        }
        return this
    }

    fun setMinHeight(minHeight: Int): CommonDialog {
        this.minHeight = minHeight
        if (::binding.isInitialized) {
            binding.flCommonContainer.minimumHeight = this.minHeight
        }
        return this
    }

    fun setNegativeButton(text: Int, onNegative: (CommonDialog) -> Unit = { dialog -> dialog.dismissDialog() }): CommonDialog {
        return setNegativeButton(App.getStringCompat(text), onNegative)
    }

    fun setNegativeButton(text: String, onNegative: (CommonDialog) -> Unit): CommonDialog {
        this.negativeText = text
        this.negativeCallback = onNegative
        if (::binding.isInitialized) {
            binding.tvCommonNegative.setText(negativeText)
            binding.tvCommonNegative.setOnClickListener { onNegative(this) }
        }
        return this
    }

    /**
     * The three content sources exclude each other: each setter clears the other two before
     * redrawing.
     */
    fun setCustomLayout(layout: Int): CommonDialog {
        this.customLayoutId = layout
        this.customView = null
        this.message = ""
        updateContentView()
        return this
    }

    fun setCustomView(contentView: View): CommonDialog {
        this.customView = contentView
        this.customLayoutId = -1
        this.message = ""
        updateContentView()
        return this
    }

    fun setMessage(message: CharSequence): CommonDialog {
        this.message = message
        this.customLayoutId = -1
        this.customView = null
        updateContentView()
        return this
    }

    /**
     * Returns null when no Activity can be found from the context or when any step throws; the
     * error is only printed.
     */
    fun createDialog(context: Context): Dialog? {
        try {
            dismissDialog()
            val activity = ContextUtils.getActivity(context) ?: return null
            return createDialog(activity)
        } catch (t: Throwable) {
            t.printStackTrace()
            return null
        }
    }

    /**
     * Only the dismissal of the previous dialog is guarded; failures in later steps propagate to
     * the caller.
     */
    fun createDialog(activity: Activity): Dialog {
        try {
            dismissDialog()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        val dialog = LifecycleDialog(activity, this)
        this.dialog = dialog
        // Sets the full-screen flag, zero decor padding, and a 300dp width with a wrap-content
        // height.
        dialog.window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            decorView.setPadding(0, 0, 0, 0)
            setLayout(DensityUtils.dpToPx(300F), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // Uses the inflater of the dialog just stored in this.dialog, so this step must come after
        // that assignment.
        getLayoutInflater()?.let {
            binding = DialogCommonBinding.inflate(it, null, false)
        }
        dialog.setContentView(binding.root)

        // Runs after setContentView so every stored setting reaches the new views.
        applyState() // 加载视图

        // Attaches a listener that was stored before this dialog existed.
        dismissCallback?.let {
            setOnDismissListener(it)
        }
        // Applies the stored flags. Both default to false, so back presses and outside touches do
        // not close the dialog unless a caller enables them.
        setCancelable(cancelable, canceledOnTouchOutside)

        return dialog
    }

    /**
     * Also applies canceledOnTouchOutside again.
     */
    fun setCancelable(cancelable: Boolean, canceledOnTouchOutside: Boolean): CommonDialog {
        this.cancelable = cancelable
        dialog?.setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): CommonDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        return this
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * Does nothing before createDialog.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * The names other callers use for createDialog, setTitle(Int) and setTopImage.
     */
    fun buildDialog(context: Context): Dialog? = createDialog(context)

    /**
     * The names the Java dialog helpers call dismissDialog and the String button setters by.
     */
    fun dismiss() = dismissDialog()

    fun setPositiveButtonText(text: String, onPositive: (CommonDialog) -> Unit): CommonDialog = setPositiveButton(text, onPositive)

    fun setNegativeButtonText(text: String, onNegative: (CommonDialog) -> Unit): CommonDialog = setNegativeButton(text, onNegative)

    fun setTitleRes(text: Int): CommonDialog = setTitle(text)

    fun setTopIcon(resId: Int, height: Int): CommonDialog = setTopImage(resId, height)

    /**
     * The name the dialog builders call findViewById2 by.
     */
    fun <T : View> findViewById(id: Int): T? = findViewById2(id)

    /**
     * Returns null before the binding exists instead of throwing.
     */
    fun <T : View> findViewById2(id: Int): T? {
        if (::binding.isInitialized) {
            return binding.root.findViewById<T>(id)
        }
        return null
    }

    /**
     * Returns the first child of the content container, which may be null if the container is
     * empty.
     */
    fun getContentView(): View {
        return binding.flCommonContainer.getChildAt(0)
    }

    fun getContext(): Context? {
        return dialog?.context
    }

    fun getLayoutInflater(): LayoutInflater? {
        return dialog?.layoutInflater
    }

    fun getWindow(): Window? {
        return dialog?.window
    }

    /**
     * Also hides the split line and gives the positive button the full-width background.
     */
    fun hideNegativeButton(): CommonDialog {
        this.negativeHidden = true
        if (::binding.isInitialized) {
            binding.tvCommonNegative.visibility = View.GONE
            binding.viewCommonBtnsSplitLine.visibility = View.GONE
            binding.buttonPositive.setBackgroundResource(R.drawable.dialog_common_selector_btn_full)
        }
        return this
    }

    // A custom view wins over a custom layout id, which wins over the plain message.
    private fun updateContentView() {
        if (::binding.isInitialized) {
            customView?.let { customView ->
                binding.flCommonContainer.removeAllViews()
                binding.flCommonContainer.addView(customView)
            } ?: run {
                if (customLayoutId != -1) {
                    binding.flCommonContainer.removeAllViews()
                    // Inflates the layout and attaches it to the container. getContext is non-null
                    // here because a binding exists only after createDialog has stored the dialog.
                    LayoutInflater.from(getContext()).inflate(customLayoutId, binding.flCommonContainer, true)
                } else {
                    binding.messageTv.setText(message)
                }
            }
        }
    }

    /**
     * Order matters: the negative button is either hidden or configured, never both, so a hidden
     * button gets no click listener. viewCreatedCallback runs last and can override anything set
     * before it.
     */
    open fun applyState() {
        setTitle(title)
        setTitleGravity(titleGravity)
        setMessageGravity(messageGravity)
        updateContentView()
        setMinHeight(minHeight)
        if (negativeHidden) {
            hideNegativeButton()
        } else {
            setNegativeColor(negativeColor)
            setNegativeButton(negativeText, negativeCallback)
        }
        setPositiveColor(positiveColor)
        setPositiveButton(positiveText, positiveCallback)
        setClause(clauseText, clauseChecked, clauseCallback)
        setTopImage(topImageRes, topImageHeight)
        viewCreatedCallback?.let {
            it(binding)
        }
    }

    /**
     * The default-argument forms that Java callers name: bit 1 of mask takes the default text,
     * bit 2 the default action (dismiss only). The last parameter is the unused marker.
     */
    companion object {
        /**
         * For the Int form, bit 2 of mask or a null callback selects the dismiss action; the text
         * is passed through unchanged.
         */
        @JvmStatic
        @JvmName("setPositiveButton\$default")
        fun setPositiveButtonDefaults(dialog: CommonDialog, text: Int, onPositive: ((CommonDialog) -> Unit)?, mask: Int, marker: Nothing?): CommonDialog =
            dialog.setPositiveButton(text, if (onPositive == null || mask and 2 != 0) { d -> d.dismissDialog() } else onPositive)

        /**
         * For example, mask 3 with text "x" gives the default positive text and the dismiss
         * action, while mask 0 keeps both given values.
         */
        @JvmStatic
        @JvmName("setPositiveButton\$default")
        fun setPositiveButtonDefaults(dialog: CommonDialog, text: String?, onPositive: ((CommonDialog) -> Unit)?, mask: Int, marker: Nothing?): CommonDialog =
            dialog.setPositiveButton(if (text == null || mask and 1 != 0) App.getStringCompat(R.string.dialog_common_ng_btn_positive) else text,
                if (onPositive == null || mask and 2 != 0) { d -> d.dismissDialog() } else onPositive)

        @JvmStatic
        @JvmName("setNegativeButton\$default")
        fun setNegativeButtonDefaults(dialog: CommonDialog, text: Int, onNegative: ((CommonDialog) -> Unit)?, mask: Int, marker: Nothing?): CommonDialog =
            dialog.setNegativeButton(text, if (onNegative == null || mask and 2 != 0) { d -> d.dismissDialog() } else onNegative)

        /**
         * Forwards to setNegativeButtonDefaults and drops the marker.
         */
        @JvmStatic
        fun setNegativeButtonWithDefaults(dialog: CommonDialog, text: Int, onNegative: ((CommonDialog) -> Unit)?, mask: Int, marker: Any?): CommonDialog =
            setNegativeButtonDefaults(dialog, text, onNegative, mask, null)

        @JvmStatic
        fun setNegativeButtonDefault(dialog: CommonDialog, text: Int, onNegative: ((CommonDialog) -> Unit)?, mask: Int, marker: Any?): CommonDialog =
            setNegativeButtonDefaults(dialog, text, onNegative, mask, null)
    }

    /**
     * Uses the transparent dialog style and reports its own lifecycle callbacks to the registry of
     * the owning CommonDialog.
     */
    class LifecycleDialog(activity: Activity, private val commonDialog: CommonDialog) : Dialog(activity, R.style.DialogWindowTransparent) {

        /**
         * Moves to STARTED when the dialog is shown, after onCreate has set CREATED.
         */
        override fun onStart() {
            super.onStart()
            commonDialog.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            commonDialog.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        /**
         * Moves to RESUMED once the window is attached.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            commonDialog.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        }

        override fun onDetachedFromWindow() {
            // Clears the container first so a stored customView can be added to the next dialog,
            // because a View that already has a parent cannot be added again.
            if (commonDialog::binding.isInitialized) {
                commonDialog.binding.flCommonContainer.removeAllViews()
            }
            super.onDetachedFromWindow()
            // The lifecycle reaches DESTROYED only after the container is cleared and the detach
            // has run.
            commonDialog.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }

    }
}
