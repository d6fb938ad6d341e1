/*
 * Holds one banner entry (several int ids, three strings and a nullable course id) and carries it
 * between Android components as a Parcelable. writeToParcel emits the fields in a fixed order, and
 * the Parcel constructor, called from CREATOR, reads them back in that same order. Any added or
 * reordered field must therefore change both methods together. RecommendBean and
 * ShopHomePageEntity nest lists of this type, so a change here also changes their parcel layout.
 */
package com.taltaro.lib_common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerBean implements Parcelable {
    /**
     * Parcel readers such as createTypedArrayList need this creator; newArray only allocates an
     * empty array of the requested size for the framework to fill.
     */
    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };

    private int id;
    private int profession_id;
    private String cover_url;
    private String url;
    private String name;
    private int is_listened;
    /**
     * Boxed so it can be absent; the other ids are primitives and default to 0 when never set.
     */
    private Integer course_id;
    private int vip_course_id;

    protected BannerBean(Parcel in) {
        id = in.readInt();
        profession_id = in.readInt();
        cover_url = in.readString();
        url = in.readString();
        name = in.readString();
        is_listened = in.readInt();
        // a leading 0 byte marks a null course_id
        if (in.readByte() == 0) {
            course_id = null;
        } else {
            course_id = in.readInt();
        }
        vip_course_id = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProfession_id() {
        return profession_id;
    }

    public void setProfession_id(int profession_id) {
        this.profession_id = profession_id;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_listened() {
        return is_listened;
    }

    public void setIs_listened(int is_listened) {
        this.is_listened = is_listened;
    }

    public Integer getCourse_id() {
        return course_id;
    }

    public void setCourse_id(Integer course_id) {
        this.course_id = course_id;
    }

    public int getVip_course_id() {
        return vip_course_id;
    }

    public void setVip_course_id(int vip_course_id) {
        this.vip_course_id = vip_course_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(profession_id);
        dest.writeString(cover_url);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeInt(is_listened);
        // A presence byte comes before course_id so the reader knows whether an int follows. For
        // example, null writes only 0, while 42 writes 1 and then 42.
        if (course_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(course_id);
        }
        dest.writeInt(vip_course_id);
    }
}
