/*
 * Shows a bottom-anchored wheel of countries loaded from localFileUtils. Each country is named by
 * its en field when the locale's language contains "en", and by its zh field otherwise. initView
 * picks the language, loads the list, and preselects the first entry whose name in that language
 * equals currentCountry, falling back to index 0. Confirm reads the same-language name of the
 * chosen entry, stores it in currentCountry, passes it to the listener if one is set, then
 * dismisses.
 */
package com.dt.fifth.modules.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.dt.fifth.R;
import com.dt.fifth.base.common.adapter.CountryWheelAdapter;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.network.parameter.bean.CountryBean;

import java.util.ArrayList;
import java.util.List;

public class CityDialog extends BaseDialogFragment {

    private OnCityDialogListener onCityDialogListener;

    private WheelView mCountry;
    private String currentCountry;

    private List<CountryBean> countryList = new ArrayList<>();
    private LocalFileUtils localFileUtils;

    /**
     * Country name to preselect, matched against the en or zh field chosen by the current
     * language. Null or empty leaves the first entry selected.
     */
    public void setCurrentItem(String currentCountry) {
        this.currentCountry = currentCountry;
    }

    public CityDialog(FragmentActivity activity, LocalFileUtils localFileUtils) {
        super(activity);
        this.localFileUtils = localFileUtils;
    }

    public void setOnCityDialogListener(OnCityDialogListener onChooseDateListener) {
        this.onCityDialogListener = onChooseDateListener;
    }


    private boolean isEn;

    @Override
    public void initView(BaseDialogFragment dialog, View mRootView) {
        // Decided on each initView and reused by confirm, so the returned name is in the same
        // language as the shown one.
        isEn = LanguageUtils.getCurrentLocale().getLanguage().contains("en");
        countryList = localFileUtils.getCountryBean();
        mCountry = mRootView.findViewById(R.id.country);
        int currentItem = 0;
        // Stops at the first match; with no match the wheel starts at index 0.
        for (int i = 0; i < countryList.size(); i++) {
            String code = isEn ? countryList.get(i).en : countryList.get(i).zh;
            if (!TextUtils.isEmpty(currentCountry)) {
                if (code.equals(currentCountry)) {
                    currentItem = i;
                    break;
                }
            }
        }


        CountryWheelAdapter stringWheelAdapter = new CountryWheelAdapter(countryList,isEn);
        mCountry.setAdapter(stringWheelAdapter);
        mCountry.setCurrentItem(currentItem);
        init(mCountry);

        setOnClick(R.id.cancel, view -> dismiss());
        setOnClick(R.id.confirm, view -> returnOnChooseDateListener());
    }

    private void init(WheelView view) {
        view.setLineSpacingMultiplier(2.8F);
        view.setItemsVisibleCount(5);
        view.setCyclic(false);
    }

    private void returnOnChooseDateListener() {
        int item = mCountry.getCurrentItem();
        String s = isEn ? countryList.get(item).en : countryList.get(item).zh;
        // Kept as the preselection for this instance.
        currentCountry = s;

        if (onCityDialogListener != null) {
            onCityDialogListener.onChooseCity(s);
        }
        dismiss();
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }


    public interface OnCityDialogListener {
        void onChooseCity(String country);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_city;
    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public int bindTheme() {
        return R.style.photoDialogStyle;
    }
}
