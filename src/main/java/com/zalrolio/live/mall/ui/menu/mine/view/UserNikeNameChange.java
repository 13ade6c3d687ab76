/*
 * Dialog for entering a new nickname. Confirm passes the text to a ChangeNikeNameConfirmListener
 * and closes the dialog; cancel only closes it. An empty field keeps the dialog open and passes a
 * prompt to T.show instead. The listener must be set with setChangeNikeNameConfirmListener before
 * confirm is tapped.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.utils.T;

public class UserNikeNameChange extends DialogFragment {
    @BindView(R.id.user_nikeName_edit)
    EditText userNikeNameEdit;
    @BindView(R.id.confirm_txt)
    TextView confirmTxt;
    @BindView(R.id.cancel_txt)
    TextView cancelTxt;
    Unbinder unbinder;

    private ChangeNikeNameConfirmListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 实例化一个新的视图
        View view = inflater.inflate(R.layout.fr_dialog_user_nike_name, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.confirm_txt, R.id.cancel_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_txt:
                // Emptiness is checked on the raw, untrimmed text, so a name made only of spaces
                // counts as input and is passed on.
                if (userNikeNameEdit.getText().toString().isEmpty()){
                    T.show("请输入要修改的昵称");
                }
                // This check is the negation of the one above, so exactly one branch runs: prompt
                // and stay open, or deliver and dismiss.
                if (!userNikeNameEdit.getText().toString().isEmpty()) {
                    //传递数据
                    listener.confirmChange(userNikeNameEdit.getText().toString());
                    dismiss();
                }
                break;
            case R.id.cancel_txt:
                dismiss();
                break;
        }
    }

    public void setChangeNikeNameConfirmListener(ChangeNikeNameConfirmListener listener) {
        this.listener = listener;
    }

    public interface ChangeNikeNameConfirmListener {
        void confirmChange(String nikeName);
    }
}
