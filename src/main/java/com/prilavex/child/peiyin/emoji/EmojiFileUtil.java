/*
 * Reads the asset file "_expression_cn" as UTF-8 and returns its lines in order.
 */
package com.prilavex.child.peiyin.emoji;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class EmojiFileUtil {
	
    public static List<String> getEmojiFile(Context context) {
    	try{
    		List<String> list = new ArrayList<String>();
    		InputStream in = null;
			in = context.getResources().getAssets().open("_expression_cn");
    		// An empty file gives an empty list. Any IOException is printed and makes the method
    		// return null, so callers must handle null.
    		BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
    		String line = null;
    		while ((line = br.readLine()) != null) {
    			list.add(line);
    		}
    		return list;
    	}catch (IOException e){
    		e.printStackTrace();
    	}
    	return null;
    }
}
