/*
 * Holds a classify page's tab tree, filled by Gson from the server's JSON and passed on in a
 * Parcel. Each level is Parcelable by hand: a private Parcel constructor reads in exactly the
 * order writeToParcel writes, and child lists go through writeTypedList and createTypedArrayList
 * with the child's CREATOR. Booleans travel as ints 1 and 0. The top level never returns a null
 * category list, but FirstCategory returns its tag list as it stands.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A classify page's tree, as categorys/{id}/tabs returns it: first-level categories, each with its
 * second-level tags, and whether the "choice" and "all" tabs go before them.
 */
public final class NewClassify implements Parcelable {
    @SerializedName("_id")
    private String id = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("show_all_tabs")
    private boolean showAllTabs;
    @SerializedName("show_choice_tabs")
    private boolean showChoiceTabs;
    /**
     * Starts empty, but a JSON null for first_category leaves it null, which getFirstCategory
     * repairs.
     */
    @SerializedName("first_category")
    private ArrayList<FirstCategory> firstCategory = new ArrayList<>();

    public NewClassify() {
    }

    private NewClassify(Parcel in) {
        id = in.readString();
        name = in.readString();
        showAllTabs = in.readInt() != 0;
        showChoiceTabs = in.readInt() != 0;
        // createTypedArrayList returns null only when the list was written as null, which
        // writeToParcel avoids by writing through getFirstCategory.
        firstCategory = in.createTypedArrayList(FirstCategory.CREATOR);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getShowAllTabs() {
        return showAllTabs;
    }

    public boolean getShowChoiceTabs() {
        return showChoiceTabs;
    }

    /**
     * Substitutes an empty list for null, so callers and writeToParcel can iterate without a
     * check. The replacement is stored, so later calls return the same list.
     */
    public ArrayList<FirstCategory> getFirstCategory() {
        if (firstCategory == null) {
            firstCategory = new ArrayList<>();
        }
        return firstCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeInt(showAllTabs ? 1 : 0);
        out.writeInt(showChoiceTabs ? 1 : 0);
        // Writing through the getter means an empty list, not null, reaches the reader.
        out.writeTypedList(getFirstCategory());
    }

    public static final Creator<NewClassify> CREATOR = new Creator<NewClassify>() {
        @Override
        public NewClassify createFromParcel(Parcel in) {
            return new NewClassify(in);
        }

        @Override
        public NewClassify[] newArray(int size) {
            return new NewClassify[size];
        }
    };

    /** A first-level category; the page's own "choice" and "all" tabs are ones with id "0" and "1". */
    public static final class FirstCategory implements Parcelable {
        @SerializedName("_id")
        private String id = "";
        @SerializedName("name")
        private String name = "";
        @SerializedName("second_category")
        private ArrayList<SecondCategory> secondCategory = new ArrayList<>();

        public FirstCategory() {
        }

        /**
         * Builds a tab that has no second-level tags.
         */
        public FirstCategory(String id, String name) {
            this.id = id;
            this.name = name;
        }

        private FirstCategory(Parcel in) {
            id = in.readString();
            name = in.readString();
            // A list written as null reads back as null, and getSecondCategory hands it on
            // unchanged.
            secondCategory = in.createTypedArrayList(SecondCategory.CREATOR);
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the field as it stands; unlike getFirstCategory, there is no empty-list
         * substitute.
         */
        public ArrayList<SecondCategory> getSecondCategory() {
            return secondCategory;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(id);
            out.writeString(name);
            out.writeTypedList(secondCategory);
        }

        public static final Creator<FirstCategory> CREATOR = new Creator<FirstCategory>() {
            @Override
            public FirstCategory createFromParcel(Parcel in) {
                return new FirstCategory(in);
            }

            @Override
            public FirstCategory[] newArray(int size) {
                return new FirstCategory[size];
            }
        };

        /** A second-level tag; selected is the tag panel's own state, not the server's. */
        public static final class SecondCategory implements Parcelable {
            @SerializedName("_id")
            private String id = "";
            @SerializedName("name")
            private String name = "";
            @SerializedName("show_recommend_tabs")
            private boolean showRecommendTabs;
            /**
             * Has no SerializedName, so Gson binds it only to a JSON key named "selected" and
             * otherwise leaves it false.
             */
            private boolean selected;

            public SecondCategory() {
            }

            private SecondCategory(Parcel in) {
                id = in.readString();
                name = in.readString();
                showRecommendTabs = in.readInt() != 0;
                // selected travels in the Parcel, so the panel's picks survive being passed in a
                // Bundle.
                selected = in.readInt() != 0;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean getShowRecommendTabs() {
                return showRecommendTabs;
            }

            public boolean getSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int flags) {
                out.writeString(id);
                out.writeString(name);
                out.writeInt(showRecommendTabs ? 1 : 0);
                out.writeInt(selected ? 1 : 0);
            }

            public static final Creator<SecondCategory> CREATOR = new Creator<SecondCategory>() {
                @Override
                public SecondCategory createFromParcel(Parcel in) {
                    return new SecondCategory(in);
                }

                @Override
                public SecondCategory[] newArray(int size) {
                    return new SecondCategory[size];
                }
            };
        }
    }
}
