// Stands in for an R8-outlined "throw NoWhenBranchMatchedException()" that the shrinker put in this
// package (coil has no such class): it ends the else branch of a `when` over a sealed type.
package coil.util;

import kotlin.NoWhenBranchMatchedException;

public class j {
    public static void a() {
        throw new NoWhenBranchMatchedException();
    }
}
