/*
 * Full-screen country search that returns the tapped name. initView builds the full localized list
 * once. search() runs only on the keyboard's search action or the search button, not on each
 * keystroke. It either fills the result list or switches mRelativeLayout to the empty state. The
 * text watcher only shows or hides the clear button, and that button empties the box. A tapped row
 * goes back as the "country" extra with RESULT_OK.
 */
package com.dt.fifth.modules.login.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.base.common.callback.EmptyCallback;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.KeyboardUtils;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.network.parameter.bean.CountryBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CitySearchActivity extends BaseActivity<BaseView>{
    @BindView(R.id.key)
    EditText mKey;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;

    @Inject
    LocalFileUtils localFileUtils;

    /**
     * Loaded once in initView and only read afterwards; search() filters it and never changes it.
     */
    private List<CityEntity> cityEntities;

    private CitySearchAdapter citySearchAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        citySearchAdapter = new CitySearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(citySearchAdapter);
        citySearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position refers to the list search() last passed to the adapter.
                CityEntity cityEntity = citySearchAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("country", cityEntity.getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        cityEntities = getCityEntity();

        setTitleView(mTitleBar);
    }

    /**
     * Same mapping as in CityActivity: one entity per country, named from zh or en depending on
     * LanguageUtils, with the language read once for the whole list.
     */
    private List<CityEntity> getCityEntity() {
        List<CountryBean> countryBeanLists = localFileUtils.getCountryBean();
        List<CityEntity> list = new ArrayList<>();
        boolean isZh = LanguageUtils.isZhText();
        for (int i = 0; i < countryBeanLists.size(); i++) {
            CityEntity cityEntity = new CityEntity();

            CountryBean countryBean = countryBeanLists.get(i);
            cityEntity.setName(isZh?countryBean.zh:countryBean.en);
            list.add(cityEntity);
        }

        return list;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_city_search;
    }

    @Override
    protected boolean isAllViewLoadService() {
        return false;
    }

    @Override
    protected void onLoadSirAttach(View view) {
        TextView steps = (TextView) view.findViewById(R.id.steps);
        steps.setText(getString(R.string.search_none));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Registers mRelativeLayout as the view that search() later switches with showSuccess and
        // showLayout(EmptyCallback.class).
        onContentViewLoad(mRelativeLayout);
    }

    @Override
    protected void setListener() {
        // Consumes only the IME search action, hiding the keyboard before filtering. Other actions
        // return false so default handling still runs.
        mKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mKey);
                search();
                return true;
            }
            return false;
        });
        mKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the clear button visible only while the box holds any character, spaces
                // included.
                if (TextUtils.isEmpty(mKey.getText())) {
                    mClose.setVisibility(View.GONE);
                } else {
                    mClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        setOnClick(R.id.search, unused -> {
            search();
        });
        setOnClick(R.id.close, unused -> {
            // Setting empty text triggers the watcher, which hides the close button again. The
            // result list stays as it was until the next search.
            mKey.setText("");
        });
    }

    /**
     * Matches are case-sensitive substrings of the trimmed text, kept in source order. For
     * example, "ia" keeps "India" and "Australia". Empty text shows the full list. When nothing
     * matches, only the empty layout is shown, and the adapter keeps its previous data underneath.
     */
    private void search() {
        List<CityEntity> list = new ArrayList<>();
        String s = this.mKey.getText().toString().trim();
        if (TextUtils.isEmpty(s)){
            showSuccess();
            citySearchAdapter.setList(cityEntities);
        } else {
            for (int i = 0; i < cityEntities.size(); i++) {
                if (cityEntities.get(i).getName().contains(s))
                    list.add(cityEntities.get(i));
            }
            if (list.size() != 0) {
                showSuccess();
                citySearchAdapter.setList(list);
            } else {
                showLayout(EmptyCallback.class);
            }
        }
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }


    @Override
    protected boolean isOpenDagger() {
        return true;
    }

}
