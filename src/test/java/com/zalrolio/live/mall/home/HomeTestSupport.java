package com.zalrolio.live.mall.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.api.ApiService;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeSearchEntity;
import com.zalrolio.live.mall.ui.live_room.activity.LivePlayActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Helpers of the home tests: fresh users, fragments by class, pulling the refresh layout, tapping rows. */
final class HomeTestSupport {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private HomeTestSupport() {
    }

    /** A phone number not used before (phones 1390800xxxx are this package's own). */
    static String newPhone() {
        return String.format("1390800%04d", NEXT.incrementAndGet());
    }

    /** Logs a new user in. */
    static void loginNewUser() {
        TestUtil.loginAs(newPhone());
    }

    /** How many rooms the category (manageSort) lists, over all its pages. */
    static int roomsIn(int manageSort) {
        ApiService api = RetrofitProvider.getInstance().API();
        int n = 0;
        for (int page = 1; ; page++) {
            HomeSearchEntity e = api.requestHomeSearch(page, manageSort, "").blockingFirst();
            if (e.getState() != 1) {
                return n;
            }
            n += e.getData().getObjectLists().size();
        }
    }

    /**
     * Makes new anchors, through the app's API (certification, then a live in the category that
     * ends at once), until the category lists at least count rooms.
     */
    static void ensureRooms(int manageSort, int count) {
        ApiService api = TestUtil.api();
        for (int n = roomsIn(manageSort); n < count; n++) {
            String userId = TestUtil.certifiedAnchor(newPhone()).getUserId();
            TestUtil.openLive(userId, "好物直播", manageSort);
            api.requestStopLiveInfo(userId).blockingFirst();
        }
    }

    /** The first fragment of the class in fm or below it. */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Every fragment of the class in fm or below it. */
    static <T extends Fragment> List<T> findAll(FragmentManager fm, Class<T> cls) {
        List<T> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                out.add(cls.cast(f));
            }
            if (f.isAdded()) {
                out.addAll(findAll(f.getChildFragmentManager(), cls));
            }
        }
        return out;
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    /** Pulls the refresh layout's content down (refresh) or, scrolled to its end, up (load more). */
    static void pull(View refreshLayout, boolean down) {
        View content = ((ViewGroup) refreshLayout).getChildAt(0);
        if (!down && content.canScrollVertically(1)) {
            content.scrollBy(0, 1_000_000);
            return;
        }
        if (down) {
            content.scrollBy(0, -1_000_000);
        }
        float from = 300;
        float to = down ? from + 400 : from - 280;
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) / 10, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, to, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** Lets a request that shows nothing finish. */
    static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row i of a live-room list. */
    static void tapRow(RecyclerView list, int i) throws InterruptedException {
        list.scrollToPosition(i);
        TestUtil.waitFor("row " + i, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        TestUtil.click(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_live_layout));
    }

    /** The page view of banner slide i (turned to it). */
    static View slide(View banner, int i) throws ReflectiveOperationException {
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        pager.setCurrentItem(i, false);
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int c = 0; c < pager.getChildCount(); c++) {
            if (position.getInt(pager.getChildAt(c).getLayoutParams()) == i) {
                return pager.getChildAt(c);
            }
        }
        throw new AssertionError("no slide " + i);
    }

    /** Asserts the intent opens the live room liveNum at the 1-based position, as a viewer (type 2). */
    static void assertOpensRoom(Intent intent, int position, String liveNum) {
        assertEquals(LivePlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));
        assertEquals(2, intent.getIntExtra("type", -1));
        assertEquals(liveNum, intent.getStringExtra("liveNum"));
    }
}
