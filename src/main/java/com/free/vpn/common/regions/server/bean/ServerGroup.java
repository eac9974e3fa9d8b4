/*
 * Holds one selectable server group and its profiles in a form Gson can fill from fields and a
 * Parcel can carry between components. The VIP and free getters split the profile list by each
 * profile's own isVip flag. The group's own VIP status comes from its first profile alone. equals
 * and hashCode use all five fields, profiles included, so two groups with the same names but
 * different profile lists are not equal.
 */
package com.free.vpn.common.regions.server.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.shadowsocks.database.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * A group of server profiles (Gson, Parcelable). type: 0 a single profile, 1 a region's smart
 * connect, 2 auto (fastest of all), 3 a top region.
 */
public class ServerGroup implements Parcelable {

    public String iso;
    public String region;
    public String name;
    public int type;
    public ArrayList<Profile> profiles = new ArrayList<>();

    public ServerGroup() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other shifts every value that follows.
     */
    protected ServerGroup(Parcel in) {
        iso = in.readString();
        region = in.readString();
        name = in.readString();
        type = in.readInt();
        profiles = in.createTypedArrayList(Profile.CREATOR);
    }

    /**
     * Keeps the profiles' order and builds a new list on each call, so changes to the result leave
     * the group untouched.
     */
    public ArrayList<Profile> getVipProfiles() {
        ArrayList<Profile> list = new ArrayList<>();
        for (Profile p : profiles) {
            if (p.isVip()) {
                list.add(p);
            }
        }
        return list;
    }

    public ArrayList<Profile> getFreeProfiles() {
        ArrayList<Profile> list = new ArrayList<>();
        for (Profile p : profiles) {
            if (!p.isVip()) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * Returns the field itself, so a caller that changes it changes the group.
     */
    public Collection<Profile> getProfiles() {
        return profiles;
    }

    /**
     * A group is VIP when its first profile is.
     */
    public boolean isVip() {
        return profiles != null && !profiles.isEmpty() && profiles.get(0).isVip();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerGroup)) {
            return false;
        }
        ServerGroup g = (ServerGroup) o;
        return type == g.type && Objects.equals(iso, g.iso) && Objects.equals(region, g.region)
                && Objects.equals(name, g.name) && Objects.equals(profiles, g.profiles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(iso, region, name, type, profiles);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iso);
        dest.writeString(region);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeTypedList(profiles);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServerGroup> CREATOR = new Creator<ServerGroup>() {
        @Override
        public ServerGroup createFromParcel(Parcel in) {
            return new ServerGroup(in);
        }

        @Override
        public ServerGroup[] newArray(int size) {
            return new ServerGroup[size];
        }
    };
}
