// Stands in for the Baidu search SDK, which no registry serves: the order of nearby results.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
