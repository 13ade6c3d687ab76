package com.zalrolio.live.mall.mine;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.api.ApiService;
import com.zalrolio.live.mall.ui.login.LoginEntity;

/** Helpers of the mine-area tests: fresh phones, list rows and shown dialogs. */
final class MineTestSupport {
    private static final AtomicInteger NEXT = new AtomicInteger(1000);

    private MineTestSupport() {
    }

    /** A phone no other test uses (prefix 1391200), so a login makes a new user. */
    static String newPhone() {
        return "1391200" + NEXT.getAndIncrement();
    }

    /** The row view at position of a list, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The dialog fragment shown under tag, once its view exists. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) throws InterruptedException {
        return dialog(activity.getSupportFragmentManager(), tag);
    }

    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentManager fm, String tag) throws InterruptedException {
        TestUtil.waitFor(tag, () -> {
            DialogFragment d = (DialogFragment) fm.findFragmentByTag(tag);
            return d != null && d.getView() != null;
        });
        return (T) fm.findFragmentByTag(tag);
    }

    /** A w x h PNG picture. */
    static byte[] png(int w, int h) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static MultipartBody.Part picture(String name) {
        return MultipartBody.Part.createFormData(name, name + ".png", RequestBody.create(MediaType.parse("image/png"), png(8, 8)));
    }

    /**
     * A new user made a certified anchor through the certification API, with one product put on
     * its shelf; answers its login data (stored as the logged-in user).
     */
    static LoginEntity.DataBean newAnchorWithProduct(String productName) {
        String phone = newPhone();
        String userId = TestUtil.loginAs(phone).getUserId();
        ApiService api = RetrofitProvider.getInstance().API();
        api.uploadAuthentication(userId, "测试主播", "110101199001011237", picture("frontId"), picture("reverseId"), picture("handId")).blockingFirst();
        String liveNum = api.requestAuthenticationResult(userId).blockingFirst().getData().getLiveNum();
        Map<String, RequestBody> fields = new HashMap<>();
        String[] kv = {"liveNum", liveNum, "name", productName, "price", "19.90", "number", "5", "postage", "0", "state", "1"};
        for (int i = 0; i < kv.length; i += 2) {
            fields.put(kv[i], RequestBody.create(MediaType.parse("text/plain"), kv[i + 1]));
        }
        api.uploadCommodityInfo(fields, picture("img"), null).blockingFirst();
        return TestUtil.loginAs(phone);
    }
}
