/*
 * Shows a three-column grid of wallpaper choices and applies the one the user picks. initListeners
 * fills the shared wallpapers list with an entry for each file in the wallpaper directory, then
 * the current system wallpaper bitmap if storage read permission is granted, then a trailing add
 * entry. initView registers the binders that react to taps on these entries. Tapping an image
 * saves its path under "wallpaper_path" in KVConfig and asks LiveWallpaperService.helper to apply
 * it. Tapping the add entry opens the gallery, copies the picked image into the wallpaper
 * directory, puts it first in the grid, then saves and applies it.
 */
package com.solnevik.sleep.pages.wallpaper

import android.Manifest
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ViewTypeAdapter
import app.alarm.PickFirstImageListener
import app.alarm.WallpaperHelper
import app.binding.ListTitleBarBinding2
import app.drawable.bitmap.ZigzagPatternDrawable
import app.sleep.adapters.MultiItemBinder
import app.touch.StatusBarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.AddWallpaperItem
import com.solnevik.sleep.beans.item.ChangeWallpaperItem
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.services.LiveWallpaperService
import com.solnevik.sleep.widgets.TitleBar2
import display.DisplaySize
import java.io.File

class ChangeWallpaperActivity : ViewBindingActivity<ListTitleBarBinding2>() {

    companion object

    /**
     * Backing list that the adapter wraps. It holds ChangeWallpaperItem and AddWallpaperItem
     * entries in display order, so the adapter must be notified after every change to it.
     */
    val wallpapers = arrayListOf<Any>()

    val adapter = MultiTypeAdapter(wallpapers)

    // Inflates the layout and binds the required child views
    override fun createBinding(): ListTitleBarBinding2 {
        val view = layoutInflater.inflate(2131492906, null, false)
        // Records which lookup is being tried, so the exception names the first view that was not
        // found. For example, if the recycler view is found but the title bar is not, this holds
        // the second ID when the exception is thrown.
        var missingId = 2131297332
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332)
        if (recyclerView != null) {
            missingId = 2131297667
            val titleBar = ViewBindings.findChildViewById<TitleBar2>(view, 2131297667)
            if (titleBar != null) {
                return ListTitleBarBinding2(view as ConstraintLayout, recyclerView, titleBar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        StatusBarUtils.setup(this)
        binding.apply {

            root.background = ZigzagPatternDrawable().apply {
                setBackgroundColor(Color.parseColor("#FFC7CCF8"))
            }

            titleBar.setBarTitle("更换壁纸")
            titleBar.setBack(ctx)

            val changeWallpaperBinder = MultiItemBinder(12)
            // When imagePath is null, an empty string is stored as the wallpaper path.
            changeWallpaperBinder.onItemClick = { item, _ ->
                KVConfig.editor().putString("wallpaper_path", (item as ChangeWallpaperItem).imagePath ?: "").apply()
                LiveWallpaperService.helper.applyWallpaper(ctx)
            }
            // The cast is needed because the list is typed Any, so the binder must be registered
            // against Class<Any>.
            adapter.register(
                ChangeWallpaperItem::class.java as Class<Any>,
                changeWallpaperBinder
            )

            val addWallpaperBinder = ViewTypeAdapter<AddWallpaperItem>(21)
            // Limits the pick to one gallery image with no camera option, and locks the crop to
            // the screen's width-to-height ratio.
            addWallpaperBinder.onItemClick = { _, _ ->
                // 选择壁纸
                PictureSelector
                    .create(ctx)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCamera(false)
                    .isEnableCrop(true)
                    .withAspectRatio(DisplaySize.width(), DisplaySize.height())
                    .imageEngine(ImagePickerHelper.CoilGlideImageEngine())
                    .forResult(
                        PickFirstImageListener { path ->
                            val sourceFile = File(path)
                            // Keeps the source file name, so the copy shows up in the directory
                            // listing the next time the list is loaded.
                            val targetFile = File(FileHelper.wallpaperDir, sourceFile.name)

                            sourceFile.copyTo(targetFile) // 复制文件

                            // 更新壁纸列表
                            wallpapers.add(
                                0,
                                ChangeWallpaperItem(imagePath = targetFile.absolutePath),
                            )
                            // Inserting at index 0 leaves the add entry at the end of the list,
                            // and only the new cell is announced to the adapter.
                            adapter.notifyItemInserted(0)

                            // 保存壁纸路径
                            KVConfig.editor().putString("wallpaper_path", targetFile.path).apply()
                            // Same save-then-apply sequence as tapping an existing wallpaper.
                            LiveWallpaperService.helper.applyWallpaper(ctx)
                        },
                    )
            }
            adapter.register(
                AddWallpaperItem::class.java,
                addWallpaperBinder
            )

            recyclerView.layoutManager = GridLayoutManager(ctx, 3)
            recyclerView.adapter = adapter
        }
    }

    override fun initListeners() {

        // If listing fails, the error is reported, any entries added before the failure stay, and
        // the rest of the list is still built.
        try {
            FileHelper.wallpaperDir?.listFiles()?.forEach { file ->
                wallpapers.add(ChangeWallpaperItem(imagePath = file.path))
            }
        } catch (t: Throwable) {
            NetHelper.reportError(t)
        }

        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            wallpapers.add(ChangeWallpaperItem(bitmap = WallpaperHelper.loadWallpaperBitmap()))
        }

        // Added after every image entry, so the add cell is always the last cell in the grid.
        wallpapers.add(AddWallpaperItem())

        // 通知数据变化
        adapter.notifyDataSetChanged()
    }

    override fun initObservers() {
    }
}
