package com.zalrolio.live.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.api.ApiService;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.utils.SPUtils;

import backend.MallServer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Test helpers: one backend stand-in for the whole run, the app pointed at it, and waiting on the
 * paused main looper while OkHttp and RxJava work on real threads.
 */
public final class TestUtil {
    /** A valid 18-digit ID number (MOD 11-2 check digit X). */
    public static final String ID_NUMBER = "11010519491231002X";
    private static MallServer server;

    private TestUtil() {
    }

    public static synchronized MallServer server() {
        if (server == null) {
            server = MallServer.start(0);
            System.setProperty("mall.baseUrl", server.baseUrl());
        }
        return server;
    }

    /**
     * Logs a phone in through the app's API and stores what LoginActivity stores, so that a screen
     * can start as that user (a new phone makes a new user).
     */
    public static LoginEntity.DataBean loginAs(String phone) {
        MallServer mall = server();
        ApiService api = RetrofitProvider.getInstance().API();
        api.requestCode(phone).blockingFirst();
        LoginEntity.DataBean data = api.login(phone, mall.lastCode(phone)).blockingFirst().getData();
        SPUtils sp = BaseApplication.getApp().getSpUtils();
        sp.put("userIsLogin", 1);
        sp.put("userId", data.getUserId());
        sp.put("userPhone", phone);
        sp.put("userName", data.getName());
        sp.put("userImage", data.getImg());
        sp.put("userSex", data.getSex());
        sp.put("userAuthentication", data.getCertState());
        sp.put("userAccountNumber", data.getLiveId());
        sp.put("userSecretKey", data.getSecrtKey());
        if (data.getCertState() == 3) {
            sp.put("userLiveRoomId", data.getLiveNum());
            sp.put("userGroupId", data.getGroupNum());
        }
        return data;
    }

    /** The app's API, pointed at the backend stand-in. */
    public static ApiService api() {
        server();
        return RetrofitProvider.getInstance().API();
    }

    /** The login answer for phone, through the API only (nothing stored; a new phone makes a new user). */
    public static LoginEntity.DataBean loginThroughApi(String phone) {
        ApiService api = api();
        api.requestCode(phone).blockingFirst();
        return api.login(phone, server().lastCode(phone)).blockingFirst().getData();
    }

    /**
     * The user of phone made a certified anchor through the API (login, uploadId with a valid ID
     * number and three photos, then auditState); answers the login after it, with the room number
     * and IM group. Nothing is stored.
     */
    public static LoginEntity.DataBean certifiedAnchor(String phone) {
        String userId = loginThroughApi(phone).getUserId();
        api().uploadAuthentication(userId, "测试主播", ID_NUMBER,
                picturePart("frontId"), picturePart("reverseId"), picturePart("handId")).blockingFirst();
        api().requestAuthenticationResult(userId).blockingFirst();
        return loginThroughApi(phone);
    }

    /** The anchor's live in the category begins under title, through the app's API; answers its state. */
    public static int openLive(String userId, String title, int manageSort) {
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("userId", RequestBody.create(MediaType.parse("text/plain"), userId));
        fields.put("title", RequestBody.create(MediaType.parse("text/plain"), title));
        return api().openLive(fields, picturePart("img"), manageSort).blockingFirst().getState();
    }

    /** A width x height PNG picture. */
    public static byte[] png(int width, int height) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An 8 x 8 PNG picture as the multipart file field of that name (file name field.png). */
    public static MultipartBody.Part picturePart(String field) {
        return MultipartBody.Part.createFormData(field, field + ".png", RequestBody.create(MediaType.parse("image/png"), png(8, 8)));
    }

    /** A PNG picture file as the multipart file field of that name. */
    public static MultipartBody.Part picturePart(String field, File picture) {
        return MultipartBody.Part.createFormData(field, picture.getName(),
                RequestBody.create(MediaType.parse("image/png"), picture));
    }

    /** How many items the list's adapter holds, or -1 while it has none. */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Idles the main looper until cond holds. A view that the condition reads may not be there yet
     * (a loading view stands in its place until the answer comes), so a failing read means "not yet".
     */
    public static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        RuntimeException last = null;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (cond.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                last = e;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what, last);
    }

    /**
     * FileProvider keeps the roots it read, with the files dir of the first test that used it, in a
     * static cache; each Robolectric test has another files dir, so a test that shares files through
     * it starts with the cache empty.
     */
    public static void freshFileProvider() {
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /** Clicks a view as a person would: past ClickUtils' 500 ms double-click guard, then lets the main looper settle. */
    public static void click(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the given one started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every shown text below a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
