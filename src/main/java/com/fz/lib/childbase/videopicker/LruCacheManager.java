/*
 * Keeps decoded bitmaps in memory under string keys in one least-recently-used cache sized from
 * the heap, reached through the static instance that getInstance creates on first use. When the
 * cache is full, the least recently used entries are dropped, counted by their size in KB.
 */
package com.fz.lib.childbase.videopicker;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class LruCacheManager {
    public LruCache<String,Bitmap> cache;
    
    public static LruCacheManager instance;
    
    public LruCacheManager(){
        // cache takes 1/16 of the max heap, measured in KB
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // For example, a 256 MB heap is 268435456 bytes, which gives 262144 KB, and dividing by 16
        // gives a budget of 16384 KB.
        int cacheSize = maxMemory/1024/16;
        cache = new LruCache<String,Bitmap>(cacheSize){
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount()/1024;
            }
        };
    }
    
    public static LruCacheManager getInstance(){
        if (instance == null){
            synchronized (LruCacheManager.class){
                instance = new LruCacheManager();
            }
        }
        return instance;
    }
    
    /**
     * An existing entry is never replaced: its bitmap is returned and value is ignored. Otherwise
     * a non-null value is stored and the result of put, the previous value for the key, is
     * returned.
     */
    public Bitmap putBitmap(String key, Bitmap value){
        Bitmap oldBitmap = getBitmap(key);
        if (oldBitmap == null && cache != null && value != null) {
            oldBitmap = cache.put(key,value);
        }
        return oldBitmap;
    }
    
    public Bitmap getBitmap(String key){
        if (cache != null){
            return cache.get(key);
        }
        return null;
    }
    
    public void clearCache(){
        if (cache != null){
            cache.evictAll();
        }
    }
}
