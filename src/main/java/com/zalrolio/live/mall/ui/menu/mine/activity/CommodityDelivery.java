/*
 * Lets a seller ship an order. It loads the order's details, shows the recipient's name, phone and
 * address as a QR code, and sends the tracking number with the chosen courier back through the
 * presenter. The order id comes from the launching intent's orderId extra and is reused for the
 * upload. The courier is picked from a dropdown backed by two parallel arrays. The tracking number
 * can be typed or filled in by a barcode scan, whose result comes back in onActivityResult.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.mine.adapter.WindowExpressCompanyAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.CommodityDeliveryPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.CommodityDeliveryView;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.widget.CustomCaptureActivity;

import java.io.UnsupportedEncodingException;

public class CommodityDelivery extends BaseActivity<CommodityDeliveryView, CommodityDeliveryPresenter> implements CommodityDeliveryView {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.express_order_number)
    EditText expressOrderNumber;
    @BindView(R.id.express_company)
    TextView expressCompany;
    @BindView(R.id.express_company_layout)
    RelativeLayout expressCompanyLayout;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;


    private LoadingController loadingController;

    /**
     * Courier code sent with the upload; it stays null until the order details load successfully
     * or a courier is picked from the dropdown.
     */
    private String selectedExpressCode = null;
    /**
     * Display names aligned by index with expressCode: position 0 pairs the first name with
     * shunfeng, and a dropdown pick uses one index into both arrays.
     */
    private String[] expressCompanys = {"顺丰", "申通", "圆通", "中通", "百世汇通",
            "韵达", "天天", "邮政", "EMS", "全峰", "宅急送", "优速"};
    private String[] expressCode = {"shunfeng", "shentong", "yuantong", "zhongtong", "huitongkuaidi",
            "yunda", "tiantian", "youzhengguonei", "ems", "quanfengkuaidi", "zhaijisong", "youshuwuliu"};

    @Override
    protected void initView() {

        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        //ToolBar
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);

        // Starts the detail request for the order id passed in the intent; the result comes back
        // through requestOrderDetail.
        getPresenter().requestOrderDetail(getIntent().getStringExtra("orderId"));


        // Covers the scroll view with a loading state until requestOrderDetail dismisses it.
        loadingController = new LoadingController.Builder(mContext, mNestedScrollView).build();
        loadingController.showOtherLoading();

    }

    @Override
    protected CommodityDeliveryPresenter createPresenter() {
        return new CommodityDeliveryPresenter();
    }

    @Override
    public void requestOrderDetail(OrderDetailEntity entity) {
        // The loading state is dismissed for every outcome. State 1 fills the screen, state 2
        // closes it with a server-error toast, and any other state leaves the fields unchanged.
        loadingController.dismissLoading();
        switch (entity.getState()) {
            case 1:
                //成功
                selectedExpressCode = "shunfeng";
                // A successful load preselects the first courier, so the code and the shown name
                // share index 0.
                expressCompany.setText(expressCompanys[0]);
                // The QR payload is the name, phone and address joined with commas.
                createQrCode(entity.getData().getName() + "," + entity.getData().getConPhone() + "," + entity.getData().getConAdress());

                break;
            case 2:
                T.show("服务器异常");
                finish();
                break;
        }
    }

    @Override
    public void commodityDeliverySuccess(BaseEntity entity) {
        // Only state 1 gives feedback and closes the screen; any other state leaves the form open
        // with no message.
        if (entity.getState() == 1){
            T.show("发送货物成功");
            finish();
        }
    }

    @OnClick({R.id.express_company_more, R.id.scan, R.id.uploadExpressInfo})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.uploadExpressInfo:

                // Guarded against fast repeat taps. It sends the order id, the trimmed tracking
                // number, the courier name as shown and the code from selectedExpressCode.
                if (!ClickUtils.isFastDoubleClick()){
                    //上传发货
                    getPresenter().commodityDelivery(getIntent().getStringExtra("orderId"), expressOrderNumber.getText().toString().trim(), expressCompany.getText().toString(), selectedExpressCode);
                }

                break;
            case R.id.scan:

                // Launches the scanner through ZXing's IntentIntegrator with the custom capture
                // screen. It accepts any barcode type, uses camera 0 and allows rotation, and the
                // result arrives in onActivityResult.
                IntentIntegrator intentIntegrator = new IntentIntegrator(this);
                intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                intentIntegrator.setPrompt("将手机对准二维码平行放置扫描更快");
                intentIntegrator.setCameraId(0);
                intentIntegrator.setBeepEnabled(true);
                intentIntegrator.setBarcodeImageEnabled(false);
                intentIntegrator.setCaptureActivity(CustomCaptureActivity.class);
                intentIntegrator.setOrientationLocked(false);
                intentIntegrator.initiateScan();

                break;
            case R.id.express_company_more:
                //选择快递公司
                initProductWindow();
                break;
            default:
                break;
        }

    }

    private void createQrCode(String formatCont) {
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {

            // The content is re-read from its UTF-8 bytes as ISO-8859-1, one char per byte. The
            // writer encodes in ISO-8859-1 by default, so it emits the original UTF-8 bytes and
            // non-Latin text survives.
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            //设置参数：字符
            String content = new String(formatCont.getBytes("UTF-8"), "ISO-8859-1");
            // Encodes a 400 by 400 matrix that includes padding around the code; deleteWhite trims
            // it before the bitmap is built.
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = barcodeEncoder.createBitmap(deleteWhite(bitMatrix));
            qrCodeImg.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure is only logged, and the image view keeps whatever it showed
            // before.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Action Bar Click Event
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Returns null when the request code is not the scanner's, and in that case the result is
        // passed to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {

            // Null contents means the scan was cancelled; otherwise the scanned text replaces the
            // tracking number field.
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
                expressOrderNumber.setText(result.getContents());
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected int layoutId() {
        return R.layout.at_com_delivery;
    }

    @BindView(R.id.qrCodeImg)
    ImageView qrCodeImg;

    private void initProductWindow() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the popup window supplies its own container.
        View popupWindow_view = layoutInflater.inflate(R.layout.window_express_company, null, false);

        // Full width and as tall as its list; a new window and adapter are built each time the
        // more button is tapped.
        PopupWindow expressCompanysWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        RecyclerView mRecycler = popupWindow_view.findViewById(R.id.mRecycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        WindowExpressCompanyAdapter companyAdapter = new WindowExpressCompanyAdapter(mContext, expressCompanys);
        mRecycler.setAdapter(companyAdapter);

        companyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // A pick closes the window and sets both the shown name and the code from the same
                // index, which keeps them paired.
                expressCompanysWindow.dismiss();
                expressCompany.setText(expressCompanys[position]);
                selectedExpressCode = expressCode[position];
            }
        });


        // Outside-touchable and focusable, so a tap outside or the back key closes the window; the
        // transparent background draws nothing behind the list.
        expressCompanysWindow.setOutsideTouchable(true);
        expressCompanysWindow.setFocusable(true);
        expressCompanysWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        expressCompanysWindow.showAsDropDown(expressCompanyLayout);
    }

    //删除生成的二维码白边
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // Holds the left, top, width and height of the set pixels; for example {40, 40, 320, 320}
        // gives a 330 by 330 result.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 10;
        int resHeight = rec[3] + 10;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        // Rows and columns 0 to 9 are never set, so they stay cleared as a margin, and the whole
        // rectangle is copied after them.
        for (int i = 10; i < resWidth; i++) {
            for (int j = 10; j < resHeight; j++) {
                // Maps result point (i, j) back to source point (i - 10 + left, j - 10 + top), so
                // result (10, 10) takes the code's top-left pixel; the 10-pixel margin exists only
                // on the left and top edges.
                if (matrix.get(i - 10 + rec[0], j - 10 + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }
}
