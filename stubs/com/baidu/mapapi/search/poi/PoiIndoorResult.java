// Stands in for the Baidu search SDK, which no registry serves: a result type of the POI search
// listener. The stand-in search never produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
