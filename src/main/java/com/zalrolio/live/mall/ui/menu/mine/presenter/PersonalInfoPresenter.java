/*
 * Reads and edits a user's profile. One method loads the profile for a user id, and four others
 * each change one field (the avatar, nickname, sex or age) through a matching API method. All five
 * follow the same path: the request, then the RxSchedulers.setThread() transformer, then a
 * BaseObserver whose onSuccess forwards the parsed entity to a PersonalInfoView callback. The edit
 * methods do not reload the profile themselves, so fresh values arrive only through another
 * requestPersonalInfo call.
 */
package com.zalrolio.live.mall.ui.menu.mine.presenter;

import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ChangeImageEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.PersonalInfoEntity;
import com.zalrolio.live.mall.ui.menu.mine.view.PersonalInfoView;

import okhttp3.MultipartBody;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {

    /**
     * Sends the caller's token and the id of the profile to read as two separate arguments. The
     * result goes to requestPersonalInfo on the view.
     */
    public void requestPersonalInfo(String token, String UserId) {
        RetrofitProvider.getInstance().API()
                .personalInfo(token, UserId)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<PersonalInfoEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(PersonalInfoEntity entity) {
                        // The view is checked at delivery time, and with no view attached the
                        // entity is discarded.
                        if (isViewAttached()) {
                            getView().requestPersonalInfo(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }

    /**
     * 更改用户头像请求
     *
     * @param token
     * @param imageBody
     */
    public void updateUserImage(String token, MultipartBody.Part imageBody) {
        // The caller has already wrapped the image as a MultipartBody.Part, so reading the file
        // and naming the part happen there, not here.
        RetrofitProvider.getInstance().API()
                .updateUserImage(token, imageBody)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<ChangeImageEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(ChangeImageEntity entity) {
                        if (isViewAttached()) {
                            // The avatar result is a ChangeImageEntity, unlike the other edits,
                            // which return a plain BaseEntity.
                            getView().changePersonalImage(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }

    /**
     * 修改昵称请求
     *
     * @param token
     * @param nikeName
     */
    public void updateNikeName(String token, String nikeName) {
        // The nickname string is forwarded as given, and empty or null values are not screened
        // here.
        RetrofitProvider.getInstance().API()
                .updateNikeName(token, nikeName)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        if (isViewAttached()) {
                            getView().changePersonalName(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }

    /**
     * 更新用户性别
     *
     * @param token
     * @param sex
     */
    public void updateUserSex(String token, int sex) {
        // sex is an int passed straight through, and the values it may take are not checked in
        // this class.
        RetrofitProvider.getInstance().API()
                .updateUserSex(token, sex)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        if (isViewAttached()) {
                            getView().changePersonalSex(entity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    }

                    @Override
                    protected void onRequestEnd() {

                    }
                });
    }

    /**
     * 更新用户年龄
     *
     * @param token
     * @param age
     */
    public void updateUserAge(String token, int age) {
        // age is forwarded unchanged, so a zero or negative value would be sent as is.
        RetrofitProvider.getInstance().API()
                .updateUserAge(token, age)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        if (isViewAttached()) {
                            // Each edit has its own view callback, here changePersonalAge, so the
                            // view knows which field the BaseEntity answers.
                            getView().changePersonalAge(entity);
                        }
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
