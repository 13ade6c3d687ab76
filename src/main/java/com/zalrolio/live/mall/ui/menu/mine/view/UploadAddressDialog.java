/*
 * Shows a dialog form for a delivery address, with name, phone and address fields and a checkbox,
 * and hands the entered values to the hosting UserAddressManage activity. The integer "state"
 * argument picks the mode. With 1, a new address goes through uploadAddress. With 2, the fields
 * are prefilled from the serialized ObjectListsBean and an edit goes through updateAddress with
 * that bean's id. Build it with newInstance so both arguments exist. Views are bound in
 * onCreateView, filled in onActivityCreated and released in onDestroyView.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.mine.activity.UserAddressManage;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;

public class UploadAddressDialog extends DialogFragment {
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;

    Unbinder unbinder;

    /**
     * Packs the mode and the address bean into the arguments bundle so they stay with the
     * fragment. Only mode 2 ever reads the bean.
     */
    public static UploadAddressDialog newInstance(int state, UserAddressEntity.DataBean.ObjectListsBean objectListsBean) {
        UploadAddressDialog uploadAddressDialog = new UploadAddressDialog();
        Bundle args = new Bundle();
        args.putInt("state", state);
        args.putSerializable("objectListsBean",objectListsBean);
        uploadAddressDialog.setArguments(args);
        return uploadAddressDialog;
    }

    //1上传地址，2更新地址

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 实例化一个新的视图
        View view = inflater.inflate(R.layout.fr_dialog_upload_address, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound view fields and the click
        // listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only edit mode prefills; any other state, including 1, leaves the fields as the layout
        // defines them.
        if (getArguments().getInt("state") == 2){
            editName.setText(((UserAddressEntity.DataBean.ObjectListsBean) getArguments().getSerializable("objectListsBean")).getName());
            editPhone.setText(((UserAddressEntity.DataBean.ObjectListsBean) getArguments().getSerializable("objectListsBean")).getPhone());
            editAddress.setText(((UserAddressEntity.DataBean.ObjectListsBean) getArguments().getSerializable("objectListsBean")).getAddress());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.uploadAddressInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //上传用户收货地址
            case R.id.uploadAddressInfo:
                // Inputs are trimmed, so surrounding spaces never reach the host activity; empty
                // strings are passed on as they are.
                String inputName = editName.getText().toString().trim();
                String inputPhone = editPhone.getText().toString().trim();
                String inputAddress = editAddress.getText().toString().trim();
                // The checkbox becomes the last argument: 1 when checked, 0 otherwise. A state
                // that is neither 1 nor 2 sends nothing. The cast requires the dialog to be shown
                // from UserAddressManage. The dialog is not dismissed here.
                if (getArguments().getInt("state") == 1){
                    if (mCheckBox.isChecked()){
                        ((UserAddressManage) getActivity()).uploadAddress(inputName,inputPhone,inputAddress,1);
                    }else {
                        ((UserAddressManage) getActivity()).uploadAddress(inputName,inputPhone,inputAddress,0);
                    }
                }else if (getArguments().getInt("state") == 2){
                    // The id of the address being edited comes from the bean given to newInstance,
                    // not from the form.
                    String addId = ((UserAddressEntity.DataBean.ObjectListsBean) getArguments().getSerializable("objectListsBean")).getAddId();
                    if (mCheckBox.isChecked()){
                        ((UserAddressManage) getActivity()).updateAddress(addId, inputName,inputPhone,inputAddress,1);
                    }else {
                        ((UserAddressManage) getActivity()).updateAddress(addId,inputName,inputPhone,inputAddress,0);
                    }
                }
                break;
        }
    }
}
