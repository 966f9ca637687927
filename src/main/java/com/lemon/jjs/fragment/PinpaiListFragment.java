/*
 * Lists goods for one brand and category on the grid provided by BaseStaggerdGridFragment.
 * onCreateView reads the ids from the arguments, and onViewCreated shows the refresh spinner and
 * starts loadApi. The fetched list reaches the adapter through the inherited handler. Tapping an
 * item opens its detail, or the login screen when no member id is stored.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.adapter.GoodsItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.GoodsItem;
import com.lemon.jjs.model.PinpaiGoodsListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.List;

public class PinpaiListFragment extends BaseStaggerdGridFragment {
    public static final String TAG = PinpaiListFragment.class.getSimpleName();
    
    private List<GoodsItem> goodsData;
    
    private String catId;
    private String brandId;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        adapter = new GoodsItemAdapter<GoodsItem>(getActivity(), this);
        View rootView = inflater.inflate(R.layout.view_home_modelone, container, false);
        ButterKnife.inject(this, rootView);
        // The fragment must be created with an arguments bundle, since a null from getArguments
        // would make these reads throw; a missing key gives a null id.
        Bundle data = getArguments();
        brandId = data.getString("brand_id");
        catId = data.getString("cat_id");
        addActionBar();
        return rootView;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setRefreshing(true);
        loadApi();
    }
    
    /**
     * 加载api从服务端获取到数据之后同步界面
     */
    @Override
    public List<GoodsItem> loadApi() {
        // Returns null at once, and the list arrives asynchronously. Both the success and the
        // failure posts stop the refresh spinner unless the fragment has been detached.
        Runnable task = new Runnable() {
            
            @Override
            public void run() {
                try {
                    final PinpaiGoodsListResult result = RestClient.getInstance()
                            .getJjsService()
                            .getPinPaiGoodsList(brandId, catId, 1);
                    
                    goodsData = result.Result;
                    
                    handler.post(new Runnable() {
                        
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            // 加载完成之后停止刷新
                            if ("1".equals(result.Code)) {
                                adapter.resetData(goodsData);
                            } else {
                                Utils.showToast(getActivity(), "数据获取失败！");
                            }
                            refreshLayout.setRefreshing(false);
                        }
                    });
                } catch (Exception e) {
                    // Network errors and a null result both end here and show the same failure
                    // toast.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            Utils.showToast(getActivity(), "数据获取失败！");
                            refreshLayout.setRefreshing(false);
                        }
                    });
                }
            }
        };
        
        new Thread(task).start();
        return null;
    }
    
    @OnItemClick(R.id.id_grid_view)
    public void onItemClick(int position){
        // 减去列表头所占的位置
        position = position - 1;
        if(position >=0){
            GoodsItem item = (GoodsItem) adapter.getItem(position);
            // An empty member id means no one is logged in, so LoginActivity is opened with flag 2
            // instead of the detail view.
            if(Utils.isEmpty(Utils.getMemberId(getActivity()))){
                Intent intent = new Intent(getActivity(),LoginActivity.class);
                intent.putExtra("flag", 2);
                getActivity().startActivity(intent);
            }else{
                AppContext.showTaokeDetail(getActivity(), item.goodsOpeniid, item.goodsName);
            }
        }
    }
}
