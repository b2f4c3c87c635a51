/*
 * A settings-screen fragment inflates the fragment_about layout in onCreateView and then, in
 * onViewCreated, wires click listeners to three views, tints one panel from the main color, and
 * fills a FlowLayout with generated cards. The public imageCard and flowLayout fields are set only
 * in onViewCreated, so they stay null before the view exists.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.listeners.ImageClickListener;
import helper.ActionClickListener;

import com.book.kindle.R;
import com.book.kindle.widgets.FlowLayout;
import com.google.android.material.card.MaterialCardView;

public class AppContext extends Fragment {
  public MaterialCardView imageCard;
  public FlowLayout flowLayout;
  public static final int DEFAULT_INDEX = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    // The inflated layout must contain each of these ids as the view type it is cast to.
    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.settings_about_green);
    MaterialCardView view2 = (com.google.android.material.card.MaterialCardView) view.findViewById(R.id.settings_about_green_car);
    flowLayout = (FlowLayout) view.findViewById(R.id.flay);
    imageCard = (MaterialCardView) view.findViewById(R.id.image);
    LinearLayout add = (LinearLayout) view.findViewById(R.id.add);
    add.setOnClickListener(new TabClickListener(0));
    imageCard.setOnClickListener(new ImageClickListener(1));
    view2.setOnClickListener(new GreenCardClickListener(0));
    // Replaces the alpha byte of the main color (0xFF -> 0x21)
    linearLayout.setBackgroundColor(getContext().getResources().getColor(R.color.main_color) - -570425344);
    // Adds 100 cards whose labels end with the index 0 through 99.
    for (int i = 0; i < 100; i++) {
      flowLayout.addView(ActionClickListener.createCard("这是第" + i));
    }
  }


  /**
   * Runs before onViewCreated; false leaves attaching the view to the fragment manager.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_about, container, false);
  }
}
