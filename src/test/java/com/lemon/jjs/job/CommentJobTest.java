/*
 * Posts a comment on one content item, finds it in the member's own comment list and checks that
 * tapping it opens the content page. The comment screen is built directly from an intent carrying
 * a view id and the content item, as the content pages' comment button does. A final part builds
 * two comment items from JSON with Gson and rebinds one row between them, to check that an image
 * arriving late does not overwrite the row's current picture.
 */
package com.lemon.jjs.job;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.QiandiaoModelActivity;
import com.lemon.jjs.adapter.QiandiaoCommentItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.CommentListItem;
import com.lemon.jjs.model.QiandiaoItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: comment on a content page, then find it under Me → my comments, which opens the content. */
public class CommentJobTest extends MemberJobBase {

    @Test
    public void commentOnContentShowsInListAndInMyComments() throws Exception {
        MainActivity main = loginNewMember();

        // the content pages' comment button: DetailActivity key id_tv_comment with the content item
        QiandiaoItem item = api.getQiandiaoPushResult("505").result.Info;
        // key_view_id selects which page DetailActivity shows, here the comment page, and
        // item_object carries the content fetched for id 505.
        Intent intent = new Intent(main, DetailActivity.class)
                .putExtra("key_view_id", R.id.id_tv_comment).putExtra("item_object", item);
        DetailActivity comments = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // nanoTime makes the text unique, so the waits below cannot match a comment left by an
        // earlier run.
        String text = "收纳盒很实用" + System.nanoTime();
        type(comments, R.id.id_et_cotent, text);
        click(comments, R.id.id_tv_send);
        waitForText(comments.findViewById(R.id.id_list_view), text);

        click(main, R.id.id_linear_comment);
        DetailActivity mine = follow(main, DetailActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.id_list_view);
        waitForText(list, text);
        // Each row of the member's comment list also shows the title of the content it was posted
        // on.
        assertTrue(texts(list).contains("极简家居收纳"));

        shadowOf(list).performItemClick(1);
        // Tapping the comment must start the content page.
        waitUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals(QiandiaoModelActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        // a recycled row keeps the head picture of its last comment, though an earlier one's comes later
        String shown = "http://shop-api.example/img/head_shown.png", late = "http://shop-api.example/img/head_late.png";
        // Item 0 carries the late picture and item 1 the shown one.
        QiandiaoCommentItemAdapter<CommentListItem> rows = new QiandiaoCommentItemAdapter<CommentListItem>(main);
        rows.resetData(Arrays.asList(new Gson().fromJson("{HeadImgPath:'" + late + "'}", CommentListItem.class),
                new Gson().fromJson("{HeadImgPath:'" + shown + "'}", CommentListItem.class)));
        // The row is first bound to item 1, and its picture is waited into the cache before the
        // row is rebound.
        View row = rows.getView(1, null, null);
        waitUntil(() -> AppContext.cache.containsKey(shown));
        // Rebinding the row to item 0 starts loading the late picture; binding it back to item 1
        // finds the shown picture already cached.
        rows.getView(0, row, null);
        ImageView head = (ImageView) rows.getView(1, row, null).findViewById(R.id.id_item_icon);
        waitUntil(() -> AppContext.cache.containsKey(late));
        // After the late picture has loaded, the head must still hold the same bitmap object as
        // the cache entry for the shown picture.
        assertSame(AppContext.cache.get(shown).get(), ((BitmapDrawable) head.getDrawable()).getBitmap());
    }
}
