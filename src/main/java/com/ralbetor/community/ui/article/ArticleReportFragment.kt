/*
 * Lets the user report an article by choosing one of four radio-button reasons, adding optional
 * extra text, and submitting through CommunityModel. initView reads the article id from the "id"
 * argument, so it must run before the submit listener can fire. Each radio change stores a reason
 * code in reasonId via reasonMap. Submit shows loading until the callback arrives, and on success
 * a tips popup whose action pops the back stack.
 */
package com.ralbetor.community.ui.article

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.community.R
import com.ralbetor.community.databinding.FragmentArticleReportBinding
import com.ralbetor.community.ui.fragment.CommunityModel
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.view.EmojiInputFilter
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce
import com.ralbetor.view.ui.popup.TipsWindow

class ArticleReportFragment : BaseFragment<FragmentArticleReportBinding>() {

    /**
     * Set only in initView; reading it earlier throws because it is lateinit.
     */
    private lateinit var articleId: String
    /**
     * Zero means no reason is chosen, and submit rejects any value of zero or below.
     */
    private var reasonId = 0
    private val communityModel by viewModels<CommunityModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentArticleReportBinding = FragmentArticleReportBinding.inflate(inflater, container, false)

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            it.title(getString(R.string.report_title))
        }
    }

    override fun initView() = with(binding) {
        // Opening the fragment without an "id" argument throws here.
        articleId = arguments?.getString("id") ?: throw RuntimeException()
        // The LengthFilter caps the extra reason text at 100 characters.
        extraReasonEt.filters = arrayOf(EmojiInputFilter(100),  InputFilter.LengthFilter(100))
    }

    override fun initListener() = with(binding) {
        // A checked id missing from reasonMap, such as -1 when the group is cleared, maps to 0 and
        // blocks submission.
        reasonGroup.setOnCheckedChangeListener { _, checkedId ->
            reasonId = reasonMap[checkedId] ?: 0
        }
        submitBtn.clickWithDebounce {
            if (reasonId <= 0) {
                ToastUtil.showToast(requireContext(), "请至少选择一个举报原因")
                return@clickWithDebounce
            }
            displayModel.startLoading()
            // The code goes out as a string, so radio_reason3 sends "3".
            communityModel.reportArticle(articleId, reasonId.toString(), extraReasonEt.string()) { success ->
                displayModel.stopLoading()
                // On failure the loading state stops and nothing else is shown.
                if (success) {
                    PopupUtil.showTips(TipsWindow(requireContext(), "提交成功", "您的举报已提交成功，我们会尽快处理，感谢您的反馈。", "返回")) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    companion object {
        // Radio button id to the report reason code sent to the server
        private val reasonMap = mapOf(
            R.id.radio_reason1 to 1,
            R.id.radio_reason2 to 2,
            R.id.radio_reason3 to 3,
            R.id.radio_reason4 to 4
        )
    }
}
