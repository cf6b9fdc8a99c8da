/*
 * Maps numeric codes to drawable resource ids for the UI. carIcon is a two-level lookup, first by
 * CarType and then by CarStatus. A type or status with no entry yields null from get, so callers
 * need a fallback. Only five types and five statuses have entries; ONLINE, ONLINE_SPEEDING,
 * ONLINE_IDLE_SPEED and NOT_ACTIVATED have none.
 */
package com.valrevan.gps.constant

import com.valrevan.gps.R

object ColorManger {

    /**
     * Keys 1 to 3 map to the same three drawables as workModeIcon. The map is a var, so it can be
     * swapped out at run time.
     */
    var powerIcon = mapOf(
        1 to R.drawable.ic_work_mode_continue,
        2 to R.drawable.ic_work_mode_static,
        3 to R.drawable.ic_work_mode_motion
    )

    var workModeIcon = mapOf(
        1 to R.drawable.ic_work_mode_continue,
        2 to R.drawable.ic_work_mode_static,
        3 to R.drawable.ic_work_mode_motion,
    )

    /**
     * For CAR and PET, moving and static share one drawable, so those two states look the same on
     * the map. MOTOR, TRUCK and VEHICLE have a separate stop icon.
     */
    var carIcon = mapOf(
        CarType.CAR to mapOf(
            CarStatus.ONLINE_MOVING to R.drawable.ic_car_map_run,
            CarStatus.ONLINE_STATIC to R.drawable.ic_car_map_run,
            CarStatus.OFFLINE to R.drawable.ic_car_map_off,
            CarStatus.NOT_LOCATION to R.drawable.ic_car_map_no_location,
            CarStatus.EXPIRE to R.drawable.ic_car_map_expiration
        ),
        CarType.MOTOR to mapOf(
            CarStatus.ONLINE_MOVING to R.drawable.ic_motor_map_run,
            CarStatus.ONLINE_STATIC to R.drawable.ic_motor_map_stop,
            CarStatus.OFFLINE to R.drawable.ic_motor_map_off,
            CarStatus.NOT_LOCATION to R.drawable.ic_motor_map_no_location,
            CarStatus.EXPIRE to R.drawable.ic_motor_map_expiration
        ),
        CarType.TRUCK to mapOf(
            CarStatus.ONLINE_MOVING to R.drawable.ic_track_map_run,
            CarStatus.ONLINE_STATIC to R.drawable.ic_track_map_stop,
            CarStatus.OFFLINE to R.drawable.ic_track_map_off,
            CarStatus.NOT_LOCATION to R.drawable.ic_track_map_no_location,
            CarStatus.EXPIRE to R.drawable.ic_track_map_expiration
        ),
        CarType.VEHICLE to mapOf(
            CarStatus.ONLINE_MOVING to R.drawable.ic_car_wangyun_run,
            CarStatus.ONLINE_STATIC to R.drawable.ic_car_wangyun_stop,
            CarStatus.OFFLINE to R.drawable.ic_car_wangyun_off,
            CarStatus.NOT_LOCATION to R.drawable.ic_car_wangyun_no_location,
            CarStatus.EXPIRE to R.drawable.ic_car_wangyun_expiration
        ),
        CarType.PET to mapOf(
            CarStatus.ONLINE_MOVING to R.drawable.ic_pet_map_run,
            CarStatus.ONLINE_STATIC to R.drawable.ic_pet_map_run,
            CarStatus.OFFLINE to R.drawable.ic_pet_map_off,
            CarStatus.NOT_LOCATION to R.drawable.ic_pet_map_no_location,
            CarStatus.EXPIRE to R.drawable.ic_pet_map_expiration
        )
    )

    /**
     * Background drawable for each CarStatus, with a distinct colour for each of the five
     * statuses. It is private, so only this object can read it.
     */
    private var carBgIcon = mapOf(
        CarStatus.ONLINE_MOVING to R.drawable.ic_location_bg_green,
        CarStatus.ONLINE_STATIC to R.drawable.ic_location_bg_grey,
        CarStatus.OFFLINE to R.drawable.ic_location_bg_orange,
        CarStatus.NOT_LOCATION to R.drawable.ic_location_bg_blue,
        CarStatus.EXPIRE to R.drawable.ic_location_bg_red
    )

}
