/*
 * Holds the manager's own profile answer and lets its data part cross between screens as a Parcel.
 * The Parcel constructor reads fields back in the order writeToParcel wrote them. CREATOR is how
 * Android rebuilds the object, so these three pieces must change together.
 */
package com.evletix.erpleader.module.view.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The manager's own profile: GET /business/user/info?accesstoken=. No code is sent or read. */
public class MineMsgBean {

    /**
     * Only DataBean is parcelable, not this wrapper, so the data part alone is what gets passed
     * on.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Parcelable (and not Serializable, which would make putExtra ambiguous): MineFragment hands
     * it to PerCenterActivity as the "minMsg" extra. sex is 1 male, 2 female.
     */
    public static class DataBean implements Parcelable {

        private String name;
        private String mobile;
        private String signature;
        private int venue_id;
        private String venue_name;
        private String pic;
        private String organization_name;
        private String position;
        private int sex;

        /**
         * Declaring the Parcel constructor removes Java's implicit default one, so this explicit
         * no-argument constructor keeps the bean buildable empty and fillable through setters.
         */
        public DataBean() {
        }

        /**
         * Reads the nine fields in the sequence writeToParcel wrote them: strings with readString,
         * venue_id and sex with readInt. Swapping two lines here but not there would load one
         * field's value into another or mix int and string slots.
         */
        protected DataBean(Parcel in) {
            name = in.readString();
            mobile = in.readString();
            signature = in.readString();
            venue_id = in.readInt();
            venue_name = in.readString();
            pic = in.readString();
            organization_name = in.readString();
            position = in.readString();
            sex = in.readInt();
        }

        /**
         * Any field added to the class must be written here and read in the Parcel constructor at
         * the same position. Otherwise it reaches the receiving screen as null or 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(mobile);
            dest.writeString(signature);
            dest.writeInt(venue_id);
            dest.writeString(venue_name);
            dest.writeString(pic);
            dest.writeString(organization_name);
            dest.writeString(position);
            dest.writeInt(sex);
        }

        /**
         * Returning 0 declares that the Parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the exact name CREATOR, public static final, when
         * unparceling; newArray sizes arrays for typed array reads.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(int venue_id) {
            this.venue_id = venue_id;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getOrganization_name() {
            return organization_name;
        }

        public void setOrganization_name(String organization_name) {
            this.organization_name = organization_name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
