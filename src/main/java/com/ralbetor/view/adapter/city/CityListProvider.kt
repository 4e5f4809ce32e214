/*
 * Feeds a two-level province-then-city wheel picker from a fixed list of ProvinceInfo. The second
 * level is read from the province at the chosen first index. Lookups return -1 for a value of the
 * wrong type or one that is not in the list. The third level is hidden and always empty.
 */
package com.ralbetor.view.adapter.city

import com.ralbetor.network.bean.ProvinceInfo
import com.ralbetor.network.bean.CityInfo
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

class CityListProvider(private val data: List<ProvinceInfo>) : LinkageProvider {

    override fun provideFirstData(): List<*> {
        return data.toMutableList()
    }

    override fun linkageSecondData(firstIndex: Int): List<*> {
        // firstIndex must be a valid index into data; an out-of-range index throws.
        return data[firstIndex].carCityList.toMutableList()
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<*> {
        // A new empty list is returned on each call, so the third column never has entries.
        return emptyList<Any>().toMutableList()
    }

    override fun findFirstIndex(firstValue: Any?): Int {
        return when (firstValue) {
            is ProvinceInfo -> {
                data.indexOf(firstValue)
            }
            else -> -1
        }
    }

    override fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int {
        val secondList = data[firstIndex].carCityList
        return when (secondValue) {
            is CityInfo -> {
                secondList.indexOf(secondValue)
            }
            else -> -1
        }
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int {
        return -1
    }

    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun thirdLevelVisible(): Boolean {
        return false
    }

}
