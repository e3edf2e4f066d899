/*
 * The user types a keyword and presses the keyboard's search action or the search button. search
 * then builds a first-page query of at most 20 places and starts it asynchronously, and AMap
 * answers through onPoiSearched. showResult keeps only rows with coordinates and toggles the empty
 * text. A row tap builds the Poi returned to the caller. Both an exception while starting the
 * search and a non-success code end as an empty list with the "nothing found" text.
 */
package com.dt.fifth.modules.map.navi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.KeyboardUtils;
import com.dt.fifth.base.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Destination search for the route screen. The keyword is looked up with AMap's POI search,
 * limited to the "city" extra when there is one; picking a row returns it as the "poi" extra
 * (a com.amap.api.maps.model.Poi) with RESULT_OK.
 */
public class SearchPoiActivity extends BaseActivity<BaseView> implements PoiSearch.OnPoiSearchListener {
    /** AMap search's success code. */
    private static final int SEARCH_SUCCESS = 1000;

    private EditText mSearchInput;
    private TextView mSearchNone;
    private final PoiAdapter poiAdapter = new PoiAdapter();
    /**
     * Null or empty means the search covers every city. A non-empty value both names the city in
     * the query and turns on the city limit.
     */
    private String city;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_search_poi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.search_destination));
        // Null until the route screen has had its first location fix.
        city = getIntent().getStringExtra("city");
        mSearchInput = findViewById(R.id.search_input);
        mSearchNone = findViewById(R.id.search_none);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(poiAdapter);
    }

    @Override
    protected void setListener() {
        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        mSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        setOnClick(R.id.search, o -> search());
        poiAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiItem item = poiAdapter.getItem(position);
            // Never null here, because showResult drops rows whose point is null before they reach
            // the adapter.
            LatLonPoint point = item.getLatLonPoint();
            Poi poi = new Poi(item.getTitle(), new LatLng(point.getLatitude(), point.getLongitude()), item.getPoiId());
            setResult(RESULT_OK, new Intent().putExtra("poi", poi));
            finish();
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    private void search() {
        // The text is trimmed, so input of only spaces counts as empty. The method then returns
        // before any query, and the current rows stay as they are.
        String keyword = mSearchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        KeyboardUtils.hideSoftInput(mSearchInput);
        // The category argument is empty, so no category filter is applied. A null city is passed
        // as an empty string.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city == null ? "" : city);
        // For example, with city "Shenzhen" results stay inside that city. With null or an empty
        // string the limit is off and matches may come from anywhere.
        query.setCityLimit(!TextUtils.isEmpty(city));
        // Only page 1 is ever requested, and no later pages are loaded, so at most 20 places are
        // shown.
        query.setPageSize(20);
        query.setPageNum(1);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            LogUtils.e("POI search failed: " + e);
            showResult(null);
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        if (code != SEARCH_SUCCESS) {
            LogUtils.e("POI search failed, code " + code);
        }
        // A success code with a null result, or any other code, leads to showResult(null), which
        // empties the list.
        showResult(code == SEARCH_SUCCESS && result != null ? result.getPois() : null);
    }

    /**
     * Single-item lookups are never started here, so this callback has nothing to handle.
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int code) {
    }

    /** Shows the rows, or the "nothing found" text when there are none. */
    private void showResult(List<PoiItem> pois) {
        // A fresh list is built on each call, so every search replaces the previous rows instead
        // of adding to them.
        List<PoiItem> rows = new ArrayList<>();
        if (pois != null) {
            for (PoiItem item : pois) {
                // A row without coordinates cannot become a destination.
                if (item.getLatLonPoint() != null) {
                    rows.add(item);
                }
            }
        }
        poiAdapter.setList(rows);
        // The empty text also shows when every returned place lacked coordinates, not only when
        // the search found nothing.
        mSearchNone.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected boolean isOpenDagger() {
        return false;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    /** One row per place: its name and address. */
    private static class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

        PoiAdapter() {
            // Starts with an empty list. Rows arrive only through setList in showResult.
            super(R.layout.item_search_poi, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, PoiItem item) {
            holder.setText(R.id.name, item.getTitle());
            // The snippet is the place's address line, shown under its title.
            holder.setText(R.id.address, item.getSnippet());
        }
    }
}
