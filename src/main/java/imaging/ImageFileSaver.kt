package imaging

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/** Saves pictures into the phone's album. */
object ImageFileSaver {
    fun saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat): File? = ImageUtils.save2Album(bitmap, format)
}
