// Stands in for the R8-renamed utilcode class g; hands on to CollectionUtils.
package com.blankj.utilcode.util;

import java.util.Collection;

public final class g {

    private g() {
    }

    public static boolean a(Collection<?> coll) {
        return CollectionUtils.isEmpty(coll);
    }

    public static boolean b(Collection<?> coll) {
        return CollectionUtils.isNotEmpty(coll);
    }
}
