package com.valrevan.gps.base

import com.google.gson.reflect.TypeToken
import com.valrevan.gps.bean.User

/**
 * 用户列表的 Gson 解析类型
 */
class UserListTypeToken2 : TypeToken<ArrayList<User>>()
