package com.taltatro.bonmink2.ui.fragment.home;

/**
 * Posted to the home slider: moves it on one page, wrapping to the first after the last.
 */
public final class SliderAdvance implements Runnable {
    public final Home home;

    public SliderAdvance(Home home) {
        this.home = home;
    }

    @Override
    public final void run() {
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
