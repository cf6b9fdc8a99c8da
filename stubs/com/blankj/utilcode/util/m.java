// Stands in for the R8-renamed utilcode class m; hands on to FragmentUtils.
package com.blankj.utilcode.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class m {

    private m() {
    }

    public static void a(FragmentManager fm, Fragment add, int containerId) {
        FragmentUtils.add(fm, add, containerId);
    }

    public static boolean b(FragmentManager fm) {
        return FragmentUtils.dispatchBackPress(fm);
    }

    public static void b(FragmentManager fm, Fragment fragment, int containerId) {
        FragmentUtils.replace(fm, fragment, containerId);
    }

    public static void c(FragmentManager fm, Fragment add, int containerId, boolean isHide, boolean isAddStack) {
        FragmentUtils.add(fm, add, containerId, isHide, isAddStack);
    }

    public static List<Fragment> e(FragmentManager fm) {
        return FragmentUtils.getFragments(fm);
    }

    public static Fragment f(FragmentManager fm) {
        return FragmentUtils.getTop(fm);
    }

    public static void h(FragmentManager fm) {
        FragmentUtils.pop(fm);
    }

    public static void k(FragmentManager fm, Fragment fragment, int containerId, String destTag) {
        FragmentUtils.replace(fm, fragment, containerId, destTag);
    }
}
