/*
 * Screen for entering a shipping address and saving it to the server. init picks the mode from the
 * "id" extra: -1 means a new address, and any other value changes the title and asks
 * ADDRESS_DETAIL for that record. Each tappable row opens a picker dialog whose callback writes
 * the chosen text straight into its widget. submit later reads every widget back, checks the
 * fields in order and posts them to SAVE_ADDRESS. fillForm copies the address field into the
 * widgets, so that field has to be set before it is called.
 */
package com.welmelor.caiiyuan.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.ValidateUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.DefaultAddressBean;
import com.welmelor.caiiyuan.dialog.AddressTypeDialog;
import com.welmelor.caiiyuan.dialog.CityDialog;
import com.welmelor.caiiyuan.dialog.CityZoneDialog;
import com.welmelor.caiiyuan.dialog.ProvinceDialog;
import com.welmelor.caiiyuan.dialog.SexDialog;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

/**
 * 收货地址编辑
 *
 */
public class AddressEditActivity extends WelmeLorActivity {

    @ViewInject(R.id.consigneeEdit)
    private EditText consigneeEdit;

    @ViewInject(R.id.sexLayout)
    private View sexLayout;

    @ViewInject(R.id.sexEdit)
    EditText sexEdit;

    @ViewInject(R.id.mobileEdit)
    private EditText mobileEdit;

    @ViewInject(R.id.addressTypeLayout)
    private View addressTypeLayout;

    @ViewInject(R.id.addressTypeEdit)
    EditText addressTypeEdit;

    @ViewInject(R.id.provinceText)
    TextView provinceText;

    @ViewInject(R.id.cityText)
    TextView cityText;

    @ViewInject(R.id.cityZoneText)
    TextView cityZoneText;


    @ViewInject(R.id.addressDetailEdit)
    private EditText addressDetailEdit;

    @ViewInject(R.id.defaultCheckBox)
    private CheckBox defaultCheckBox;

    /**
     * Holds the "id" extra; -1 marks a new address and is sent as an empty id on save.
     */
    private long addressId;

    /**
     * Record loaded for editing; it stays null for a new address, and then fillForm only moves the
     * caret.
     */
    DefaultAddressBean address = null;

    /**
     * xUtils binds these view ids to this method, and each id sends the click to one picker or to
     * submit.
     */
    @OnClick({R.id.sexLayout, R.id.addressTypeLayout, R.id.submitButton,
            R.id.provinceLayout, R.id.cityLayout, R.id.cityZoneLayout})
    private void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.sexLayout:
                showSexDialog();
                break;
            case R.id.addressTypeLayout:
                showAddressTypeDialog();
                break;
            case R.id.provinceLayout:
                showProvinceDialog();
                break;
            case R.id.cityLayout:
                showCityDialog();
                break;
            case R.id.cityZoneLayout:
                showCityZoneDialog();
                break;
            case R.id.submitButton:
                submit();
                break;

        }
    }


    private void showSexDialog() {
        SexDialog dialog = new SexDialog();
        dialog.setOnSelectDateListener(new SexDialog.OnSelectDateListener() {
            @Override
            public void OnSelectDateCallback(String sex) {
                sexEdit.setText(sex);
            }
        });
        dialog.show(getSupportFragmentManager(), "sex");
    }

    private void showAddressTypeDialog() {
        AddressTypeDialog dialog = new AddressTypeDialog();
        // Preselects the option whose text equals the current field. The loop does not stop at a
        // match, so if an option repeats, the last index wins. When nothing matches, no index is
        // set.
        for (int i = 0; i < AddressTypeDialog.options.length; i++) {
            if (addressTypeEdit.getText() != null && TextUtils.equals(AddressTypeDialog.options[i], addressTypeEdit.getText())) {
                dialog.setSelectedIndex(i);
            }
        }
        dialog.setOnSelectDateListener(new AddressTypeDialog.OnSelectDateListener() {
            @Override
            public void OnSelectDateCallback(String addrType) {
                addressTypeEdit.setText(addrType);
            }
        });
        dialog.show(getSupportFragmentManager(), "addrType");
    }

    /**
     * Unlike the address type and district pickers, this picker and the city picker get no
     * preselected index from the current text.
     */
    private void showProvinceDialog() {

        ProvinceDialog dialog = new ProvinceDialog();

        dialog.setOnSelectDateListener(new ProvinceDialog.OnSelectDateListener() {
            @Override
            public void OnSelectDateCallback(String address) {
                provinceText.setText(address);
            }
        });
        dialog.show(getSupportFragmentManager(), "province");
    }

    private void showCityDialog() {

        CityDialog dialog = new CityDialog();

        dialog.setOnSelectDateListener(new CityDialog.OnSelectDateListener() {
            @Override
            public void OnSelectDateCallback(String address) {
                cityText.setText(address);
            }
        });
        dialog.show(getSupportFragmentManager(), "city");
    }

    private void showCityZoneDialog() {
        CityZoneDialog dialog = new CityZoneDialog();
        // Same preselection as the address type picker, matched against the district text instead.
        for (int i = 0; i < CityZoneDialog.options.length; i++) {
            if (cityZoneText.getText() != null && TextUtils.equals(CityZoneDialog.options[i], cityZoneText.getText())) {
                dialog.setSelectedIndex(i);
            }
        }
        dialog.setOnSelectDateListener(new CityZoneDialog.OnSelectDateListener() {
            @Override
            public void OnSelectDateCallback(String address) {
                cityZoneText.setText(address);
            }
        });
        dialog.show(getSupportFragmentManager(), "cityZone");
    }


    /**
     * Checks run in order, and the first failure shows its toast and returns. Nothing is sent
     * until consignee, mobile, province, city, district and detail all pass.
     */
    private void submit() {
        // validate
        String consignee = consigneeEdit.getText().toString();
        if (TextUtils.isEmpty(consignee)) {
            showToast("收件人姓名不能为空");
            return;
        }

        // Spaces and hyphens are dropped before the format check, so "138 0013-8000" is tested and
        // sent as "13800138000".
        String mobile = mobileEdit.getText().toString().trim().replace(" ", "").replace("-", "");
        if (TextUtils.isEmpty(mobile)) {
            showToast("收件人手机号不能为空");
            return;
        }
        if (!ValidateUtils.isMobileNo(mobile)) {
            showToast("手机号格式不正确");
            return;
        }
        String province = provinceText.getText().toString().trim();
        if (TextUtils.isEmpty(province)) {
            showToast("省/直辖市/自治区不能为空");
            return;
        }
        String city = cityText.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            showToast("城市不能为空");
            return;
        }
        String cityZone = cityZoneText.getText().toString().trim();
        if (TextUtils.isEmpty(cityZone)) {
            showToast("区/县不能为空");
            return;
        }

        String addressDetail = addressDetailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(addressDetail)) {
            showToast("详细地址不能为空");
            return;
        }

        String sex = sexEdit.getText().toString();
        String addressType = addressTypeEdit.getText().toString();
        boolean isDefaultChecked = defaultCheckBox.isChecked();
        // Only the exact text "男" maps to 0; an empty value or any other sex value is sent as 1.
        int sexApi = 1;
        if (sex.equals("男")) {
            sexApi = 0;
        }
        String isDefault = "0";
        if (isDefaultChecked) {
            isDefault = "1";
        }

        // save
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        params.addQueryStringParameter("addressDetail", addressDetail);
        params.addQueryStringParameter("addressType", addressType);
        params.addQueryStringParameter("city", city);
        params.addQueryStringParameter("cityZone", cityZone);
        params.addQueryStringParameter("consignee", consignee);
        // A new address (addressId -1) goes out with an empty id; otherwise the number is sent as
        // text, e.g. 42 becomes "42".
        params.addQueryStringParameter("id", addressId == -1 ? "" : "" + addressId);
        params.addQueryStringParameter("isDefault", isDefault);
        // phoneNo is always sent empty; the number the user typed travels in mobileNo.
        params.addQueryStringParameter("phoneNo", "");
        params.addQueryStringParameter("mobileNo", mobile);
        params.addQueryStringParameter("province", province);

        new RequestClient(
                context,
                params)
                .post(
                        ApiUrls.SAVE_ADDRESS,
                        new AddressSaveCallback(
                                this,
                                context,
                                new AddressEditTypeRef(this).getType(),
                                true,
                                true));

    }

    /**
     * Copies the loaded record into the widgets. isDefault 1 checks the box, and any other value
     * clears it.
     */
    final void fillForm() {
        if (address != null) {
            consigneeEdit.setText(address.getConsignee());
            mobileEdit.setText(address.getMobileNo());
            provinceText.setText(address.getProvince());
            cityText.setText(address.getCity());
            cityZoneText.setText(address.getCityZone());
            addressTypeEdit.setText(address.getAddressType());
            addressDetailEdit.setText(address.getAddressDetail());

            if (address.getIsDefault() == 1) {
                defaultCheckBox.setChecked(true);
            } else {
                defaultCheckBox.setChecked(false);
            }
        }
        // Runs even when address is null, so the caret always ends after the consignee text.
        moveCursorToEnd();
    }

    /**
     * Called only from init in edit mode, so the id sent here is never -1.
     */
    private void loadAddress() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        params.addQueryStringParameter("id", addressId + "");

        new RequestClient(
                context,
                params)
                .post(
                        ApiUrls.ADDRESS_DETAIL,
                        new AddressLoadCallback(
                                this,
                                context,
                                new DefaultAddressTypeReference(this).getType(),
                                true,
                                true));
    }

    private void moveCursorToEnd() {
        // Puts the caret after the last character of the consignee field.
        consigneeEdit.setSelection(consigneeEdit.getText().length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void init() {
        // A missing extra yields -1, so add mode is what you get by default.
        addressId = getIntent().getLongExtra("id", -1);
        if (addressId == -1) {
            setTitle2("添加新地址");
        } else {
            setTitle2("修改地址");
            loadAddress();
        }

        // Focus goes to the consignee field in both modes.
        consigneeEdit.requestFocus();

    }
}
