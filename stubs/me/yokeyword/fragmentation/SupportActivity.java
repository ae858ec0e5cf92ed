// Stand-in for Fragmentation (me.yokeyword.fragmentation): an activity holding the top-level fragment stack.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        if (!SupportStack.dispatchBack(getSupportFragmentManager())) onBackPressedSupport();
    }

    /** Back that no fragment took: pops the top-level stack, or closes the activity at its root. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportStack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void start(SupportFragment toFragment) {
        SupportStack.start(getSupportFragmentManager(), SupportStack.top(getSupportFragmentManager()), toFragment);
    }

    public void pop() {
        SupportStack.pop(getSupportFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportStack.popTo(getSupportFragmentManager(), targetFragmentClass, includeTargetFragment);
    }
}
