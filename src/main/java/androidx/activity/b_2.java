package androidx.activity;

import com.taltatro.bonmink2.ui.fragment.home.Home;

/**
 * Runnable posted to a view; the kind picks the branch and target is cast to the type that branch
 * expects.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 10: the home slider moves on one page, wrapping to the first after the last.
        Home home = (Home) this.target;
        if (home.binding == null) {
            return;
        }
        int count = home.sliderAdapter.getItemCount();
        if (count == 0) {
            return;
        }
        home.sliderPosition = (home.sliderPosition + 1) % count;
        home.binding.viewpager.setCurrentItem(home.sliderPosition);
    }
}
