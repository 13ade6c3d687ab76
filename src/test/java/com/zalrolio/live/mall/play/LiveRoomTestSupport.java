package com.zalrolio.live.mall.play;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.api.ApiService;
import com.zalrolio.live.mall.ui.live_room.activity.LivePlayActivity;
import com.zalrolio.live.mall.ui.live_room.fragment.ControllerPlayFragment;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePlayFragment;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Rooms of their own for the live-room tests: a new user made an anchor through the certification
 * API, optionally on air with products, and the screens of a room opened on it.
 */
final class LiveRoomTestSupport {
    private static final MediaType TEXT = MediaType.parse("text/plain");
    private static int next = (int) (System.nanoTime() % 9000);
    private static final List<ActivityController<LivePlayActivity>> opened = new ArrayList<>();

    /** An anchor of the stand-in: ids, room and IM group. */
    static final class Anchor {
        String userId;
        String name;
        String liveNum;
        String groupNum;
    }

    private LiveRoomTestSupport() {
    }

    /** A new phone number of this package's range (1391100xxxx). */
    static synchronized String phone() {
        next = (next + 1) % 10000;
        return String.format("1391100%04d", next);
    }

    /** A new certified anchor, on air when live, with the given products on shelf ("name|price|stock|postage"). */
    static Anchor anchor(boolean live, String... products) {
        ApiService api = TestUtil.api();
        LoginEntity.DataBean me = TestUtil.certifiedAnchor(phone());
        assertEquals(3, me.getCertState());
        Anchor a = new Anchor();
        a.userId = me.getUserId();
        a.name = me.getName();
        a.liveNum = me.getLiveNum();
        a.groupNum = me.getGroupNum();
        if (live) {
            assertEquals(1, TestUtil.openLive(a.userId, "测试直播间", 1));
        }
        for (String p : products) {
            String[] f = p.split("\\|");
            Map<String, RequestBody> map = new HashMap<>();
            map.put("liveNum", RequestBody.create(TEXT, a.liveNum));
            map.put("name", RequestBody.create(TEXT, f[0]));
            map.put("price", RequestBody.create(TEXT, f[1]));
            map.put("number", RequestBody.create(TEXT, f[2]));
            map.put("postage", RequestBody.create(TEXT, f[3]));
            map.put("policy", RequestBody.create(TEXT, "七天无理由退换"));
            map.put("detail", RequestBody.create(TEXT, f[0] + "的详情"));
            map.put("state", RequestBody.create(TEXT, "1"));
            assertEquals(1, api.uploadCommodityInfo(map, TestUtil.picturePart("img"), new MultipartBody.Part[0]).blockingFirst().getState());
        }
        return a;
    }

    /** The comId of the anchor's product with this name. */
    static String comId(Anchor a, String name) {
        List<CommodityAllListEntity.DataBean.ObjectListsBean> all = RetrofitProvider.getInstance().API()
                .requestAllComList(a.liveNum).blockingFirst().getData().getObjectLists();
        for (CommodityAllListEntity.DataBean.ObjectListsBean p : all) {
            if (p.getName().equals(name)) {
                return p.getComId();
            }
        }
        throw new AssertionError("no product " + name);
    }

    /** Opens the room as its openers do (type 2 and liveNum). */
    static LivePlayActivity open(String liveNum) {
        Intent intent = new Intent(BaseApplication.getApp(), LivePlayActivity.class);
        intent.putExtra("position", 1);
        intent.putExtra("type", 2);
        intent.putExtra("liveNum", liveNum);
        return open(intent);
    }

    /** Opens the room that the intent names; closeRooms closes it. */
    static LivePlayActivity open(Intent intent) {
        ActivityController<LivePlayActivity> room = Robolectric.buildActivity(LivePlayActivity.class, intent).setup();
        opened.add(room);
        return room.get();
    }

    /**
     * Closes the rooms opened since the last call, as leaving them does. Their windows, players and
     * image loads end with the test: a late answer could otherwise lay out a stale room while
     * Robolectric sets up the next test, before that test has an application.
     */
    static void closeRooms() {
        for (ActivityController<LivePlayActivity> room : opened) {
            room.pause().stop().destroy();
        }
        opened.clear();
    }

    /** The room's player page once the live info has come and the play began. */
    static LivePlayFragment playPage(FragmentActivity activity) throws InterruptedException {
        TestUtil.waitFor("the play page", () -> find(activity.getSupportFragmentManager().getFragments(), LivePlayFragment.class) != null
                && find(activity.getSupportFragmentManager().getFragments(), LivePlayFragment.class).getView() != null);
        return find(activity.getSupportFragmentManager().getFragments(), LivePlayFragment.class);
    }

    /** The controller over the player. */
    static ControllerPlayFragment controller(LivePlayFragment page) throws InterruptedException {
        TestUtil.waitFor("the controller", () -> find(page.getChildFragmentManager().getFragments(), ControllerPlayFragment.class) != null
                && find(page.getChildFragmentManager().getFragments(), ControllerPlayFragment.class).getView() != null);
        return find(page.getChildFragmentManager().getFragments(), ControllerPlayFragment.class);
    }

    /** The dialog shown under this tag by the fragment, once its view is there. */
    static <T extends DialogFragment> T dialog(Fragment parent, String tag) throws InterruptedException {
        TestUtil.waitFor(tag, () -> parent.getChildFragmentManager().findFragmentByTag(tag) != null
                && parent.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        @SuppressWarnings("unchecked")
        T d = (T) parent.getChildFragmentManager().findFragmentByTag(tag);
        return d;
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
