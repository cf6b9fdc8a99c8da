// Stand-in for the vivo push SDK, which no registry serves: a call message.
package com.vivo.push.sdk;

public class CallMessage {
}
