package com.prilavex.child.peiyin.model.task3;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Lazily created singleton around one shared Gson instance.
 */
public class JsonConvertor {

	/**
	 * sInstance is singleton class of JsonConvertor.
	 */
	private static JsonConvertor sInstance;

	/**
	 * JSON keys in lower_case_with_underscores map to camelCase fields, and dates use the pattern
	 * yyyy-MM-dd HH:mm:ss.
	 */
	private static final Gson sGson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
			.setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	private JsonConvertor() {
		super();
	}

	/**
	 * get the singleton class of JsonConvertor.
	 * <p>
	 * the method is threadsafe.
	 * </p>
	 * 
	 */
	public static JsonConvertor getInstance() {
		if (sInstance == null) {
			synchronized (JsonConvertor.class) {
				if (sInstance == null) {
					sInstance = new JsonConvertor();
				}
			}
		}

		return sInstance;
	}

	/**
	 * convert json to Object.
	 * 
	 */
	public Object convertJsonToObject(Type type, String json) {
		// Returns null for a null or empty json string; malformed JSON throws, which HttpTask
		// turns into an error message.
		return sGson.fromJson(json,type);
	}

}
