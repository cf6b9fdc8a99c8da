// Stand-in for the OPPO (HeyTap) push SDK, which no registry serves: its older message service.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
