/*
 * Shows a search box, a row of seven category icons and a grid of subcategories. Data comes from a
 * REST service on background threads and reaches the UI as Messages to a Handler: what 1 carries
 * grid contents, 0 marks failure, and 2 carries the category list. onCreateView binds the views
 * and either uses a cached category list or fetches and caches it; onViewCreated then loads the
 * grid for the first icon. Icon clicks change item_position and catId, disable the chosen icon and
 * reload the grid. Searches and grid clicks open DetailActivity, and each action is reported to
 * two analytics services along with the member id.
 */
package com.lemon.jjs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.adapter.CatItemAdapter;
import com.lemon.jjs.model.CatItem;
import com.lemon.jjs.model.CatListResult;
import com.lemon.jjs.model.CategoryItem;
import com.lemon.jjs.model.CategoryListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZhuiXunFragment extends Fragment
{
    /***
     * grid view adapter
     */
    private CatItemAdapter adapter;
    /**
     * Made visible once the seven icons have category ids and click listeners attached.
     */
    @InjectView(R.id.id_category_view)
    LinearLayout categoryView;
    /*热门*/
    @InjectView(R.id.type_item_remen)
    ImageView remenView;
    @InjectView(R.id.type_item_jiafan)
    ImageView jiafanView;
    @InjectView(R.id.type_item_jiaju)
    ImageView jiajuView;
    @InjectView(R.id.type_item_jiashi)
    ImageView jiashiView;
    @InjectView(R.id.type_item_canchu)
    ImageView canchuView;
    @InjectView(R.id.type_item_riyong)
    ImageView riyongView;
    @InjectView(R.id.type_item_shouna)
    ImageView shounaView;
    /*热门*/
    /*网格数据*/
    @InjectView(R.id.id_zhuixun_grid)
    GridView gridView;
    @InjectView(R.id.id_search_key)
    EditText etKey;
    /*网格数据*/
    private List<CategoryItem> itemContents;
    /**
     * Last submitted search text, kept so it can be sent both in the intent and in the analytics
     * map.
     */
    private String keywords;

    /**
     * Page name sent to both analytics services on resume and pause.
     */
    private final String mPageName = "追寻页面";

    /**
     * Index of the selected icon; it is also the view id given to each icon. It starts at 0, so
     * the first load requests the hot list.
     */
    private int item_position = 0;

    /**
     * Icons in a fixed order: index i pairs with items.get(i) and with case i of the label switch
     * in catItemClick.
     */
    private ArrayList<ImageView> catItems = new ArrayList<ImageView>();

    /**
     * Stays null until an icon is clicked; loadApi ignores it while item_position is 0.
     */
    private String catId;

    private LoadingDialog dialog;

    /**
     * Category list from the cache or the network; entry i supplies the CategoryId for icon i, so
     * it must hold at least seven entries.
     */
    private ArrayList<CatItem> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_zhuixun, container, false);

        // Binding must come first, because the icon list below reads the injected fields.
        ButterKnife.inject(this, view);

        // Pan mode shifts the window instead of resizing it when the keyboard opens for the search
        // box.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        dialog = new LoadingDialog(getActivity());

        dialog.setLoadText("数据加载中...");

        // Clearing keeps the list at exactly seven icons when the view is recreated for the same
        // fragment instance.
        catItems.clear();
        catItems.add(remenView);
        catItems.add(jiafanView);
        catItems.add(jiajuView);
        catItems.add(jiashiView);
        catItems.add(canchuView);
        catItems.add(riyongView);
        catItems.add(shounaView);

        // The first icon starts disabled, marking it as selected to match item_position 0.
        catItems.get(0).setEnabled(false);

        // A cached list lets the row appear at once; otherwise loadCategory fetches it, and the
        // handler's what 2 branch performs the same setup later.
        items = Utils.getCatList(getActivity());
        if (items == null)
            loadCategory();
        else
        {
            categoryView.setVisibility(View.VISIBLE);
            for (int i = 0; i < catItems.size(); i++)
            {
                catItems.get(i).setTag(items.get(i).CategoryId);
                // The icon's id is replaced by its index, which the click listener reads back; for
                // example, the fourth icon gets id 3 and selects items.get(3).
                catItems.get(i).setId(i);
                catItems.get(i).setOnClickListener(catItemClick(catItems.get(i)));
            }
        }

        // The list is kept when only the view is recreated, so the new adapter wraps the same
        // data, which the handler later refills in place.
        if (itemContents == null)
            itemContents = new ArrayList<CategoryItem>();
        adapter = new CatItemAdapter(getActivity(), itemContents);
        gridView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
            {
                boolean handled = false;
                // Fires on the keyboard's search action or on an Enter key event; event may be
                // null for keyboard actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {
                    //回车键或者"搜索"键时的处理
                    keywords = etKey.getText().toString();
                    // When Utils.isEmpty reports the text empty, nothing happens and the text
                    // stays in the box.
                    if (!Utils.isEmpty(keywords))
                    {
                        collapseSoftInputMethod();
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("key_view_id", R.id.id_zhuixun_grid);
                        intent.putExtra("key_words", keywords);
                        // cat_id "-1" marks a free-text search, while grid clicks pass either ""
                        // or a subcategory id.
                        intent.putExtra("cat_id", "-1");
                        startActivity(intent);
                        // The box is cleared only after the search has been launched and the words
                        // were saved in keywords for the analytics map below.
                        etKey.setText("");

                        @SuppressWarnings("unchecked")
                        HashMap<String, String> map = new HashMap<String, String>();
                        // Sends an empty user id when Utils reports no member id.
                        if (Utils.isEmpty(Utils.getMemberId(getActivity())))
                            map.put("用户ID", "");
                        else
                            map.put("用户ID", Utils.getMemberId(getActivity()));
                        map.put("搜索词", keywords);
                        // 根据事件ID进行事件数的累加
                        MobclickAgent.onEvent(getActivity(), "searchClick", map);
                        Lotuseed.onEvent("追寻搜索", map, false);
                    }
                }
                return handled;
            }
        });

        // On first creation item_position is 0, so this loads the hot list and the null catId is
        // not used.
        loadApi(catId);
    }

    /**
     * The view argument is not used; the listener reads the clicked view's id instead.
     */
    private View.OnClickListener catItemClick(final ImageView view)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This is the index assigned by setId, not a layout resource id.
                item_position = v.getId();
                catId = items.get(item_position).CategoryId;
                // Leaves exactly one icon disabled, which marks it as the current selection.
                for (int i = 0; i < catItems.size(); i++)
                {
                    if (i == item_position)
                        catItems.get(i).setEnabled(false);
                    else
                        catItems.get(i).setEnabled(true);
                }

                dialog.show();
                loadApi(catId);
                @SuppressWarnings("unchecked")
                HashMap<String, String> map = new HashMap<String, String>();
                if (Utils.isEmpty(Utils.getMemberId(getActivity())))
                    map.put("用户ID", "");
                else
                    map.put("用户ID", Utils.getMemberId(getActivity()));
                // Cases follow the same order as catItems, giving the analytics event a readable
                // category label.
                switch (item_position)
                {
                    case 0:
                        map.put("一级分类", "热门");
                        break;
                    case 1:
                        map.put("一级分类", "家纺");
                        break;
                    case 2:
                        map.put("一级分类", "家具");
                        break;
                    case 3:
                        map.put("一级分类", "家饰");
                        break;
                    case 4:
                        map.put("一级分类", "餐厨");
                        break;
                    case 5:
                        map.put("一级分类", "日用");
                        break;
                    case 6:
                        map.put("一级分类", "收纳");
                        break;
                }
                // 根据事件ID进行事件数的累加
                MobclickAgent.onEvent(getActivity(), "zhuixunBarClick", map);
                Lotuseed.onEvent("追寻一级菜单点击", map, false);
            }
        };
    }

    /**
     * Shows the loading dialog and starts a new thread for each call; the thread reports back to
     * the handler with what 1 and the result list, or what 0.
     */
    public void loadApi(final String catId)
    {
        dialog.show();
        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                Message message = new Message();
                try
                {
                    CategoryListResult result;
                    // item_position is read when the thread runs, while catId is the value
                    // captured at call time.
                    if (item_position == 0)
                        result = RestClient.getInstance().getJjsService().getHotList();
                    else
                        result = RestClient.getInstance().getJjsService().getCategoryList(catId);

                    // Only code 1 counts as success; any other code, or an exception, sends what
                    // 0.
                    if (result.code == 1)
                    {
                        message.what = 1;
                        message.obj = result.result;
                    }
                    else
                    {
                        message.what = 0;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    message.what = 0;
                }
                finally
                {
                    // Sending in finally means every call posts exactly one message, so the
                    // handler always dismisses the dialog.
                    handler.sendMessage(message);
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Fetches the category list without showing the dialog; success or failure arrives as what 2,
     * with obj null on failure.
     */
    private void loadCategory()
    {
        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                Message message = new Message();
                try
                {
                    CatListResult result = RestClient.getInstance().getJjsService().getCatList();
                    if (result.code == 1 && result.result != null)
                    {
                        message.obj = result.result;
                    }
                    else
                    {
                        message.obj = null;
                    }
                }
                catch (Exception e)
                {
                    message.obj = null;
                }
                finally
                {
                    // Setting what in finally routes both success and failure to the category
                    // branch, which ignores a null obj.
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Handles messages on the looper of the thread that constructed the fragment, so view updates
     * happen there and not on the worker threads.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Any message dismisses the dialog, so a what 0 failure only hides it and leaves the
            // grid unchanged.
            if (dialog.isShowing())
                dialog.dismiss();
            if (msg.what == 1)
            {
                itemContents.clear();
                // Refilling the shared list in place keeps the adapter's reference valid; the
                // entries are expected to be CategoryItem objects.
                itemContents.addAll((List) msg.obj);
                adapter.notifyDataSetChanged();
            }
            else if (msg.what == 2)
            {
                if (msg.obj == null)
                    return;
                items = (ArrayList<CatItem>) msg.obj;
                // Caching lets the next onCreateView skip the network fetch.
                Utils.saveCatList(getActivity(), items);
                for (int i = 0; i < catItems.size(); i++)
                {
                    catItems.get(i).setTag(items.get(i).CategoryId);
                    catItems.get(i).setId(i);
                    catItems.get(i).setOnClickListener(catItemClick(catItems.get(i)));
                }
                categoryView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 收起软键盘
     */
    public void collapseSoftInputMethod()
    {
        // Hides the keyboard using etKey's window token before a search opens the detail screen.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etKey.getWindowToken(), 0);
    }

    /**
     * Grid clicks reach this method through the listener set by the view injector.
     */
    @OnItemClick(R.id.id_zhuixun_grid)
    public void onItemClick(int position)
    {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("key_view_id", R.id.id_zhuixun_grid);
        intent.putExtra("key_words", itemContents.get(position).Name);
        // The hot list passes an empty cat_id; any other category passes the clicked item's own
        // Id.
        if (item_position == 0)
            intent.putExtra("cat_id", "");
        else
            intent.putExtra("cat_id", itemContents.get(position).Id);
        startActivity(intent);

        @SuppressWarnings("unchecked")
        HashMap<String, String> map = new HashMap<String, String>();
        // The item name is reported as the second-level category.
        map.put("二级分类", itemContents.get(position).Name);
        if (Utils.isEmpty(Utils.getMemberId(getActivity())))
            map.put("用户ID", "");
        else
            map.put("用户ID", Utils.getMemberId(getActivity()));
        // 根据事件ID进行事件数的累加
        MobclickAgent.onEvent(getActivity(), "zhuixunSubBarClick", map);
        Lotuseed.onEvent("追寻二级菜单点击", map, false);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Closes the page session opened in onResume for both analytics services.
        MobclickAgent.onPageEnd(mPageName);
        Lotuseed.onPageViewEnd(mPageName);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        Lotuseed.onPageViewBegin(mPageName);
    }
}
