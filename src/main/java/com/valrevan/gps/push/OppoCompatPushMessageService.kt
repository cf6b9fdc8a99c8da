/*
 * Subclasses the Heytap compatible data-message service and overrides nothing, so its base
 * behavior applies.
 */
package com.valrevan.gps.push

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

class OppoCompatPushMessageService : CompatibleDataMessageCallbackService() {
}
