// Stand-in for Fragmentation (me.yokeyword.fragmentation): stack operations on an androidx FragmentManager.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.util.List;

final class SupportStack {
    private SupportStack() {
    }

    /** The fragment on top of the stack of this manager: the last added one that is not hidden. */
    static Fragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, Fragment root) {
        fm.beginTransaction().add(containerId, root, root.getClass().getName()).commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, Fragment... roots) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            ft.add(containerId, roots[i], roots[i].getClass().getName());
            if (i != showPosition) ft.hide(roots[i]);
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, Fragment show, Fragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null) {
            ft.hide(hide);
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != show && f.isAdded() && !f.isHidden()) ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Adds {@code to} over {@code from} in the container of {@code from}; back pops it again. */
    static void start(FragmentManager fm, Fragment from, Fragment to) {
        if (from == null) throw new IllegalStateException("no fragment to start from");
        String tag = to.getClass().getName();
        fm.beginTransaction().add(from.getId(), to, tag).hide(from).addToBackStack(tag).commitAllowingStateLoss();
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) fm.popBackStack();
    }

    /** Pops every fragment above the one of class {@code target}, and that one too if {@code include}. */
    static void popTo(FragmentManager fm, Class<?> target, boolean include) {
        String name = target.getName();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(name, include ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
        // a root fragment is on no back-stack entry: pop all that was started over it
        if (fm.findFragmentByTag(name) != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Offers back to the top fragment, its own top child first; true when one of them took it. */
    static boolean dispatchBack(FragmentManager fm) {
        Fragment top = top(fm);
        if (top == null) return false;
        return dispatchBack(top.getChildFragmentManager()) || ((ISupportFragment) top).onBackPressedSupport();
    }
}
