/*
 * Services a hosting activity offers its fragments: view lookup, toolbar title and icon, and
 * refresh.
 */
package app.base;

import android.view.View;

public interface ToolbarHost {

    <T extends View> T findView(int id);

    String getToolbarTitle();

    void setTitleRes(int title_rec);

    void setTitle(String title);

    void setRightIcon(int icon);

    void refresh();
}
