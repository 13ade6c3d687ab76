package com.zalrolio.live.mall.widget;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scanner screen that CommodityDelivery hands to zxing's IntentIntegrator (the courier
 * number's bar code): zxing-android-embedded's own capture screen, declared in the app's manifest
 * so that it turns with the device (the integrator leaves the orientation unlocked).
 */
public class CustomCaptureActivity extends CaptureActivity {
}
