/*
 * Holds a response listing languages, each entry with an id, name, description, icon string and
 * status integer. The outer object only wraps the success code and the list, which stays null
 * until set.
 */
package com.zalroria.coffeevendor.entity;

import java.io.Serializable;
import java.util.List;

public class LanguageEntity {


    private Integer is_success;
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
     * Only this nested class implements Serializable. A single entry can therefore go through Java
     * serialization, while the enclosing LanguageEntity cannot.
     */
    public static class ResponseDataBean implements Serializable {
        /**
         * The field names start with a capital letter while the accessors derive the lowercase
         * property name, so code that maps by field name sees the capitalized form.
         */
        private Integer Language_id;
        private String Language_name;
        private String Language_description;
        private String Language_icon;
        private Integer Language_stauts;

        public Integer getLanguage_id() {
            return Language_id;
        }

        public void setLanguage_id(Integer Language_id) {
            this.Language_id = Language_id;
        }

        public String getLanguage_name() {
            return Language_name;
        }

        public void setLanguage_name(String Language_name) {
            this.Language_name = Language_name;
        }

        public String getLanguage_description() {
            return Language_description;
        }

        public void setLanguage_description(String Language_description) {
            this.Language_description = Language_description;
        }

        public String getLanguage_icon() {
            return Language_icon;
        }

        public void setLanguage_icon(String Language_icon) {
            this.Language_icon = Language_icon;
        }

        public Integer getLanguage_stauts() {
            return Language_stauts;
        }

        public void setLanguage_stauts(Integer Language_stauts) {
            this.Language_stauts = Language_stauts;
        }
    }
}
