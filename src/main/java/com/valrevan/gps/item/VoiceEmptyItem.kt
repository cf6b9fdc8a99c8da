/*
 * A row type whose Voice value is null, so the class alone identifies the row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.module.record.player.Voice

class VoiceEmptyItem protected constructor() : ViewData<Voice?>(null)
