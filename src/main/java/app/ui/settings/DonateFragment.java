/*
 * Inflates the fragment_rmb layout, then in onViewCreated looks up its views, tints the content
 * card from the main_color resource and attaches click listeners built with small integer codes.
 * The same code, such as 1 or 2, goes to different listener classes, so a view's behaviour depends
 * on which class receives it, not on the number alone. Finally it fills the flow layout with ten
 * generated cards.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.donate.PaymentListener;
import helper.ActionClickListener;
import com.book.kindle.R;
import com.book.kindle.widgets.FlowLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * fragment捐赠
 */
public class DonateFragment extends Fragment {

    public static final int TYPE =  0;

    public LinearLayout lolo;

    public LinearLayout weixin, qq, alipay;

    public MaterialCardView content;

    public FlowLayout flay;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        weixin = view.findViewById(R.id.weixin);
        qq = view.findViewById(R.id.qq);
        alipay = view.findViewById(R.id.alipay);
        content = view.findViewById(R.id.content);
        lolo = view.findViewById(R.id.lolo);
        flay = view.findViewById(R.id.flay);
        // theme color with its alpha byte raised by 0x22
        content.setCardBackgroundColor(getContext().getResources().getColor(R.color.main_color) - 0xde000000);
        // lolo and qq share ClickListener with codes 1 and 2, and content and alipay share
        // TabClickListener with the same two codes.
        lolo.setOnClickListener(new ClickListener(1));
        content.setOnClickListener(new TabClickListener(1));
        weixin.setOnClickListener(new PaymentListener(2));
        qq.setOnClickListener(new ClickListener(2));
        alipay.setOnClickListener(new TabClickListener(2));
        // Each card's label is the loop index as a string, so the cards read 0 through 9 in the
        // order they are added.
        for (int i = 0; i < 10; i ++) {
            flay.addView(ActionClickListener.createCard("" + i));
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rmb, container, false);
    }

}
