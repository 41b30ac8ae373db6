/*
 * Holds a banner guide's visibility flag and its JSON text, and converts JSON arrays of guide
 * items into typed objects. getDataFromJsonString and getDataFromFile both register
 * JsonResponsDeserialize for the List<? extends Item> type. That deserializer reads each element's
 * "type" field and builds an ImgGuide for 0 or a LayoutGuide for 1 through getItemJson.
 * JsonResponsSerialize goes the other way, turning each item into a JsonObject by round-tripping
 * it through Gson. Item supplies the type and url fields that both subclasses inherit.
 */
package com.pribevex.stockscanner.model.bean.banner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.ReadFileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BannerGuideBean {

    /**
     * Used as the logger tag when the serializer meets an item whose class does not match its
     * type.
     */
    public static final String TAG = BannerGuideBean.class.getSimpleName();

    /**
     * These codes are matched against the JSON "type" field when reading and against Item.getType
     * when writing.
     */
    public static final int IMG_TYPE = 0;
    public static final int LAYOUT_TYPE = 1;



    public BannerGuideBean() {
    }

    /**
     * A new bean is hidden until setShow(true) is called.
     */
    private boolean isShow = false;
    private String jsonString;


    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    /**
     * Gson looks up adapters by exact type, so the TypeToken built here must match the one
     * registered, or the custom deserializer is skipped. If jsonString is null, Gson's fromJson
     * returns null instead of a list.
     */
    public List<? extends Item> getDataFromJsonString(){
        Type listType = new TypeToken<List<? extends Item>>(){}.getType();
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(listType,new JsonResponsDeserialize());
        return builder.create().fromJson(jsonString, listType);
    }

    /**
     * A null fileName returns an empty list without reading anything. Otherwise the file's text
     * goes through the same deserializer path as getDataFromJsonString.
     */
    public List<? extends Item> getDataFromFile(String fileName){
        List<? extends Item> items = new ArrayList<>();
        if (fileName == null){
            return items;
        }
        String jsonString = ReadFileUtil.getJson(App.getAppContext(), fileName);
        Type listType = new TypeToken<List<? extends Item>>(){}.getType();
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(listType,new JsonResponsDeserialize());
        return builder.create().fromJson(jsonString, listType);
    }

    /**
     * Uses a plain Gson with no custom adapters, so fields such as LayoutGuide.items are filled by
     * reflection from the matching JSON keys.
     */
    public static Item getItemJson(JsonElement element, Type type){
        return new Gson().fromJson(element,type);
    }

    /**
     * Writes each item as an object whose fields depend on its runtime class. For example, an
     * ImgGuide gives its type, url and imgUrl.
     */
    public static class JsonResponsSerialize implements JsonSerializer<List<? extends Item>> {

        Gson gson = new Gson();
        @Override
        public JsonElement serialize(List<? extends Item> src, Type typeOfSrc, JsonSerializationContext context) {
            JsonArray array = new JsonArray();
            JsonObject jsonObject = null;
            for (Item item : src){
                // A fresh empty object is made for every item, so an item whose class does not
                // match its type, or whose type is neither 0 nor 1, is written as {} instead of
                // repeating the previous entry.
                jsonObject = new JsonObject();
                switch (item.getType()) {
                    case IMG_TYPE:
                        if (item instanceof ImgGuide) {
                            // toJson uses the runtime class, so the subclass field and the
                            // inherited type and url are all included before the result is parsed
                            // back into a JsonObject.
                            jsonObject = gson.fromJson(gson.toJson(((((ImgGuide) item)))), JsonObject.class);
                        } else {
                            Logger.t(TAG).e("item is not instance of ImgGuide");
                        }
                        break;
                    case LAYOUT_TYPE:
                        if (item instanceof LayoutGuide) {
                            jsonObject = gson.fromJson(gson.toJson(((((LayoutGuide) item)))), JsonObject.class);
                        } else {
                            Logger.t(TAG).e("item is not instance of LayoutGuide");
                        }
                        break;
                    default:
                        break;
                }
                // Every input item adds exactly one element, so the output array is the same
                // length as the input list.
                array.add(jsonObject);
            }
            return array;
        }
    }


    /**
     * Picks the subclass for each array element from its "type" value, keeping the elements in
     * their input order.
     */
    public static class JsonResponsDeserialize implements JsonDeserializer<List<? extends Item>> {

        Gson gson = new Gson();
        @Override
        public List<? extends Item> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Item item = null;
            // getAsJsonArray throws IllegalStateException if the root JSON is not an array.
            JsonArray jsonArray = json.getAsJsonArray();
            List<Item> items = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray){
                // This default survives for unknown types. An element with type 2 becomes a bare
                // Item whose getType returns 0 and whose url is null, because nothing is parsed
                // into it.
                item = new Item();
                // Each element must be an object with a numeric "type" key. If the key is missing,
                // get returns null and getAsInt throws.
                int type = jsonElement.getAsJsonObject().get("type").getAsInt();
                switch (type) {
                    case IMG_TYPE:
                        item = getItemJson(jsonElement,ImgGuide.class);
                        break;
                    case LAYOUT_TYPE:
                        item = getItemJson(jsonElement,LayoutGuide.class);
                        break;
                    default:
                        break;
                }
                items.add(item);
            }
            return items;
        }
    }


    /**
     * Base class for guide entries. Gson fills type and url on the subclasses as well, because it
     * reads inherited fields.
     */
    public static class Item {
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    public static class ImgGuide extends Item{
        private String imgUrl;

        public ImgGuide() {
        }

        public ImgGuide(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    public static class LayoutGuide extends Item{
        private String title;
        /**
         * Starts as an empty list, so a LayoutGuide parsed from JSON without an "items" key
         * returns an empty list from getItems.
         */
        private List<LayoutGuideItem> items = new ArrayList<>();

        public LayoutGuide() {
        }

        public LayoutGuide(String title, List<LayoutGuideItem> items) {
            this.title = title;
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<LayoutGuideItem> getItems() {
            return items;
        }

        public void setItems(List<LayoutGuideItem> items) {
            this.items = items;
        }

        public static class LayoutGuideItem {
            private String itemTitle;
            private String itemValue;
            /**
             * Defaults to 0 when the JSON entry has no widthRatio key.
             */
            private float widthRatio;

            public LayoutGuideItem() {
            }

            public LayoutGuideItem(String itemTitle, String itemValue, float widthRatio) {
                this.itemTitle = itemTitle;
                this.itemValue = itemValue;
                this.widthRatio = widthRatio;
            }

            public String getItemTitle() {
                return itemTitle;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public String getItemValue() {
                return itemValue;
            }

            public void setItemValue(String itemValue) {
                this.itemValue = itemValue;
            }

            public float getWidthRatio() {
                return widthRatio;
            }

            public void setWidthRatio(float widthRatio) {
                this.widthRatio = widthRatio;
            }
        }
    }
}
