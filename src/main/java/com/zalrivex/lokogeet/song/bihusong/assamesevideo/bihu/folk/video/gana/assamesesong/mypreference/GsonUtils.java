/*
 * Turns any object into JSON text, using a new Gson instance on each call.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference;

import com.google.gson.Gson;

public class GsonUtils {

    public static String convertToJSON(Object object) {
        return new Gson().toJson(object);
    }
}
