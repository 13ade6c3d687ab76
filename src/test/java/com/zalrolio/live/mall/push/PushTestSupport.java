package com.zalrolio.live.mall.push;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePusher;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.ui.live_room.activity.LivePushActivity;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePushFragment;
import com.zalrolio.live.mall.ui.login.LoginEntity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Helpers of the live-push tests: a new certified anchor (through the certification API), a cover
 * picture, the push screen started as the anchor tab starts it, and the pusher and fragment behind it.
 */
final class PushTestSupport {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private PushTestSupport() {
    }

    /** A phone number of this package's range not used before in this run. */
    static String phone() {
        return String.format("1391000%04d", NEXT.incrementAndGet());
    }

    /** Logs in a new user (phone 1391000xxxx), certifies it as an anchor and stores its login. */
    static LoginEntity.DataBean newAnchor() {
        String phone = phone();
        assertEquals(3, TestUtil.certifiedAnchor(phone).getCertState());
        return TestUtil.loginAs(phone);
    }

    /** A small PNG picture in the app's cache dir. */
    static File cover() throws IOException {
        File f = new File(BaseApplication.getApp().getCacheDir(), "cover.png");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Starts the push screen with the extras AnchorFragment gives and waits until the push began. */
    static LivePushActivity startLive(String title) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putInt("manageSort", 2);
        extras.putString("picture", cover().getAbsolutePath());
        Intent intent = new Intent(BaseApplication.getApp(), LivePushActivity.class).putExtras(extras);
        LivePushActivity push = Robolectric.buildActivity(LivePushActivity.class, intent).setup().get();
        TestUtil.waitFor("push began", () -> ReflectionHelpers.getField(fragment(push), "txLivePusher") != null
                && ReflectionHelpers.getField(push, "timMessageListener") != null);
        return push;
    }

    static LivePushFragment fragment(LivePushActivity push) {
        for (Fragment f : push.getSupportFragmentManager().getFragments()) {
            if (f instanceof LivePushFragment) {
                return (LivePushFragment) f;
            }
        }
        throw new AssertionError("no LivePushFragment");
    }

    static TXLivePusher pusher(LivePushActivity push) {
        return ReflectionHelpers.getField(push, "mLivePusher");
    }

    /** The app's own push listener, set on the pusher (the stand-in can't raise network events). */
    static ITXLivePushListener pushListener(LivePushActivity push) {
        return ReflectionHelpers.getField(pusher(push), "listener");
    }

    /** Hands a message of other group members to the app's IM listeners. */
    static void receive(TIMElem elem) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().receiveMessages(Arrays.asList(msg));
    }
}
