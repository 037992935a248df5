/*
 * Lets the user place an order for cart goods. It reads the order as JSON from the "goods" extra
 * and the total from "price", shows the stored delivery address, and asks for a payment method.
 * Pressing buy fills the buyer and address fields into the order and submits it through the
 * presenter. onDataChanged with flag 0 then either starts online payment through PayHelper or, for
 * offline payment, finishes with RESULT_OK. A successful payment is confirmed with the presenter,
 * and flag 1 closes the screen. The address can be replaced by one picked in the address list
 * screen, which returns through onActivityResult with request code 0.
 */
package com.zx.zhubaozhuanmai201501100000002.library.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;
import com.zx.zhubaozhuanmai201501100000002.entity.AddressInfo;
import com.zx.zhubaozhuanmai201501100000002.entity.PlaceOrderEntity;

import java.io.IOException;

import unnamed.DataCallback;
import unnamed.ActivityTransition;
import unnamed.JsonUtils;
import unnamed.ToastUtil;
import unnamed.PayHelper;
import unnamed.OrderPresenter;

public class CartOrderActivity extends MyActivity implements View.OnClickListener, DataCallback,
        PayHelper.PayCallback {
    /**
     * Starts from the address stored in the user info and is replaced or filled in by
     * onActivityResult; it may be null until the user picks one.
     */
    private AddressInfo address;
    private OrderPresenter presenter;
    private PlaceOrderEntity orderEntity;
    private TextView nameText;
    private TextView addressText;
    private TextView addAddressText;
    private Button buyButton;
    private TextView totalPriceText;
    private RelativeLayout addressLayout;
    /**
     * This total is shown on screen and passed to PayHelper as the payment amount.
     */
    private double price;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_order_activity);
        initViews();
    }

    private void initViews() {
        presenter = new OrderPresenter(this);
        String goodsJson = getIntent().getStringExtra("goods");
        try {
            // A parse failure is printed and leaves orderEntity null, which the check just below
            // handles.
            orderEntity = JsonUtils.fromJson(goodsJson, PlaceOrderEntity.class);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Without an order (missing or unreadable) there is nothing to buy: say so and close.
        if (orderEntity == null) {
            ToastUtil.showShort(getApplicationContext(), "订单信息获取失败");
            finish();
        }
        // The price defaults to 0.0 when the extra is absent; the string concatenation below shows
        // 128.5 as "128.5".
        price = getIntent().getDoubleExtra("price", 0.0);
        address = AppConfig.getInstance().userInfo.getAddressMap();
        buyButton = (Button) findViewById(R.id.buy_product_button_ok);
        buyButton.setOnClickListener(this);
        addAddressText = (TextView) findViewById(R.id.buy_product_address_add);
        nameText = (TextView) findViewById(R.id.buy_product_person);
        addressText = (TextView) findViewById(R.id.buy_product_address);
        addressLayout = (RelativeLayout) findViewById(R.id.buy_product_address_btn);
        addressLayout.setOnClickListener(this);
        totalPriceText = (TextView) findViewById(R.id.buy_product_total_price);
        totalPriceText.setText("" + price);
        RadioButton onlineButton = (RadioButton) findViewById(R.id.buy_product_buy_online);
        // When online payment is disabled in the config, the online option is hidden, so payType
        // can only become 1 or stay -1.
        if (AppConfig.getInstance().onlinePayEnabled) {
            onlineButton.setVisibility(View.VISIBLE);
        } else {
            onlineButton.setVisibility(View.GONE);
        }
        RadioGroup group = (RadioGroup) findViewById(R.id.buy_product_radiogroup);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.buy_product_buy_online) {
                    // payType codes: 0 is online, 1 is offline and -1 means none chosen. The value
                    // is sent in the order as the tradeWay string.
                    payType = 0;
                }
                if (checkedId == R.id.buy_product_buy_offline) {
                    payType = 1;
                }
            }
        });
        refreshAddress();
    }

    @Override
    protected String getActionBarTitle() {
        return "下订单";
    }

    // 刷新地址显示
    private void refreshAddress() {
        // The add prompt is hidden first and shown again only when there is no address or its
        // street is null or empty. In that case the name and address fields keep their previous
        // text.
        addAddressText.setVisibility(View.GONE);
        if (address == null || address.getAddress() == null || address.getAddress().equals("")) {
            addAddressText.setVisibility(View.VISIBLE);
        } else {
            // Name and phone are separated by three spaces, while province, city and street are
            // joined with no separator.
            nameText.setText(address.getLinkName() + "   " + address.getLinkPhone());
            addressText.setText(address.getProvince() + address.getCity() + address.getAddress());
        }
    }

    @Override
    protected boolean setupLeftButton(ImageButton leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                ActivityTransition.animateBack(CartOrderActivity.this);
            }
        });
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 0, the address picker started in onClick, is
        // handled. Its five extras overwrite every address field, and a new AddressInfo is created
        // if there was none.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (address == null) {
                        address = new AddressInfo();
                    }
                    address.setLinkName(data.getStringExtra("linkName"));
                    address.setLinkPhone(data.getStringExtra("linkPhone"));
                    address.setProvince(data.getStringExtra("province"));
                    address.setCity(data.getStringExtra("city"));
                    address.setAddress(data.getStringExtra("address"));
                    refreshAddress();
                    break;

            }
        }
    }

    /**
     * -1 until a radio button is checked; onClick refuses to submit while it stays -1.
     */
    private int payType = -1;

    @Override
    public void onClick(View v) {
        if (v == addressLayout) {
            try {
                // The address list screen is looked up by class name at run time; if that class is
                // not found, the stack trace is printed and nothing opens.
                Intent intent = new Intent(this, Class
                        .forName("com.zx.zhubaozhuanmai201501100000002.library.user.User_AddressListActivity"));
                intent.putExtra("flag_from", "fromBuy");// 标记是从购买商品跳转到地址管理
                startActivityForResult(intent, 0);
                ActivityTransition.animateOpen(this);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (v == buyButton) {
            // A user with no id is sent to the login screen instead of submitting.
            if (AppConfig.getInstance().userInfo.getUserId() == null) {
                try {
                    startActivity(new Intent(this, Class
                            .forName("com.zx.zhubaozhuanmai201501100000002.library.user.LoginActivity")));
                    ActivityTransition.animateOpen(this);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // checkAddress shows a toast for the first missing field and returns false, so
                // nothing is filled in or submitted.
                if (orderEntity != null && checkAddress()) {
                    orderEntity.setBuyerId(AppConfig.getInstance().userInfo.getUserId());
                    orderEntity.setBuyerLinkMan(address.getLinkName());
                    orderEntity.setBuyerLinkMobile(address.getLinkPhone());
                    orderEntity.setShippingAddress(address.getAddress());
                    // The buyer fields and tradeWay are written before payType is checked, so with
                    // no method chosen the order holds tradeWay "-1" but is not submitted.
                    orderEntity.setTradeWay(payType + "");
                    if (payType == -1) {
                        ToastUtil.showLong(this, "请选择支付方式");
                    } else if (payType == 0 || payType == 1) {
                        if (orderEntity != null) {
                            try {
                                presenter.submitOrder(JsonUtils.toJson(orderEntity));
                                // Progress is hidden again in onDataChanged or onError.
                                showProgress(true);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    // 检查地址是否正确
    private boolean checkAddress() {
        // Checks run in a fixed order and only the first failure is reported: no address, then
        // empty street, empty contact name and empty phone. A null string and an empty string both
        // count as missing.
        boolean flag = false;
        if (address == null) {
            ToastUtil.showShort(getApplicationContext(), "请选择收货地址");
        } else if (address.getAddress() == null || address.getAddress().equals("")) {
            ToastUtil.showLong(getApplicationContext(), "收货地址不能为空");
        } else if (address.getLinkName() == null || address.getLinkName().equals("")) {
            ToastUtil.showLong(getApplicationContext(), "收货人不能为空");
        } else if (address.getLinkPhone() == null || address.getLinkPhone().equals("")) {
            ToastUtil.showLong(getApplicationContext(), "联系电话不能为空");
        } else {
            flag = true;
        }
        return flag;
    }

    // 订单提交及支付确认的请求回调
    @Override
    public void onDataChanged(int flag) {
        showProgress(false);
        // Flag 0 is handled as the result of submitOrder, and flag 1 only closes the screen with
        // RESULT_OK. Any other flag just hides the progress.
        switch (flag) {
            case 0:
                if (payType == 0) {
                    PayHelper helper = new PayHelper(this, this);
                    if (presenter.getOrder() != null) {
                        // The order id comes from the presenter's stored order, and the amount is
                        // the price taken from the intent.
                        helper.pay(presenter.getOrder().getOrderId(), "http://app.mall.example/http://app.mall.example/notify_url.jsp",
                                "购物车商品", "购物车商品", price);
                    } else {
                        ToastUtil.showShort(getApplicationContext(), "订单信息获取失败");
                    }
                }
                if (payType == 1) {
                    ToastUtil.showLong(this, "订单提交成功");
                    setResult(RESULT_OK);
                    finish();
                    ActivityTransition.animateBack(this);
                }
                break;
            case 1:
                setResult(RESULT_OK);
                finish();
                ActivityTransition.animateBack(this);
                break;
        }
    }

    // 支付订单接口请求回调
    @Override
    public void onPayResult(boolean success) {
        // On success the payment is confirmed with the presenter and progress stays visible until
        // onDataChanged or onError. On failure only a toast is shown and the screen stays open.
        if (success) {
            ToastUtil.showShort(getApplicationContext(), getResources().getString(R.string.pay_success));
            if (presenter.getOrder() != null) {
                presenter.confirmPayment(presenter.getOrder().getOrderId());
                showProgress(true);
            }
        } else {
            ToastUtil.showShort(getApplicationContext(), getResources().getString(R.string.pay_failed));
        }
    }

    @Override
    public void onError(String error) {
        showProgress(false);
        // The presenter's error text is shown to the user unchanged.
        ToastUtil.showLong(this, error);
    }

}
