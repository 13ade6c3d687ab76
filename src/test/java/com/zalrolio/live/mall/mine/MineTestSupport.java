package com.zalrolio.live.mall.mine;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.zalrolio.live.mall.TestUtil;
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

    /**
     * A new user made a certified anchor through the certification API, with one product put on
     * its shelf; answers its login data (stored as the logged-in user).
     */
    static LoginEntity.DataBean newAnchorWithProduct(String productName) {
        String phone = newPhone();
        String liveNum = TestUtil.certifiedAnchor(phone).getLiveNum();
        Map<String, RequestBody> fields = new HashMap<>();
        String[] kv = {"liveNum", liveNum, "name", productName, "price", "19.90", "number", "5", "postage", "0", "state", "1"};
        for (int i = 0; i < kv.length; i += 2) {
            fields.put(kv[i], RequestBody.create(MediaType.parse("text/plain"), kv[i + 1]));
        }
        TestUtil.api().uploadCommodityInfo(fields, TestUtil.picturePart("img"), null).blockingFirst();
        return TestUtil.loginAs(phone);
    }
}
