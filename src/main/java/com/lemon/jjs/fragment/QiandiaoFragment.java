/*
 * Main pull-to-refresh list of entries, filtered by a category ID held in ids. loadApi queries the
 * service with the current page and that ID. The category icon opens a dialog whose list is filled
 * by a background fetch posted back through the handler. Picking a category stores its ID, closes
 * the dialog, reloads the list and scrolls to the top. Page views are reported to two analytics
 * libraries between onResume and onPause.
 */
package com.lemon.jjs.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.SeekActivity;
import com.lemon.jjs.activity.ShareAppActivity;
import com.lemon.jjs.adapter.HomeItemAdapter;
import com.lemon.jjs.model.ActTypeItem;
import com.lemon.jjs.model.ActTypeResult;
import com.lemon.jjs.model.QiandiaoListResult;
import com.lemon.jjs.service.RestClient;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class QiandiaoFragment extends BaseListFragment{

    /**
     * Page name reported to both analytics SDKs in onResume and onPause.
     */
    private final String mPageName = "腔调页面";

    /**
     * Category filter sent with every list request; "0" applies until a category is picked.
     */
    private String ids = "0";

    /**
     * Replaced on every category tap; the row click listeners close whichever dialog is current.
     */
    private Dialog dialog;

    private ListView categoryListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before binding so the base class has an adapter when it sets up the list.
        adapter = new HomeItemAdapter(getActivity());
        View rootView = inflater.inflate(R.layout.fragment_qiandiao, container, false);
        ButterKnife.inject(this, rootView);
        listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullAppendListListener.onRefresh();
    }

    @Override
    public Object loadApi() {
        // Any failure, whether a non-1 code or an exception, returns null and is swallowed
        // silently.
        List<?> list = null;
        try{
            // Passes the page as a string, the category filter, and the fixed value "4.5".
            QiandiaoListResult result = RestClient.getInstance().getJjsService().getQiandiaoSelectResult(page + "", ids, "4.5");
            if(result.code == 1){
                list = result.result;
            }
        }catch (Exception e){
        }
        return list;
    }

    @OnClick(R.id.id_bar_home_logo)
    public void logoClick(View v){
        startActivity(new Intent(getActivity(), ShareAppActivity.class));
    }

    @OnClick(R.id.id_title_view)
    public void titleBarClick(View v){
        // Jumps to position 0, which is the empty header view added in onCreateView.
        listView.setSelection(0);
    }

    @OnClick(R.id.id_bar_home_seacher)
    public void seacherClick(View v){
        startActivity(new Intent(getActivity(), SeekActivity.class));
    }

    @OnClick(R.id.id_iv_category)
    public void categoryClick(View v){
        showCategoryDialog();
    }

    public void showCategoryDialog(){
        // A new dialog is created each time, so the category list is fetched again on every open.
        dialog = new Dialog(getActivity(), R.style.MyDialog);
        dialog.setContentView(R.layout.popup_grid_category);
        categoryListView = (ListView) dialog.findViewById(R.id.id_list_view);
        // The fetch is asynchronous, so the dialog opens empty and the list appears when the
        // response is posted back.
        initCategory();
        dialog.show();
    }

    private void initCategory(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try{
                    final ActTypeResult result = RestClient.getInstance().getJjsService().getActTypeList();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(result.code == 1){
                                // The activity may be gone by the time the response arrives; then
                                // the adapter is not set.
                                if(result.result != null && getActivity() != null){
                                    categoryListView.setAdapter(new CategoryItemAdapter(getActivity(), result.result));
                                }
                            }
                        }
                    });
                }catch (Exception e){

                }
            }
        };
        new Thread(runnable).start();
    }

    class CategoryItemAdapter extends BaseAdapter{

        private LayoutInflater inflater;

        private List<ActTypeItem> itemList;

        private Context context;

        public CategoryItemAdapter(Context context, List<ActTypeItem> itemList){
            this.inflater = LayoutInflater.from(context);
            this.itemList = itemList;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list never reaches the adapter, since initCategory checks for it before
            // constructing one.
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the item; clicks go through the listener set in
            // getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CatItemHolder holder = null;
            // Only newly inflated rows get a holder; recycled rows reuse the one stored in their
            // tag.
            if(convertView == null){
                convertView = inflater.inflate(R.layout.view_category_item, null);
                holder = new CatItemHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (CatItemHolder) convertView.getTag();
            }
            final ActTypeItem item = itemList.get(position);
            holder.titleView.setText(item.Name);
            Picasso.with(context)
                    .load(item.ImgPath)
                    .placeholder(R.drawable.xx_zhuixun_loading)
                    .into(holder.imageView);
            // A new listener is set on every bind, so a recycled row always acts on its current
            // item.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dialog != null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                    // The filter changes before the refresh, so the reload already uses the new
                    // category.
                    ids = item.Id;
                    pullAppendListListener.onRefresh();
                    listView.setSelection(0);
                }
            });
            return convertView;
        }

        class CatItemHolder{
            @InjectView(R.id.id_item_root)
            RelativeLayout rootView;

            @InjectView(R.id.id_item_image)
            ImageView imageView;

            @InjectView(R.id.id_item_title)
            TextView titleView;

            /**
             * Binds through the generated holder injector, which requires all three IDs in the row
             * layout.
             */
            CatItemHolder(View root){
                ButterKnife.inject(this, root);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // End and start calls pair with onResume, so each visible period is counted once per
        // library.
        MobclickAgent.onPageEnd(mPageName);
        Lotuseed.onPageViewEnd(mPageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        Lotuseed.onPageViewBegin(mPageName);
    }
}
