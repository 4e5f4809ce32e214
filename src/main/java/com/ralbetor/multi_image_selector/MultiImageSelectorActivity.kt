/*
 * Builds the picker screen in code: a three-column grid of gallery images above a done button that
 * shows the count. onCreate reads the limit and the preselected paths from the intent. loadImages
 * fills the grid once from MediaStore. GridAdapter adds and removes paths in the shared selected
 * list and checks isFull before adding. selected ties the grid, the done label and the result
 * together, and finishWithResult returns it both from the done button and after a completed camera
 * shot.
 */
package com.ralbetor.multi_image_selector

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralbetor.multi_image_selector.view.SquareFrameLayout
import com.ralbetor.view.R
import com.ralbetor.view.view.ItemOffsetDecoration

import java.io.File

/**
 * 图片选择：设备相册里的图片（最新的在前），可先拍一张；完成时把选中的文件路径放进 "select_result" 返回
 */
class MultiImageSelectorActivity : AppCompatActivity() {
    /**
     * Paths in pick order, preselected ones included; this same list goes into the result.
     */
    private val selected = arrayListOf<String>()
    private var maxCount = 9
    /**
     * Target file of the latest camera launch, kept so that onActivityResult can find the photo.
     */
    private var cameraFile: File? = null
    private lateinit var doneBtn: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9)
        // Preselected paths count against maxCount even when they are not in the gallery list.
        intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST)?.let { selected.addAll(it) }
        val grid = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(ItemOffsetDecoration(context, R.dimen.mis_space_size))
            // The image list is read once here, so images added later show only when the screen is
            // opened again.
            adapter = GridAdapter(intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true), loadImages())
        }
        doneBtn = TextView(this).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(getColor(R.color.mis_actionbar_color))
            minHeight = resources.getDimensionPixelSize(R.dimen.px100)
            setOnClickListener { finishWithResult() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the grid all the space left above the button.
            addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(doneBtn, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        // Sets the label at once so the preselected count shows before any tap.
        updateDone()
    }

    private fun loadImages(): List<String> {
        val images = mutableListOf<String>()
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows with a null path or a file that no longer exists are skipped.
                cursor.getString(0)?.takeIf { File(it).exists() }?.let { images.add(it) }
            }
        }
        return images
    }

    private fun updateDone() {
        // With two of nine selected, the label is the finish text followed by (2/9).
        doneBtn.text = "${getString(R.string.finish_text)}(${selected.size}/$maxCount)"
    }

    private fun isFull(): Boolean {
        // At the limit it also shows a toast, so callers only need to stop when it returns true.
        if (selected.size < maxCount) return false
        Toast.makeText(this, "最多选择${maxCount}张图片", Toast.LENGTH_SHORT).show()
        return true
    }

    private fun finishWithResult() {
        // An empty selection still returns RESULT_OK with an empty list.
        setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_RESULT, selected))
        finish()
    }

    private fun openCamera() {
        if (isFull()) return
        // A timestamped name keeps each shot from overwriting the last; without external storage
        // the file goes to the cache folder.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
        cameraFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.provider", file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 拍照完成即带上这张照片返回
        val file = cameraFile
        // A cancelled shot or a missing file leaves the picker open; otherwise the photo is added,
        // with isFull checked only before the launch.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && file != null && file.exists()) {
            selected.add(file.absolutePath)
            finishWithResult()
        }
    }

    private inner class GridAdapter(private val showCamera: Boolean, private val images: List<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The camera cell takes position 0 and shifts the images by one.
         */
        override fun getItemCount() = images.size + if (showCamera) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = SquareFrameLayout(parent.context)
            cell.addView(ImageView(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Child order matters: onBindViewHolder takes the picture at index 0 and the check
            // mark at index 1.
            cell.addView(ImageView(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val cell = holder.itemView as ViewGroup
            val image = cell.getChildAt(0) as ImageView
            val check = cell.getChildAt(1) as ImageView
            // With the camera shown, position 0 maps to index -1, so getOrNull returns null and
            // the cell becomes the camera button.
            val path = images.getOrNull(if (showCamera) position - 1 else position)
            if (path == null) {
                image.scaleType = ImageView.ScaleType.CENTER
                image.setImageResource(R.drawable.icon_camera)
                check.visibility = View.GONE
                cell.setOnClickListener { openCamera() }
                return
            }
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(image).load(File(path)).placeholder(R.color.image_loading).error(R.drawable.mis_default_error).into(image)
            check.visibility = View.VISIBLE
            check.setImageResource(if (path in selected) R.drawable.mis_btn_selected else R.drawable.mis_btn_unselected)
            cell.setOnClickListener {
                // Tapping a selected path always removes it; adding is refused at the limit.
                if (path in selected) selected.remove(path) else if (!isFull()) selected.add(path)
                updateDone()
                // Uses the holder's current position, not the position given at bind time.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    companion object {
        const val EXTRA_SHOW_CAMERA = "show_camera"
        const val EXTRA_SELECT_COUNT = "max_select_count"
        const val EXTRA_DEFAULT_SELECTED_LIST = "default_list"
        const val EXTRA_RESULT = "select_result"
        /**
         * Request code of the camera launch; only results with it are handled.
         */
        private const val REQUEST_CAMERA = 100
    }
}
