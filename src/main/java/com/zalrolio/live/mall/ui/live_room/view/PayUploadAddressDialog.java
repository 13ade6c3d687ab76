/*
 * Dialog form that collects a name, phone and address and sends them to the server, either as a
 * new address (state 1) or as an edit of an existing one (state 2). newInstance stores the state
 * and the address bean in the arguments. In state 2, onActivityCreated pre-fills the fields from
 * the bean. The submit click picks one of four requests from the state and the checkbox, and each
 * request closes the dialog on success. The owner has to call setVisibleListener before the view
 * is destroyed, because onDestroyView reports the hidden state through it.
 */
package com.zalrolio.live.mall.ui.live_room.view;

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
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;
import com.zalrolio.live.mall.utils.T;

public class PayUploadAddressDialog extends DialogFragment {
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView releases the view bindings through
     * it.
     */
    Unbinder unbinder;

    /**
     * Receives isDialogVisible(false) from onDestroyView; the owner supplies it through
     * setVisibleListener.
     */
    private DialogVisibleListener visibleListener;

    /**
     * state 1 adds a new address and 2 edits bean; any other value leaves the fields blank and
     * makes the submit click do nothing. bean may be null for state 1, since only the state-2
     * paths read it.
     */
    public static PayUploadAddressDialog newInstance(int state, UserAddressEntity.DataBean.ObjectListsBean bean) {
        PayUploadAddressDialog fragment = new PayUploadAddressDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putSerializable("objectListsBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_upload_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is read without a null check, so the dialog has to be created through
        // newInstance; in edit mode the three fields start with the stored values.
        if (getArguments().getInt("state") == 2) {
            editName.setText(((UserAddressEntity.DataBean.ObjectListsBean) getArguments().getSerializable("objectListsBean")).getName());
            editPhone.setText(((UserAddressEntity.DataBean.ObjectListsBean) getArguments().getSerializable("objectListsBean")).getPhone());
            editAddress.setText(((UserAddressEntity.DataBean.ObjectListsBean) getArguments().getSerializable("objectListsBean")).getAddress());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references before the listener is told the dialog is gone.
        unbinder.unbind();
        visibleListener.isDialogVisible(false);
    }

    @OnClick(R.id.uploadAddressInfo)
    public void onViewClicked() {
        // Values are trimmed, so a field holding only spaces counts as empty.
        String name = editName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String address = editAddress.getText().toString().trim();
        // Used only by the add request; the edit request identifies the record by the bean's addId
        // instead.
        String userId = BaseApplication.getApp().getSpUtils().getString("userId");
        // 设为默认 1是 0否
        if (!name.isEmpty() && !phone.isEmpty() && !address.isEmpty()) {
            // If any of the three fields is empty, the click does nothing: no request is sent and
            // the dialog stays open.
            if (getArguments().getInt("state") == 1) {//上传地址
                // The checkbox chooses only the last argument, 1 when checked and 0 otherwise;
                // apart from that, the two branches send the same request.
                if (mCheckBox.isChecked()) {
                    RetrofitProvider.getInstance().API()
                            .uploadUserAddress(userId, name, phone, address, 1)
                            .compose(RxSchedulers.setThread())
                            .subscribe(new BaseObserver<BaseEntity>() {
                                @Override
                                protected void onRequestStart() {

                                }

                                @Override
                                protected void onSuccess(BaseEntity entity) {
                                    T.show("上传地址成功");
                                    // The reply arrives asynchronously, possibly after the host
                                    // has saved its state, when plain dismiss() would throw;
                                    // dismissAllowingStateLoss closes the dialog anyway.
                                    PayUploadAddressDialog.this.dismissAllowingStateLoss();
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) {

                                }

                                @Override
                                protected void onRequestEnd() {

                                }
                            });
                } else {
                    RetrofitProvider.getInstance().API()
                            .uploadUserAddress(userId, name, phone, address, 0)
                            .compose(RxSchedulers.setThread())
                            .subscribe(new BaseObserver<BaseEntity>() {
                                @Override
                                protected void onRequestStart() {

                                }

                                @Override
                                protected void onSuccess(BaseEntity entity) {
                                    T.show("上传地址成功");
                                    PayUploadAddressDialog.this.dismissAllowingStateLoss();
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) {

                                }

                                @Override
                                protected void onRequestEnd() {

                                }
                            });
                }

            } else if (getArguments().getInt("state") == 2) {//修改地址
                // The edit request is keyed by the address id from the bean given to newInstance,
                // so state 2 needs a non-null bean.
                String addId = ((UserAddressEntity.DataBean.ObjectListsBean) getArguments().getSerializable("objectListsBean")).getAddId();
                if (mCheckBox.isChecked()) {
                    RetrofitProvider.getInstance().API()
                            .updateUserAddress(addId, name, phone, address, 1)
                            .compose(RxSchedulers.setThread())
                            .subscribe(new BaseObserver<BaseEntity>() {
                                @Override
                                protected void onRequestStart() {

                                }

                                @Override
                                protected void onSuccess(BaseEntity entity) {
                                    T.show("修改地址成功");
                                    PayUploadAddressDialog.this.dismissAllowingStateLoss();
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) {

                                }

                                @Override
                                protected void onRequestEnd() {

                                }
                            });
                } else {
                    RetrofitProvider.getInstance().API()
                            .updateUserAddress(addId, name, phone, address, 0)
                            .compose(RxSchedulers.setThread())
                            .subscribe(new BaseObserver<BaseEntity>() {
                                @Override
                                protected void onRequestStart() {

                                }

                                @Override
                                protected void onSuccess(BaseEntity entity) {
                                    T.show("修改地址成功");
                                    PayUploadAddressDialog.this.dismissAllowingStateLoss();
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) {

                                }

                                @Override
                                protected void onRequestEnd() {

                                }
                            });
                }
            }

        }


    }

    /**
     * Call before the dialog's view is destroyed, because onDestroyView uses the listener without
     * a null check.
     */
    public void setVisibleListener(DialogVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }
}
