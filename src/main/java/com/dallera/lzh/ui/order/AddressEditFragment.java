/*
 * Edits a delivery address, either a new one or one passed in the arguments, using the province,
 * city and region wheels inherited from RegionPickerFragment. onViewCreated lets the parent build
 * the wheels and set mProvince, mCity and mRegion, then reads mType and mAddress from the
 * arguments. loadCities then fills the form and wires the title bar. The right title button
 * validates the form, copies the fields and the wheel selection into mAddress, and hands it to
 * saveAddress, which picks an add or update request by mType. Tapping the region text shows
 * mWheelLayout; tapping the background or moving focus between inputs hides it.
 */
package com.dallera.lzh.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.ui.ClearEditText;
import com.dallera.common.bean.Address;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;
import com.dallera.lzh.ui.widget.CommonTitleBar;
import com.dallera.lzh.utils.AddressRequest;
import com.dallera.lzh.utils.ResourceUtils;

import kankan.wheel.widget.WheelView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressEditFragment extends RegionPickerFragment implements View.OnFocusChangeListener {

    /**
     * Argument keys: KEY_FRAGMENT_TYPE holds TYPE_ADD or TYPE_MODIFY, and KEY_ADDRESS holds a
     * Serializable Address that is read only in modify mode.
     */
    public static String KEY_FRAGMENT_TYPE = "FragmentType";
    public static String KEY_ADDRESS = "Address";

    /**
     * Mode values compared against mType. With no arguments mType stays 0 and matches neither, so
     * no title is set and saveAddress sends nothing.
     */
    public static int TYPE_ADD = 1;
    public static int TYPE_MODIFY = 2;

    private int mType;
    private RelativeLayout mCheckAddressBg;
    /**
     * The address being edited. It is null in add mode until the first save that passes the region
     * checks creates it, and later saves reuse and overwrite the same object.
     */
    private Address mAddress;
    private TextView mRegionText;
    /**
     * Container of the region wheels. It toggles between VISIBLE and INVISIBLE, so hiding it keeps
     * its space in the layout.
     */
    public LinearLayout mWheelLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This call has to run first: the parent finds the wheels and sets mProvince, mCity and
        // mRegion, which loadCities reads at its end to show the default region.
        super.onViewCreated(view, savedInstanceState);

        // Tapping the region row only hides the soft keyboard; the region text's own listener
        // opens the wheels.
        findViewFromRoot(R.id.region).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                MapNavigation.hideKeyboard(AddressEditFragment.this.getActivity());
            }
        });

        // mAddress is read before loadCities, because that method fills the inputs from it in
        // modify mode.
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt(KEY_FRAGMENT_TYPE);
            if (mType == TYPE_MODIFY) {
                mAddress = (Address) args.getSerializable(KEY_ADDRESS);
            }
        }
        loadCities(mType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_modify;
    }

    /**
     * Finds the form views and attaches focus and click listeners. It fills the inputs in modify
     * mode, sets the title by type, and installs the back and save handlers.
     */
    private void loadCities(int type) {
        CommonTitleBar titleMenu = (CommonTitleBar) findViewFromRoot(com.hehui.fiveplus.R.id.title_layout);
        final ClearEditText consigneeEdit = (ClearEditText) findViewFromRoot(R.id.et_consignee);
        final ClearEditText phoneEdit = (ClearEditText) findViewFromRoot(R.id.et_phone);
        final CheckBox addressCheck = (CheckBox) findViewFromRoot(R.id.check_address);
        mCheckAddressBg = (RelativeLayout) findViewFromRoot(R.id.rl_check_address_show_bg);
        mCheckAddressBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWheelLayout != null) {
                    mWheelLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // These views report focus changes to onFocusChange, which hides the wheels.
        consigneeEdit.setOnFocusChangeListener(this);
        phoneEdit.setOnFocusChangeListener(this);
        addressCheck.setOnFocusChangeListener(this);

        mRegionText = (TextView) findViewFromRoot(R.id.et_region);
        mWheelLayout = (LinearLayout) findViewFromRoot(R.id.ll_wheelview);
        mRegionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWheelLayout.setVisibility(View.VISIBLE);
                MapNavigation.hideKeyboard(AddressEditFragment.this.getActivity());
            }
        });

        final ClearEditText addressEdit = (ClearEditText) findViewFromRoot(R.id.et_address);
        if (type == TYPE_MODIFY) {
            titleMenu.setTitleTxt(ResourceUtils.getString2(R.string.address_modify));
            if (mAddress != null) {
                addressCheck.setChecked(mAddress.getIsdefault() == 1);
                consigneeEdit.setText(mAddress.getConsignee());
                phoneEdit.setText(mAddress.getPhone());

                String provinceName = mAddress.getProvinceName();
                String cityName = mAddress.getCityName();
                // When the province and city names are equal, the city part is dropped so the name
                // is not repeated. For province "A", city "A" and region "B" the text is "AB";
                // city "C" would give "ACB".
                if (provinceName != null && provinceName.equals(cityName)) {
                    cityName = "";
                }
                mRegionText.setText(provinceName + cityName + mAddress.getRegionName());

                addressEdit.setText(mAddress.getAddress());
            }
        } else if (type == TYPE_ADD) {
            titleMenu.setTitleTxt(ResourceUtils.getString2(R.string.address_add));
        }

        titleMenu.setLeftBtnOnclickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                exitPage();
            }
        });
        // Save handler. The checks run in the order region, address, consignee, phone, and each
        // failure shows a toast and returns. Only the phone check fails after mAddress exists and
        // has its consignee set, so a rejected phone leaves that name already written.
        titleMenu.setRightBtnOnclickListener(new DebouncedClickListener(1500L) {

            @Override
            public void onSingleClick(View v) {
                // Province and city are required. The region may be null and is then saved as id
                // -1 with an empty name.
                if (mProvince == null || mCity == null) {
                    ToastUtils.show("请选择区域");
                    return;
                }
                String addressText = addressEdit.getText().toString();
                if (TextUtils.isEmpty(addressText)) {
                    ToastUtils.show("地址为空");
                    return;
                }
                String consigneeText = consigneeEdit.getText().toString();
                if (StringUtils.isEmpty(consigneeText)) {
                    ToastUtils.show("收货人姓名不能为空");
                    return;
                }
                if (mAddress == null) {
                    mAddress = new Address();
                }
                mAddress.setConsignee(consigneeText);
                String phoneText = phoneEdit.getText().toString();
                // The untrimmed text is validated; only the stored value is trimmed.
                if (UserUtils.isPhone(phoneText)) {
                    mAddress.setPhone(phoneText.trim());
                } else {
                    ToastUtils.show(R.string.makesure_phonenumber);
                    return;
                }
                mAddress.setProvinceId(mProvince.getCityId());
                mAddress.setProvinceName(mProvince.getCityName());
                mAddress.setCityId(mCity.getCityId());
                mAddress.setCityName(mCity.getCityName());
                mAddress.setRegionId(mRegion == null ? -1 : mRegion.getCityId());
                mAddress.setRegionName(mRegion == null ? "" : mRegion.getCityName());
                mAddress.setAddress(addressEdit.getText().toString().trim());
                // The check box maps to 1 for default and 0 otherwise, the same encoding read back
                // when the form is filled.
                mAddress.setIsdefault(addressCheck.isChecked() ? 1 : 0);

                saveAddress(mAddress);
            }
        });

        //显示默认选中的地区
        if (mAddress == null && mProvince!= null && mCity!= null && mRegion!= null) {
            // This runs only in add mode with a full wheel selection, and it merges equal province
            // and city names the same way as the modify branch.
            String provinceName = mProvince.getCityName();
            String cityName = mCity.getCityName();
            if (provinceName != null && provinceName.equals(cityName)) {
                cityName = "";
            }
            mRegionText.setText(provinceName + cityName + mRegion.getCityName());
        }
    }

    /**
     * Sends an add or an update according to mType. On a successful response it returns the name,
     * phone, full address and id to the calling activity as RESULT_OK extras and closes the page.
     * On a failure a toast is shown and the page stays open.
     */
    private void saveAddress(final Address address) {
        AddressRequest request = new AddressRequest(new Callback<HttpResultModel>() {

            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                // When activity is null the response is dropped and no result is set.
                if (activity == null) {
                    return;
                }
                // The response itself is not inspected. Reaching onResponse sends back the values
                // held in address as extras under name, phone, address and id.
                Bundle bundle = new Bundle();
                bundle.putString("name", address.getConsignee());
                bundle.putString("phone", address.getPhone());
                bundle.putString("address", address.getFullAddress());
                bundle.putLong("id", address.getAddressId());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, intent);
                releaseActivity();
            }

            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {
                ToastUtils.show("保存失败");
            }
        });
        // For an mType other than TYPE_ADD or TYPE_MODIFY no request is made, so neither callback
        // runs and the page stays open.
        if (mType == TYPE_ADD) {
            request.saveAddress(address);
        } else if (mType == TYPE_MODIFY){
            request.updateAddress(address);
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String provinceName = mProvince == null ? null : mProvince.getCityName();
        provinceName = provinceName == null ? "" : provinceName;
        String cityName = mCity == null ? null : mCity.getCityName();
        cityName = cityName == null ? "" : cityName;

        if (!provinceName.equals(cityName)) {
            provinceName = provinceName + cityName;
        }

        String regionName = mRegion == null ? null : mRegion.getCityName();
        regionName = regionName == null ? "" : regionName;
        mRegionText.setText(provinceName + regionName);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.check_address:
            case R.id.et_consignee:
            case R.id.et_phone:
                if (mWheelLayout != null) {
                    mWheelLayout.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }
}
