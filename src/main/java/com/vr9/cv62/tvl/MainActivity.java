/*
 * Holds three tab fragments in one container and switches between them by hiding all but one.
 * onCreate adds every fragment at once, wires each tab to showTab with its index and then shows
 * the first. The two arrays are paired by index.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.vr9.cv62.tvl.fragment.AboutFragment;
import com.vr9.cv62.tvl.fragment.CollectFragment;
import com.vr9.cv62.tvl.fragment.MenuFragment;

/**
 * Hosts the recipe, favourites and about tabs under a bar of three tabs.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * fragments[i] belongs to tabs[i], and tests read fragments[0] and fragments[2] as the menu
     * and about tabs, so the order matters.
     */
    public final Fragment[] fragments = {new MenuFragment(), new CollectFragment(), new AboutFragment()};
    public final int[] tabs = {R.id.tab_menu, R.id.tab_collect, R.id.tab_about};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs' fragments are made anew here, so none are restored from a saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The lambda cannot capture the changing loop variable i, so each pass makes a fixed
            // copy.
            final int index = i;
            transaction.add(R.id.fl_container, fragments[i]);
            findViewById(tabs[i]).setOnClickListener(v -> showTab(index));
        }
        // commitNow adds the fragments before showTab queues its hide and show on them.
        transaction.commitNow();
        showTab(0);
    }

    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            findViewById(tabs[i]).setSelected(i == index);
            // An index outside 0 to 2 hides every fragment and selects no tab, and it does not
            // throw.
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
