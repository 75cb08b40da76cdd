/*
 * Robolectric tests for the weight and step records, the about and user-service pages, and the
 * base activity's bulk closing. Each test starts activities through AppTest helpers and reads
 * views back from the window, so the assertions depend on layout ids and on the header's child
 * order: child 0 is the back button and child 1 the title.
 */
package com.android.fitness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.fitness.activity.AboutActivity;
import com.android.fitness.activity.HomeActivity;
import com.android.fitness.activity.StepActivity;
import com.android.fitness.activity.UserServiceActivity;
import com.android.fitness.activity.WeightActivity;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.utils.SharedPreferencesUtil;
import com.android.fitness.view.HeaderView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RecordsTest extends AppTest {

    /** Opens a weight dialog, types the value and confirms. */
    private static void enter(WeightActivity weight, int control, String value) {
        // Assumes the control opens an AlertDialog holding an EditText. The dialog is taken as the
        // latest one shown, so it must be the one this click opened.
        click(weight.findViewById(control));
        AlertDialog dialog = (AlertDialog) latestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(value);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static HeaderView header(BaseActivity activity) {
        return find(activity.getWindow().getDecorView(), HeaderView.class);
    }

    @Test
    public void weightTargetAndTodaysWeightAreKept() {
        WeightActivity weight = start(WeightActivity.class);
        View screen = weight.getWindow().getDecorView();
        assertEquals("50.0", text(screen, R.id.target_tv));
        RecyclerView history = weight.findViewById(R.id.weight_ry);
        // With no weights recorded, the list's only row is the empty page, and its first TextView
        // holds the no-records text.
        assertEquals("暂无记录", ((TextView) find(history.getChildAt(0), TextView.class)).getText().toString());

        // Empty input is refused with a toast in either dialog, and nothing is stored: the target
        // stays at its default 50.0 and no current weight exists.
        enter(weight, R.id.add_img, "");
        assertEquals("请输入目标体重", ShadowToast.getTextOfLatestToast());
        enter(weight, R.id.record_tv, "");
        assertEquals("请输入当前体重", ShadowToast.getTextOfLatestToast());
        assertEquals("50.0", SharedPreferencesUtil.getInstance().getTarget());
        assertNull(SharedPreferencesUtil.getCurrent());

        // Input "55" is shown as "55.0", so the value passes through a decimal number before
        // display.
        enter(weight, R.id.add_img, "55");
        enter(weight, R.id.record_tv, "61");
        assertEquals("55.0", text(screen, R.id.target_tv));
        assertEquals("61.0", text(screen, R.id.current_weight_tv));

        // A fresh activity must read both values back from storage, and the history's first row
        // shows the recorded weight with a kg suffix.
        weight = start(WeightActivity.class);
        screen = weight.getWindow().getDecorView();
        assertEquals("55.0", text(screen, R.id.target_tv));
        assertEquals("61.0", text(screen, R.id.current_weight_tv));
        assertEquals("61.0kg", text(((RecyclerView) weight.findViewById(R.id.weight_ry)).getChildAt(0), R.id.weight_num_tv));
    }

    @Test
    public void stepHistoryShowsTheEmptyPageWithoutSteps() {
        RecyclerView history = start(StepActivity.class).findViewById(R.id.setp_ry);
        // The single item lacks weight_num_tv, the view a history row shows its value in, which
        // means the adapter shows only its empty page.
        assertEquals(1, history.getAdapter().getItemCount());
        assertNull(history.getChildAt(0).findViewById(R.id.weight_num_tv));
    }

    @Test
    public void aboutPageHasTitleAndItsBackButtonClosesIt() {
        AboutActivity about = start(AboutActivity.class);
        HeaderView header = header(about);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("关于我们", ((TextView) header.getChildAt(1)).getText().toString());
        click(header.getChildAt(0));
        assertTrue(about.isFinishing());
    }

    @Test
    public void userServiceTitleByTypeAndLoadsItsPage() {
        // Type 0 gives the user-agreement title and type 1 the privacy-policy title. For both
        // types the web view is expected to have loaded the same privacy page URL.
        for (int type = 0; type < 2; type++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            UserServiceActivity page = start(UserServiceActivity.class, bundle);
            assertEquals(type == 0 ? "用户协议" : "隐私政策", ((TextView) header(page).getChildAt(1)).getText().toString());
            WebView web = page.findViewById(R.id.user_webview);
            assertEquals("http://app.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void closingAllOrAllButOneClass() {
        HomeActivity home = start(HomeActivity.class);
        AboutActivity about = start(AboutActivity.class);
        StepActivity step = start(StepActivity.class);
        // finishAll with a class finishes every open screen except that class's, here the about
        // and step screens. finishBase then closes everything left, home included.
        step.finishAll(HomeActivity.class);
        assertTrue(about.isFinishing() && step.isFinishing());
        assertFalse(home.isFinishing());
        AboutActivity other = start(AboutActivity.class);
        other.finishBase();
        assertTrue(home.isFinishing() && other.isFinishing());
    }
}
