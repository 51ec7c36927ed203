/*
 * Converts DownloadStatus to and from stable integer codes, so stored values don't depend on the
 * order the enum declares its constants.
 */
package app.download;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadStatusMapper {
    /**
     * Codes differ from ordinals: DOWNLOADING is code 1 though declared sixth. A constant added to
     * the enum without a case here reaches default and throws NoWhenBranchMatchedException.
     */
    public final int toCode(DownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        switch (status) {
            case UNKNOWN:
                return 0;
            case DOWNLOADING:
                return 1;
            case PAUSED:
                return 2;
            case INSTALLED:
                return 3;
            case DOWNLOADED:
                return 4;
            case UPDATABLE:
                return 5;
            case WAITINGWIFI:
                return 6;
            case QUEUED:
                return 7;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Inverse of toCode. Any code outside 1..7, including 0 and negatives, falls back to UNKNOWN,
     * so every constant round-trips through toCode and back.
     */
    public final DownloadStatus fromCode(int code) {
        switch (code) {
            case 1:
                return DownloadStatus.DOWNLOADING;
            case 2:
                return DownloadStatus.PAUSED;
            case 3:
                return DownloadStatus.INSTALLED;
            case 4:
                return DownloadStatus.DOWNLOADED;
            case 5:
                return DownloadStatus.UPDATABLE;
            case 6:
                return DownloadStatus.WAITINGWIFI;
            case 7:
                return DownloadStatus.QUEUED;
            default:
                return DownloadStatus.UNKNOWN;
        }
    }
}
