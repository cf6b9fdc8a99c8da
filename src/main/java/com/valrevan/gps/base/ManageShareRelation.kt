/*
 * Sends a share-relation request with the role, adding userId only when non-null, and publishes
 * the reply.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun ManageShareRelation(role: Int, userId: String?, vm: BaseApiViewModel) {
    val params = HashMap<String, Any>()
    params["role"] = role
    userId?.let {
        params["userId"] = it
    }
    vm.manageShareRelationLiveData().value = NetworkApi.manageShareRelation(params)
}
