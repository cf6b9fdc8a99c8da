/*
 * Wraps one User as the value of a list row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.User

class UserItem(data: User) : ViewData<User>(data)
