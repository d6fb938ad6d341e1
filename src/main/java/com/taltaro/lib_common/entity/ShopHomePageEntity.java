/*
 * Models a shop home page as three public lists of RecommendBean, ColumnBean and BannerBean, and
 * moves the whole tree through a Parcel. Each Parcelable type writes its fields in a set order,
 * and its Parcel constructor reads them in that same order. Nested lists go through writeTypedList
 * and createTypedArrayList with the element's CREATOR. A CoursesBean's IntegralExchangeBean goes
 * through writeParcelable and readParcelable instead. Both section types hold CoursesBean lists,
 * so changing any inner layout changes the outer one too.
 */
package com.taltaro.lib_common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShopHomePageEntity implements Parcelable {
    /**
     * Reads the lists in the order writeToParcel wrote them; swapping two lines would hand one
     * type's bytes to another type's CREATOR. A list written as null comes back null, and an empty
     * list comes back as an empty ArrayList.
     */
    protected ShopHomePageEntity(Parcel in) {
        recommend = in.createTypedArrayList(RecommendBean.CREATOR);
        column = in.createTypedArrayList(ColumnBean.CREATOR);
        banner = in.createTypedArrayList(BannerBean.CREATOR);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each call writes a length followed by every element's own fields; a null list is written
        // as a length of -1.
        dest.writeTypedList(recommend);
        dest.writeTypedList(column);
        dest.writeTypedList(banner);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopHomePageEntity> CREATOR = new Creator<ShopHomePageEntity>() {
        @Override
        public ShopHomePageEntity createFromParcel(Parcel in) {
            return new ShopHomePageEntity(in);
        }

        @Override
        public ShopHomePageEntity[] newArray(int size) {
            return new ShopHomePageEntity[size];
        }
    };

    /**
     * These are public mutable fields, read and written directly rather than through accessors;
     * the Parcel constructor is the only constructor declared here.
     */
    public List<RecommendBean> recommend;
    public List<ColumnBean> column;
    public List<BannerBean> banner;

    public static class ColumnBean implements Parcelable {

        protected ColumnBean(Parcel in) {
            lm_name = in.readString();
            // profession_id is a String here, unlike the int in BannerBean, so it travels with
            // writeString and readString.
            profession_id = in.readString();
            courses = in.createTypedArrayList(CoursesBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(lm_name);
            dest.writeString(profession_id);
            dest.writeTypedList(courses);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ColumnBean> CREATOR = new Creator<ColumnBean>() {
            @Override
            public ColumnBean createFromParcel(Parcel in) {
                return new ColumnBean(in);
            }

            @Override
            public ColumnBean[] newArray(int size) {
                return new ColumnBean[size];
            }
        };

        public String lm_name;
        public String profession_id;
        /**
         * Declared as ArrayList, which matches what createTypedArrayList returns, so the
         * constructor's assignment needs no cast.
         */
        public ArrayList<CoursesBean> courses;
    }

    public static class RecommendBean implements Parcelable {
        protected RecommendBean(Parcel in) {
            lm_name = in.readString();
            profession_id = in.readString();
            recommend_courses = in.createTypedArrayList(CoursesBean.CREATOR);
            // Each RecommendBean carries its own banner list, parceled with BannerBean.CREATOR
            // after the course list, in the same order writeToParcel uses.
            banner = in.createTypedArrayList(BannerBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(lm_name);
            dest.writeString(profession_id);
            dest.writeTypedList(recommend_courses);
            dest.writeTypedList(banner);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecommendBean> CREATOR = new Creator<RecommendBean>() {
            @Override
            public RecommendBean createFromParcel(Parcel in) {
                return new RecommendBean(in);
            }

            @Override
            public RecommendBean[] newArray(int size) {
                return new RecommendBean[size];
            }
        };

        public String lm_name;
        public String profession_id;
        public List<CoursesBean> recommend_courses;
        public List<BannerBean> banner;

    }

    public static class CoursesBean implements Parcelable {
        protected CoursesBean(Parcel in) {
            id = in.readInt();
            course_name = in.readString();
            is_free = in.readString();
            cover_video_url = in.readString();
            cover_url = in.readString();
            statistics = in.readInt();
            product_id = in.readString();
            price = in.readInt();
            initial_price = in.readInt();
            discount = in.readInt();
            is_onsale = in.readInt();
            product_type = in.readString();
            is_promotion = in.readInt();
            promotion_name = in.readString();
            activityType = in.readString();
            // readParcelable needs a class loader that can find IntegralExchangeBean. It reads the
            // class name that writeParcelable stored, then uses that class's CREATOR, or returns
            // null if null was written.
            integral_exchange = in.readParcelable(IntegralExchangeBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(course_name);
            dest.writeString(is_free);
            dest.writeString(cover_video_url);
            dest.writeString(cover_url);
            dest.writeInt(statistics);
            dest.writeString(product_id);
            dest.writeInt(price);
            dest.writeInt(initial_price);
            dest.writeInt(discount);
            dest.writeInt(is_onsale);
            dest.writeString(product_type);
            dest.writeInt(is_promotion);
            dest.writeString(promotion_name);
            dest.writeString(activityType);
            // Writes the class name before the fields, or a null marker when integral_exchange is
            // null, so the reader can rebuild either case.
            dest.writeParcelable(integral_exchange,flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CoursesBean> CREATOR = new Creator<CoursesBean>() {
            @Override
            public CoursesBean createFromParcel(Parcel in) {
                return new CoursesBean(in);
            }

            @Override
            public CoursesBean[] newArray(int size) {
                return new CoursesBean[size];
            }
        };

        /**
         * Field declaration order differs from the parcel order; only writeToParcel and the Parcel
         * constructor define the layout on the wire.
         */
        public int id;
        public int statistics;
        public int price;
        public int initial_price;
        public int discount;
        public int is_onsale;
        public int is_promotion;
        public String course_name;
        public String is_free;
        public String cover_video_url;
        public String cover_url;
        public String product_id;
        public String product_type;
        public String promotion_name;
        public String activityType;
        public IntegralExchangeBean integral_exchange;
    }

    /**
     * Three strings, all read and written with writeString and readString, so null values survive
     * a round trip.
     */
    public static class IntegralExchangeBean implements Parcelable {
        protected IntegralExchangeBean(Parcel in) {
            default_integral = in.readString();
            default_money = in.readString();
            statistics=in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(default_integral);
            dest.writeString(default_money);
            dest.writeString(statistics);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<IntegralExchangeBean> CREATOR = new Creator<IntegralExchangeBean>() {
            @Override
            public IntegralExchangeBean createFromParcel(Parcel in) {
                return new IntegralExchangeBean(in);
            }

            @Override
            public IntegralExchangeBean[] newArray(int size) {
                return new IntegralExchangeBean[size];
            }
        };

        public String default_integral;
        public String default_money;
        public String statistics;
    }
}
