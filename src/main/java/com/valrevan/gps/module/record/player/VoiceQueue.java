/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.valrevan.gps.module.record.player;

public final class VoiceQueue {
}
