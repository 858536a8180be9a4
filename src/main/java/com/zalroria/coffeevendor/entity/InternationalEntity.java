/*
 * Holds a response whose payload is a list of text entries. Each entry carries content, language,
 * page and position ids plus a content string. The getter returns the stored list itself, so
 * changes made through it are seen by every holder of this entity.
 */
package com.zalroria.coffeevendor.entity;

import java.util.List;

public class InternationalEntity {


    private Integer is_success;
    /**
     * Null until set, so callers that iterate it must handle that case.
     */
    private List<ResponseDataBean> response_data;

    public Integer getIs_success() {
        return is_success;
    }

    public void setIs_success(Integer is_success) {
        this.is_success = is_success;
    }

    public List<ResponseDataBean> getResponse_data() {
        return response_data;
    }

    public void setResponse_data(List<ResponseDataBean> response_data) {
        this.response_data = response_data;
    }

    /**
     * No method relates these ids to each other; any lookup by language, page or position is left
     * to the caller.
     */
    public static class ResponseDataBean {

        private Integer content_id;
        private Integer language_id;
        private Integer page_id;
        private Integer position_id;
        private String content;

        public Integer getContent_id() {
            return content_id;
        }

        public void setContent_id(Integer content_id) {
            this.content_id = content_id;
        }

        public Integer getLanguage_id() {
            return language_id;
        }

        public void setLanguage_id(Integer language_id) {
            this.language_id = language_id;
        }

        public Integer getPage_id() {
            return page_id;
        }

        public void setPage_id(Integer page_id) {
            this.page_id = page_id;
        }

        public Integer getPosition_id() {
            return position_id;
        }

        public void setPosition_id(Integer position_id) {
            this.position_id = position_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
