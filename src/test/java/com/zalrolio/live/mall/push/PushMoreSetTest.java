/*
 * Drives the "more" dialog of the push screen and reads the pusher's fields to see the effect of
 * each tap. Both the more dialog and the filter dialog are found by tag in the overlay's child
 * fragment manager. Opening the filter dialog replaces the more dialog, and dismissing it brings
 * back the bottom menu. Beauty levels and style must persist when the filter dialog is opened
 * again. The static helpers dialog and textView are also used by the other push tests.
 */
package com.zalrolio.live.mall.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tencent.rtmp.TXLivePusher;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.live_room.activity.LivePushActivity;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePushFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The "more" menu of the push screen: flash, camera, beauty and filters, share. */
@RunWith(RobolectricTestRunner.class)
public class PushMoreSetTest {

    @Test
    public void moreMenuDrivesPusherKeepsBeautyAndShares() throws Exception {
        PushTestSupport.newAnchor();
        LivePushActivity push = PushTestSupport.startLive("美颜直播");
        LivePushFragment overlay = PushTestSupport.fragment(push);
        TXLivePusher pusher = PushTestSupport.pusher(push);

        View more = openMore(overlay);
        // Opening the menu hides the bottom menu, and the chat list must still end at the bottom
        // of its parent.
        assertEquals(View.GONE, overlay.getView().findViewById(R.id.mBottomMenu).getVisibility());
        View chat = overlay.getView().findViewById(R.id.chat_message_recycler);
        TestUtil.waitFor("chat kept at the bottom", () -> chat.getBottom() == ((View) chat.getParent()).getHeight());
        // With the front camera in use the flash tap only toasts; after the camera switch the same
        // tap turns the flash on.
        TestUtil.click(more.findViewById(R.id.item_live_push_linear_2));
        assertEquals("打开闪光灯失败:绝大部分手机不支持前置闪光灯!", ShadowToast.getTextOfLatestToast());
        TestUtil.click(more.findViewById(R.id.item_live_push_linear_3));
        assertFalse(ReflectionHelpers.<Boolean>getField(pusher, "frontCamera"));
        TestUtil.click(more.findViewById(R.id.item_live_push_linear_2));
        assertTrue(ReflectionHelpers.<Boolean>getField(pusher, "flashOn"));

        View filter = openFilter(overlay, more);
        ((SeekBar) filter.findViewById(R.id.mSeekBar1)).setProgress(6);
        ((SeekBar) filter.findViewById(R.id.mSeekBar3)).setProgress(7);
        TestUtil.click(filter.findViewById(R.id.mpStyle2));
        // The expected arrays show the layout: mpStyle2 puts 1 in slot 0, and seek bars 1 to 3
        // fill slots 1 to 3. That gives 6 and 7 with the untouched 0 between them.
        assertArrayEquals(new int[]{1, 6, 0, 7}, ReflectionHelpers.getField(pusher, "beauty"));
        TestUtil.click(textView(filter, "樱红"));
        assertNotNull(ReflectionHelpers.getField(pusher, "filter"));
        // Picking "原图" must clear the filter back to null.
        TestUtil.click(textView(filter, "原图"));
        assertNull(ReflectionHelpers.getField(pusher, "filter"));
        dialog(overlay, "filter").dismiss();
        TestUtil.waitFor("menu back", () -> overlay.getView().findViewById(R.id.mBottomMenu).getVisibility() == View.VISIBLE);

        // Reopening must show the earlier choices: bar 1 at 6 and the label of bar 3 at "7".
        View again = openFilter(overlay, openMore(overlay));
        assertEquals(6, ((SeekBar) again.findViewById(R.id.mSeekBar1)).getProgress());
        assertEquals("7", ((TextView) again.findViewById(R.id.currentProgress3)).getText().toString());
        ((SeekBar) again.findViewById(R.id.mSeekBar2)).setProgress(3);
        // Moving only the second bar changes only slot 2, keeping the style and the other levels.
        assertArrayEquals("style and levels kept", new int[]{1, 6, 3, 7}, ReflectionHelpers.getField(pusher, "beauty"));
        dialog(overlay, "filter").dismiss();

        TestUtil.click(openMore(overlay).findViewById(R.id.item_live_push_linear_4));
        TestUtil.waitFor("share", () -> dialog(overlay, "shareDialogFragment") != null);
        View share = dialog(overlay, "shareDialogFragment").getView();
        TestUtil.waitFor("share targets", () -> TestUtil.texts(share).contains("微信"));
        // The click goes to the label's parent, the share item, rather than the label.
        TestUtil.click((View) textView(share, "微信").getParent());
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    private static View openMore(LivePushFragment overlay) throws Exception {
        TestUtil.click(overlay.getView().findViewById(R.id.manage_more_set_img));
        TestUtil.waitFor("more menu", () -> dialog(overlay, "pushMoreSetDialogFragment") != null);
        return dialog(overlay, "pushMoreSetDialogFragment").getView();
    }

    private static View openFilter(LivePushFragment overlay, View more) throws Exception {
        TestUtil.click(more.findViewById(R.id.item_live_push_linear_0));
        // The wait also requires the more dialog to be gone, since the filter dialog takes its
        // place.
        TestUtil.waitFor("filter", () -> dialog(overlay, "filter") != null && dialog(overlay, "pushMoreSetDialogFragment") == null);
        View filter = dialog(overlay, "filter").getView();
        TestUtil.waitFor("filter names", () -> TestUtil.texts(filter).contains("樱红"));
        return filter;
    }

    /**
     * Null while the dialog is absent or has no view yet, so callers can poll it and then use
     * getView directly.
     */
    static DialogFragment dialog(LivePushFragment overlay, String tag) {
        DialogFragment d = (DialogFragment) overlay.getChildFragmentManager().findFragmentByTag(tag);
        return d != null && d.getView() != null ? d : null;
    }

    /**
     * Searches depth first, in child order, for a TextView whose whole text equals the given one;
     * returns the first found, or null.
     */
    static TextView textView(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = textView(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
