/*
 * Covers the anchor tab's live form for an anchor certified through TestUtil before logging in.
 * The first test trips each start-live check in turn (title, cover, rules checkbox). It then picks
 * a cover through the photo picker and UCrop, chooses a category, opens the rules dialog, and
 * checks the extras handed to LivePushActivity. The second test starts and stops a live through
 * the API first. The form then opens prefilled from that earlier live and starts without a local
 * picture.
 */
package com.zalrolio.live.mall.anchor;

import static com.zalrolio.live.mall.TestUtil.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCropActivity;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.live_room.activity.LivePushActivity;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.TabActivity;
import com.zalrolio.live.mall.ui.menu.anchor.AnchorFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Preparing a live on the anchor tab of a certified anchor (liveHome prefill, then LivePushActivity). */
@RunWith(RobolectricTestRunner.class)
public class PrepareLiveTest {

    /**
     * Switches to the anchor tab by its menu label and returns its fragment, found by its
     * class-name tag; the fragment's content may still be loading, so callers poll for views.
     */
    private static Fragment anchorTab(TabActivity tab) throws Exception {
        TestUtil.click(tab.findViewById(R.id.menu_bar_txt_1));
        return tab.getSupportFragmentManager().findFragmentByTag(AnchorFragment.class.getName());
    }

    @Test
    public void coverCategoryRulesAndTickOpenLivePush() throws Exception {
        String phone = AnchorTestSupport.newPhone();
        // Certification is done on the server before login, so the tab opens directly on the live
        // form.
        TestUtil.certifiedAnchor(phone);
        TestUtil.loginAs(phone);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        Fragment fragment = anchorTab(tab);
        View form = fragment.getView();
        TestUtil.waitFor("type shown", () -> form.findViewById(R.id.anchor_live_type) != null);
        TextView type = form.findViewById(R.id.anchor_live_type);
        TestUtil.waitFor("categories", () -> "美妆服饰".equals(type.getText().toString()));
        View start = form.findViewById(R.id.start_live);

        // Start checks fire one at a time: empty title first, then missing cover, then the
        // unticked rules box.
        TestUtil.click(start);
        assertEquals("请设置直播标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.anchor_live_title)).setText("  新品首发 ");
        TestUtil.click(start);
        assertEquals("请设置封面图片", ShadowToast.getTextOfLatestToast());

        TestUtil.click(form.findViewById(R.id.anchor_live_cover_layout));
        // After the photo is picked, the tab starts UCrop for a result; that activity is run here
        // and its result code and intent are fed back to the tab as the crop's answer.
        AnchorTestSupport.pickPhoto(tab, AnchorTestSupport.picture("cover.png"));
        ShadowActivity.IntentForResult crop = shadowOf(tab).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(tab).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        TestUtil.click(form.findViewById(R.id.anchor_live_type_layout));
        DialogFragment types = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("anchorLiveTypeDialog");
        RecyclerView list = types.getView().findViewById(R.id.mRecycler);
        // Row 1 of the category dialog is 时尚箱包; picking it updates the type label, and the start
        // intent later carries manageSort 2.
        TestUtil.click(AnchorTestSupport.row(list, 1).findViewById(R.id.item_live_type_txt));
        assertEquals("时尚箱包", type.getText().toString());

        TestUtil.click(form.findViewById(R.id.live_manage_system));
        DialogFragment rules = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("liveManageSystemDialog");
        // The rules link must show its dialog; it is dismissed so later clicks reach the form.
        assertTrue(rules.getDialog().isShowing());
        rules.dismiss();

        TestUtil.click(start);
        assertEquals("了解开播相关制度并且同意后才能开播", ShadowToast.getTextOfLatestToast());
        TestUtil.click(form.findViewById(R.id.checkbox_1));
        TestUtil.click(start);
        Intent push = TestUtil.started(tab);
        assertEquals(LivePushActivity.class.getName(), push.getComponent().getClassName());
        assertEquals("新品首发", push.getStringExtra("title"));
        assertEquals(2, push.getIntExtra("manageSort", -1));
        // Decoding only the bounds reads the saved cover's size without loading pixels; the cover
        // must be twice as wide as tall, e.g. 800 by 400.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(push.getStringExtra("picture"), size);
        assertEquals(2 * size.outHeight, size.outWidth);
    }

    @Test
    public void roomOfAnEarlierLiveIsPrefilledAndGoesLiveWithTheServersCover() throws Exception {
        String phone = AnchorTestSupport.newPhone();
        LoginEntity.DataBean me = TestUtil.certifiedAnchor(phone);
        // Multipart fields as the API takes them: plain-text userId and title, the cover as an img
        // part, and category 3 as the last argument.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("text/plain"), me.getUserId()));
        map.put("title", RequestBody.create(MediaType.parse("text/plain"), "上次的直播"));
        File cover = AnchorTestSupport.picture("last.png");
        api().openLive(map, TestUtil.picturePart("img", cover), 3).blockingFirst();
        // The live is stopped at once, leaving the earlier room for the form to prefill from.
        api().requestStopLiveInfo(me.getUserId()).blockingFirst();

        TestUtil.loginAs(phone);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        View form = anchorTab(tab).getView();
        TestUtil.waitFor("title shown", () -> form.findViewById(R.id.anchor_live_title) != null);
        EditText title = form.findViewById(R.id.anchor_live_title);
        TestUtil.waitFor("prefill", () -> "上次的直播".equals(title.getText().toString()));
        TestUtil.click(form.findViewById(R.id.checkbox_1));
        TestUtil.click(form.findViewById(R.id.start_live));
        Intent push = TestUtil.started(tab);
        assertNotNull(push);
        assertEquals("上次的直播", push.getStringExtra("title"));
        // With the earlier cover already on the server, no local picture path is passed, and
        // manageSort arrives as 1.
        assertNull(push.getStringExtra("picture"));
        assertEquals(1, push.getIntExtra("manageSort", -1));
    }
}
