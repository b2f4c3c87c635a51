/*
 * Shows the update and contact panel of settings and checks a server for a newer version.
 * onCreateView binds the update card and three text views into public fields, and onViewCreated
 * wires the three contact cards, starts checkForUpdate and then sets the update card's listener.
 * checkForUpdate shows placeholder texts and issues a GET. Its callback parses Content and Version
 * from the JSON reply, fills in the texts on the UI thread, and rebinds the update card when the
 * server version is higher. The view fields must be bound before checkForUpdate runs.
 */
package settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.book.kindle.R;
import com.google.android.material.card.MaterialCardView;

import org.json.JSONObject;

import actions.TelegramListener;
import common.UpdateListener;
import app.click.MenuClickListener;
import util.HttpClient;
import actions.FeedbackListener;
import util.ToastUtil;
import network.Callback;
import util.AppVersion;

public class SettingsRightFragment extends Fragment {
    /**
     * Constant 0, assigned in the static block below; BaseActivity's default case reads it.
     */
    public static final int refreshLayout;

    static {
        refreshLayout = 0;
    }

    public final synchronized void checkForUpdate() {
        // Placeholders shown while the request is pending; the callback replaces them on success,
        // on a parse failure, or when the fragment has no activity.
        this.DEFAULT_VALUE.setText("检查更新中");
        this.hasRightLayout.setText("获取最新版中..");
        this.mainLayout.setText("正在检查更新");
        HttpClient.get("https://updates.example/api/updata.php", new Callback() {
            @Override
            public final void onResult(int mainLayout, String refreshLayout2) {
                // A status other than 200 with an activity present passes neither check, so the
                // placeholder texts stay as set above.
                if (SettingsRightFragment.this.getActivity() != null) {
                    if (mainLayout == 200) {
                        try {
                            JSONObject jSONObject = new JSONObject(refreshLayout2);
                            // The value of Title is dropped, but a reply without Title still
                            // throws and lands in the catch below.
                            jSONObject.getString("Title");
                            final String update = jSONObject.getString("Content");
                            // Parsed as a double, so "1.5" gives 1.5, and a non-numeric string
                            // throws NumberFormatException, which is also caught below.
                            final Double version = Double.parseDouble(jSONObject.getString("Version"));
                            SettingsRightFragment.this.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    // The label appends the double's string form, so a server
                                    // Version of "2" shows as V2.0.
                                    SettingsRightFragment.this.hasRightLayout.setText(Html.fromHtml("最新版本 : <font color=\"" + SettingsRightFragment.this.requireContext().getResources().getColor(R.color.main_color) + "\">V" + version + "</font>"));
                                    SettingsRightFragment.this.DEFAULT_VALUE.setText(update);
                                    // Equal versions count as current: an installed 1.2 against a
                                    // server 1.2 gets the up-to-date text, while against 1.3 it
                                    // gets the toast and the download text.
                                    if (AppVersion.get(SettingsRightFragment.this.requireContext()) >= version) {
                                        SettingsRightFragment.this.mainLayout.setText("已是最新版");
                                    } else {
                                        ToastUtil.makeText(SettingsRightFragment.this.requireContext(), "有新版本可用").show();
                                        SettingsRightFragment.this.mainLayout.setText("下载更新");
                                        // Only this branch rebinds the update card, replacing any
                                        // listener set on it in onViewCreated.
                                        SettingsRightFragment.this.context.setOnClickListener(new MenuClickListener(5, SettingsRightFragment.this));
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Any exception from parsing, such as a missing key or a bad Version,
                            // resets the three texts to the failure state.
                            SettingsRightFragment.this.getActivity().runOnUiThread(() -> {
                                SettingsRightFragment.this.DEFAULT_VALUE.setText("检查更新失败");
                                SettingsRightFragment.this.hasRightLayout.setText("最新版本:获取失败");
                                SettingsRightFragment.this.mainLayout.setText("检查更新");
                            });
                        }
                    }
                } else {
                    // Reached when the fragment has no activity; here the views are written
                    // without runOnUiThread.
                    SettingsRightFragment.this.DEFAULT_VALUE.setText("检查更新失败");
                    SettingsRightFragment.this.hasRightLayout.setText("最新版本:获取失败");
                    SettingsRightFragment.this.mainLayout.setText("检查更新");
                }
            }
        });
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("type");
        }
    }

    @Override
    @SuppressLint("MissingInflatedId")
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_right, container, false);
        // The update card and the text views are kept in fields because checkForUpdate and its
        // nested callbacks write to them later.
        this.context = view.findViewById(R.id.settings_update_button);
        this.hasRightLayout = view.findViewById(R.id.settings_updateVersion);
        this.DEFAULT_VALUE = view.findViewById(R.id.settings_updateContent);
        this.mainLayout = view.findViewById(R.id.settings_updateText);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MaterialCardView materialCardView = view.findViewById(R.id.feedback);
        MaterialCardView materialCardView2 = view.findViewById(R.id.share);
        MaterialCardView materialCardView3 = view.findViewById(R.id.telegram);
        materialCardView.setOnClickListener(new FeedbackListener(3));
        materialCardView2.setOnClickListener(new BaseActivity(5));
        materialCardView3.setOnClickListener(new TelegramListener(3, this));
        checkForUpdate();
        this.context.setOnClickListener(new UpdateListener(3, this));
    }

    public MaterialCardView context;
    public TextView DEFAULT_VALUE;
    public TextView hasRightLayout;
    public TextView mainLayout;

}
