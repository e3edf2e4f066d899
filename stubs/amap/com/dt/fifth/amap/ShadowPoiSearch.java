// Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearch), built with the tests and not into the
// app: a Robolectric shadow installed in src/test/resources/robolectric.properties. AMap's search server is out of
// reach here; the places are those of stubs/amap/places.json whose name holds the keyword, in the query's city when it
// names one.
package com.dt.fifth.amap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

@Implements(PoiSearch.class)
public class ShadowPoiSearch {

    private PoiSearch.Query query;
    private PoiSearch.OnPoiSearchListener listener;

    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Answers the listener on the main thread; none found is an empty result. */
    @Implementation
    protected void searchPOIAsyn() {
        String keyword = query.getQueryString().toLowerCase(Locale.ROOT);
        String city = query.getCity();
        ArrayList<PoiItem> found = new ArrayList<>();
        JSONArray places = places();
        for (int i = 0; i < places.size(); i++) {
            JSONObject place = places.getJSONObject(i);
            if (place.getString("name").toLowerCase(Locale.ROOT).contains(keyword)
                    && (TextUtils.isEmpty(city) || city.equalsIgnoreCase(place.getString("city")))) {
                PoiItem item = new PoiItem(String.valueOf(i), new LatLonPoint(place.getDoubleValue("latitude"),
                        place.getDoubleValue("longitude")), place.getString("name"), place.getString("address"));
                item.setCityName(place.getString("city"));
                found.add(item);
            }
        }
        PoiResult result = PoiResult.createPagedResult(query, null, Collections.emptyList(), Collections.emptyList(),
                query.getPageSize(), found.isEmpty() ? 0 : 1, found);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    private static JSONArray places() {
        try {
            File file = new File("stubs/amap/places.json");
            return JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
