/*
 * Lists the user's shipping addresses, with a footer button for adding one. When opened with
 * isFromPay true, a row can be picked, and the address passed in as addressId is marked. The base
 * list activity fetches ADDRESS_LIST with the userKey from createParams and hands each page to
 * onDataLoaded. The list reloads through refresh() in two cases: a REQUEST_CODE result with
 * RESULT_OK, or any DefaultAddressBean posted on the EventBus. The bus is registered in initViews
 * and unregistered in onDestroy.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.utils.AndroidUtils;
import com.gc.materialdesign.views.Button;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.AddressAdapter;
import com.welmelor.caiiyuan.bean.DefaultAddressBean;
import com.welmelor.caiiyuan.ui.WelmeLorListActivity;

import java.lang.reflect.Type;
import java.util.List;
import com.ypy.eventbus.EventBus;

/**
 * 收货地址列表
 */
public class AddressSelectActivity extends WelmeLorListActivity<DefaultAddressBean> {


    /**
     * Request code whose RESULT_OK answer triggers a reload in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public List<DefaultAddressBean> parseList(JsonListBean listBean) {

        return listBean.getData();
    }
/**
 * Read from the "isFromPay" extra; it turns on row clicks and the selected-row mark.
 */
private boolean isFromPay=false;
/**
 * Address id from the "addressId" extra to mark as selected; -1 when the extra is absent.
 */
private long selectedAddressId=-1;
    /**
     * A page shorter than pageSize counts as the last page. The "all loaded" toast shows only past
     * the first page, or when an empty page follows loaded rows on a page load. pageIndex grows
     * after every response, empty ones included.
     */
    @Override
    protected void onDataLoaded(List list2) {

        loading = false;
        listView.onRefreshComplete();

        showStateView(listView);

        List<DefaultAddressBean> list = list2;

        // 填充数据到ListView
        if (list != null && list.size() > 0) {

            if (refreshing) {
                adapter.refreshItems(list);
            } else {
                adapter.appendItem(list);
            }
            // Example: with pageSize 10, a second page returning 4 rows ends paging and shows the
            // toast, while a short first page ends paging silently.
            if (list.size() < pageSize) {
                listView.setMode(Mode.PULL_FROM_START);
                if (pageIndex != 1) {
                    showToast("数据已全部加载");

                }
            } else {
                listView.setMode(Mode.BOTH);
            }
        } else {
            // A refresh that finds nothing (the last address deleted) empties the list.
            if (adapter.getCount() > 0 && !refreshing) {
                listView.setMode(Mode.PULL_FROM_START);
                showToast("数据已全部加载");
            } else {
                listView.setMode(Mode.PULL_FROM_START);

                adapter.refreshItems(null);
            }
        }
        pageIndex++;
        // Overrides every mode set above, so pulling stays disabled after each load, as initViews
        // already left it.
        listView.setMode(Mode.DISABLED);
        // Runs after the rows are in the adapter, so the mark is applied to the list just loaded.
        if(isFromPay){
            ((AddressAdapter) adapter).setSelectPos(selectedAddressId);
        }
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);

        selectedAddressId=getIntent().getLongExtra("addressId", -1);
        isFromPay=getIntent().getBooleanExtra("isFromPay",false);
        super.initViews();

        setTitle2("收货地址");

        // The footer holds the add button and is attached below the rows through the inner
        // ListView.
        View view = LayoutInflater.from(context).inflate(R.layout.footerview_button, null);
        Button button = (Button) view.findViewById(R.id.addButton);
        button.setOnClickListener(new AddAddressClickListener(this));
        ((ListView) ((PullToRefreshListView) (Object) listView).getRefreshableView()).addFooterView(view);

        //设置item之间的线
        int dividerH = AndroidUtils.dipToPx(context, 12.0F);
        ((ListView) ((PullToRefreshListView) (Object) listView).getRefreshableView()).setDividerHeight(dividerH);
        listView.setMode(Mode.DISABLED);

        if(isFromPay){
            listView.setOnItemClickListener(new AddressItemClickListener(this));
        }

        ((AddressAdapter) adapter).setRefresh(new AddressSelectRefreshListener(this));
    }



    @Override
    public PullToRefreshAdapterViewBase<AbsListView> createListView() {

        return (PullToRefreshAdapterViewBase<AbsListView>) findViewById(R.id.pull_refresh_list);
    }

    @Override
    public AFBaseAdapter<DefaultAddressBean> createAdapter() {

        return new AddressAdapter(context);// 适配器
    }

    @Override
    public RequestParams createParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());

        return params;
    }

    @Override
    public String getUrl() {

        return ApiUrls.ADDRESS_LIST;
    }

    @Override
    public Type getResultType() {

        return new AddressListTypeReference(this).getType();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for every posted DefaultAddressBean. The event's
     * content is ignored, and the whole list is reloaded.
     */
    public void onEventMainThread(DefaultAddressBean address ) {
        refresh();
    }
}
