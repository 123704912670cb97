/*
 * Platform subclass whose constructor hands only the SSL socket class to Platform.
 */
package tls

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class AndroidPlatform(
  sslSocketClass: Class<in SSLSocket>,
  sslSocketFactoryClass: Class<in SSLSocketFactory>,
  certificateChainCleanerClass: Class<*>
) : Platform(sslSocketClass) {

  companion object
}
