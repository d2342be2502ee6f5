package net.ixvanix.delivery;

/**
 * Triggers the next screen (login or search) after the splash delay.
 */
class IntroStarter implements Runnable {

    final intro activity;

    IntroStarter(intro activity) {
        this.activity = activity;
    }

    /**
     * intro.onCreate posts this with a 3000 ms delay, so it runs on the main thread.
     */
    @Override
    public void run() {
        activity.openNextScreen();
    }
}
