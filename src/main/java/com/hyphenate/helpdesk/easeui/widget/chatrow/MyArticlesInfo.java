/*
 * Reads the "articles" JSON array from the wrapped ArticlesInfo content and turns each element
 * into an ArticleItem. getArticles calls getObjectArray to pull the array elements, then passes
 * each one to createArticleItem.
 */
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import com.hyphenate.helpdesk.model.ArticlesInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyArticlesInfo {
    private ArticlesInfo articlesInfo;

    public MyArticlesInfo(ArticlesInfo articlesInfo) {
        this.articlesInfo = articlesInfo;
    }

    /**
     * Returns null when getObjectArray gives null; otherwise returns a list that leaves out
     * elements that failed to parse, so the list can be empty.
     */
    public List<ArticlesInfo.ArticleItem> getArticles() {
        Collection<JSONObject> jsonObjects = getObjectArray("articles");
        if (jsonObjects == null) {
            return null;
        }
        List<ArticlesInfo.ArticleItem> articles = new ArrayList<>();
        for (JSONObject jsonObject : jsonObjects) {
            ArticlesInfo.ArticleItem createArticle = createArticleItem(jsonObject);
            if (createArticle != null) {
                articles.add(createArticle);
            }
        }
        return articles;
    }

    /**
     * 解析图文消息中的单条文章，解析失败时返回null
     */
    public ArticlesInfo.ArticleItem createArticleItem(JSONObject parse) {
        ArticlesInfo.ArticleItem elementsItem = null;
        try {
            // getString throws JSONException when any of the four keys is missing, so elementsItem
            // stays null and getArticles drops it.
            elementsItem = new ArticlesInfo.ArticleItem("",
                    parse.getString("description"),
                    parse.getString("picurl"),
                    parse.getString("title"),
                    parse.getString("url"));
            // The whole source object is stored on the item, not just the four extracted fields.
            elementsItem.setContent(parse);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return elementsItem;
    }


    Collection<JSONObject> getObjectArray(String name) {
        JSONArray array;
        try {
            // A key that is present but holds JSON null also returns null here.
            if (!(articlesInfo.getContent().has(name) && !articlesInfo.getContent().isNull(name))) {
                return null;
            }
            array = articlesInfo.getContent().getJSONArray(name);
            Collection<JSONObject> objs = new ArrayList<JSONObject>();
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws for a non-object element, and the catch then discards the
                // whole array rather than skipping that element.
                objs.add(array.getJSONObject(i));
            }
            return objs;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
