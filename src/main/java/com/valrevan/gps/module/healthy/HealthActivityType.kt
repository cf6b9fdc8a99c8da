package com.valrevan.gps.module.healthy

/**
 * The three tabs of the health data screen: active, sleep and calm time.
 */
enum class HealthActivityType {
    ACTIVE,
    SLEEP,
    CALM
}
