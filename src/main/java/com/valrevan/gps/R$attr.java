package com.valrevan.gps;

/**
 * This class has no fields, so any attr reference through it fails to compile.
 */
public final class R$attr {
}
