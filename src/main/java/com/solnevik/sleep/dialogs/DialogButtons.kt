package com.solnevik.sleep.dialogs

/** The dialog's confirm button: the right one. */
fun TopCatDialogView.positiveButton(text: CharSequence, click: () -> Unit) = setRightText(text, rightClick = click)

/** The dialog's cancel button: the left one. */
fun TopCatDialogView.negativeButton(text: CharSequence, click: () -> Unit) = setLeftText(text, leftClick = click)
