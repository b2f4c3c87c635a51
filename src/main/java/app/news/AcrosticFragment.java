/*
 * Collects a phrase and three numeric options, then posts them to a remote endpoint when Enter is
 * pressed in the text field. onCreate seeds length, type and mode. applyOption, reached through
 * onTabChecked, selectIndex or selectTab, overwrites one of them from a radio button id. The Enter
 * handler reads all three at press time to build the form, and the reply goes to a SearchCallback
 * that is handed this fragment, the entered words and 0. View fields are assigned only in
 * onViewCreated, so they are null until the view exists.
 */
package app.news;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.book.kindle.R;
import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;

import androidx.activity.result.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2;

import app.network.Requests;

public class AcrosticFragment extends Fragment implements TabPage {

    public static final int contentView = 0;
    public static final int INITIAL_VALUE = 0;
    public static final int tabState = 0;
    /**
     * These are the option values sent as form fields. Each keeps its last value until applyOption
     * sees a matching radio id.
     */
    public int length,type,mode;

    /**
     * coverView holds the mode group bound to R.id.mode. Each of the three groups gets its own
     * listener object built with this fragment.
     */
    public RadioGroup lengthGroup,typeGroup,coverView;
    public MaterialCardView refreshLayout;
    public EditText pendingQuote;
    /**
     * These are bound to R.id.list and R.id.word, and this class writes nothing to them.
     */
    public TextView timeView,titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //默认配置
        length = 5;
        // These defaults equal what applyOption sets for length5, type1 and mode1, so a request
        // sent before any radio change carries 5, 1 and 1.
        type = 1;
        mode = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_acrostic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        pendingQuote = view.findViewById(R.id.words);
        refreshLayout = view.findViewById(R.id.msg);
        lengthGroup = view.findViewById(R.id.length);
        typeGroup = view.findViewById(R.id.type);
        coverView = view.findViewById(R.id.mode);
        titleView = view.findViewById(R.id.word);
        timeView = view.findViewById(R.id.list);

        // Subtracting 0xDE000000 changes only the alpha byte when main_color is opaque: alpha 0xFF
        // becomes 0x21 and the RGB bytes stay the same, giving a faint tinted card.
        refreshLayout.setCardBackgroundColor(getResources().getColor(R.color.main_color) - 0xDE000000);

        pendingQuote.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isTaken = false;
                // An Enter press sends the request once, on its key-down. Returning true consumes it,
                // so the EditText does not handle Enter itself. Other keys return false and reach
                // the field as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    String words = pendingQuote.getText().toString();
                    u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书(words + "kk");

                    // A new map is built for each press, and the options go in as decimal strings.
                    // For example, length 7, type 2 and mode 1 post "7", "2" and "1".
                    HashMap<String,String> param = new HashMap<>();
                    param.put("words",words);
                    param.put("length",String.valueOf(length));
                    param.put("type",String.valueOf(type));
                    param.put("mode",String.valueOf(mode));

                    // The options are read when Enter is pressed, so a radio change made
                    // afterwards does not alter a request already sent.
                    Requests.post("https://www.lzooo.com/ajax.php",param,new SearchCallback(AcrosticFragment.this,words,0));
                    isTaken = true;
                }
                return isTaken;
            }
        });

        typeGroup.setOnCheckedChangeListener(new CheckedChangeListener(this));
        lengthGroup.setOnCheckedChangeListener(new news.TabCheckListener(this));
        coverView.setOnCheckedChangeListener(new TabCheckListener(this));
    }

    @Override
    public void onTabChecked(int id) {
        applyOption(id);
    }

    public void selectIndex(int id) {
        applyOption(id);
    }

    public void selectTab(int id) {
        applyOption(id);
    }

    /**
     * Ids that match no case leave all three fields unchanged. Each case sets exactly one field,
     * so picking R.id.length7 leaves type and mode as they were.
     */
    public void applyOption(int id) {
        switch (id) {
            case R.id.length5:
                length = 5;
                break;
            case R.id.length7:
                length = 7;
                break;
            case R.id.type3:
                type = 3;
                break;
            case R.id.type2:
                type = 2;
                break;
            case R.id.type1:
                type = 1;
                break;
            case R.id.mode3:
                mode = 3;
                break;
            case R.id.mode2:
                mode = 2;
                break;
            case R.id.mode1:
                mode = 1;
                break;
        }
    }


}
