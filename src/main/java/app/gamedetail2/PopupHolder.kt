package app.gamedetail2

import android.app.Dialog

/**
 * Holds a dialog that the game detail tab pops up (its problem-feedback dialog), for the actions
 * that change it once shown: EnableOptionAction lets it be cancelled.
 */
class PopupHolder(val dialog: Dialog)
