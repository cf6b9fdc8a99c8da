// Stands in for the Baidu location SDK, which no registry serves: the listener class form that
// receives position fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
