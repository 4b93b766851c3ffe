package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

/**
 * Stand-in for ArticlesInfo (a news-style chat message) of the Easemob (Hyphenate) helpdesk SDK,
 * which no registry serves. Holds the message's JSON content, read by the app's MyArticlesInfo.
 */
public class ArticlesInfo {

    private final JSONObject content;

    public ArticlesInfo(JSONObject content) {
        this.content = content;
    }

    public JSONObject getContent() {
        return content;
    }

    /**
     * One article of the message.
     */
    public static class ArticleItem {
        private final String id;
        private final String description;
        private final String picurl;
        private final String title;
        private final String url;
        private JSONObject content;

        public ArticleItem(String id, String description, String picurl, String title, String url) {
            this.id = id;
            this.description = description;
            this.picurl = picurl;
            this.title = title;
            this.url = url;
        }

        public void setContent(JSONObject content) {
            this.content = content;
        }
    }
}
