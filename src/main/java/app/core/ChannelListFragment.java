package app.core;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixlerix.app.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The "channels" tab of HomeActivity. The channel grid with its genre and category filters lives in
 * MainActivity, so this tab shows a short entry panel and opens MainActivity (also on first show).
 */
public final class ChannelListFragment extends Fragment {
    /** Genre keys of the channel filters, in MainActivity.CATEGORIES order. */
    public static final List<String> categories = Collections.unmodifiableList(Arrays.asList(
            "all", "general", "sports", "movies", "documentary", "religious", "kids", "series", "news"));

    private boolean opened;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#0A0A0A"));
        TextView open = new TextView(requireContext());
        open.setText("📺 Channels");
        open.setTextColor(Color.WHITE);
        open.setTextSize(2, 20.0f);
        open.setPadding(48, 32, 48, 32);
        open.setFocusable(true);
        open.setClickable(true);
        open.setOnClickListener(v -> openChannels());
        root.addView(open);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Checks.prepareView(view);
        if (!this.opened) {
            this.opened = true;
            openChannels();
        }
    }

    private void openChannels() {
        startActivity(new Intent(requireContext(), MainActivity.class));
    }
}
