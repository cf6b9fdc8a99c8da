/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.valrevan.gps.module.pet.components;

public final class PetSleepPanel {
}
