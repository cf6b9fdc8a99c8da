// Stands in for the Baidu location SDK, which no registry serves: receives position fixes.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
