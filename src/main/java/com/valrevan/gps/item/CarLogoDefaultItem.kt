/*
 * A row type whose CarLogo value is null, so the class alone identifies the row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.CarLogo

class CarLogoDefaultItem protected constructor() : ViewData<CarLogo?>(null)
