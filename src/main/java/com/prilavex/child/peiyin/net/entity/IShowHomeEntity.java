/*
 * Parses an ishow home response into two lists: sliders (title, link, picture) and classes (id,
 * name). convertEntityFromObject builds one inner-class instance per array element and lets that
 * instance read its own fields. The two arrays are parsed in separate try blocks, so a failure in
 * sliders does not stop classes from being read. The inner classes are non-static, so each
 * instance keeps a reference to its enclosing IShowHomeEntity and must be created through one.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.net.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IShowHomeEntity implements IConvertBetweenEntityAndJson,Serializable{
    private static final long serialVersionUID = 1L;
    public List<Slider> sliders;
    public List<IshowClass> classes;
    public class Slider implements IConvertBetweenEntityAndJson,Serializable{        
        private static final long serialVersionUID = 1L;
        public String title = "";
        public String href = "";
        public String picUrl = "";
        @Override
        public JSONObject convertJsonObject() throws JSONException {
            return null;
        }

        @Override
        public Object convertEntityFromObject(JSONObject object) {
            title = JsonUtil.getStringFromJson(object, "title");
            href = JsonUtil.getStringFromJson(object, "href");
            picUrl = JsonUtil.getStringFromJson(object, "pic");
            return this;
        }

    }
    
    public class IshowClass implements IConvertBetweenEntityAndJson,Serializable{
        private static final long serialVersionUID = 1L;
        public String id = "";
        public String name = "";
        
        @Override
        public JSONObject convertJsonObject() throws JSONException {
            return null;
        }

        @Override
        public Object convertEntityFromObject(JSONObject object) {
            id = JsonUtil.getStringFromJson(object, "id");
            name = JsonUtil.getStringFromJson(object, "name");
            return null;
        }
    }
    
   
    @Override
    public JSONObject convertJsonObject() throws JSONException {
        return null;
    }

    @Override
    public Object convertEntityFromObject(JSONObject object) {
        // Both lists are replaced rather than appended to. They are non-null after this call even
        // when neither key is present.
        sliders = new ArrayList<IShowHomeEntity.Slider>();
        classes = new ArrayList<IShowHomeEntity.IshowClass>();
        if(!object.isNull("sliders")){
            try {
                JSONArray array = object.getJSONArray("sliders");
                // A JSONException on one element ends this loop, and sliders added before it are
                // kept; the classes loop below behaves the same way.
                for(int i = 0; i < array.length(); i++){
                    Slider slider = new Slider();
                    slider.convertEntityFromObject(array.getJSONObject(i));
                    sliders.add(slider);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(!object.isNull("classes")){
            try {
                JSONArray array = object.getJSONArray("classes");
                for(int i = 0; i < array.length(); i++){
                    IshowClass ishowClass = new IshowClass();
                    ishowClass.convertEntityFromObject(array.getJSONObject(i));
                    classes.add(ishowClass);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

}
