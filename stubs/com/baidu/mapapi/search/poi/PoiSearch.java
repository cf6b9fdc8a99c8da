// Stands in for the Baidu search SDK, which no registry serves: Baidu's place search is not
// reachable from here, so every search is accepted and then answered on the main thread with
// RESULT_NOT_FOUND and an empty list of places.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** False when the option is missing or the search was destroyed. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || destroyed) return false;
        answerNotFound();
        return true;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || destroyed) return false;
        answerNotFound();
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void answerNotFound() {
        handler.post(() -> {
            if (destroyed || listener == null) return;
            PoiResult result = new PoiResult();
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            result.allPoi = new ArrayList<>();
            listener.onGetPoiResult(result);
        });
    }
}
