/*
 * Lists the user's cars and handles unbinding. initView attaches a fresh adapter and loads the
 * list from the activity-shared ProfileModel. The debounced submit button calls unbindCar and then
 * pops back. Each request calls startLoading before it runs and stopLoading in its callback, so
 * the indicator stops only if that callback runs.
 */
package com.ralbetor.neomorauto.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentMyCarDetailBinding
import com.ralbetor.neomorauto.ui.profile.adapter.MyCarDetailAdapter
import com.ralbetor.neomorauto.ui.profile.data.ProfileModel
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce

class MyCarDetailFragment : BaseFragment<FragmentMyCarDetailBinding>() {
    private val profileModel: ProfileModel by activityViewModels()
    /**
     * Assigned in initView, so any use before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myCarDetailAdapter: MyCarDetailAdapter

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMyCarDetailBinding {
        _binding = FragmentMyCarDetailBinding.inflate(inflater, container, false)
        return binding
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            it.title(getString(R.string.my_car_title2))
        }
    }

    override fun initView() {
        binding.apply {
            // A new adapter is made on each initView call, so a recreated view stays empty until
            // getCarList calls back.
            myCarDetailAdapter = MyCarDetailAdapter()
            rvMyCar.adapter = myCarDetailAdapter
            displayModel.startLoading()
            profileModel.getCarList { list ->
                displayModel.stopLoading()
                myCarDetailAdapter.update(list)
            }
        }
    }

    override fun initListener() {
        binding.apply {
            submitBtn.clickWithDebounce {
                displayModel.startLoading()
                profileModel.unbindCar {
                    displayModel.stopLoading()
                    findNavController().popBackStack()
                }
            }
        }
    }
}
