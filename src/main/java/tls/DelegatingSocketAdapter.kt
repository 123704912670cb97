/*
 * Defers building a real adapter until a socket the factory matches arrives, then reuses that one
 * delegate for every later socket. Until then getSelectedProtocol returns null and configureTls
 * does nothing, while isSupported always answers true.
 */
package tls

import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class DelegatingSocketAdapter(
  val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {

  private var delegate: SocketAdapter? = null

  /**
   * Synchronized so concurrent first calls create only one delegate.
   */
  @Synchronized
  private fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
    if (delegate == null && socketAdapterFactory.matches(sslSocket)) {
      delegate = socketAdapterFactory.createAdapter(sslSocket)
    }

    return delegate
  }

  override fun matches(socket: SSLSocket) = socketAdapterFactory.matches(socket)

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    return getDelegate(socket)?.getSelectedProtocol(socket)
  }

  override fun isSupported() = true

  @Throws(IOException::class)
  override fun configureTls(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    getDelegate(socket)?.configureTls(socket, hostname, protocols)
  }

  interface SocketAdapterFactory {

    fun matches(socket: SSLSocket): Boolean

    fun createAdapter(socket: SSLSocket): SocketAdapter
  }
}
