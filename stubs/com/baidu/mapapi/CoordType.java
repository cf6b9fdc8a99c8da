// Stand-in for the Baidu map SDK, which no registry serves: the coordinate systems it knows.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
