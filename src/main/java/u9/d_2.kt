// SVGA player's SVGADrawable under the shortened name its callers import.
package u9

typealias d_2 = com.opensource.svgaplayer.SVGADrawable
