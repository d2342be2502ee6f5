/*
 * Fragment whose view is just the fragment_main layout; attachToRoot is false because the fragment
 * manager adds the returned view to the container itself.
 */
package net.ixvanix.delivery;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that shows the main fragment layout.
 */
public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }
}
