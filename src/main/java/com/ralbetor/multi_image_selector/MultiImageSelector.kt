/*
 * Builds an image-picker request in a chain. create starts from defaults: camera shown, up to nine
 * images, nothing preselected. Each setter returns the same instance. start puts the settings into
 * extras and launches MultiImageSelectorActivity for a result from the fragment.
 */
package com.ralbetor.multi_image_selector

import android.content.Intent

import androidx.fragment.app.Fragment

/**
 * Opens the image picker; the fragment gets RESULT_OK with the chosen file paths in
 * "select_result".
 */
class MultiImageSelector private constructor() {
    private var showCamera = true
    private var maxCount = 9
    private var origin: ArrayList<String>? = null

    fun showCamera(show: Boolean): MultiImageSelector {
        showCamera = show
        return this
    }

    fun count(count: Int): MultiImageSelector {
        maxCount = count
        return this
    }

    /** 已选中的图片 */
    fun origin(images: ArrayList<String>?): MultiImageSelector {
        // A null list gives a null extra, which the activity treats as nothing preselected.
        origin = images
        return this
    }

    fun start(fragment: Fragment, requestCode: Int) {
        val intent = Intent(fragment.requireContext(), MultiImageSelectorActivity::class.java)
            .putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera)
            .putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxCount)
            .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin)
        // The result comes back to the fragment's onActivityResult with this requestCode.
        fragment.startActivityForResult(intent, requestCode)
    }

    companion object {
        @JvmStatic
        fun create() = MultiImageSelector()
    }
}
