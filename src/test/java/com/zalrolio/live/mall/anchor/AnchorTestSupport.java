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

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Helpers of the attention, certification and live-preparation tests. */
final class AnchorTestSupport {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private AnchorTestSupport() {
    }

    /** A phone number no other test uses. */
    static String newPhone() {
        return String.format("1390900%04d", NEXT.incrementAndGet());
    }

    /** A small PNG picture (the stand-in's placeholder art) written to a temp file. */
    static File picture(String name) throws Exception {
        File f = File.createTempFile("picture-", "-" + name);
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
