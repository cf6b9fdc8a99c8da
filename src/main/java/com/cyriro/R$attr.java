/*
 * Attribute resource id holder with no fields declared.
 */
package com.cyriro;

public final class R$attr {
}
