/*
 * Walks the content tab for a member. Every content row opens its template's screen showing its
 * title, the category dialog filters the list, and one content is followed, shared and commented
 * on. A picture slot in template 1 then opens its goods list. The open helper taps a row and
 * builds whichever screen it started: QiandiaoWebViewActivity for template 7 and
 * QiandiaoModelActivity for all the others. Follows and shares are checked through the api,
 * because the screens show no result for them.
 */
package com.lemon.jjs.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.QiandiaoModelActivity;
import com.lemon.jjs.activity.QiandiaoWebViewActivity;
import com.lemon.jjs.fragment.ModelOneListFragment;
import com.lemon.jjs.fragment.QiandiaoCommentFragment;
import com.lemon.jjs.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the content tab lists content by category; each template opens; follow, share, comment. */
public class ContentJobTest extends MemberJobBase {

    @Test
    public void contentTabFiltersOpensEveryTemplateFollowsSharesComments() throws Exception {
        final String memberId = newMember(PASSWORD).MemberId;
        // The member id is stored directly, without going through LoginActivity.
        Utils.saveMemberId(RuntimeEnvironment.getApplication(), memberId);

        final MainActivity main = startMain();
        final View tab = main.findViewById(R.id.id_qiandiao_fragment);
        final ListView list = (ListView) tab.findViewById(R.id.id_list_view);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 7; // a spacer and the first page of contents
            }
        });
        // every content opens the screen of its template, showing its title
        String[] templates = {"1", "3", "4", "7", "2", "5"};
        String[] titles = {"初夏穿搭指南", "卧室焕新计划", "办公室零食清单", "周末早午餐", "极简家居收纳", "雨季茶点"};
        for (int i = 0; i < templates.length; i++) {
            Activity opened = open(main, list, i + 1);
            waitForText(opened.getWindow().getDecorView(), titles[i]);
            // Only template "7" opens the web view. Every other template opens the model screen
            // with home_model_id set to its number, e.g. "4" gives 4.
            assertEquals(templates[i].equals("7"), opened instanceof QiandiaoWebViewActivity);
            if (!templates[i].equals("7")) {
                assertEquals(Integer.parseInt(templates[i]), opened.getIntent().getIntExtra("home_model_id", 0));
            }
        }

        tab.findViewById(R.id.id_iv_category).performClick();
        // The tap has just shown the category dialog, so the latest dialog is that one. Its list
        // loads asynchronously, so the test waits for an adapter before tapping a row.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final ListView cats = (ListView) dialog.findViewById(R.id.id_list_view);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return cats.getAdapter() != null;
            }
        });
        cats.getAdapter().getView(0, null, cats).findViewById(R.id.id_item_root).performClick(); // 穿搭
        // The filter is done once the list has 3 rows. Picking a category must also close the
        // dialog.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 3;
            }
        });
        assertFalse(dialog.isShowing());
        // In the filtered list, row 2 uses template 6 and row 1 is the first content again.
        assertEquals(6, open(main, list, 2).getIntent().getIntExtra("home_model_id", 0));
        final Activity one = open(main, list, 1);
        waitForText(one.getWindow().getDecorView(), "初夏穿搭指南");

        one.findViewById(R.id.id_tv_care).performClick();
        one.findViewById(R.id.id_tv_share).performClick();
        // Following and sharing call the server in the background, so the test polls until page
        // "1" of each list holds exactly one entry.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return api.FavContentList(memberId, "1").result.size() == 1
                        && api.shareContentsList(memberId, "1", "").result.size() == 1;
            }
        });
        // The followed content is 501, the one opened from row 1 of the filtered list.
        assertEquals("501", api.FavContentList(memberId, "1").result.get(0).Id);

        one.findViewById(R.id.id_tv_comment).performClick();
        // The comment button opens a DetailActivity whose frame holds QiandiaoCommentFragment.
        DetailActivity comments = follow(one, DetailActivity.class);
        assertTrue(comments.getSupportFragmentManager().findFragmentById(R.id.id_detail_frame_layout)
                instanceof QiandiaoCommentFragment);

        final View slot = one.findViewById(R.id.id_frag_act_iv1);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Until the template's pictures load, a tap on the slot starts nothing, so the tap
                // is repeated on every poll.
                slot.performClick(); // once the template's pictures are in
                return shadowOf(one).peekNextStartedActivity() != null;
            }
        });
        final DetailActivity goods = follow(one, DetailActivity.class);
        one.findViewById(R.id.id_frag_act_iv3).performClick(); // the template has two pictures
        // follow has already consumed the goods start, so a null here means the tap on slot 3
        // started nothing.
        assertEquals(null, shadowOf(one).peekNextStartedActivity());
        assertTrue(goods.getSupportFragmentManager().findFragmentById(R.id.id_detail_frame_layout)
                instanceof ModelOneListFragment);
        // The goods list fills asynchronously, so the test waits until both goods names show.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                String t = texts(goods.getWindow().getDecorView());
                return t.contains("清爽T恤") && t.contains("纯棉条纹T恤");
            }
        });
    }

    /** Taps a row of the content list and builds the screen it starts. */
    private static Activity open(MainActivity main, ListView list, int position) throws Exception {
        // The row view comes from the adapter's getView rather than the ListView's children, so it
        // works for rows that are not laid out.
        ListAdapter rows = list.getAdapter();
        rows.getView(position, null, list).findViewById(R.id.id_item_root).performClick();
        // The intent is peeked, not taken, because follow must still find it to build the screen.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        Activity opened;
        if (intent.getComponent().getClassName().equals(QiandiaoModelActivity.class.getName())) {
            opened = follow(main, QiandiaoModelActivity.class);
        } else {
            opened = follow(main, QiandiaoWebViewActivity.class);
        }
        return opened;
    }
}
