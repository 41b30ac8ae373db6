/*
 * Holds a penny-stock recommendation section: a title and a list of groups, each with a title, a
 * subtitle and entries. Each group turns its entries into two comma-separated query strings, one
 * from entries typed "f" and one from entries typed "s". Entries with any other type feed neither
 * string.
 */
package com.pribevex.stockscanner.model.bean.penny;

import java.util.ArrayList;
import java.util.List;

public class PennyRecBean {

    private String title;
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String title;
        private String subtitle;
        private List<Items1Bean> items1;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public List<Items1Bean> getItems1() {
            return items1;
        }

        public void setItems1(List<Items1Bean> items1) {
            this.items1 = items1;
        }

        /**
         * Returns null when items1 is null. Otherwise it first collects the "f" entries, then
         * joins their params with commas in list order, skipping null params. With entries f:"a",
         * s:"b", f:"c" the result is "a,c". With no "f" entries it returns an empty string.
         */
        public String getFilterQuery() {
            if (getItems1() == null) {
                return null;
            }
            List<Items1Bean> filterList = new ArrayList<>();
            for (int i = 0; i < getItems1().size(); i++) {
                Items1Bean items1Bean = getItems1().get(i);
                if ("f".equals(items1Bean.getTypeParams())) {
                    filterList.add(items1Bean);
                }
            }

            String selectedString = "";

            for (int i = 0; i < filterList.size(); i++) {
                Items1Bean items1Bean = filterList.get(i);
                String textValue = items1Bean.getParams();

                if (textValue != null) {
                    selectedString += textValue;
                    if (i < filterList.size() - 1) {
                        selectedString += ",";
                    }
                }

            }

            return selectedString;
        }

        /**
         * Works like getFilterQuery but selects entries typed "s". With s:"x", f:"y", s:"z" the
         * result is "x,z".
         */
        public String getSignalQuery() {
            if (getItems1() == null) {
                return null;
            }
            List<Items1Bean> filterList = new ArrayList<>();
            for (int i = 0; i < getItems1().size(); i++) {
                Items1Bean items1Bean = getItems1().get(i);
                if ("s".equals(items1Bean.getTypeParams())) {
                    filterList.add(items1Bean);
                }
            }

            String selectedString = "";

            for (int i = 0; i < filterList.size(); i++) {
                Items1Bean items1Bean = filterList.get(i);
                String textValue = items1Bean.getParams();

                if (textValue != null) {
                    selectedString += textValue;
                    if (i < filterList.size() - 1) {
                        selectedString += ",";
                    }
                }

            }

            return selectedString;
        }

        /**
         * typeParams decides which query string the params value is added to. title is not read by
         * either query builder.
         */
        public static class Items1Bean {

            private String title;
            private String params;
            private String typeParams;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getParams() {
                return params;
            }

            public void setParams(String params) {
                this.params = params;
            }

            public String getTypeParams() {
                return typeParams;
            }

            public void setTypeParams(String typeParams) {
                this.typeParams = typeParams;
            }
        }
    }
}
