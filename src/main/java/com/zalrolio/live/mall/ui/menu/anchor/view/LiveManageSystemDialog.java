package com.zalrolio.live.mall.ui.menu.anchor.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.utils.ScreenUtils;

/**
 * Shows the live-room rules (开播相关制度), a page that ships with the app in its assets.
 */
public class LiveManageSystemDialog extends DialogFragment {
    /**
     * The page in src/main/assets.
     */
    static final String RULES_URL = "file:///android_asset/live_manage_system.html";

    @BindView(R.id.mWebView)
    WebView mWebView;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_live_manage_system, container, false);
        unbinder = ButterKnife.bind(this, view);
        mWebView.loadUrl(RULES_URL);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nearly the whole screen, so the rules can be read; outside touches close it.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) * 9 / 10,
                getResources().getDisplayMetrics().heightPixels * 7 / 10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
