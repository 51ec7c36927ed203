/*
 * When invoked, makes the dialog held by the popup holder cancelable.
 */
package app.gamedetail2


class EnableOptionAction(private val popupHolder: PopupHolder) : Function0<Unit> {
    override operator fun invoke() {
        popupHolder.dialog.setCancelable(true)
    }

}
