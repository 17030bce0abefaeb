/*
 * Starts the local recipe server, launches the app through its launcher screen and waits until the
 * menu tab leaves its first state. It then prints the chain of screens and every shown text. The
 * server is stopped in finally, even when waiting fails.
 */
package com.vr9.cv62.tvl;

import android.view.View;

import com.vr9.cv62.tvl.fragment.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import recipeservice.RecipeServer;

/**
 * The README's start command: runs the recipe stand-in, starts the app from its launcher activity
 * and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        RecipeServer server = Screen.serveRecipes();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Fails unless the launcher asked for MainActivity.
            MainActivity main = Screen.next(splash, MainActivity.class);
            MenuFragment menu = (MenuFragment) main.fragments[0];
            // Waits up to ten seconds until either tv_tips or tv_next is no longer visible.
            Screen.waitFor(() -> menu.tv_tips.getVisibility() != View.VISIBLE || menu.tv_next.getVisibility() != View.VISIBLE);
            System.out.println("Launcher: " + splash.getClass().getSimpleName() + " -> " + main.getClass().getSimpleName());
            System.out.println("Screen: " + String.join(" | ", Screen.texts(main.getWindow().getDecorView())));
        } finally {
            server.stop();
        }
    }
}
