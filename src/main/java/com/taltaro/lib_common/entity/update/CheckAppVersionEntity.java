/*
 * Holds a version-check result: a HostConfigEntity, a Celebration with hover and popup entries, a
 * PAGERECORDER string and an AppVersion. AppVersion implements IBaseUpdateEntity. It decides
 * whether an update exists by comparing its version string with the installed app's version name
 * from AppUtils. It is also Parcelable, so it can be passed on by itself. The outer class,
 * Celebration and PopupBean are plain getter and setter holders. Gson's SerializedName ties the
 * PAGERECORDER field to its JSON key.
 */
package com.taltaro.lib_common.entity.update;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.taltaro.lib_common.utils.AppUtils;

public class CheckAppVersionEntity {

    private HostConfigEntity hostConfig;
    private Celebration activity;
    /**
     * Gson reads this field from the exact key PAGERECORDER, and the annotation keeps that key
     * even if the field is renamed.
     */
    @SerializedName("PAGERECORDER")
    private String PAGERECORDER;
    public HostConfigEntity getHostConfig() {
        return hostConfig;
    }

    public void setHostConfig(HostConfigEntity hostConfig) {
        this.hostConfig = hostConfig;
    }

    public static class AppVersion implements IBaseUpdateEntity,Parcelable {
        /**
         * Same order as writeToParcel: two strings, the upgrade int read with readInt, then two
         * more strings.
         */
        protected AppVersion(Parcel in) {
            url = in.readString();
            version = in.readString();
            upgrade = in.readInt();
            create_time = in.readString();
            remark = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(version);
            dest.writeInt(upgrade);
            dest.writeString(create_time);
            dest.writeString(remark);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
            @Override
            public AppVersion createFromParcel(Parcel in) {
                return new AppVersion(in);
            }

            @Override
            public AppVersion[] newArray(int size) {
                return new AppVersion[size];
            }
        };

        @Override
        public boolean hasNewApp() {
            // A null or empty version means there is nothing to offer, so no update is reported.
            if (TextUtils.isEmpty(version)) {
                return false;
            }
            // Any difference between the strings counts as new, including an older server version.
            // For example, "1.2.0" against an installed "1.2.0" gives false, and "1.1.9" against
            // "1.2.0" gives true.
            return version.compareTo(AppUtils.getAppInfo().getVersionName()) != 0;
        }

        /**
         * Returns fixed values: this type carries no version code, checksum or size, so callers
         * get 0, null and "0".
         */
        @Override
        public int getAppVersionCode() {
            return 0;
        }

        @Override
        public String getAppVersionName() {
            // Adds a leading v unless one is already there in either case: "2.0" becomes "v2.0",
            // and "V2.0" stays "V2.0". Unlike hasNewApp, this has no empty check, so version must
            // be non-null.
            return version.toLowerCase().startsWith("v") ? version : "v" + version;
        }

        @Override
        public String getAppApkUrl() {
            return url;
        }

        @Override
        public String getFileMd5Check() {
            return null;
        }

        @Override
        public String getAppApkSize() {
            return "0";
        }

        @Override
        public boolean autoDownloadBackground() {
            return false;
        }

        @Override
        public boolean forceAppUpdate() {
            // A value of 0 marks a forced update; any other value, such as 1, leaves the update
            // optional.
            return upgrade == 0;
        }

        @Override
        public String getAppUpdateLog(){
            return remark;
        }

        private String url;
        private String version;
        private int upgrade;
        private String create_time;
        private String remark;

    }

    public AppVersion getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(AppVersion upgrade) {
        this.upgrade = upgrade;
    }

    /**
     * Declared after its accessors; Gson binds it by field name, not by position.
     */
    private AppVersion upgrade;

    public Celebration getActivity() {
        return activity;
    }

    public void setActivity(Celebration activity) {
        this.activity = activity;
    }

    public String getPAGERECORDER() {
        return PAGERECORDER;
    }

    public void setPAGERECORDER(String PAGERECORDER) {
        this.PAGERECORDER = PAGERECORDER;
    }

    /**
     * Static nested holder with two PopupBean slots of the same shape; either stays null until it
     * is set.
     */
    public static class Celebration{
        private PopupBean hover;
        private PopupBean popup;

        public PopupBean getHover() {
            return hover;
        }

        public void setHover(PopupBean hover) {
            this.hover = hover;
        }

        public PopupBean getPopup() {
            return popup;
        }

        public void setPopup(PopupBean popup) {
            this.popup = popup;
        }

        public static class PopupBean{
            /**
             * All fields are strings, including ids and times, so no numeric or date parsing
             * happens in this class.
             */
            private String url;
            private String course_id;
            private String live_id;
            private String start_time;
            private String end_time;
            private String cover_url;
            private String reset;
            private String status;
            private String name;
            private String vip_course_id;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getLive_id() {
                return live_id;
            }

            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getReset() {
                return reset;
            }

            public void setReset(String reset) {
                this.reset = reset;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVip_course_id() {
                return vip_course_id;
            }

            public void setVip_course_id(String vip_course_id) {
                this.vip_course_id = vip_course_id;
            }
        }

    }

}
