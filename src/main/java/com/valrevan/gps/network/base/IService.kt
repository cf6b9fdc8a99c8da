package com.valrevan.gps.network.base

/**
 * A network API built on the Retrofit service interface [I].
 */
interface IService<I>
