/*
 * Shows a paged list of bike products and filters it as the user types into a search box. Loading
 * starts in processLogic through request, which passes the base class's pageNum and pageSize to
 * the presenter. Results come back through setSuccess, which resets allProduces on page 1 and
 * appends to it on later pages. allProduces is the state shared by setSuccess and the text
 * watcher, so a search covers every loaded page, while the adapter holds only what is shown.
 * Tapping a row opens H5Activity with the link for the app language.
 */
package com.dt.fifth.modules.classify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseFragment;
import com.dt.fifth.base.common.BaseListFragment;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.modules.h5.H5Activity;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.dt.fifth.network.parameter.bean.BikeProduceBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own ClassifyView, so the presenter calls back into this fragment for results,
 * failures and the hosting activity.
 */
public class ClassifyFragment extends BaseListFragment<ClassifyView> implements ClassifyView {

    @BindView(R.id.pro_recyclerview)
    RecyclerView proRecyclerview;

    /**
     * Set by ClassifyFragment_MembersInjector. createPresenter returns this field, so injection
     * has to happen before the base class asks for the presenter.
     */
    @Inject
    ClassifyPresenter presenter;

    private ProduceAdapter produceAdapter;

    @BindView(R.id.produce_ed)
    EditText produce_ed;
    /**
     * Holds the latest server response. With paging it has only the most recent page, so the
     * search below looks at every loaded page kept in allProduces.
     */
    BikeProduceBean bikeProduceBean;

    /**
     * Holds every product from page 1 up to the last page loaded, in arrival order. It is cleared
     * when page 1 arrives again, so a refresh does not duplicate items.
     */
    private final List<BikeProduceBean.BikeProduce> allProduces = new ArrayList<>();


    @Override
    protected BasePresenter<ClassifyView> createPresenter() {
        return presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // setListener registers a click listener on this adapter, so initView has to run before
        // it.
        produceAdapter = new ProduceAdapter();
        proRecyclerview.setAdapter(produceAdapter);
        proRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void onVisibleToUser() {
        initUserData();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_classfy;
    }

    @Override
    protected void setListener() {
        produce_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filter the loaded products by the name in the current language
                if (!TextUtils.isEmpty(produce_ed.getText().toString())) {
                    List<BikeProduceBean.BikeProduce> filterList = new ArrayList<>();
                    // Matches against allProduces, not only the latest page, but nothing matches
                    // until a response has set bikeProduceBean. For example, with pages 1 and 2
                    // loaded and English active, typing "Road" keeps every item from both pages
                    // whose nameEn contains "Road".
                    if (bikeProduceBean != null) {
                        for (BikeProduceBean.BikeProduce item : allProduces) {
                            if (matchesSearch(item, produce_ed.getText().toString())) {
                                filterList.add(item);
                            }
                        }
                    }
                    produceAdapter.setList(filterList);
                } else {
                    // Clearing the text restores every loaded page.
                    if (allProduces.size() > 0) {
                        // A new list is passed, so the adapter never receives the allProduces
                        // object itself.
                        produceAdapter.setList(new ArrayList<>(allProduces));
                    } else {
                        // With nothing loaded, the adapter's current data is cleared in place.
                        produceAdapter.getData().clear();
                    }

                }

            }
        });
        produceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which may be a filtered list, so the
            // item is read from getData() rather than from allProduces.
            BikeProduceBean.BikeProduce bikeProduce = produceAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 7);
            Log.e("TAG", "setListener: " );
            // The link is chosen in the same language order as matchesSearch and the adapter:
            // Chinese, German, French, then English for any other language.
            if (LanguageUtils.isZhText()) {
                bundle.putString("url", bikeProduce.linkCn);
            } else if (LanguageUtils.isDeText()) {
                bundle.putString("url", bikeProduce.linkDe);
            } else if (LanguageUtils.isFrText()) {
                bundle.putString("url", bikeProduce.linkFr);
            } else {
                bundle.putString("url", bikeProduce.linkEn);
            }
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
    }

    @Override
    protected void processLogic(final Bundle savedInstanceState) {
        request();
    }

    @Override
    protected void request() {
        super.request();
        // pageNum and pageSize come from the base list fragment, and the presenter turns them into
        // strings for the request.
        presenter.app_product(pageNum, pageSize);
    }

    private void initUserData() {

    }

    /**
     * Runs a case-sensitive substring test on the item's name in the current language. For
     * example, nameEn "City Bike" matches "Bike" but not "bike".
     */
    private boolean matchesSearch(BikeProduceBean.BikeProduce item, String key) {
        if (LanguageUtils.isZhText()) {
            return item.nameCn.contains(key);
        } else if (LanguageUtils.isDeText()) {
            return item.nameDe.contains(key);
        } else if (LanguageUtils.isFrText()) {
            return item.nameFr.contains(key);
        }
        return item.nameEn.contains(key);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected boolean isBarDarkFont() {
        return true;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }


    @Override
    public BaseFragment<ClassifyView> getBaseFragment() {
        return this;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }


    @Override
    public void setSuccess(AllResBean dataRes) {
        // The presenter sends null when no user is logged in. This branch empties the list and
        // stops both the refresh and load-more indicators itself, without calling
        // super.setSuccess.
        if (dataRes == null) {
            produceAdapter.setList(new ArrayList<>());
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        } else {
            super.setSuccess(dataRes);
            // The cast holds because the app_product subscriber passes a BikeProduceBean.
            bikeProduceBean = (BikeProduceBean) dataRes;
            // Page 1 means a fresh load, so earlier pages are dropped before this one is added.
            if (pageNum == 1) {
                allProduces.clear();
            }
            allProduces.addAll(bikeProduceBean.list);
            // While a search is active, only matching items of the page are shown.
            List<BikeProduceBean.BikeProduce> pageList = bikeProduceBean.list;
            // New pages respect an active search. For example, with key "Bike" and a page of 10
            // items where 3 names contain it, only those 3 are shown, while all 10 go into
            // allProduces.
            String key = produce_ed.getText().toString();
            if (!TextUtils.isEmpty(key)) {
                pageList = new ArrayList<>();
                for (BikeProduceBean.BikeProduce item : bikeProduceBean.list) {
                    if (matchesSearch(item, key)) {
                        pageList.add(item);
                    }
                }
            }
            // Page 1 replaces the adapter contents, and later pages are appended after what is
            // shown.
            if (pageNum == 1) {
                produceAdapter.setList(pageList);
            } else {
                produceAdapter.addData(pageList);
            }

        }

    }
}
