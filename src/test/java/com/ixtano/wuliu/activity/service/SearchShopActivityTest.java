/*
 * Checks the shop search opened with category "3": the request path and body of each page, loading
 * the next page when the list is scrolled to its end, opening a shop and its product list, and a
 * keyword search that finds nothing. The shops helper generates numbered rows, so the page
 * contents and the shop id carried to the detail screen can be predicted. Request order matters:
 * the requests for /driver/shop/list are read back by index, 0 for the first page, 1 for the
 * second and 2 for the keyword search.
 */
package com.ixtano.wuliu.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.ui.activity.shop.SearchShopActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.ShopDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The shop search from a category, page by page, and a shop's products.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchShopActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds a success body with count shops numbered from `from`. For example, shops(11, 1) gives
     * the single row SH11, 网点11. A comma is added only once the builder already holds a row, and
     * each row's distance is a nested object.
     */
    private static String shops(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"id\":\"SH").append(i).append("\",\"shopName\":\"网点")
                    .append(i).append("\",\"address\":\"地址").append(i).append("\",\"phone\":\"0551-6000000")
                    .append(i).append("\",\"distance\":{\"distance\":2}}");
        }
        return BackendRule.success("{\"rows\":[" + rows + "]}");
    }

    @Test
    public void searchPageByPageThenTheShopsProducts() {
        backend.answer("/driver/shop/list", shops(1, 10));
        SearchShopActivity search = Robolectric.buildActivity(SearchShopActivity.class,
                new Intent().putExtra("type", "3")).setup().get();
        RecordedRequest first = backend.request("/driver/shop/list");
        // The first page is pageNumber 1 with pageSize 10, and the category goes in the JSON body,
        // not the query.
        assertTrue(first.getPath(), first.getPath().endsWith("?pageNumber=1&pageSize=10"));
        assertEquals("{\"type\":\"3\"}", first.getBody().readUtf8());
        backend.settle();
        RecyclerView list = search.findViewById(R.id.search_shop_listview);
        // The adapter always holds one item more than the rows received, so 10 shops give 11
        // items.
        assertEquals(10 + 1, list.getAdapter().getItemCount());

        // Scrolling to the end asks for the next page, which adds its row.
        backend.answer("/driver/shop/list", shops(11, 1));
        // Scrolling far past the end makes the list ask for page 2. Its single row brings the
        // count to 11 shops plus the extra item.
        list.scrollBy(0, 100000);
        backend.settle();
        assertTrue(backend.requests("/driver/shop/list").get(1).getPath().endsWith("?pageNumber=2&pageSize=10"));
        assertEquals(11 + 1, list.getAdapter().getItemCount());

        // A row opens its shop, which lists its products.
        list.scrollToPosition(0);
        // After scrolling back to the top, the list idles so that position 0 has a bound view
        // holder before it is clicked.
        BackendRule.idleFor(50);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rellay_item).performClick();
        Intent shop = Started.next(ShopDetailActivity.class);
        // The shop is passed as a serializable ShopDetailEntity, and the first row is SH1.
        assertEquals("SH1", ((ShopDetailEntity) shop.getSerializableExtra("shop")).id);

        backend.answer("/driver/product/list", BackendRule.success("{\"rows\":[{\"id\":\"PR01\",\"productName\":\"5L机油\",\"points\":500}]}"));
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, shop).setup().get();
        // The product request's body holds only the shopId taken from the passed shop.
        assertEquals("{\"shopId\":\"SH1\"}", backend.request("/driver/product/list").getBody().readUtf8());
        backend.settle();
        assertEquals("网点1", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        RecyclerView products = detail.findViewById(R.id.shop_detail_listview);
        assertEquals(1, products.getAdapter().getItemCount());
        TextView name = products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shop_detail_file_name);
        assertEquals("5L机油", name.getText().toString());
        // With a product present, the detail screen's empty note stays GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_empty).getVisibility());

        // A keyword searches again within the category; nothing found shows the empty note.
        backend.answer("/driver/shop/list", BackendRule.success("{\"rows\":[]}"));
        ((EditText) search.findViewById(R.id.search_shop_edittext)).setText("加油");
        BackendRule.click(search.findViewById(R.id.search_btn));
        backend.settle();
        // The bodies are compared as parsed JSON, so the order of the keys does not matter. The
        // keyword search keeps the category type and adds q.
        assertEquals(JSON.parseObject("{\"q\":\"加油\",\"type\":\"3\"}"),
                JSON.parseObject(backend.requests("/driver/shop/list").get(2).getBody().readUtf8()));
        // An empty rows array shows the search screen's empty note.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
    }
}
