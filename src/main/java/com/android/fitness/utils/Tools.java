/*
 * Reads a text asset into one string and returns it.
 */
package com.android.fitness.utils;

import android.content.res.AssetManager;

import com.android.fitness.base.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Tools {
    /**
     * 读取 asset 资源文件
     */
    public static String parseFile(String fileName){
        AssetManager assetManager=BaseApplication.getAppContext().getAssets();
        StringBuilder result=new StringBuilder();
        InputStream is=null;
        BufferedReader br=null;
        try{
            is=assetManager.open(fileName);
            br=new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line=br.readLine())!=null){
                // Line breaks are dropped: a file with lines "a" and "b" becomes "ab". This is
                // fine for JSON, but not for line-based text.
                result.append(line);
            }
        } catch (IOException e) {
            // On an IOException, the text read so far is returned; if opening the file fails, the
            // result is an empty string.
            e.printStackTrace();
        }finally {
            // close failures are ignored
            try{
                if (is!=null){
                    // Each close is checked for null, because opening or wrapping the stream may
                    // have failed first.
                    is.close();
                }
                if (br!=null){
                    br.close();
                }
            }catch (Exception e){
            }
        }
        return result.toString();
    }
}
