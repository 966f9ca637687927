/*
 * Checks that a hot category tile and a keyword search both lead to DetailActivity hosting
 * SearchGoodsGridFragment, with the expected goods in the expected order. The second test also
 * pages the hot-keyword grid forward and back, sorts the results by sales and by price, and
 * reopens a keyword from the history list. shows polls a list until some row's text starts with a
 * given word while the list is visible. results polls the goods grid's adapter and compares the
 * joined SearchGoodsItem names exactly.
 */
package com.lemon.jjs.job;

import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.SeekActivity;
import com.lemon.jjs.fragment.SearchGoodsGridFragment;
import com.lemon.jjs.model.SearchGoodsItem;
import com.lemon.jjs.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 5 and 6: a hot category and a search both end in the goods grid of SearchGoodsGridFragment. */
public class SearchJobTest extends MemberJobBase {

    @Test
    public void hotCategoryOpensItsGoods() throws Exception {
        MainActivity main = startMain();
        // Tab 3 is the fourth tab; its first grid counts as loaded once it holds two categories.
        tab(main, 3);
        final GridView women = (GridView) main.findViewById(R.id.id_grid_view1);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return women.getAdapter() != null && women.getAdapter().getCount() == 2;
            }
        });
        // The row for position 1 is built through the adapter and its image is clicked, so this
        // works even when the grid has not laid out any children.
        women.getAdapter().getView(1, null, women).findViewById(R.id.id_item_image).performClick(); // 连衣裙
        View results = results(follow(main, DetailActivity.class), "碎花长款连衣裙,雪纺无袖连衣裙");
        // The title bar of the results screen shows the category name.
        assertEquals("连衣裙", ((TextView) results.findViewById(R.id.id__tv_title)).getText().toString());
    }

    @Test
    public void searchPagesKeywordsSortsAndKeepsHistory() throws Exception {
        // A new member is saved before MainActivity starts, so the whole search runs logged in.
        Utils.saveMemberId(RuntimeEnvironment.getApplication(), newMember(PASSWORD).MemberId);
        MainActivity main = startMain();
        main.findViewById(R.id.id_temai_fragment).findViewById(R.id.id_bar_home_seacher).performClick();
        final SeekActivity seek = follow(main, SeekActivity.class);
        final GridView hot = (GridView) seek.findViewById(R.id.id_gridview_all);
        shows(hot, "T恤");
        // id_iv_right moves to the next page of hot keywords. Each page is recognised by one
        // keyword: T恤 on page 1 and 雪纺 on page 2.
        seek.findViewById(R.id.id_iv_right).performClick();
        shows(hot, "雪纺");
        seek.findViewById(R.id.id_iv_right).performClick(); // past the last page: page 1 again, then 2
        shows(hot, "T恤");
        seek.findViewById(R.id.id_iv_right).performClick();
        shows(hot, "雪纺");
        // id_iv_left steps back one page.
        seek.findViewById(R.id.id_iv_left).performClick();
        shows(hot, "T恤");
        // Position 1 on page 1 is the keyword whose results are the two dresses.
        hot.performItemClick(null, 1, 1);
        results(follow(seek, DetailActivity.class), "碎花长款连衣裙,雪纺无袖连衣裙");

        // type fills the search box and id_tv_seek submits the search.
        type(seek, R.id.id_search_key, "家居");
        seek.findViewById(R.id.id_tv_seek).performClick();
        View results = results(follow(seek, DetailActivity.class), "全棉四件套,麦饭石不粘炒锅");
        // Sorting by sales reverses the default order of the two household goods.
        results.findViewById(R.id.id_type_sale).performClick();
        results(results, "麦饭石不粘炒锅,全棉四件套");
        results.findViewById(R.id.id_type_price).performClick();
        settle(); // the same order as by sales: let the answer come in
        results(results, "麦饭石不粘炒锅,全棉四件套");
        // A second tap on price gives the opposite order, which is the default order again.
        results.findViewById(R.id.id_type_price).performClick();
        results(results, "全棉四件套,麦饭石不粘炒锅");

        // Tapping the search box shows the history list. Position 1 holds 连衣裙, the earlier of the
        // two keywords searched, as the click below confirms.
        seek.findViewById(R.id.id_search_key).performClick();
        final ListView history = (ListView) seek.findViewById(R.id.id_list_view);
        shows(history, "家居");
        shows(history, "连衣裙");
        history.performItemClick(null, 1, 1);
        results(follow(seek, DetailActivity.class), "碎花长款连衣裙,雪纺无袖连衣裙");
    }

    /** Waits until the list shows the text among its items. */
    private static void shows(final android.widget.AbsListView list, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                ListAdapter a = list.getAdapter();
                for (int i = 0; i < a.getCount(); i++) {
                    // Matching the word followed by a newline requires the keyword to be the row's
                    // whole first text, assuming texts ends each view's text with a newline. So T恤
                    // would not match a row that begins with a longer word.
                    if (texts(a.getView(i, null, list)).startsWith(text + "\n")) {
                        // A matching row only counts while the list is visible; otherwise the wait
                        // continues.
                        return list.getVisibility() == View.VISIBLE;
                    }
                }
                return false;
            }
        });
    }

    /** Waits until the goods grid of a search holds exactly these goods, in this order. */
    private static View results(DetailActivity detail, String names) throws Exception {
        // The instanceof check fails the test at once if another fragment fills the frame, instead
        // of waiting out the timeout.
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.id_detail_frame_layout)
                instanceof SearchGoodsGridFragment);
        return results(detail.findViewById(R.id.id_detail_frame_layout), names);
    }

    private static View results(final View root, final String names) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A null adapter gives an empty string, which never equals a non-empty names
                // value.
                ListAdapter a = ((android.widget.AbsListView) root.findViewById(R.id.id_grid_view)).getAdapter();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; a != null && i < a.getCount(); i++) {
                    if (a.getItem(i) instanceof SearchGoodsItem) {
                        // Only SearchGoodsItem entries are named, so other kinds of adapter items
                        // are skipped.
                        sb.append(sb.length() > 0 ? "," : "").append(((SearchGoodsItem) a.getItem(i)).Name);
                    }
                }
                // Exact equality checks both which goods are shown and their order: "A,B" does not
                // match "B,A".
                return sb.toString().equals(names);
            }
        });
        return root;
    }
}
