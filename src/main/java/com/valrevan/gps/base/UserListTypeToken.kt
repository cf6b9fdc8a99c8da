package com.valrevan.gps.base

import com.google.gson.reflect.TypeToken
import com.valrevan.gps.bean.User

import java.util.ArrayList

/**
 * 用于获取用户列表的 Gson TypeToken
 */
class UserListTypeToken : TypeToken<ArrayList<User>>()
