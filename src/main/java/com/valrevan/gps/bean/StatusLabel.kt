package com.valrevan.gps.bean

/**
 * Data of the status label query; no caller reads its fields.
 */
class StatusLabel
