package com.dt.fifth.base.common.utils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment transactions, each committed (state loss allowed) and executed at once. Fragments
 * are added with their class name as tag.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void removeAll(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.remove(fragment);
        }
        commit(fm, ft);
    }

    /** The first fragment of class clz held by fm, or null. */
    public static Fragment findFragment(FragmentManager fm, Class<? extends Fragment> clz) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null && fragment.getClass().equals(clz)) {
                return fragment;
            }
        }
        return null;
    }

    public static boolean isFragmentAdded(FragmentManager fm, Class<? extends Fragment> clz) {
        Fragment fragment = findFragment(fm, clz);
        return fragment != null && fragment.isAdded();
    }

    /**
     * Replaces src with dest in src's container (every fragment in that container is removed,
     * as with FragmentTransaction.replace).
     */
    public static void replace(Fragment src, Fragment dest) {
        FragmentManager fm = src.getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction()
                .replace(src.getId(), dest, dest.getClass().getName());
        commit(fm, ft);
    }

    /**
     * Shows show (adding it to containerId first if needed) and hides every other added
     * fragment of all.
     */
    public static void addShowHide(FragmentManager fm, Fragment show, @IdRes int containerId, List<Fragment> all) {
        FragmentTransaction ft = fm.beginTransaction();
        if (!show.isAdded()) {
            ft.add(containerId, show, show.getClass().getName());
        }
        for (Fragment fragment : all) {
            if (fragment != show && fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        ft.show(show);
        commit(fm, ft);
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
