/*
 * Carries four strings and can be written to and rebuilt from a Parcel, so whole lists of it fit
 * into Intent extras. The private Parcel constructor and CREATOR do the rebuilding.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product class as the home pages show it; Parcelable so the whole list can go to
 * ClassifyAllActivity.
 */
public class HomeClassify implements Parcelable {
    private String typeid;
    private String name;
    private String img;
    private String subheader;

    public HomeClassify() {
    }

    private HomeClassify(Parcel in) {
        // Reads must follow writeToParcel's order exactly: typeid, name, img, subheader. Because
        // all four are strings, swapping two lines would silently swap those fields.
        typeid = in.readString();
        name = in.readString();
        img = in.readString();
        subheader = in.readString();
    }

    public String getTypeid() {
        return typeid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getSubheader() {
        return subheader;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeid);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(subheader);
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public, static and named
     * exactly so.
     */
    public static final Creator<HomeClassify> CREATOR = new Creator<HomeClassify>() {
        @Override
        public HomeClassify createFromParcel(Parcel in) {
            return new HomeClassify(in);
        }

        @Override
        public HomeClassify[] newArray(int size) {
            return new HomeClassify[size];
        }
    };
}
