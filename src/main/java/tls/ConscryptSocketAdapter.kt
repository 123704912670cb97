/*
 * Handles TLS sockets implemented by Conscrypt. Each socket method first checks matches, so other
 * sockets are left untouched and yield no selected protocol. configureTls turns on session tickets
 * and sets the application protocols encoded by ProtocolEncoder. The factory lets
 * DelegatingSocketAdapter create this adapter lazily.
 */
package tls

import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.ConscryptAvailability
import platform.ProtocolEncoder
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : SocketAdapter {
  override fun matches(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    return if (matches(socket)) {
      Conscrypt.getApplicationProtocol(socket)
    } else {
      null
    }
  }

  override fun isSupported() = ConscryptAvailability.isAvailable

  override fun configureTls(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (matches(socket)) {
      Conscrypt.setUseSessionTickets(socket, true)
      val names = ProtocolEncoder.encode(protocols)
      Conscrypt.setApplicationProtocols(socket, names.toTypedArray())
    }
  }

  companion object {
    @JvmField
    val factory: DelegatingSocketAdapter.SocketAdapterFactory =
      object : DelegatingSocketAdapter.SocketAdapterFactory {
        // Availability is checked first, so isConscrypt is never called when Conscrypt is
        // unavailable.
        override fun matches(socket: SSLSocket) =
          (ConscryptAvailability.isAvailable && Conscrypt.isConscrypt(socket))

        override fun createAdapter(socket: SSLSocket) = ConscryptSocketAdapter()
      }
  }
}
