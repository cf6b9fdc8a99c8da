package com.valrevan.gps.bean

/**
 * Data of calls whose callers only check success (bind email, finish pay, cancel, renew).
 */
class DataBean
