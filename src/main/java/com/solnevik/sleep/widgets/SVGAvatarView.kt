/*
 * Stacks three children to show a user's profile picture: a circular avatar, a border frame over
 * it and a medal on top. Each child is tagged, and onMeasure and onLayout pick sizing and
 * placement by that tag. The border is an SVGA animation, a GIF or a still image, chosen by the
 * URL's suffix, and it also controls the avatar's inset. The many setters and aliases all route
 * into loadAvatar, the borderUrl setter or setMedalUrl.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import de.hdodenhof.circleimageview.CircleImageView
import density.DensityUtils
import com.opensource.svgaplayer.SVGADrawable as SvgaDrawable
import transform.AvatarTransformation
import app.util.ViewUtils
import java.net.URL

class SVGAvatarView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    fun clearAvatar() {
        avatarImageView.setImageResource(0)
    }


    //头像
    private val avatarImageView: CircleImageView by lazy {
        // The tag is how onMeasure and onLayout recognise this child.
        CircleImageView(context).apply {
            tag = "avatar"
        }
    }

    //勋章
    private val medalImageView: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            tag = "medal"
            scaleType = ImageView.ScaleType.FIT_END
        }
    }

    //边框
    private val borderImageView: SVGAImageView by lazy {
        SVGAImageView(context).apply {
            tag = "border"
        }
    }

    /**
     * An empty or null value hides the border view. Any other value shows it and loads the URL by
     * its suffix, which is matched case-sensitively.
     */
    var borderUrl: String? = ""

        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                borderImageView.d()
                ViewUtils.hide(borderImageView)
            } else {
                ViewUtils.show(borderImageView)
                if (value.endsWith(".svga")) {
                    // SVGA decoding completes asynchronously, after the setter has returned.
                    SVGAParser(context).decodeFromURL(URL(value), object : SVGAParser.ParseCompletion {
                        override fun onError() {
                            ViewUtils.reportError("加载svga失败")
                        }

                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // Drops a late result when borderUrl has changed since this decode
                            // began, so an older frame cannot replace a newer one.
                            if (borderUrl != value) return
                            val drawable = SvgaDrawable(videoItem)
                            borderImageView.setImageDrawable(drawable)
                            borderImageView.e()
                            // Asks for a new layout because the avatar inset in onLayout depends
                            // on whether a border is set.
                            requestLayout()
                        }
                    })
                } else if (value.endsWith(".gif")) {
                    Glide.with(this).asGif().load(value).into(borderImageView)
                } else {
                    Glide.with(this).asDrawable().load(value).into(borderImageView)
                }
            }
        }

    /**
     * With MODE_SVG_SMALL the medal gets a fixed 86×24 dp; any other value gives it the full width
     * and a third of it in height.
     */
    var medalMode = MODE_SVG_MEDIUM

    fun setMedalUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            // Clearing cancels any pending Glide load into the medal view, so an earlier request
            // cannot fill it after it was emptied.
            Glide.with(this).clear(medalImageView)
            medalImageView.setImageDrawable(null)
        } else {
            Glide.with(this).load(url).into(medalImageView)
        }
    }

    var avatarPaddingEnable = true

    // The names callers use for the avatar, border and padding setters above.
    fun setAvatar(url: String?, borderWidth: Int, borderColor: Int) = loadAvatar(url, borderWidth, borderColor)

    /**
     * Alias of loadAvatar with the same ring arguments.
     */
    fun bindAvatar(url: String?, borderWidth: Int, borderColor: Int) = loadAvatar(url, borderWidth, borderColor)

    /**
     * Renamed on the JVM to avoid a clash with the setter generated for the borderUrl property.
     */
    @JvmName("setBorderUrlValue")
    fun setBorderUrl(url: String?) {
        borderUrl = url
    }

    fun loadFrame(url: String?) = setBorderUrl(url)

    fun setFrame(url: String?) = setBorderUrl(url)

    /** The title medal, under the name the scene home calls. */
    fun loadTitle(url: String?) = setMedalUrl(url)

    /**
     * Renamed because the avatarPaddingEnable property already generates
     * setAvatarPaddingEnable(Boolean).
     */
    @JvmName("setAvatarPaddingEnableValue")
    fun setAvatarPaddingEnable(enable: Boolean) {
        avatarPaddingEnable = enable
    }

    /** The avatar with no ring, for callers that give only the url. */
    fun loadAvatar(url: String?) = loadAvatar(url, 0, 0)

    /** avatarPaddingEnable under the name the dormitory rows set. */
    var isAvatarPaddingEnable: Boolean
        get() = avatarPaddingEnable
        /**
         * An "is" property's setter drops the prefix, so without this rename it would clash with
         * avatarPaddingEnable's setter too.
         */
        @JvmName("setIsAvatarPaddingEnable")
        set(value) { avatarPaddingEnable = value }

    /** The medal's url, set as a property; setMedalUrl loads it. */
    var medalUrl: String? = null
        /**
         * Renamed to avoid clashing with the setMedalUrl(String?) function it calls.
         */
        @JvmName("setMedalUrlValue")
        set(value) {
            field = value
            setMedalUrl(value)
        }

    /** The user's avatar, border and medal. */
    fun bind(user: User) {
        // No ring is drawn: width and color are both 0.
        loadAvatar(user.headimgurl, 0, 0)
        setBorderUrl(user.pictureFrame)
        setMedalUrl(user.titlePicture)
    }

    //加载头像
    fun loadAvatar(url: String?, borderWidth: Int, borderColor: Int) {
        // The ring is set on the CircleImageView before the load, so it shows around the
        // placeholder as well.
        avatarImageView.borderColor = borderColor
        avatarImageView.borderWidth = borderWidth
        try {
            // The placeholder appears while loading, dontAnimate skips Glide's transition, and the
            // image passes through AvatarTransformation.
            Glide.with(this).load(url).dontAnimate().placeholder(R.mipmap.icon_default)
                .transform(AvatarTransformation())
                .into(avatarImageView)
        } catch (e: Exception) {
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    //注册view
    init {
        // Lets children draw past this view's bounds.
        clipChildren = false
        if (!isInEditMode) {
            SVGAParser.shareParser().init(context)
            // Add order sets drawing order: avatar at the bottom, then border, then medal on top.
            addView(avatarImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(borderImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(medalImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // FrameLayout measures every child to the parent size here, because all three are added as
        // MATCH_PARENT; only the medal is measured again below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        children.forEach { child ->
            if (child.tag == "medal") {
                when (medalMode) {
                    MODE_SVG_SMALL -> {
                        child.measure(
                            MeasureSpec.makeMeasureSpec(
                                DensityUtils.dpToPx(this, 86f).toInt(),
                                MeasureSpec.EXACTLY
                            ),
                            MeasureSpec.makeMeasureSpec(
                                DensityUtils.dpToPx(this, 24f).toInt(),
                                MeasureSpec.EXACTLY
                            )
                        )
                    }
                    else -> {
                        // Example: a width of 300 px gives the medal 300×100 px.
                        child.measure(
                            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(widthSize / 3, MeasureSpec.EXACTLY)
                        )
                    }
                }

            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //边框外距
        val iconPad = if (borderUrl.isNullOrEmpty() && avatarPaddingEnable) 0 else width / 10
        children.forEach { child ->
            when (child.tag as String) {
                "avatar" -> {
                    // Example: a 200 px avatar with a 20 px inset spans 20 to 180 on both axes.
                    child.layout(
                        iconPad, iconPad, child.measuredWidth - iconPad,
                        child.measuredHeight - iconPad
                    )
                }
                "border" -> {
                    child.layout(0, 0, child.measuredWidth, child.measuredHeight)
                }
                "medal" -> {
                    // Centres the medal horizontally and rests it on the bottom edge; a 300×100
                    // medal in a 300×300 view spans 0–300 across and 200–300 down.
                    val l = width / 2 - child.measuredWidth / 2
                    val t = height - child.measuredHeight
                    val r = width / 2 + child.measuredWidth / 2
                    val b = height
                    child.layout(l, t, r, b)
                }

            }
        }
    }

    companion object {

        const val DEFAULT_MODE = 0

        const val MODE_SVG_SMALL = 1

        const val MODE_SVG_MEDIUM = 2

    }
}
