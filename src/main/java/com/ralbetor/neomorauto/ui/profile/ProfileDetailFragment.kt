/*
 * Loads the current user's profile into editable fields, lets the user replace the avatar, and
 * sends the edited profile back through ProfileModel. initView fills the views and the shared
 * `image` and `sex` fields from getUserInfo, and the listeners keep `sex` and the birthday text
 * current. Tapping the avatar starts an image pick whose result comes back to onActivityResult,
 * which opens a crop screen and then uploads the cropped file, storing the returned path in
 * `image`. Submit reads those fields plus the field texts, calls updateUserInfo, and pops back
 * once it completes.
 */
package com.ralbetor.neomorauto.ui.profile

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.multi_image_selector.utils.KPhotoUtil
import com.ralbetor.multi_image_selector.utils.PhotoUtils
import com.ralbetor.multi_image_selector.utils.REQUEST_CODE_CROP
import com.ralbetor.multi_image_selector.utils.REQUEST_CODE_GET_IMG
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentProfileDetailBinding
import com.ralbetor.neomorauto.ui.profile.data.ProfileModel
import com.ralbetor.network.util.UploadUtil
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.view.EmojiInputFilter
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce
import java.io.File

class ProfileDetailFragment : BaseFragment<FragmentProfileDetailBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileDetailBinding {
        _binding = FragmentProfileDetailBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Runs on every resume, so the shared display model is told again that this screen is not a
     * web view even after returning from the picker or crop activities.
     */
    override fun onResume() {
        super.onResume()
        displayModel.isWebView(false)
    }

    /**
     * Scoped to the activity, so this ProfileModel instance is shared with other fragments of the
     * same activity.
     */
    private val profileModel by activityViewModels<ProfileModel>()

    /**
     * Avatar URL sent on submit: set from the loaded profile (empty when it has none) and replaced
     * only after a successful upload.
     */
    var image = ""
    /**
     * Replaced with the upload's origin list on every successful upload, not appended to.
     */
    private val originPaths = mutableListOf<String>()
    /**
     * Set to the profile's gender after loading, or 0 when it is missing; with 0 neither radio is
     * checked and 0 is submitted unless the user taps one.
     */
    var sex = 1 //1男 2女

    override fun initView() {
        binding.apply {
            // Each field gets an EmojiInputFilter and a LengthFilter with the same limit: 20 for
            // nickname, 10 for name, 30 for signature and 10 for city.
            nickNameEt.filters = arrayOf(EmojiInputFilter(20), InputFilter.LengthFilter(20))
            userNameEt.filters = arrayOf(EmojiInputFilter(10), InputFilter.LengthFilter(10))
            signEt.filters =
                arrayOf(EmojiInputFilter(30), InputFilter.LengthFilter(30))
            cityEt.filters = arrayOf(EmojiInputFilter(10), InputFilter.LengthFilter(10))
            displayModel.startLoading()
            profileModel.getUserInfo {
                displayModel.stopLoading()
                // The callback can arrive after the fragment has detached; with no host the views
                // are left untouched.
                if (host == null) return@getUserInfo
                nickNameEt.setText(it?.nickname ?: "")
                image = it?.image ?: ""
                // The default avatar drawable is shown while loading and whenever the load fails.
                Glide.with(avatarImg).load(image)
                    .placeholder(com.ralbetor.view.R.drawable.ic_user_avatar_default).error(com.ralbetor.view.R.drawable.ic_user_avatar_default)
                    .into(avatarImg)
                userNameEt.setText(it?.relename ?: "")
                sex = it?.gender ?: 0
                if (sex == 1){
                    radioMale.isChecked = true
                }else if (sex == 2) {
                    radioFemale.isChecked = true
                }
                birthdayEt.setText(it?.birthday ?: "")
                cityEt.setText(it?.detailaddress ?: "")
                signEt.setText(it?.interest ?: "")
            }
        }
    }

    override fun initListener() {
        binding.apply {
            avatarImg.clickWithDebounce {
                // The selection result is delivered to onActivityResult with REQUEST_CODE_GET_IMG.
                KPhotoUtil.selectImage(requireActivity(), this@ProfileDetailFragment, 1)
            }

            radioMale.setOnClickListener {
                sex = 1
            }
            radioFemale.setOnClickListener {
                sex = 2
            }

            birthdayEt.clickWithDebounce {
                // The picked date text is written straight into the field, which submit reads back
                // via text.toString().
                PopupUtil.showMDTime(requireActivity()){
                    birthdayEt.text = it
                }

            }
            submitBtn.clickWithDebounce {
                // Names shorter than 2 characters stop the submit with a toast, before any loading
                // indicator starts.
                if (userNameEt.string().length < 2) {
                    ToastUtil.showToast(requireContext(), "姓名最少2个字")
                    return@clickWithDebounce
                }
                displayModel.startLoading()
                profileModel.updateUserInfo(
                    nickNameEt.string(),
                    image,
                    userNameEt.string(),
                    sex.toString(),
                    birthdayEt.text.toString(),
                    cityEt.string(),
                    signEt.string()
                ) {
                    displayModel.stopLoading()
                    // Waiting for the resumed state keeps navigation from running while the
                    // fragment is paused, for example if the update finishes in the background.
                    lifecycleScope.launchWhenResumed {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            it.title(getString(R.string.my_info_title))
        }
    }
    /**
     * Two steps chained by request code: a picked image starts a crop, and a finished crop
     * triggers the upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_GET_IMG) {
            data?.getStringArrayListExtra("select_result")?.let {
                // Only the first selected path is used, wrapped as a content URI under the
                // authority "<package name>.provider" so the crop activity can read it.
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    "${context?.applicationContext?.packageName}.provider",
                    File(it[0])
                )
                val intent = PhotoUtils.ins.getCropIntent(uri)
                startActivityForResult(intent, REQUEST_CODE_CROP)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CROP) {
            // On success the first returned path becomes `image` and is shown at once; an empty
            // result leaves the previous avatar in place.
            UploadUtil.uploadImg(listOf(PhotoUtils.ins.getCropFilePath())) { origins, paths ->
                if (paths.isNotEmpty()) {
                    originPaths.clear()
                    originPaths.addAll(origins)
                    if (paths.isNotEmpty()) {
                        image = paths[0]
                        Glide.with(binding.avatarImg).load(paths[0]).into(binding.avatarImg)
                    }
                }
            }
        }
    }


}
