/*
 * Lets the user enter a withdrawal amount, shows the fee and the resulting payout while they type,
 * and passes the amount to AlipayAccountVerification. initView reads the fee rate and the
 * available balance from the launching Intent's "cashRate" and "cashMoney" extras. Both default to
 * -1 when absent. A text watcher clamps the input to that balance and recomputes the fee on each
 * edit. onViewClicked keeps the second pay option selected, answers the first with a toast and, on
 * the cash button, forwards the typed text.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;

import java.math.BigDecimal;

/**
 * 文件描述: 我的提现
 */
public class WalletCashActivity extends BaseActivity {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.editCashMoney)
    EditText editCashMoney;
    @BindView(R.id.actualMoney)
    TextView actualMoney;
    @BindView(R.id.cashMoney)
    TextView cashMoney;
    @BindView(R.id.checkbox_pay_style_1)
    CheckBox checkboxPayStyle1;
    @BindView(R.id.checkbox_pay_style_2)
    CheckBox checkboxPayStyle2;

    /**
     * Fee as a fraction of the withdrawn amount (0.25 means a quarter), or -1 if the Intent lacked
     * "cashRate".
     */
    private double rate;

    @Override
    protected int layoutId() {
        return R.layout.at_wallet_cash;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {

        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        rate = getIntent().getDoubleExtra("cashRate", -1);

        // movePointRight(2) turns the fraction into a percent using the double's decimal string,
        // so rate 0.25 gives 25.0, shown as 25.0%.
        final String rateText = "平台服务费：" + BigDecimal.valueOf(rate).movePointRight(2).doubleValue() + "%";
        actualMoney.setText(rateText);

        cashMoney.setText("提现金额(" + getIntent().getDoubleExtra("cashMoney", -1) + ")");

        editCashMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (editCashMoney.getText().toString().isEmpty()) {
                    actualMoney.setText(rateText);
                } else {

                    double money;
                    // Input that does not parse, such as a lone "." or "-", reverts the label to
                    // the rate text, and no clamping happens.
                    try {
                        money = Double.parseDouble(editCashMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        actualMoney.setText(rateText);
                        return;
                    }
                    // An amount over the balance is replaced with the balance; with a balance of
                    // 50.0, an input of 80 becomes "50.0". setText re-enters afterTextChanged, but
                    // that second pass sees money equal to the balance, so it stops after one
                    // round. setSelection keeps the cursor at the end of the new text.
                    if (money > getIntent().getDoubleExtra("cashMoney", -1)) {
                        editCashMoney.setText(String.valueOf(getIntent().getDoubleExtra("cashMoney", -1)));
                        editCashMoney.setSelection(String.valueOf(getIntent().getDoubleExtra("cashMoney", -1)).length());
                        money = getIntent().getDoubleExtra("cashMoney", -1);
                    }

                    // The fee is rounded half-up to 2 places from the double product, and the
                    // payout is the amount less that fee. With rate 0.25 and 10.5, the fee is
                    // 2.625 → 2.63 and the payout is 7.87, which sum to 10.50.
                    BigDecimal serviceFee = new BigDecimal( money * rate).setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal actualAmount = new BigDecimal(money).subtract(serviceFee).setScale(2, BigDecimal.ROUND_HALF_UP);
                    actualMoney.setText("实际到账金额:￥" + actualAmount + "（收取平台服务费￥" + serviceFee + "）");
                }
            }
        });

        // Option 2 starts selected, and it is the only state in which the cash button moves on.
        checkboxPayStyle2.setChecked(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the event is still passed to super
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.checkbox_pay_style_1, R.id.checkbox_pay_style_2, R.id.cash_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_pay_style_1:
                // Option 1 can never stay checked: this handler undoes the tap's toggle and shows
                // a notice instead.
                checkboxPayStyle1.setChecked(false);
                T.show("微信提现功能正在开发中～");
                break;
            case R.id.checkbox_pay_style_2:
                // A CheckBox toggles itself before its click listener runs, so a tap that
                // unchecked option 2 is reversed here, keeping it checked.
                if (!checkboxPayStyle2.isChecked()) {
                    checkboxPayStyle1.setChecked(false);
                    checkboxPayStyle2.setChecked(true);
                }
                break;
            case R.id.cash_btn:
                // Taps that ClickUtils.isFastDoubleClick() flags are ignored entirely.
                if (!ClickUtils.isFastDoubleClick()) {
                    if (editCashMoney.getText().toString().isEmpty()) {
                        T.show("请输入要提现的金额");
                    }
                    // The field text is sent as typed under the "money" key, and finish() closes
                    // this screen after the next one is started.
                    if (!editCashMoney.getText().toString().isEmpty()) {
                        if (checkboxPayStyle2.isChecked()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("money", editCashMoney.getText().toString());
                            startActivity(AlipayAccountVerification.class, bundle);
                            finish();
                        }
                    }
                }
                break;
        }
    }
}
