/*
 * Loads menu classes from a bundled JSON asset, and fetches recipe items from a remote JSON API
 * over OkHttp, either page by page for a class or by keyword search. Paging state lives in
 * PreferenceUtil under "nowStartNum" and "nowTotal", so successive calls for a class continue from
 * the stored offset instead of from their argument. A call with start 0 resets that state, and it
 * either serves the class's cached first page or fetches and caches it. Later nonzero calls
 * advance ten items at a time until the stored total is reached. Results and errors arrive through
 * MenuListCallback; for network calls this happens on OkHttp's background thread.
 */
package app.menu.feed;

import android.content.Context;
import android.util.Log;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vr9.cv62.tvl.menu.bean.MenuClassesData;
import com.vr9.cv62.tvl.menu.bean.MenuItemData;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 菜单数据拉取
 */
public class MenuListFetcher {
    /**
     * Receives either the parsed item list or a short error message, never both for one call.
     */
    public interface MenuListCallback {
        void onLoaded(List<MenuItemData> items);
        void onError(String msg);
    }

    public static String appKey = "YOUR_APP_KEY";    //jd云appkey
    /**
     * Endpoint names such as "byclass" and "search" are appended directly to this prefix, so it
     * must end with a slash.
     */
    public static String baseUrl = "https://way.jd.com/jisuapi/";
    /**
     * Shared by all calls. Each request reads it when it is sent, so its response handler uses the
     * value set for its own request.
     */
    public static boolean cacheEnabled;

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * 加载菜单分类
     */
    public static List<MenuClassesData> loadMenuClasses(Context ctx) {
        // readAssetText returns null if the asset cannot be opened; the list is then whatever Gson
        // yields for that input.
        String json = readAssetText(ctx, "menu_classes.json");
        List<MenuClassesData> list = new Gson().fromJson(json, new TypeToken<List<MenuClassesData>>() {
        }.getType());
        MenuClassesStore store = new MenuClassesStore();
        store.setClasses(list);
        MenuClassesStore.retain(store);
        return list;
    }

    /**
     * start is only compared with 0. The offset actually requested is the stored "nowStartNum", so
     * callers must begin a class with start 0 and then pass any nonzero value for later pages.
     */
    public static void loadClassItems(final String classId, int start, final MenuListCallback cb) {
        cacheEnabled = false;

        if (start == 0) {
            cacheEnabled = true;
            // Paging is reset before the cache check, so both the cached and the network path
            // begin at offset 0.
            PreferenceUtil.put("nowStartNum", 0);
            PreferenceUtil.put("nowTotal", 0);

            // The cache holds the full raw response body for this class id; an empty string means
            // nothing is cached.
            String JResultString = PreferenceUtil.getString("classes" + classId, "");
            if (!JResultString.equals("")) {//有缓存。直接从缓存获取数据
                Log.e("sawwfsf", JResultString);
                try {
                    // The payload is nested: "result" is read and parsed again, and its own
                    // "result" is parsed once more to reach the object that holds "total" and
                    // "list".
                    String resultStr = new JSONObject(JResultString).getString("result");
                    String innerResultStr = new JSONObject(resultStr).getString("result");
                    JSONObject mainresult =  new JSONObject(innerResultStr);
                    PreferenceUtil.put("nowTotal", mainresult.getInt("total"));
                    // After a cache hit the offset becomes 0 + 10 = 10, so the next nonzero call
                    // requests items 10 to 19.
                    PreferenceUtil.put("nowStartNum", PreferenceUtil.getInt("nowStartNum", 0) + 10);
                    String feeds = mainresult.getString("list");
                    List<MenuItemData> items = new Gson().fromJson(feeds, new TypeToken<List<MenuItemData>>() {
                    }.getType());
                    cb.onLoaded(items);
                } catch (JSONException e) {
                    e.printStackTrace();
                    cb.onError("缓存数据错误");
                }
                // Returning here means a cached first page never triggers a network request.
                return;
            }
        }

        int startNum = PreferenceUtil.getInt("nowStartNum", 0);
        int total = PreferenceUtil.getInt("nowTotal", 0);
        // A total of 0 means no page has loaded since the reset, so the end is not checked. With
        // total 25, requests at 0, 10 and 20 go out, then 30 >= 25 stops paging.
        if (total > 0) {
            if (startNum >= total) {  //当前页面超过总页数的时候，不在执行动作
                cb.onError("已经到底了");
                return;
            }
        }

        // For example, class 3 at offset 10 builds
        // ".../byclass?appkey=...&classid=3&start=10&num=10". The page size of 10 matches the +10
        // step that follows each response.
        String url = baseUrl + "byclass" + "?appkey=" + appKey + "&classid=" + classId + "&start=" + startNum + "&num=" + 10;

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        Request request = requestBuilder.build();
        OkHttpClient client = new OkHttpClient();
        final boolean cacheThisPage = isCacheEnabled();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures report only the fixed text "error"; the exception is dropped.
                cb.onError("error");
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                // The body is read fully into a string once, because it is both parsed and
                // possibly stored in the cache.
                String JResultString = res.body().string();
                try {
                    JSONObject jObject = new JSONObject(JResultString);
                    String msg = jObject.getString("msg");
                    // Only these two msg values count as success; any other msg text is passed on
                    // to onError.
                    if (msg.equals("ok") || msg.equals("查询成功")) {
                        String resultStr = jObject.getString("result");
                        String innerResultStr = new JSONObject(resultStr).getString("result");
                        JSONObject mainresult =  new JSONObject(innerResultStr);
                        PreferenceUtil.put("nowTotal", mainresult.getInt("total"));
                        // The offset grows by 10 per response, whatever the list length, and
                        // "total" is overwritten with the server's latest value.
                        PreferenceUtil.put("nowStartNum", PreferenceUtil.getInt("nowStartNum", 0) + 10);
                        String feeds = mainresult.getString("list");

                        List<MenuItemData> items = new Gson().fromJson(feeds, new TypeToken<List<MenuItemData>>() {
                        }.getType());

                        if (cacheThisPage) {
                            // The whole response is stored, not just the list, so the cached
                            // branch can parse it through the same nested path.
                            PreferenceUtil.put("classes" + classId, JResultString);
                        }

                        cb.onLoaded(items);
                    } else {
                        cb.onError(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("sawwfsf", "JSONException");
                    cb.onError("error");
                }
            }
        });
    }

    /** 搜索菜品 */
    public static void searchItems(String key, final MenuListCallback cb) {
        // Search makes a single request for up to 20 results. It touches no paging state or cache,
        // and the keyword is appended without encoding.
        String url = baseUrl + "search" + "?appkey=" + appKey + "&num=20" + "&keyword=" + key;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        Request request = requestBuilder.build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cb.onError("error");
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                String JResultString = res.body().string();
                try {
                    JSONObject jObject = new JSONObject(JResultString);
                    String msg = jObject.getString("msg");
                    if (msg.equals("ok") || msg.equals("查询成功")) {
                        String resultStr = jObject.getString("result");
                        // This follows the same nested "result" → "result" → "list" path as the
                        // class listing.
                        String feeds = new JSONObject(new JSONObject(resultStr).getString("result")).getString("list");
                        List<MenuItemData> items = new Gson().fromJson(feeds, new TypeToken<List<MenuItemData>>() {
                        }.getType());
                        cb.onLoaded(items);
                    } else {
                        cb.onError(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cb.onError("error");
                }
            }
        });
    }

    /**
     * The whole asset is read in one call into a buffer sized by available(), then decoded as
     * UTF-8. Null is returned on IOException.
     */
    public static String readAssetText(Context ctx, String name) {
        try {
            InputStream is = ctx.getAssets().open(name);
            byte[] buf = new byte[is.available()];
            is.read(buf);
            is.close();
            return new String(buf, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
