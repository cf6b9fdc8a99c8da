package com.valrevan.gps.bean

/**
 * Data of the send-email-code calls; callers only check success.
 */
class EmailData
