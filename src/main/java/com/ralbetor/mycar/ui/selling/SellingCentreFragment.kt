/*
 * Lists dealer addresses for one city under a row of tabs, and shows them both in a list and as
 * markers on a child map fragment. initView reads the arguments (city code, address type, tab
 * kinds and starting tab), then builds the tabs and the adapter. Tab changes, the city picker,
 * search and the location flow each update the shared cityCode or addressType and then call
 * updateContent, which loads the list through carModel. With fewer than two tabs, picking an
 * address stores it on carModel and pops back; otherwise the map moves to that address.
 */
package com.ralbetor.mycar.ui.selling

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.ralbetor.base.util.UserSp
import com.ralbetor.lbs.LocationDistributionFragment
import com.ralbetor.lbs.LocationHelper
import com.ralbetor.mycar.R
import com.ralbetor.mycar.databinding.FragmentSellingCentreBinding
import com.ralbetor.mycar.ui.MyCarFragment
import com.ralbetor.mycar.ui.selling.adapter.SellingAddressAdapter
import com.ralbetor.view.permissions.PermissionDispatcher
import com.ralbetor.view.util.PermissionPromptDialogUtil
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.util.WindowUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.window.clickWithDebounce
import com.google.android.material.tabs.TabLayout

/**
 * The kinds of tab, as listed in the "tabs" argument; each picks the tab's title.
 */
internal const val TAB_SELLING_CENTRE = 0
internal const val TAB_AFTER_SALES_CENTRE = 1
internal const val TAB_REPAIR_CENTRE = 2

class SellingCentreFragment : MyCarFragment<FragmentSellingCentreBinding>() {
  private lateinit var sellingAddressAdapter: SellingAddressAdapter
  private var locationDispatcher: PermissionDispatcher? = null
  /**
   * City code sent with each address query; set from the arguments, the city picker, location,
   * UserSp or the fixed fallback.
   */
  var cityCode: String? = null
  /**
   * Address type sent with queries: 900001 for the selling tab and 900002 for any other title, as
   * set by updateTypeFromTitle.
   */
  private var addressType = 900001
  /**
   * Lets the empty-result fallback to the default city run only once, so an empty default city
   * cannot reload forever.
   */
  private var firstRequest = true

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSellingCentreBinding {
    return FragmentSellingCentreBinding.inflate(inflater, container, false).also { _binding = it }
  }

  override fun initView() {
    var tabs = intArrayOf(TAB_SELLING_CENTRE, TAB_AFTER_SALES_CENTRE)
    // Without arguments, cityCode stays null, the type stays 900001, the two default tabs are used
    // and tab 0 is shown.
    val tabPos = arguments?.let {
      cityCode = it.getString("cityCode") ?: UserSp.cityCode
      addressType = it.getInt("type")
      tabs = it.getIntArray("tabs") ?: intArrayOf(TAB_SELLING_CENTRE, TAB_AFTER_SALES_CENTRE)
      it.getInt("tabPos")
    } ?: 0
    // A lone selling-centre tab hides the city picker.
    if (tabs.size < 2 && tabs[0] == TAB_SELLING_CENTRE) {
      binding.cityTv.visibility = View.GONE
    }
    binding.cityTv.text = UserSp.cityName

    // With no city code from the arguments or UserSp, a fixed city code and its name are used
    // instead.
    if (cityCode.isNullOrEmpty()) {
      cityCode = "410500"
      binding.cityTv.text = "安阳市"
    }

    // Each tab's tag holds its kind, and its title is chosen by kind; a kind outside the three
    // constants gets no title.
    tabs.forEachIndexed { index, type ->
      binding.tabLayout.newTab().apply { tag = type; }.also { binding.tabLayout.addTab(it) }
      when (type) {
        TAB_SELLING_CENTRE -> binding.tabLayout.getTabAt(index)?.setText(R.string.selling_centre_title)
        TAB_AFTER_SALES_CENTRE -> binding.tabLayout.getTabAt(index)?.setText(R.string.after_sales_centre_title)
        TAB_REPAIR_CENTRE -> binding.tabLayout.getTabAt(index)?.setText(R.string.repair_centre_title)
      }
    }
    // The header copies the starting tab's title; an out-of-range tabPos gives an empty header.
    binding.addressListTv.text = binding.tabLayout.getTabAt(tabPos)?.text ?: ""
    binding.tabLayout.setScrollPosition(tabPos, 0F, true)

    binding.addressList.adapter = SellingAddressAdapter().also {
      sellingAddressAdapter = it
      // The tabs array is captured here, so the single-tab check sees the value settled in
      // initView.
      it.onItemSelected = { address ->
        if (tabs.size < 2) {
          // In single-tab use the screen acts as a picker: the chosen address is stored on
          // carModel and the screen closes.
          carModel.carAddress = address
          findNavController().popBackStack()
        } else {
          val mapFragment = childFragmentManager.findFragmentById(R.id.mapView)
          val lat = address.lat
          val lng = address.lng
          // The map moves only when the map fragment exists and the address has both coordinates.
          if (mapFragment != null && lat != null && lng != null) {
            (mapFragment as LocationDistributionFragment).changeLocation(lat, lng)
          }
        }
      }
    }
    // With no saved city, the location permission and lookup flow starts.
    if (UserSp.cityCode.isEmpty()) {
      onRequestNeedPermission()
    }
  }

  override fun updateToolbar() {
    displayModel.setToolBarDisplayed(false)
  }

  /**
   * Does nothing while cityCode is null; otherwise it queries with the city, the address type and
   * the current search text.
   */
  fun updateContent() {
    cityCode?.let {
      displayModel.startLoading(false)
      carModel.getAddressList(it, addressType, binding.searchBar.editText?.string() ?: "") { list ->
        displayModel.stopLoading(false)
        // The loading indicator is stopped first, then UI work is skipped once the fragment has no
        // host.
        if (host == null) return@getAddressList
        // The first empty result switches to the default city and reloads; the empty list is still
        // applied below and is later replaced by the reload's result.
        if (list.isNullOrEmpty() && firstRequest) {
          firstRequest = false
          cityCode = "410500"
          binding.cityTv.text = "安阳市"
          updateContent()
        }
        sellingAddressAdapter.update(list)
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView)
        if (mapFragment != null && list != null) {
          (mapFragment as LocationDistributionFragment).addMarker(list)
        }
      }
    }
  }

  override fun initListener() {
    binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.addressListTv.text = tab?.text
        // A null tab yields the text "null", which updateTypeFromTitle ignores.
        updateTypeFromTitle(tab?.text.toString())
        updateContent()
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {

      }

      override fun onTabReselected(tab: TabLayout.Tab?) {
        binding.addressListTv.text = tab?.text
        updateTypeFromTitle(tab?.text.toString())
        updateContent()
      }
    })
    binding.cityTv.clickWithDebounce {
      // The picker gets the current address type as a string; the chosen name and code replace the
      // city before reloading.
      PopupUtil.showCity(requireActivity(), addressType.toString()) { name, _, code ->
        binding.cityTv.text = name
        cityCode = code
        updateContent()
      }
    }
    binding.backBtn.clickWithDebounce {
      findNavController().popBackStack()
    }

    // Only the keyboard's search action hides the keyboard and reloads; returning false leaves
    // other actions to default handling.
    binding.searchBar.editText?.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        WindowUtil.closeInputMethod(binding.root)
        updateContent()
        true
      } else false
    }
  }

  /**
   * Maps by comparing the title with the selling-centre string, so every other title, including
   * repair, gives 900002.
   */
  private fun updateTypeFromTitle(title: String) {
    if (title != "null") {
      addressType =
        if (title == getString(R.string.selling_centre_title)) { // 销售中心
          900001
        } else {
          900002 // 服务中心
        }
    }

  }

  /**
   * Uses the saved city when both code and name exist; otherwise it prompts only while no
   * dispatcher exists, then turns the located city name into a code, saves it to UserSp and
   * reloads.
   */
  override fun onRequestNeedPermission(requestCode: Int, grantResults: IntArray?) {
    if (UserSp.cityCode.isNotEmpty() && UserSp.cityName.isNotEmpty()) {
      binding.cityTv.text = UserSp.cityName
      cityCode = UserSp.cityCode
      updateContent()
    } else if (locationDispatcher == null) {
      PermissionPromptDialogUtil.permissionLocationDialogShow(requireActivity()) {
        locationDispatcher = LocationHelper.requestLocation(
          requireActivity(), this@SellingCentreFragment, callback = { city, _ ->
            binding.cityTv.text = city
            displayModel.startLoading(false)
            LocationHelper.getCityCodeAsync(requireContext(), city) { code ->
              displayModel.stopLoading(false)
              UserSp.cityCode = code
              cityCode = code
              updateContent()
            }
          })
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<out String?>, grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only request code 12 is forwarded to the location dispatcher.
    if (requestCode == 12) {
      locationDispatcher?.onRequestPermissionsResult(requestCode, grantResults)
    }
  }
}
