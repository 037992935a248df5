/*
 * Lets the user buy one product: it reads the product, price and spec from the launching intent,
 * fills the delivery address from the stored user info, lets the quantity be stepped up or down,
 * and submits an order through OrderPresenter. Every quantity change goes through Handler message
 * 0, which redraws the count and the total computed from price and quantity. A new address comes
 * back from the address list through onActivityResult request 0. After the order callback, online
 * payment starts PayHelper and a successful payment calls confirmPayment, while offline payment
 * closes the screen at once; onDataChanged code 1 also closes it.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;
import com.zx.zhubaozhuanmai201501100000002.entity.AddressInfo;

import unnamed.ActivityTransition;
import unnamed.DataCallback;
import unnamed.OrderPresenter;
import unnamed.PayHelper;
import unnamed.PriceUtil;
import unnamed.ToastUtil;

/*
 * 购买商品
 */
public class BuyProductActivity extends MyActivity implements View.OnClickListener, DataCallback, PayHelper.PayCallback {
    /**
     * Delivery address shown on screen and sent with the order; it may be null until one is
     * picked, and onActivityResult creates it in that case.
     */
    private AddressInfo addressInfo;

    private String productName;

    private String standardId;

    private String standardText;

    private String productImageUrl;

    // 收货人
    private TextView personText;
    private TextView addressText;
    // 商品名称
    private TextView nameText;
    // 商品规格
    private TextView standardTextView;
    // 商品价格
    private TextView priceText;
    // 添加收货地址
    private TextView addAddressText;

    // 商品数量
    private TextView numText;

    // 备注
    private EditText remarkEdit;

    private ImageView productImage;
    // 总计
    private TextView totalPriceText;
    // 收货地址
    private RelativeLayout addressLayout;
    // 商品数量增加按钮
    private ImageView increaseButton;
    // 商品数量减少按钮
    private ImageView decreaseButton;

    // 确定按钮
    private Button okButton;

    private RadioGroup payRadioGroup;
    private RadioButton onlineRadioButton;

    /**
     * Item count; initViews sets it to 1 and decreaseQuantity never lets it go below 1.
     */
    private int quantity;

    private OrderPresenter orderPresenter;

    private String productId = "";

    // 支付方式：-1 未选择，0 在线支付，1 线下支付
    private int payType = -1;

    /**
     * Unit price as a string from the "price" extra; every total is computed with
     * Double.parseDouble on it, so a null or non-numeric extra throws when message 0 is handled.
     */
    private String price = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.buy_product);

        initViews();

    }

    /**
     * Redraws the count and total on the main thread; message 0 is the only case handled. For
     * example, with price "12.5" and quantity 3, the total text becomes whatever
     * PriceUtil.multiply(12.5, 3) returns.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                numText.setText(quantity + "");
                totalPriceText.setText(PriceUtil.multiply(Double.parseDouble(price), quantity) + "");
                break;
            }
        };
    };

    /**
     * Reads the extras, finds the views and sets their listeners, then shows the product and posts
     * message 0 so the count and total first appear at quantity 1.
     */
    private void initViews() {

        orderPresenter = new OrderPresenter(this);

        productId = getIntent().getStringExtra("pid");
        price = getIntent().getStringExtra("price");
        productName = getIntent().getStringExtra("productName");

        standardId = getIntent().getStringExtra("standardId");
        standardText = getIntent().getStringExtra("standardText");

        if (TextUtils.isEmpty(standardText)) {

        }

        productImageUrl = getIntent().getStringExtra("productImg");

        // The address saved in the user info is the default; refreshAddressView decides whether to
        // show it or the add-address prompt.
        addressInfo = AppConfig.getInstance().userInfo.getAddressMap();

        personText = (TextView) findViewById(R.id.buy_product_person);
        addressText = (TextView) findViewById(R.id.buy_product_address);
        nameText = (TextView) findViewById(R.id.buy_product_name);
        standardTextView = (TextView) findViewById(R.id.buy_product_standard);
        priceText = (TextView) findViewById(R.id.buy_product_price);
        addAddressText = (TextView) findViewById(R.id.buy_product_address_add);
        numText = (TextView) findViewById(R.id.buy_product_num);
        remarkEdit = (EditText) findViewById(R.id.buy_product_buy_remark);
        productImage = (ImageView) findViewById(R.id.buy_product_img);
        totalPriceText = (TextView) findViewById(R.id.buy_product_total_price);

        addressLayout = (RelativeLayout) findViewById(R.id.buy_product_address_btn);
        addressLayout.setOnClickListener(this);

        increaseButton = (ImageView) findViewById(R.id.buy_product_num_add_btn);
        decreaseButton = (ImageView) findViewById(R.id.buy_product_num_minus_btn);
        increaseButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);

        okButton = (Button) findViewById(R.id.buy_product_button_ok);
        okButton.setOnClickListener(this);

        onlineRadioButton = (RadioButton) findViewById(R.id.buy_product_buy_online);

        // When online pay is disabled, both the online button and its divider line are hidden, so
        // only the offline option can be checked.
        if (AppConfig.getInstance().onlinePayEnabled) {
            onlineRadioButton.setVisibility(View.VISIBLE);
        } else {
            onlineRadioButton.setVisibility(View.GONE);
            findViewById(R.id.buy_product_buy_online_line).setVisibility(View.GONE);
        }

        payRadioGroup = (RadioGroup) findViewById(R.id.buy_product_radiogroup);
        // Maps the checked radio id to payType: the online id gives 0 and the offline id gives 1.
        // Until a button is checked, payType stays -1 and the OK button refuses to submit.
        payRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.buy_product_buy_online) {
                    payType = 0;
                }

                if (checkedId == R.id.buy_product_buy_offline) {
                    payType = 1;
                }

            }
        });

        refreshAddressView();
        nameText.setText(productName);
        standardTextView.setText(standardText);

        com.beanu.arad.a.d.a(productImageUrl + "", productImage, R.drawable.icon_default);

        priceText.setText(price + "");

        // Quantity must be set before the message is posted, because the handler reads it when
        // drawing.
        quantity = 1;
        handler.sendEmptyMessage(0);

    }

    private void increaseQuantity() {
        quantity++;
        handler.sendEmptyMessage(0);
    }

    /**
     * At quantity 1 the decrement is ignored and no message is sent, so the count never goes below
     * 1.
     */
    private void decreaseQuantity() {

        if (quantity > 1) {
            quantity--;
            handler.sendEmptyMessage(0);
        }

    }

    /**
     * Hides the add-address prompt first, then shows the contact and address only when the address
     * text is non-empty; otherwise the prompt is shown again. The address line is province, city
     * and street joined with no separator.
     */
    private void refreshAddressView() {

        addAddressText.setVisibility(View.GONE);

        if (null != addressInfo && null != addressInfo.getAddress() && !addressInfo.getAddress().equals("")) {
            personText.setText(addressInfo.getLinkName() + "   " + addressInfo.getLinkPhone());
            addressText.setText(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getAddress());
        } else {
            addAddressText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Opens the address list for result request 0 and marks the caller with flag_from
        // "fromBuy"; the chosen address arrives in onActivityResult.
        if (v == addressLayout) {
            try {
                Intent i = new Intent(this, Class.forName("com.zx.zhubaozhuanmai201501100000002.library.user.User_AddressListActivity"));
                i.putExtra("flag_from", "fromBuy");
                startActivityForResult(i, 0);
                ActivityTransition.animateOpen(this);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }

        if (v == increaseButton) {
            increaseQuantity();
        }

        if (v == decreaseButton) {
            decreaseQuantity();
        }

        // With no user id it opens another activity instead of ordering. Otherwise the address
        // must pass checkOrderInfo and a pay type must be chosen before submitOrder is sent the
        // quantity and payType as strings.
        if (v == okButton) {
            if (null == AppConfig.getInstance().userInfo.getUserId()) {
                try {
                    startActivity(new Intent(this, Class.forName("")));
                    ActivityTransition.animateOpen(this);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                if (checkOrderInfo()) {

                    if (payType == -1) {
                        ToastUtil.showLong(this, "请选择支付方式");
                    } else {
                        orderPresenter.submitOrder(productId, quantity + "", addressInfo.getLinkName(), addressInfo.getLinkPhone(), addressInfo.getAddress(), payType + "", standardId, remarkEdit.getText()
                                .toString());

                        // The progress indicator stays up until onDataChanged or onError hides it.
                        showProgress(true);
                    }

                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 0 changes the address; each field is overwritten
        // from the returned extras before the view is redrawn.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
            case 0:

                if (addressInfo == null) {
                    addressInfo = new AddressInfo();
                }
                addressInfo.setLinkName(data.getStringExtra("linkName"));
                addressInfo.setLinkPhone(data.getStringExtra("linkPhone"));
                addressInfo.setProvince(data.getStringExtra("province"));
                addressInfo.setCity(data.getStringExtra("city"));
                addressInfo.setAddress(data.getStringExtra("address"));

                refreshAddressView();
                break;

            default:
                break;
            }

        }
    }

    /**
     * Checks the address, contact name and phone in that order and toasts only the first one that
     * is missing; returns true only when all three are non-empty.
     */
    private boolean checkOrderInfo() {
        boolean flag = false;

        if (addressInfo == null) {
            ToastUtil.showShort(getApplicationContext(), "请选择收货地址");
        } else if (addressInfo.getAddress() == null || addressInfo.getAddress().equals("")) {
            ToastUtil.showLong(getApplicationContext(), "收货地址不能为空");
        } else if (addressInfo.getLinkName() == null || addressInfo.getLinkName().equals("")) {
            ToastUtil.showLong(getApplicationContext(), "收货人不能为空");
        } else if (addressInfo.getLinkPhone() == null || addressInfo.getLinkPhone().equals("")) {
            ToastUtil.showLong(getApplicationContext(), "联系电话不能为空");
        } else {
            flag = true;
        }

        return flag;

    }

    @Override
    protected String getActionBarTitle() {
        return "";
    }

    /**
     * Request 0 is the order submission. With online pay it pays for the created order using the
     * same price-times-quantity total; with offline pay it toasts success and closes. Request 1
     * closes the screen.
     */
    @Override
    public void onDataChanged(int requestCode) {
        showProgress(false);

        switch (requestCode) {
        case 0:
            if (payType == 0) {
                PayHelper payHelper = new PayHelper(this, this);

                if (orderPresenter.getOrder() != null) {
                    payHelper.pay(orderPresenter.getOrder().getOrderId(), "http://app.vendor.example/http://app.vendor.example/notify_url.jsp", productName, productName.toString(),
                            PriceUtil.multiply(Double.parseDouble(price), quantity));
                } else {
                    ToastUtil.showShort(getApplicationContext(), "");
                }
            } else if (payType == 1) {
                ToastUtil.showShort(getApplicationContext(), getResources().getString(R.string.order_submit_success));
                finish();
            }
            break;
        case 1:
            showProgress(false);
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected boolean setupLeftButton(ImageButton button) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                ActivityTransition.animateBack(BuyProductActivity.this);
            }
        });
        return true;
    }

    @Override
    public void onError(String errorMsg) {
        showProgress(false);
        ToastUtil.showLong(this, errorMsg);
    }

    /**
     * On success it toasts, then reports the payment for the current order and shows progress
     * until the next callback; on failure it only toasts and the screen stays open.
     */
    @Override
    public void onPayResult(boolean flag) {

        if (flag) {
            ToastUtil.showShort(getApplicationContext(), getResources().getString(R.string.pay_success));
            if (orderPresenter.getOrder() != null) {
                orderPresenter.confirmPayment(orderPresenter.getOrder().getOrderId());
                showProgress(true);
            }
        } else {
            ToastUtil.showShort(getApplicationContext(), getResources().getString(R.string.pay_failed));
        }
    }

}
