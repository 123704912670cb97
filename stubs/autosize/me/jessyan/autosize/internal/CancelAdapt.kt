// Stand-in for AndroidAutoSize (not served): marks a screen left at the system density.
package me.jessyan.autosize.internal

interface CancelAdapt
