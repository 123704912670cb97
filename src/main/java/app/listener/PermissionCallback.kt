/*
 * Lets this package use the floatcallbacks permission callback type.
 */
package app.listener

typealias PermissionCallback = floatcallbacks.PermissionCallback
