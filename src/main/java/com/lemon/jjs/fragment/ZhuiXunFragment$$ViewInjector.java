/*
 * Binds the fragment's ten view fields from a layout source by resource id and routes grid item
 * clicks to the fragment's onItemClick(position). The reset method clears the same ten fields
 * after use.
 */
package com.lemon.jjs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lemon.jjs.R;

public class ZhuiXunFragment$$ViewInjector
{
    /**
     * Each lookup is required and carries a string naming the field (and for the grid, the click
     * method) that depends on it. Each cast assumes the layout element has exactly that widget
     * type.
     */
    public static void inject(ButterKnife.Finder finder, final ZhuiXunFragment target, Object source)
    {
        target.categoryView = ((LinearLayout)finder.findRequiredView(source, R.id.id_category_view, "field 'categoryView'"));
        target.remenView = ((ImageView)finder.findRequiredView(source, R.id.type_item_remen, "field 'remenView'"));
        target.jiafanView = ((ImageView)finder.findRequiredView(source, R.id.type_item_jiafan, "field 'jiafanView'"));
        target.jiajuView = ((ImageView)finder.findRequiredView(source, R.id.type_item_jiaju, "field 'jiajuView'"));
        target.jiashiView = ((ImageView)finder.findRequiredView(source, R.id.type_item_jiashi, "field 'jiashiView'"));
        target.canchuView = ((ImageView)finder.findRequiredView(source, R.id.type_item_canchu, "field 'canchuView'"));
        target.riyongView = ((ImageView)finder.findRequiredView(source, R.id.type_item_riyong, "field 'riyongView'"));
        target.shounaView = ((ImageView)finder.findRequiredView(source, R.id.type_item_shouna, "field 'shounaView'"));
        target.etKey = ((EditText)finder.findRequiredView(source, R.id.id_search_key, "field 'etKey'"));
        // The grid is looked up once, and that one view both fills the field and receives the
        // click listener, so they always refer to the same widget.
        View localView = (View)finder.findRequiredView(source, R.id.id_zhuixun_grid, "field 'gridView' and method 'onItemClick'");
        target.gridView = ((GridView)localView);
        ((AdapterView)localView).setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
            {
                // Only the position is forwarded; the parent, item view and row id are dropped.
                target.onItemClick(position);
            }
        });
    }

    /**
     * Nulls every field that inject set; the click listener stays attached to the grid view
     * itself.
     */
    public static void reset(ZhuiXunFragment target)
    {
        target.categoryView = null;
        target.remenView = null;
        target.jiafanView = null;
        target.jiajuView = null;
        target.jiashiView = null;
        target.canchuView = null;
        target.riyongView = null;
        target.shounaView = null;
        target.etKey = null;
        target.gridView = null;
    }
}
