package com.zalrolio.live.mall.anchor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.api.ApiService;
import com.zalrolio.live.mall.ui.login.LoginEntity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Helpers of the attention, certification and live-preparation tests (issue [09]). */
final class AnchorTestSupport {
    /** A valid 18-digit ID number (MOD 11-2 check digit X). */
    static final String ID_NUMBER = "11010519491231002X";
    private static final AtomicInteger NEXT = new AtomicInteger();

    private AnchorTestSupport() {
    }

    /** A phone number no other test uses. */
    static String newPhone() {
        return String.format("1390900%04d", NEXT.incrementAndGet());
    }

    static ApiService api() {
        TestUtil.server();
        return RetrofitProvider.getInstance().API();
    }

    /** The login answer for phone, through the API only (nothing stored). */
    static LoginEntity.DataBean apiLogin(String phone) {
        ApiService api = api();
        api.requestCode(phone).blockingFirst();
        return api.login(phone, TestUtil.server().lastCode(phone)).blockingFirst().getData();
    }

    /** A new user of phone made a certified anchor through the API (uploadId, then auditState). */
    static LoginEntity.DataBean newAnchor(String phone) throws Exception {
        String id = apiLogin(phone).getUserId();
        File img = picture("id.png");
        api().uploadAuthentication(id, "主播" + phone.substring(7), ID_NUMBER,
                part("frontId", img), part("reverseId", img), part("handId", img)).blockingFirst();
        api().requestAuthenticationResult(id).blockingFirst();
        return apiLogin(phone);
    }

    static MultipartBody.Part part(String name, File f) {
        return MultipartBody.Part.createFormData(name, f.getName(),
                RequestBody.create(MediaType.parse("image/png"), f));
    }

    /** A small PNG picture (the stand-in's placeholder art) written to a temp file. */
    static File picture(String name) throws Exception {
        File f = File.createTempFile("j09-", "-" + name);
        try (InputStream in = new URL(TestUtil.server().baseUrl() + "img/" + name).openStream()) {
            Files.write(f.toPath(), in.readAllBytes());
        }
        return f;
    }

    /**
     * Picks file through PhotoActivity as the user would, started by opener (the activity whose
     * screen asked for it), and hands PhotoActivity's result back to opener.
     */
    static void pickPhoto(Activity opener, File file) {
        ShadowActivity.IntentForResult open = shadowOf(opener).getNextStartedActivityForResult();
        Activity photo = Robolectric.buildActivity(
                com.zalrolio.live.mall.widget.photo.PhotoActivity.class, open.intent).setup().get();
        Intent gallery = shadowOf(photo).getNextStartedActivityForResult().intent;
        shadowOf(photo).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(opener).receiveResult(open.intent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at position, laying the list out first if it has not been yet. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The user scrolls the refresh layout's content to its end and pulls it up there (load more). */
    static void loadMore(ViewGroup refresh) {
        refresh.getChildAt(0).scrollTo(0, 1_000_000);
        shadowOf(Looper.getMainLooper()).idle();
        View view = refresh;
        long t = SystemClock.uptimeMillis();
        float[] ys = {600, 400, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
