/*
 * Builds a dialog from a layout holding a title, a message, a content area and three button cards,
 * and sizes it to 85% of the screen width. initView, or its aliases init and prepare, must run
 * first, because every setter and show use the views it looks up. Each setter fills in a text,
 * putting a default text in place of an empty string, and sets a flag. show makes visible only the
 * parts whose flag is set, then displays the dialog.
 */
package app.search;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.book.kindle.R;
import com.google.android.material.card.MaterialCardView;

import QualeNo.ChoiceDialog;
import QualeNo.CloseClickListener;
import QualeNo.DismissClickListener;
import app.kindle.helper.SaoCallback;

public class HitokotoCallback extends ChoiceDialog {
    public Context context;
    public Display display;
    public LinearLayout mainLayout;
    // The same layout as mainLayout, under the name the pages adding their own views use.
    public LinearLayout contentLayout;
    public TextView titleText;
    /**
     * These flags record which setters ran, and show reads them. Nothing in this class resets
     * them.
     */
    public boolean titleSet = false;
    public TextView contentText;
    public boolean contentSet = false;
    public LinearLayout dialogLay;
    public Dialog data;
    public MaterialCardView positiveCard, negativeCard, neutralCard;
    public TextView item, negativeText, neutralText;
    public boolean positiveSet = false, negativeSet = false, neutralSet = false;

    public HitokotoCallback(Context context) {
        this.context = context;
        // The default display gives the screen width that initView uses to size the dialog.
        this.display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
    }

    public final void setTitle(String title) {
        this.titleSet = true;
        // An empty title gets a default title text. Any other value is shown as given.
        if ("".equals(title)) {
            this.titleText.setText("标题");
        } else {
            this.titleText.setText(title);
        }
    }

    // Same as setContent, under the name most callers use.
    public final void setMessage(String message) {
        setContent(message);
    }

    public final void setContent(String message) {
        this.contentSet = true;
        if ("".equals(message)) {
            this.contentText.setText("内容");
        } else {
            this.contentText.setText(message);
        }
    }

    public final void setPositiveButton(String text, final View.OnClickListener listener) {
        this.positiveSet = true;
        if ("".equals(text)) {
            this.item.setText("确定");
        } else {
            this.item.setText(text);
        }
        // The click listener is wrapped together with this dialog, not set directly on the card.
        this.positiveCard.setOnClickListener(new CloseClickListener(this, listener));
    }

    /**
     * Despite its name, this sets the negative button's text and listener; an empty text gets a
     * default cancel text.
     */
    public final void onResponse(String jsonString, View.OnClickListener listener) {
        negativeSet = true;
        if ("".equals(jsonString)) {
            this.negativeText.setText("取消");
        } else {
            this.negativeText.setText(jsonString);
        }
        this.negativeCard.setOnClickListener(new DismissClickListener(this, listener));
    }

    // Same as onResponse, under the name most callers use.
    public final void setNegativeButton(String text, View.OnClickListener listener) {
        onResponse(text, listener);
    }

    public final void show() {
        // When neither title nor message was set, a default title is shown so the dialog is not
        // blank.
        if (!this.titleSet && !this.contentSet) {
            this.titleText.setText("提示");
            this.titleText.setVisibility(View.VISIBLE);
        }
        if (this.titleSet) {
            this.titleText.setVisibility(View.VISIBLE);
        }
        if (this.contentSet) {
            this.contentText.setVisibility(View.VISIBLE);
        }
        // When no button was set, the positive card stays hidden and gets a SaoCallback listener
        // built from this dialog.
        if (!this.positiveSet && !negativeSet && !this.neutralSet) {
            this.positiveCard.setVisibility(View.GONE);
            this.positiveCard.setOnClickListener(new SaoCallback(this));
        }
        if (this.positiveSet && this.negativeSet && this.neutralSet) {
            this.positiveCard.setVisibility(View.VISIBLE);
            this.negativeCard.setVisibility(View.VISIBLE);
            this.neutralCard.setVisibility(View.VISIBLE);
        }
        // These checks only turn cards visible; no card is hidden here once initView has made them
        // all GONE.
        if (this.positiveSet) {
            this.positiveCard.setVisibility(View.VISIBLE);
        }
        if (this.negativeSet) {
            this.negativeCard.setVisibility(View.VISIBLE);
        }
        if (this.neutralSet) {
            this.neutralCard.setVisibility(View.VISIBLE);
        }
        this.data.show();
    }

    // Same as initView.
    public void init() {
        initView();
    }

    // Same as initView.
    public final void prepare() {
        initView();
    }

    @SuppressLint({"ResourceAsColor", "MissingInflatedId"})
    public final void initView() {
        // A null parent means the layout gets no parent layout params; the width is set explicitly
        // at the end of this method.
        View layout = LayoutInflater.from(this.context).inflate(R.layout.my_dialog_view, null);
        this.dialogLay = layout.findViewById(R.id.dialog_lay);
        this.mainLayout = layout.findViewById(R.id.main);
        this.contentLayout = this.mainLayout;
        this.titleText = layout.findViewById(R.id.title);
        this.titleText.setTextColor(this.context.getResources().getColor(R.color.dialog_title));
        // Title, message and all three cards start hidden, so show can reveal only what the
        // setters asked for.
        this.titleText.setVisibility(View.GONE);
        this.contentText = layout.findViewById(R.id.content);
        this.contentText.setTextColor(this.context.getResources().getColor(R.color.dialog_content));
        this.contentText.setVisibility(View.GONE);
        this.negativeCard = layout.findViewById(R.id.negative_car);
        this.negativeText = layout.findViewById(R.id.negative_txt);
        this.negativeText.setTextColor(this.context.getResources().getColor(R.color.dialog_nge));
        this.negativeCard.setVisibility(View.GONE);
        this.positiveCard = layout.findViewById(R.id.positive_car);
        this.item = layout.findViewById(R.id.positive_txt);
        this.item.setTextColor(this.context.getResources().getColor(R.color.dialog_pos));
        this.positiveCard.setVisibility(View.GONE);
        this.neutralCard = layout.findViewById(R.id.neutral_car);
        this.neutralText = layout.findViewById(R.id.neutral_txt);
        this.neutralText.setTextColor(this.context.getResources().getColor(R.color.dialog_neu));
        this.neutralCard.setVisibility(View.GONE);
        this.dialogLay.setBackgroundResource(android.R.color.transparent);
        this.data = new Dialog(this.context);
        // Stores the same Dialog in the inherited dialog field as well as in data.
        this.dialog = this.data;
        this.data.setContentView(layout);
        // Together with the transparent background on dialogLay, this lets the rounded cards show
        // without the window's default frame.
        this.data.getWindow().setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
        // The width is 85% of the display width, for example 1080 px × 0.85 = 918 px. The height
        // wraps the content.
        this.dialogLay.setLayoutParams(new FrameLayout.LayoutParams((int) (this.display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
