/*
 * Integer device category codes covering vehicles, people and animals. The codes are neither
 * contiguous nor declared in order. They form runs at 0–1, 5–16, 18, 20–21 and 25–32, so a new
 * code must be checked against all of them.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class CarType{
    companion object{
        const val FRIEND = 0
        const val WATER = 1

        const val SMALL_TRUCK = 5

        const val TRUCK = 6

        const val BUS = 7

        const val MIXER = 8

        const val TAXI = 9

        const val POLICE = 10

        const val AGRI = 11

        const val BOAT = 12

        const val TRAIN = 13

        const val LOADER = 14

        const val EXCAVATOR = 15

        const val PEOPLE = 16

        const val MOTOR = 20

        // 通用适配
        const val PERSON = 21

        /**
         * Declared after PERSON (21), although its value 18 lies between the earlier runs.
         */
        const val PET = 18

        const val CAR = 25

        const val VEHICLE = 26

        const val MAN = 27

        const val WOMAN = 28

        const val KID = 29

        const val OLDMAN = 30

        const val CAT = 31

        const val DOG = 32

    }
}
