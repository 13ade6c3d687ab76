/*
 * A new viewer enters a new anchor's on-air room and opens the "more" sheet twice. The first time,
 * the viewer reports the room after picking a reason by dragging the picker; the second time, the
 * viewer shares. Each choice closes the sheet, so it is reopened for sharing. Under Robolectric no
 * WeChat client is installed, so the WeChat share target only shows a toast.
 */
package com.zalrolio.live.mall.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.live_room.fragment.ControllerPlayFragment;
import com.zalrolio.live.mall.ui.live_room.view.PlayMoreSetDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.ReportDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.ShareDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The room's "more" sheet: reporting with a reason picked, and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMoreTest {

    @After
    public void closeRooms() {
        // Ends the opened room, so late answers cannot reach it after the test.
        LiveRoomTestSupport.closeRooms();
    }

    @Test
    public void reportWithAPickedReasonIsSentAndShareWithoutWeChatSaysSo() throws Exception {
        LiveRoomTestSupport.Anchor anchor = LiveRoomTestSupport.anchor(true);
        TestUtil.loginAs(LiveRoomTestSupport.phone());
        ControllerPlayFragment controller = LiveRoomTestSupport.controller(
                LiveRoomTestSupport.playPage(LiveRoomTestSupport.open(anchor.liveNum)));

        TestUtil.click(controller.getView().findViewById(R.id.more_set_img));
        PlayMoreSetDialogFragment more = LiveRoomTestSupport.dialog(controller, "playMoreSetDialogFragment");
        // The third item of the sheet opens the report dialog and closes the sheet.
        TestUtil.click(more.getView().findViewById(R.id.item_live_play_linear_3));
        ReportDialogFragment report = LiveRoomTestSupport.dialog(controller, "reportDialogFragment");
        assertFalse(more.isAdded());
        // Drags the reason picker 200 px upward, so the reason sent is one picked by scrolling.
        drag(report.getView().findViewById(R.id.report_info_pickerView), -200);
        // Sends the report. The toast and the dismissed dialog show that it went out.
        TestUtil.click(report.getView().findViewById(R.id.report_current_txt));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已发送"));
        assertFalse(report.isAdded());

        TestUtil.click(controller.getView().findViewById(R.id.more_set_img));
        PlayMoreSetDialogFragment more2 = LiveRoomTestSupport.dialog(controller, "playMoreSetDialogFragment");
        // The sheet is opened again, and its second item opens the share dialog.
        TestUtil.click(more2.getView().findViewById(R.id.item_live_play_linear_2));
        ShareDialogFragment share = LiveRoomTestSupport.dialog(controller, "shareDialogFragment");
        TestUtil.waitFor("targets shown", () -> share.getView().findViewById(R.id.share_recycler) != null);
        RecyclerView targets = share.getView().findViewById(R.id.share_recycler);
        // The share targets are added asynchronously, so the test waits for the list to exist and
        // then for its first child.
        TestUtil.waitFor("targets", () -> targets.getChildCount() > 0);
        assertEquals("微信", ((TextView) targets.getChildAt(0).findViewById(R.id.item_menu_txt)).getText().toString());
        TestUtil.click(targets.getChildAt(0).findViewById(R.id.item_menu_layout));
        // The first target is 微信, and the WeChat client is not installed, so the click only shows
        // this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** A finger drag on a view by dy px. */
    private static void drag(View view, float dy) {
        // One gesture from the view's centre: down at t, move at t + 50 ms and up at t + 100 ms,
        // both at y + dy, all with downTime t. A negative dy drags upward.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
