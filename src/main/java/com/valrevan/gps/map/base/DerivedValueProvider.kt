/*
 * Marker interface adding nothing beyond ValueProvider's single provide() method.
 */
package com.valrevan.gps.map.base

interface DerivedValueProvider : ValueProvider
