package com.solnevik.sleep.beans.item

/** The "nothing here" row of the check-in list; it carries no data. */
class EmptyCheckInList
