/*
 * Forwards the request map as-is to NetworkApi.service.deleteVaccineReminder in a suspend call,
 * returning its result.
 */
package com.valrevan.gps.network

suspend fun deleteVaccineReminder(request: HashMap<String, Any>) = NetworkApi.service.deleteVaccineReminder(request)
