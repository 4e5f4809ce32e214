/*
 * Persists the user's session, device bar heights, location, and permission-request timestamps in
 * one private SharedPreferences file. Each property maps to a single key and reads or writes it
 * directly, so values survive restarts and no cache goes stale. init must run before any property
 * is touched, or the lateinit field throws. Writes use apply, which updates memory at once and
 * saves to disk in the background. updateUserInfo and signOut change several keys together, and
 * they are the only public way to change userId and userInfo.
 */
package com.ralbetor.base.util

import android.content.Context
import android.content.SharedPreferences
import com.ralbetor.base.data.Member

/**
 * The name of the preferences file, not a key inside it.
 */
const val KEY_LOGIN_SP = "key_login_sp"
const val KEY_USER_INFO = "key_user_info"
const val KEY_USER_TOKEN = "key_user_token"
const val KEY_PUSH_TOKEN = "key_push_token"
const val KEY_USER_ID = "key_user_id"
const val KEY_STATUS_BAR_HEIGHT = "key_status_bar_height"
const val KEY_NAVIGATION_BAR_HEIGHT = "key_navigation_bar_height"
const val KEY_CAR_VIN = "key_car_vin"
const val KEY_USER_LOCATION = "key_user_location"
const val KEY_USER_LAT = "key_user_lat"
const val KEY_USER_LNG = "key_user_lng"
const val KEY_PROVINCE_NAME = "key_province_name"
const val KEY_CITY_NAME = "key_city_name"
const val KEY_CITY_CODE = "key_city_code"
const val KEY_AGREE_AGREEMENT = "key_agree_agreement"
const val KEY_NEW_MSG = "key_new_msg"
const val KEY_LAST_REQUEST_LOCATION = "key_last_request_location"
const val KEY_LAST_REQUEST_STORAGE = "key_last_request_storage"
const val KEY_LAST_REQUEST_CAMERA = "key_last_request_camera"
const val KEY_USER_PHONE = "key_user_phone"

object UserSp {
    private lateinit var sp: SharedPreferences
    fun init(context: Context) {
        sp = context.getSharedPreferences(KEY_LOGIN_SP, Context.MODE_PRIVATE)
    }

    /**
     * Held only in memory. After the process restarts it is null even though userInfo still holds
     * the stored string.
     */
    private var userEntry: Member? = null

    var userToken: String
        get() = sp.getString(KEY_USER_TOKEN, "").orEmpty()
        set(value) = sp.edit().putString(KEY_USER_TOKEN, value).apply()


    /**
     * The getter never returns null. On Android, putString with null removes the key, so a later
     * read gives "".
     */
    var pushToken: String?
        get() = sp.getString(KEY_PUSH_TOKEN, "").orEmpty()
        set(value) = sp.edit().putString(KEY_PUSH_TOKEN, value).apply()

    /**
     * Reads 0 before any login and after signOut.
     */
    var userId: Long
        get() = sp.getLong(KEY_USER_ID, 0L)
        private set(value) = sp.edit().putLong(KEY_USER_ID, value).apply()

    var statusBarHeight: Int
        get() = sp.getInt(KEY_STATUS_BAR_HEIGHT, 0)
        set(value) = sp.edit().putInt(KEY_STATUS_BAR_HEIGHT, value).apply()

    var navigationBarHeight: Int
        get() = sp.getInt(KEY_NAVIGATION_BAR_HEIGHT, 0)
        set(value) = sp.edit().putInt(KEY_NAVIGATION_BAR_HEIGHT, value).apply()

    /**
     * Stores whatever string the caller passed to updateUserInfo. This object never parses it.
     */
    var userInfo: String
        get() = sp.getString(KEY_USER_INFO, "").orEmpty()
        private set(value) = sp.edit().putString(KEY_USER_INFO, value).apply()

    var userCarVin: String
        get() = sp.getString(KEY_CAR_VIN, "").orEmpty()
        set(value) = sp.edit().putString(KEY_CAR_VIN, value).apply()

    var userLocation: String
        get() = sp.getString(KEY_USER_LOCATION, "").orEmpty()
        set(value) = sp.edit().putString(KEY_USER_LOCATION, value).apply()

    var cityCode: String
        get() = sp.getString(KEY_CITY_CODE, "").orEmpty()
        set(value) = sp.edit().putString(KEY_CITY_CODE, value).apply()
    var cityName: String
        get() = sp.getString(KEY_CITY_NAME, "").orEmpty()
        set(value) = sp.edit().putString(KEY_CITY_NAME, value).apply()
    var provinceName: String
        get() = sp.getString(KEY_PROVINCE_NAME, "").orEmpty()
        set(value) = sp.edit().putString(KEY_PROVINCE_NAME, value).apply()

    var agreeUserAgreement: Boolean
        get() = sp.getBoolean(KEY_AGREE_AGREEMENT, false)
        set(value) = sp.edit().putBoolean(KEY_AGREE_AGREEMENT, value).apply()

    var hasNewMsg: Boolean
        get() = sp.getBoolean(KEY_NEW_MSG, false)
        set(value) = sp.edit().putBoolean(KEY_NEW_MSG, value).apply()

    // A refused permission may be requested again two days after the refusal was stored
    @JvmStatic
    var allowedRequestLocation: Boolean
        get() = (System.currentTimeMillis() - sp.getLong(KEY_LAST_REQUEST_LOCATION, 0)) > 1000 * 60 * 60 * 24 * 2
        set(value) {
            // False stores the current time. At T + 1 day the gap is 86,400,000, which is under
            // the 172,800,000 ms limit, so the getter returns false. True stores 0, which makes
            // the gap the full epoch time, so the getter returns true.
            if (!value) {
                sp.edit().putLong(KEY_LAST_REQUEST_LOCATION, System.currentTimeMillis()).apply()
            } else {
                sp.edit().putLong(KEY_LAST_REQUEST_LOCATION, 0L).apply()
            }
        }
    @JvmStatic
    var allowedRequestStorage: Boolean
        get() = (System.currentTimeMillis() - sp.getLong(KEY_LAST_REQUEST_STORAGE, 0)) > 1000 * 60 * 60 * 24 * 2
        set(value) {
            if (!value) {
                sp.edit().putLong(KEY_LAST_REQUEST_STORAGE, System.currentTimeMillis()).apply()
            } else {
                sp.edit().putLong(KEY_LAST_REQUEST_STORAGE, 0L).apply()
            }
        }
    @JvmStatic
    var allowedRequestCamera: Boolean
        get() = (System.currentTimeMillis() - sp.getLong(KEY_LAST_REQUEST_CAMERA, 0)) > 1000 * 60 * 60 * 24 * 2
        set(value) {
            if (!value) {
                sp.edit().putLong(KEY_LAST_REQUEST_CAMERA, System.currentTimeMillis()).apply()
            } else {
                sp.edit().putLong(KEY_LAST_REQUEST_CAMERA, 0L).apply()
            }
        }

    /**
     * Latitude and longitude are stored as 32-bit floats. Both default to 0f when unset.
     */
    var userLat: Float
        get() = sp.getFloat(KEY_USER_LAT, 0f)
        set(value) = sp.edit().putFloat(KEY_USER_LAT, value).apply()

    var userLng: Float
        get() = sp.getFloat(KEY_USER_LNG, 0f)
        set(value) = sp.edit().putFloat(KEY_USER_LNG, value).apply()

    var userPhone: String
        get() = sp.getString(KEY_USER_PHONE, "").orEmpty()
        set(value) = sp.edit().putString(KEY_USER_PHONE, value).apply()

    /**
     * infoStr is saved even when info is null. In that case phone, id and userEntry keep their old
     * values. A null id becomes 0.
     */
    fun updateUserInfo(info: Member?, infoStr: String) {
        userInfo = infoStr
        if (null != info) {
            userPhone = info.mobile.orEmpty()
            userId = info.id ?: 0L
            userEntry = info
        }
    }

    /**
     * Login state depends only on a non-empty token. Profile fields are not checked.
     */
    fun hasLogin(): Boolean {
        return userToken.isNotEmpty()
    }

    /**
     * Each assignment commits its own edit. Push token, location, city, bar heights, agreement and
     * permission timestamps are left as they are.
     */
    fun signOut() {
        userInfo = ""
        userId = 0L
        userPhone = ""
        userToken = ""
        userEntry = null
        userCarVin = ""
        hasNewMsg = false
    }
}
