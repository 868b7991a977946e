package app.util;

import app.ui.binding.HomeMainBinding;

/**
 * Keeps the home header (the title bar; the page strip below it is declared after the pager) above
 * the pages: bound once the header is laid out, it lifts the header over the pager and the white
 * fade view.
 */
public class HeaderAnimator {

    private HomeMainBinding binding;

    public void bind(HomeMainBinding binding) {
        this.binding = binding;
        binding.headerLayout.bringToFront();
    }
}
