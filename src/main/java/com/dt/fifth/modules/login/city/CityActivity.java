/*
 * Shows a country picker and returns the chosen name to the caller. initView fills an indexed list
 * with one CityEntity per CountryBean, named in Chinese or English according to the current
 * language, and keeps a second copy of that list for filtering. While the search box holds text,
 * the text watcher in setListener hides the indexed list and shows a plain search list filtered by
 * search(). A click on either list puts the name under the "country" extra, sets RESULT_OK and
 * finishes. A successful result that arrives with request code 23 is passed straight back to the
 * caller.
 */
package com.dt.fifth.modules.login.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.network.parameter.bean.CountryBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CityActivity extends BaseActivity<BaseView> {
    @BindView(R.id.indexAbleLayout)
    IndexableLayout mIndexAbleLayout;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_city;
    }

    /**
     * Must be injected before initView runs, because getCityEntity reads it there to load the
     * countries.
     */
    @Inject
    LocalFileUtils localFileUtils;

    /**
     * Unfiltered source for search(). It comes from its own getCityEntity call, so it holds
     * different CityEntity objects from the ones given to the indexed adapter, though the names
     * are the same.
     */
    private List<CityEntity> cityEntities;

    private CitySearchAdapter citySearchAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.country_address_choose));
        mIndexAbleLayout.setLayoutManager(new LinearLayoutManager(this));
        CityAdapter mAdapter =  new CityAdapter(this);
        mIndexAbleLayout.setAdapter(mAdapter);
        // Each getCityEntity call reloads the countries through localFileUtils and builds a fresh
        // list.
        mAdapter.setDatas(getCityEntity());
        cityEntities = getCityEntity();
        mIndexAbleLayout.setOverlayStyle_Center();

        citySearchAdapter = new CitySearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(citySearchAdapter);
        citySearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, which is whatever list search()
                // last set, not cityEntities.
                CityEntity cityEntity = citySearchAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("country",cityEntity.getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                Intent intent = new Intent();
                intent.putExtra("country", entity.getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Builds one entity per country, in source order. Each name comes from the zh field when
     * LanguageUtils reports Chinese text and from en otherwise. isZh is read once, so every entry
     * uses the same language. An empty country list gives an empty result.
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

    /**
     * Filters cityEntities with a case-sensitive substring match on the trimmed box text, and
     * keeps the matches in source order. For example, " ia " trims to "ia", which keeps "India"
     * and "Australia" but not "IA". Empty trimmed text shows the whole list; no match sets the
     * list to null.
     */
    private void search() {
        List<CityEntity> list = new ArrayList<>();
        String s = this.search.getText().toString().trim();
        if (TextUtils.isEmpty(s)){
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
                citySearchAdapter.setList(null);
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This check uses the untrimmed text. A box holding only spaces therefore shows
                // the search list, and search() trims that text to empty and shows every country.
                if (TextUtils.isEmpty(search.getText())) {
                    mIndexAbleLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    search();
                    mIndexAbleLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 23 and a non-null intent is forwarded, and this
        // screen then closes too. Any other result leaves the screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 23 && data != null) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // No presenter is used; all logic lives in this activity.
        return null;
    }

    @Override
    protected boolean isOpenDagger() {
        // Returns true. localFileUtils is an @Inject field that getCityEntity reads in initView.
        return true;
    }
}
