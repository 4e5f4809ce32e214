/*
 * Shows the service record list in a shared list layout. initView attaches a new
 * ServiceRecordAdapter, turns loading on and asks carModel for the records. The callback turns
 * loading off, hands the result to the adapter and shows the empty state when nothing came back.
 * updateToolbar sets the title.
 */
package com.ralbetor.mycar.ui.service

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralbetor.mycar.R
import com.ralbetor.mycar.ui.MyCarFragment
import com.ralbetor.mycar.ui.service.adapter.ServiceRecordAdapter
import com.ralbetor.view.databinding.ClassicListBinding

class ServiceRecordFragment : MyCarFragment<ClassicListBinding>() {

    // region Adapter
    private lateinit var recordAdapter: ServiceRecordAdapter
    // endregion

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ClassicListBinding = ClassicListBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        // region Adapter
        recordAdapter = ServiceRecordAdapter()
        binding.rvDefault.adapter = recordAdapter
        // endregion
        displayModel.startLoading()
        carModel.getServiceRecordList { list ->
            displayModel.stopLoading()
            recordAdapter.update(list)
            // The empty state is shown only while the fragment is resumed, so a callback that
            // arrives later just leaves the list empty.
            if (list.isNullOrEmpty() && isResumed) {
                displayModel.displayEmptyData(true)
            }
        }
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus { builder ->
            builder.title(getString(R.string.service_record_title))
        }
    }
}
