/*
 * Loads province and city data from the network for the wheel picker's address loader, filtered by
 * the constructor's type. loadJson starts an IO coroutine that requests the list. The coroutine
 * converts each ProvinceInfo and its cities into picker entities and stores the result in a shared
 * weak reference. It then hands the result to the receiver on the main thread.
 */
package com.ralbetor.view.adapter.city

import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import com.ralbetor.network.bean.ProvinceInfo
import com.ralbetor.network.bean.RepairAddress
import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyAddressLoader(private val type: String) : AddressLoader {

    companion object {

        /**
         * Shared by all instances; because the reference is weak, the last converted list may be
         * collected at any time, so a reader can get null.
         */
        var cityList: WeakReference<List<ProvinceEntity>?> = WeakReference(null)
    }

    private fun loadFromNetwork(succeedCallback: (List<ProvinceEntity>) -> Unit) {
        // Each call creates its own scope on the IO dispatcher, so the network request runs off
        // the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val address = KtNetwork.requestWithHead(
                KtRequest()
                    .path("/car/app/dealer/city/list")
                    .addParameter("type", type)
                    .method(Method.GET)
                    .setOnProgressChangeListener {

                    },
                RepairAddress::class.java
            )
            // A null response or null data gives an empty list, so the receiver is still called.
            val list = convertCityData(address?.data ?: emptyList())
            cityList = WeakReference(list)
            // Switching back to Main means succeedCallback, and so the receiver, runs on the main
            // thread.
            withContext(Dispatchers.Main) {
                succeedCallback(list)
            }
        }
    }

    private fun convertCityData(list: List<ProvinceInfo>): List<ProvinceEntity> {
        val resultList = mutableListOf<ProvinceEntity>()
        list.forEach {
            val province = ProvinceEntity()
            province.name = it.provinceName
            // Codes are turned into strings with toString, since the picker entities store them as
            // strings.
            province.code = it.provinceCode.toString()
            val cityList = mutableListOf<CityEntity>()
            it.carCityList.forEach { city ->
                val cityEntity = CityEntity()
                cityEntity.name = city.cityName
                cityEntity.code = city.cityCode.toString()

                cityList.add(cityEntity)
            }
            province.cityList = cityList
            resultList.add(province)
        }

        return resultList
    }

    override fun loadJson(receiver: AddressReceiver, parser: AddressParser) {
        loadFromNetwork {
            receiver.onAddressReceived(it)
        }
    }

}
