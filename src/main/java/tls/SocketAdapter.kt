package tls

import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Strategy for handling SSL connection sockets.
 */
interface SocketAdapter {

  /** Only matching sockets can use the adapter. */
  fun matches(socket: SSLSocket): Boolean

  /** @return the selected protocol, or null */
  fun getSelectedProtocol(socket: SSLSocket): String?

  /**
   * Whether an adapter is available.
   */
  fun isSupported(): Boolean

  /**
   * Configure the socket.
   *
   * @param socket the SSL socket
   * @param hostname the name of the host to connect to
   * @param protocols the protocols to include in the ALPN selection process
   */
  @Throws(IOException::class)
  fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
