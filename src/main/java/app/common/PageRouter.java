package app.common;

/**
 * Pages opened by the home pop-ups.
 */
public class PageRouter {

    /**
     * The Foley pop-up shows only to logged-out users (FoleyPopupManager.show), so its page is the
     * log-in page.
     */
    public static void openFoleyPage() {
        AppRouter.openLoginOrAccount();
    }
}
