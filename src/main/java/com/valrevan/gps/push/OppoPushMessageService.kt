/*
 * Subclasses the Heytap data-message callback service with no overrides, so all handling is
 * inherited.
 */
package com.valrevan.gps.push

import com.heytap.msp.push.service.DataMessageCallbackService

class OppoPushMessageService : DataMessageCallbackService() {

}
