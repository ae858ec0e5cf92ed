// Stand-in for Fragmentation (me.yokeyword.fragmentation): the fragment side of the fragment stack.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    void onSupportVisible();

    void onSupportInvisible();

    void onLazyInitView(Bundle savedInstanceState);

    boolean isSupportVisible();

    boolean onBackPressedSupport();
}
