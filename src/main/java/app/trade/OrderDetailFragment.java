/*
 * Inflates the order layout with data binding in createLayoutView. Once the view exists,
 * onViewCreated reads the parcelable order from the arguments and hands it to the binding.
 */
package app.trade;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.data.MyTradeBuyin;

import app.base.HostFragment;
import app.binding.TradeBuyinBinding3;

/**
 * A purchase order's detail, opened from "my purchases" (GameNavigator.openOrderDetail, the order
 * in "key_data").
 */
@Route(container = "toolbar_container", path = "intent_order_detail", needLogin = true)
public final class OrderDetailFragment extends HostFragment {
    private TradeBuyinBinding3 binding;

    @Override
    protected View createLayoutView(ViewGroup container) {
        // Kept in a field because onViewCreated, which runs later, sets the order on it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_order_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("订单详情");
        // requireArguments throws when there are no arguments; a missing key gives a null order,
        // which is handed to the binding as is.
        MyTradeBuyin order = requireArguments().getParcelable("key_data");
        binding.setTradeBuyin(order);
    }
}
