/* Stand-in for the shadowsocks core fork's Profile: one server of a group (name, host, port, vip flag). */
package com.github.shadowsocks.database;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One server entry. Plain fields so Gson reads the server list and the saved group.
 */
public class Profile implements Parcelable {

    public String name;
    public String host;
    public int port;
    public boolean vip;

    public Profile() {
    }

    protected Profile(Parcel in) {
        name = in.readString();
        host = in.readString();
        port = in.readInt();
        vip = in.readInt() != 0;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * "host:port", the key of the ping cache.
     */
    public String getFormattedAddress() {
        return host + ":" + port;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Profile)) {
            return false;
        }
        Profile p = (Profile) o;
        return port == p.port && Objects.equals(host, p.host) && Objects.equals(name, p.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(host);
        dest.writeInt(port);
        dest.writeInt(vip ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
