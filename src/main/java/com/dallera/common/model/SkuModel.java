/*
 * Holds the state of a product category selection window: the chosen quantity, purchase limits,
 * default hint, price and picture, the list of variants, and observable fields that data binding
 * reads for visibility and text. selectIcon and hasGoods both work from selectedNum, and hasGoods
 * also needs items to be set.
 */
package com.dallera.common.model;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.R;
import com.dallera.common.bean.SkuBean;

import java.util.ArrayList;

public class SkuModel extends BaseViewModel {

    public int selectedNum;
    public String defaultSelectHint = "请选择商品分类";
    public String defaultPrice;
    public String defaultPic;

    /**
     * Integer.MAX_VALUE applies no limit until a real value is assigned.
     */
    public int maxLimitBuyNum = Integer.MAX_VALUE;

    public boolean alreadyInCart = false;

    /**
     * Like maxLimitBuyNum, starts at Integer.MAX_VALUE so no cap applies until set.
     */
    public int maxNum = Integer.MAX_VALUE;

    public ArrayList<SkuBean> items;
    public SkuBean defaultSkuBean;

    /**
     * Visibility values use View constants and start hidden (View.GONE).
     */
    public ObservableInt limitTimeBuyVisible = new ObservableInt(View.GONE);

    public ObservableInt originPriceVisible = new ObservableInt(View.GONE);
    public ObservableField<String> originPrice = new ObservableField<>();
    public ObservableField<String> commission = new ObservableField<>();
    public ObservableField<Boolean> showVipCommission = new ObservableField<>(false);

    public int selectIcon(){
        // A quantity of 1 or less picks the first icon, and 2 or more picks the second.
        if (selectedNum <= 1){
            return R.mipmap.icon_no_num_sku_window_down;
        }

        return R.mipmap.icon_cart_sku_window_down;
    }

    /**
     * 检查是否有库存
     * 任一分类库存不少于当前选择的数量即有货
     */
    public boolean hasGoods(){
        // items must not be null here; null entries are skipped. For example, with selectedNum 3
        // this returns true at the first bean whose hasNoMuchGoods(3) is false, and false if none
        // qualifies or the list is empty.
        for (SkuBean bean : items){
            if (bean != null && !bean.hasNoMuchGoods(selectedNum)){
                return true;
            }
        }
        return false;
    }
}
