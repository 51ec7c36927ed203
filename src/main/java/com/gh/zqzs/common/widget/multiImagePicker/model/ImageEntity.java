/*
 * Holds one image's path, name, size, bucket name, modification and added times, and a selected
 * flag, and can be passed between Android components as a Parcelable. Equality rests only on path.
 * The CREATOR rebuilds instances by reading fields from a Parcel in the same order that
 * writeToParcel writes them.
 */
package com.gh.zqzs.common.widget.multiImagePicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageEntity implements Parcelable {

    /**
     * Android looks up this static CREATOR by name to unparcel ImageEntity; the marker argument
     * carries nothing and only selects a constructor.
     */
    public static final ImageEntityCreator CREATOR = new ImageEntityCreator((DefaultConstructorMarker) null);
    private String path;
    private String name;
    private long size;
    private String bucketName;
    private long dateModified;
    private long dateAdded;
    private boolean selected;

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public final void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public final void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        } else if (!(o instanceof ImageEntity)) {
            return false;
        } else {
            ImageEntity entity = (ImageEntity) o;
            // Two entities are equal only when both paths are non-null and match, so an entity
            // with a null path equals nothing, not even itself.
            if (this.path != null && entity.path != null) {
                result = Intrinsics.areEqual(this.path, entity.path);
            }

            return result;
        }
    }

    /**
     * Field order here is the wire format: the private Parcel constructor reads path, name, size,
     * bucketName, dateModified, dateAdded and selected in this order, and changing one side
     * without the other misreads every later field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeLong(this.size);
        dest.writeString(this.bucketName);
        dest.writeLong(this.dateModified);
        dest.writeLong(this.dateAdded);
        // The boolean goes out as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    private ImageEntity(Parcel parcel) {
        this.path = parcel.readString();
        this.name = parcel.readString();
        this.size = parcel.readLong();
        this.bucketName = parcel.readString();
        this.dateModified = parcel.readLong();
        this.dateAdded = parcel.readLong();
        this.selected = parcel.readByte() != (byte) 0;
    }

    public ImageEntity() {
    }

    public ImageEntity(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public static final class ImageEntityCreator implements Creator<ImageEntity> {
        private ImageEntityCreator() {
        }

        public ImageEntity createFromParcel(Parcel parcel) {
            return new ImageEntity(parcel, (DefaultConstructorMarker) null);
        }

        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }

        public ImageEntityCreator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
