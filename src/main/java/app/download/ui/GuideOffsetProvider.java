/*
 * Supplies 12 dp converted to pixels on each call; its single shared instance is passed to
 * InstallGuideManager by DownloadListFragment.
 */
package app.download.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.util2.DensityUtils;

final class GuideOffsetProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final GuideOffsetProvider INSTANCE = new GuideOffsetProvider();

    GuideOffsetProvider() {
        super(0);
    }


    @Override
    public final Integer invoke() {
        return Integer.valueOf(DensityUtils.dpToPx(12.0f));
    }
}
