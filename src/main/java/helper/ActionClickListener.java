/*
 * Builds a small, flat, rounded gray card holding one text label, sized to wrap its content inside
 * a LinearLayout. Every card gets its own new ClickListener constructed with 4.
 */
package helper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.book.kindle.R;
import com.book.kindle.bases.BaseApplication;

import listener.ClickListener;
import util.DisplayUtils;

/**
 * cardView builder class
 */
public final class ActionClickListener {
    public static CardView createCard(String card) {
        // Uses the application-wide context, so callers need not supply one.
        Context context = BaseApplication.appContext;
        CardView cardView = new CardView(context, null);
        // Both -2 values are WRAP_CONTENT, so the card's size follows its label.
        ViewGroup.MarginLayoutParams cardParams = new LinearLayout.LayoutParams(-2, -2);

        cardParams.setMargins(
                DisplayUtils.dp(4.0f),
                DisplayUtils.dp(4.0f),
                DisplayUtils.dp(4.0f),
                DisplayUtils.dp(4.0f));
        cardView.setLayoutParams(cardParams);
        // Zero elevation draws the card flat, with no shadow.
        cardView.setCardElevation(0);
        cardView.setRadius(DisplayUtils.dp(20.0f));
        cardView.setCardBackgroundColor(context.getResources().getColor(R.color.gray));

        TextView cardTextView = new TextView(context);
        ViewGroup.MarginLayoutParams textViewParams = new LinearLayout.LayoutParams(-2, -2);
        // This 4dp margin plus the 4dp padding below sets the text 8dp in from each card edge.
        textViewParams.setMargins(
                DisplayUtils.dp(4.0f),
                DisplayUtils.dp(4.0f),
                DisplayUtils.dp(4.0f),
                DisplayUtils.dp(4.0f));
        cardTextView.setLayoutParams(textViewParams);
        cardTextView.setText(card);
        cardTextView.setPadding(
                DisplayUtils.dp(4.0f),
                DisplayUtils.dp(4.0f),
                DisplayUtils.dp(4.0f),
                DisplayUtils.dp(4.0f));

        cardView.addView(cardTextView);

        // The listener sits on the card, so taps anywhere on it, label included, reach it.
        cardView.setOnClickListener(new ClickListener(4));
        return cardView;
    }
}
