package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.module.record.player.Voice

/**
 * Wraps one Voice as list view data for an item binder.
 */
class VoiceItem(data: Voice) : ViewData<Voice>(data)
