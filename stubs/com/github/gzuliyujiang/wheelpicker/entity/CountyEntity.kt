// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) county entry (the province-city mode never picks one).
package com.github.gzuliyujiang.wheelpicker.entity

class CountyEntity
