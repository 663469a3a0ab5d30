/*
 * Gson TypeToken subclass capturing ArrayList<TrendVideoModel> at runtime; the constructor ignores
 * its SettingsStore argument.
 */
package app.core;

import com.tiktok.video.downloader.models.trend.TrendVideoModel;

import java.util.ArrayList;

public class TrendVideoListType extends com.google.gson.reflect.TypeToken<ArrayList<TrendVideoModel>> {

    public TrendVideoListType(SettingsStore store) {
    }
}
