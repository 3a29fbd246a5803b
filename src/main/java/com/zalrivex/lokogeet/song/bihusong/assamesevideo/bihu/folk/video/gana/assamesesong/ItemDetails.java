/*
 * Holds one video's image link, title, view count and id as strings, and is Parcelable so lists of
 * it can travel in intent extras. toString returns its JSON form via GsonUtils.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.GsonUtils;

public class ItemDetails implements Parcelable {

    private String nVidoId;
    private String nViewCount;
    private String nimgurl;
    private String ntitle;

    public ItemDetails(String imgurl, String title, String vcount, String vid) {
        this.nimgurl = imgurl;
        this.ntitle = title;
        this.nViewCount = vcount;
        this.nVidoId = vid;
    }

    /**
     * Reads fields in the order writeToParcel writes them: id, title, count, image. That order
     * differs from the four-string constructor's order, and changing one parcel order without the
     * other swaps fields.
     */
    public ItemDetails(Parcel in) {
        this.nVidoId = in.readString();
        this.ntitle = in.readString();
        this.nViewCount = in.readString();
        this.nimgurl = in.readString();
    }

    public String getImgLink() {
        return this.nimgurl;
    }

    public void setImgLink(String imgLink) {
        this.nimgurl = imgLink;
    }

    public String getTitle() {
        return this.ntitle;
    }

    public void setTitle(String title) {
        this.ntitle = title;
    }

    public String getVcount() {
        return this.nViewCount;
    }

    public void setVcount(String count) {
        this.nViewCount = count;
    }

    public String getVid() {
        return this.nVidoId;
    }

    public void setVid(String nVid) {
        this.nVidoId = nVid;
    }

    /**
     * Zero, as the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nVidoId);
        dest.writeString(this.ntitle);
        dest.writeString(this.nViewCount);
        dest.writeString(this.nimgurl);
    }

    public String toString() {
        return GsonUtils.convertToJSON(this);
    }

    /**
     * Android finds this public static field by name to rebuild instances from a parcel.
     */
    public static final Creator<ItemDetails> CREATOR = new ItemDetailsCreator();


    static class ItemDetailsCreator implements Creator<ItemDetails> {
        public ItemDetails createFromParcel(Parcel in) {
            return new ItemDetails(in);
        }

        /**
         * Used when unparcelling arrays; elements start as null.
         */
        public ItemDetails[] newArray(int size) {
            return new ItemDetails[size];
        }
    }
}
