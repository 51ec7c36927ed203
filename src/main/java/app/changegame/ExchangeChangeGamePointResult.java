/*
 * Holds three integers read from JSON: a point total under point, plus failure and success counts
 * under fail_count and success_count. Value equality and hashing cover all three fields.
 */
package app.changegame;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExchangeChangeGamePointResult {
    
         /**
          * Nothing in this class assigns these fields, so each one stays 0 unless the deserializer
          * sets it, for example when its key is absent.
          */
         @SerializedName("point")
        private int changeGamePoint;

         public final int getChangeGamePoint() {
            return this.changeGamePoint;
        }

        

         @SerializedName("fail_count")
        private int failCount;

      
        public final int getFailCount() {
            return this.failCount;
        }

        @SerializedName("success_count")
        private int successCount;

    
        public final int getSuccessCount() {
            return this.successCount;
        }
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }else if (!(o instanceof ExchangeChangeGamePointResult)) {
                return false;

            }else{
                ExchangeChangeGamePointResult other = (ExchangeChangeGamePointResult) o;
                // Compares success, then fail, then point counts, and the first mismatch returns
                // false.
                if (this.successCount != other.successCount) {
                    return false;
                }else if (this.failCount != other.failCount) {
                    return false;
                }else if (this.changeGamePoint != other.changeGamePoint) {
                    return false;
                }else 
                           
                return true;
            }
        }


                    @Override
                    public int hashCode() {
            // Example: success 2, fail 1, point 50 gives (2*31+1)*31+50 = 63*31+50 = 2003.
            return (this.successCount * 31 + this.failCount) * 31 + this.changeGamePoint;
        }

                @NotNull
                @Override
        public String toString() {
            return "ExchangeChangeGamePointResult(successCount=" + this.successCount + ", failCount=" + this.failCount + ", changeGamePoint=" + this.changeGamePoint + ")";
        }


}
