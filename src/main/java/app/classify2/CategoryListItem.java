/*
 * Pairs an optional header category with an optional tag for one row of CategoryAdapter: a header
 * row sets only the first field and a tag row only the second. Equality and hashing compare both
 * fields by value, nulls included.
 */
package app.classify2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.data.NewClassify;

public final class CategoryListItem {
    private final NewClassify.FirstCategory.SecondCategory secondCategory;
    private final NewClassify.FirstCategory firstCategory;

    public CategoryListItem(NewClassify.FirstCategory firstCategory, NewClassify.FirstCategory.SecondCategory secondCategory) {
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
    }

    public final NewClassify.FirstCategory.SecondCategory getSecondCategory() {
        return secondCategory;
    }

    public final NewClassify.FirstCategory getFirstCategory() {
        return firstCategory;
    }

    /**
     * Each set mask bit replaces an argument with null: bit 1 clears firstCategory and bit 2
     * clears secondCategory. So mask 2 keeps only the header, and mask 3 clears both fields.
     */
    public CategoryListItem(NewClassify.FirstCategory firstCategory, NewClassify.FirstCategory.SecondCategory secondCategory, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : firstCategory, (mask & 2) != 0 ? null : secondCategory);
    }

    public CategoryListItem() {
        this(null, null, 3, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryListItem)) {
            return false;
        }
        CategoryListItem that = (CategoryListItem) other;
        if (!Intrinsics.areEqual(firstCategory, that.firstCategory)) {
            return false;
        }
        return Intrinsics.areEqual(secondCategory, that.secondCategory);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as first*31 + second, counting null as 0, so with both fields
        // null the result is 0.
        int result = firstCategory == null ? 0 : firstCategory.hashCode();
        NewClassify.FirstCategory.SecondCategory secondCategory = this.secondCategory;
        return result * 31 + (secondCategory == null ? 0 : secondCategory.hashCode());
    }

    public String toString() {
        return "CategoryNameListItemData(title=" + firstCategory + ", name=" + secondCategory + ')';
    }
}
