/*
 * Gives each rental order state number from 0 to 8 a display label.
 */
package com.ralbetor.neomorauto.ui.profile.adapter

/*
2 信息核实
3 预约到店
4 已租车
5 使用中
6 预约还车
7 到店验车
8 还车成功
 */
enum class RentOrderState(val desc: String) {
    RentState0("未知状态"), RentState1("下单租车"), RentState2("信息核实"), RentState3("预约到店"), RentState4("已租车"), RentState5(
        "使用中"
    ),
    RentState6("预约还车"), RentState7("到店验车"), RentState8("还车成功");

    companion object {
        fun fromIndex(state: Int? = 0): RentOrderState {
            // For example, 5 looks up RentState5. A number outside 0 to 8 makes valueOf throw
            // IllegalArgumentException.
            return RentOrderState.valueOf("RentState$state")
        }
    }
}
