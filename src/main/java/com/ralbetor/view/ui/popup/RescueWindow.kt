/*
 * Bottom popup that asks the user to confirm a rescue request, showing a phone number and a
 * loading indicator. getBinding inflates the layout into _binding, the init block installs its
 * root as the content view, and initView fills in the number and wires the buttons. Submitting
 * shows the loading bar and calls onSubmitClicked without dismissing, so the caller decides when
 * to close. The dismiss listener then hides the bar again.
 */
package com.ralbetor.view.ui.popup

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralbetor.view.databinding.WindowRequestRescueBinding
import com.ralbetor.view.window.MyBottomPopupWindow
import com.ralbetor.view.window.clickWithDebounce
import razerdp.basepopup.BasePopupWindow

class RescueWindow(context: Context, val phone:String = ""): MyBottomPopupWindow(context) {

    var onSubmitClicked:(()->Unit)? = null

    private var _binding:WindowRequestRescueBinding? = null

    private fun requireBinding():WindowRequestRescueBinding{
        return _binding!!
    }

    override fun getBinding(): ViewBinding {
        _binding = WindowRequestRescueBinding.inflate(LayoutInflater.from(context))
        return requireBinding()
    }

    init {
        setContentView(binding.root)
    }

    override fun initView() {
        requireBinding().apply {
            // TextUtils.isEmpty treats the default "" as empty, so leaving phone out takes this
            // branch.
            if (TextUtils.isEmpty(phone)){
                // No phone given: hide the title and show the fallback hotline
                phoneTitle.visibility = View.GONE
                phoneTv.text = "4000000000"
            }else{
                phoneTv.text = phone
            }
            toRescueBtn.clickWithDebounce {
                loadingBar.visibility = View.VISIBLE
                onSubmitClicked?.invoke()
            }
            cancelBtn.clickWithDebounce {
                dismiss()
            }
            setOnDismissListener(object :BasePopupWindow.OnDismissListener(){
                override fun onDismiss() {
                    loadingBar.visibility = View.GONE
                }
            })
        }
    }
}
